/*
 * Bound service that keeps a list of recording tasks and mirrors their life cycle in status-bar
 * notifications. scheduleTask numbers a task, stores it and subscribes to its state stream. State
 * 1 posts a scheduled notice, and state 2 posts an executing notice and subscribes to progress,
 * whose updates redraw that notice's progress bar. removeTask finishes and drops a task, cancels
 * its notification, and then either leaves the foreground when no task remains or passes the first
 * remaining task's stored notification on. Notifications are keyed by task id, and scheduling,
 * removal and creation each re-run a shared action over every task.
 */
package com.telvovia.stbemu.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.iptvlocal.stb.R;
import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.stb.api.task.record.ProgressInfo;
import com.telvovia.stbemu.stb.api.task.record.RecordTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import timber.log.Timber;

final public class MagPvrService extends Service implements ItemProvider {

    /**
     * The counter only grows, so each task gets a new id for the service's lifetime: the first
     * gets 1, the next 2, and removed ids are never reused.
     */
    private int taskCounter = 0;
    /**
     * scheduleTask and removeTask change the list while holding its own monitor, whereas
     * refreshTasks synchronizes on the service.
     */
    private final List<RecordTask> tasks = new ArrayList<>();
    private final IBinder binder = new LocalBinder();
    /**
     * Holds the last notification posted for each task id, so removeTask can reuse it; an entry is
     * dropped when its notification is cancelled.
     */
    private HashMap<Integer, Notification> notifications = new HashMap<>();

    @Override
    public IBinder onBind(Intent intent) {
        // Every client receives the same LocalBinder, which hands out this service instance.
        return binder;
    }

    @Override
    public void onCreate() {
        Timber.d("Service created");
        refreshTasks();
    }

    private NotificationCompat.Builder createNotificationBuilder(String title, String text) {
        // With auto-cancel off, the notification stays after the user taps it.
        return new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(false);
    }

