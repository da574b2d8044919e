/*
 * Keeps scheduled tasks per profile for as long as the service lives. On creation it decodes each
 * profile's stored Base64 text into a task set, puts the sets into a static map keyed by profile
 * id, then passes every non-null task to TaskExecutor. On destruction it writes every profile's
 * set back to the profile. The map is static, so saveProfileTasks and all instances share it, and
 * onCreate must run injection, restore and scheduling in that order.
 */
package com.telvovia.stbemu.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Base64;

import com.annimon.stream.Stream;
import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.security.logging.AppLogger;
import com.telvovia.stbemu.storage.AppSettings2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import org.apache.commons.io.IOUtils;
import timber.log.Timber;

public class TaskSchedulerService extends Service {

    private static final AppLogger LOG = AppLogger.getLogger(TaskSchedulerService.class);

    protected AppSettings2 repository;

    /**
     * Keys are profile ids; after restoreTasks every loaded profile maps to a set, empty rather
     * than null when nothing usable was stored.
     */
    private static final HashMap<Long, HashSet<ScheduledTask>> tasksByProfile = new HashMap<>();

    public TaskSchedulerService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }


    @Override
    public void onCreate() {
        LOG.debug("Service created");

        // Fills repository; restoreTasks below would throw a NullPointerException on an uninjected
        // field.
        AppComponent.getInstance().inject(this);

        // Must run before scheduling, because scheduleAll reads only the in-memory map.
        restoreTasks();
        scheduleAll();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LOG.info("Received start id " + startId + ": " + intent);

        // We want this service to continue running until it is explicitly
        // stopped, so return sticky.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        LOG.debug("Service destroyed");
        // Writes the static map back to the profiles so that the next onCreate can restore the
        // same sets.
        saveTasks();
    }

    /**
     * Flattens the map values: for profiles 1 mapped to {a, null} and 2 mapped to {b}, the
     * executor receives a and b, in an order HashMap does not fix.
     */
    private synchronized void scheduleAll() {
        LOG.debug("scheduleAll()");

        Stream.of(tasksByProfile.entrySet())
                .map(EntryValueFunction.getInstance())
                .flatMap(SetToObservableFunction.getInstance())
                .filter(NonNullTaskPredicate.getInstance())
                .forEach(TaskExecutor.getInstance());

        LOG.debug("All tasks scheduled");
    }

    public void saveTasks() {
        LOG.debug("Saving tasks");
        // Every profile in the repository is saved, including ones that have no entry in the map.
        Stream.of(repository.loadAll(ProfileEntity.class)).forEach(ProfileTaskSaver.getInstance());
    }

    /**
     * Java-serializes the profile's task set, stores it as Base64 text on the profile and updates
     * it. A profile missing from the map stores a serialized null, which is restored as an empty set.
     */
    static void saveProfileTasks(ProfileEntity profile) {
        ObjectOutputStream out = null;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        try {
            out = new ObjectOutputStream(bytes);
            // The whole set is written as one object graph, so every task in it and everything it
            // references must be serializable.
            out.writeObject(tasksByProfile.get(profile.getId()));

            // Base64.DEFAULT may insert line breaks; restoreTasks decodes with the same flag,
            // which accepts them.
            profile.setTasksData(new String(Base64.encode(bytes.toByteArray(), Base64.DEFAULT)));
            profile.update();
            LOG.debug("DATA: " + profile.getTasksData());
        }
        catch (IOException e) {
            Timber.e(e);
        }
        finally {
            // closeQuietly ignores a null stream, which is the case when the ObjectOutputStream
            // constructor threw.
            IOUtils.closeQuietly(out);
        }

        LOG.debug("Tasks for profile " + profile + " have been saved.");
    }

    private void restoreTasks() {
        LOG.debug("Restoring tasks");

        HashSet<ScheduledTask> tasks = null;
        // Clearing first drops ids of profiles that are no longer in the repository.
        tasksByProfile.clear();

        for (ProfileEntity profile : repository.loadAll(ProfileEntity.class)) {
            String data = profile.getTasksData();

            ObjectInputStream in = null;
            try {
                in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.DEFAULT)));
                tasks = (HashSet<ScheduledTask>) in.readObject();
                // A stored null, such as saveProfileTasks writes for a missing entry, becomes an
                // empty set, so scheduleAll never meets a null set.
                tasksByProfile.put(profile.getId(), tasks != null ? tasks : new HashSet<ScheduledTask>());
            }
            catch (IOException | IllegalArgumentException e) {
                // Unreadable data is replaced: the profile gets an empty set, and saveProfileTasks
                // rewrites its stored text from that set.
                tasksByProfile.put(profile.getId(), new HashSet<ScheduledTask>());
                saveProfileTasks(profile);
            }
            catch (ClassNotFoundException e) {
                // Data naming a class that cannot be found is handled the same way, and that
                // profile's stored tasks are dropped.
                tasksByProfile.put(profile.getId(), new HashSet<ScheduledTask>());
                saveProfileTasks(profile);
            }
            finally {
                IOUtils.closeQuietly(in);
            }
        }

        Timber.d("All tasks restored");
    }
}