    private void postNotification(int notificationId, String title, String text) {
        final NotificationCompat.Builder notificationBuilder = createNotificationBuilder(title, text);
        final Intent stackIntent = new Intent(this, MainActivity.class);

        final TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        taskStackBuilder.addParentStack(MainActivity.class);
        taskStackBuilder.addNextIntent(stackIntent);
        // The back stack built from MainActivity's declared parents gives normal back navigation
        // after a tap; request code 0 with FLAG_UPDATE_CURRENT makes every such notification share
        // and refresh one PendingIntent.
        notificationBuilder.setContentIntent(taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT));

        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        final Notification built = notificationBuilder.build();
        notificationManager.notify(notificationId, built);
        // removeTask later reads this stored copy back.
        notifications.put(notificationId, built);
    }

    final void postExecutingNotification(int notificationId, String title, String text) {
        // A null progress posts the executing text with no progress bar and, unlike
        // postNotification, with no tap intent.
        postProgressNotification(notificationId, title, text, null);
    }

    private void postProgressNotification(int notificationId, String title, String text,
                                          ProgressInfo progressInfo) {
        final NotificationCompat.Builder notificationBuilder = createNotificationBuilder(title, text);

        if (progressInfo != null) {
            // setProgress takes the maximum and then the current value, so a total of 3600 and an
            // elapsed value of 900 draw a bar a quarter full.
            notificationBuilder.setProgress(progressInfo.getTotal(), progressInfo.getElapsed(), false);
        }

        final Notification built = notificationBuilder.build();
        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, built);
        notifications.put(notificationId, built);
    }

    private void cancelNotification(int notificationId) {
        final NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.cancel(notificationId);
        notifications.remove(notificationId);
    }

    @Override
    public List<RecordTask> getItems() {
        // This returns the live list, so callers see later changes.
        return tasks;
    }

    public boolean scheduleTask(RecordTask task) {
        Timber.d("schedule(%s)", task.toString());
        synchronized (tasks) {
            // The id is set before the task is stored and subscribed, so notifications posted for
            // its first state use that id.
            task.setId(++taskCounter);
            tasks.add(task);
            subscribeTask(task);
        }
        // refreshTasks runs after the lock is released, when the new task is already in the list.
        refreshTasks();

        // Always returns true; no scheduling failure is reported.
        return true;
    }

    private void subscribeTask(RecordTask task) {
        // Each state the task emits goes to a TaskStateConsumer built for this service and this
        // task.
        task.getStateObservable()
                .subscribe(TaskStateConsumer.create(this, task));
    }

    // Reacts to a state change of a subscribed task.
    static void handleTaskState(MagPvrService service, RecordTask task, Integer state) {
        // States -1, 0 and 3 change nothing, 1 shows the scheduled notice, 2 starts execution, and
        // any other value is only logged; a null state throws NullPointerException when unboxed.
        switch (state) {
            case -1:
            case 0:
            case 3:
                break;
            case 1:
                service.showScheduledNotification(task);
                break;
            case 2:
                service.executeTask(task);
                break;
            default:
                Timber.w("Incorrect task state: %d", state);
                break;
        }
    }

    final void showScheduledNotification(RecordTask task) {
        // The notification id equals the task id, so each task has one notification that later
        // posts replace; the text takes the task id and the start time as a Date built from
        // milliseconds.
        postNotification(task.getId(),
                getString(R.string.pvr_notification_title),
                String.format(getString(R.string.pvr_notification_task_scheduled),
                        task.getId(), new Date(task.getStartTime())));
    }

    final void executeTask(RecordTask task) {
        // The executing text shows the task's stop time rather than its start time.
        postExecutingNotification(task.getId(),
                getString(R.string.pvr_notification_title),
                String.format(getString(R.string.pvr_notification_task_executing),
                        task.getId(), new Date(task.getStopTime())));
        // Progress updates go to a TaskProgressConsumer built for this service and this task.
        task.getProgressObservable()
                .subscribe(TaskProgressConsumer.create(this, task));
    }

    // Updates the executing notification with the task's progress.
    static void updateTaskProgress(MagPvrService service, RecordTask task, ProgressInfo progressInfo) {
        // Rebuilds the same executing text on every update and adds the new progress, replacing
        // the notification that has the task's id.
        service.postProgressNotification(task.getId(),
                service.getString(R.string.pvr_notification_title),
                String.format(service.getString(R.string.pvr_notification_task_executing),
                        task.getId(), new Date(task.getStopTime())),
                progressInfo);
    }

    public void removeTask(RecordTask task) {
        synchronized (tasks) {
            // The task is finished first, then its notification is cancelled and the task dropped,
            // all while the tasks lock is held.
            task.finish();

            cancelNotification(task.getId());
            tasks.remove(task);

            if (tasks.isEmpty()) {
                stopForeground(true);
            } else {
                // The task now first in the list supplies the key; its stored notification, if
                // present, is mapped through a NotificationFunction for that key, and otherwise a
                // StopForegroundSupplier supplies the result. For example, removing task 1 from
                // tasks 1, 2 and 3 looks up the notification stored under id 2.
                int key = tasks.get(0).getId();
                Optional.ofNullable(notifications.get(key))
                        .map(NotificationFunction.create(this, key))
                        .orElseGet(StopForegroundSupplier.create(this));
            }
        }
        refreshTasks();
    }

    /**
     * Puts the service in the foreground with the given notification and returns true, whereas the
     * helper below returns false.
     */
    static Boolean startForegroundWith(MagPvrService service, int id, Notification notification) {
        service.startForeground(id, notification);
        return true;
    }

    static Boolean stopForegroundService(MagPvrService service) {
        // Passing true also removes the foreground notification.
        service.stopForeground(true);
        return false;
    }

    public synchronized void refreshTasks() {
        // Applies the shared ScheduleTaskAction instance to each task in list order.
        Stream.of(tasks)
                .forEach(ScheduleTaskAction.getInstance());
    }

    @Override
    public void onDestroy() {
        Timber.d("Service destroyed");
    }

    /**
     * Lets a client in the same process reach this service instance directly once bound.
     */
    public class LocalBinder extends Binder {
        public MagPvrService getService() {
            return MagPvrService.this;
        }
    }
}
