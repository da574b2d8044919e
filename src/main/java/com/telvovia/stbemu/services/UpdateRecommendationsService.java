/*
 * Posts up to three recommendation notifications, one for each stored profile in the order the
 * repository returns them, and each card opens the main screen for its profile. onHandleIntent
 * builds every card with one RecommendationBuilder and numbers them with the counter i.
 * createContentIntent supplies the PendingIntent that carries the profile id.
 */
package com.telvovia.stbemu.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import android.support.v4.app.TaskStackBuilder;
import com.iptvlocal.stb.R;
import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.recommendation.RecommendationBuilder;
import com.telvovia.stbemu.security.logging.AppLogger;
import com.telvovia.stbemu.storage.AppSettings2;

import java.io.IOException;
import java.util.List;

public class UpdateRecommendationsService extends IntentService {

    private static final AppLogger LOG = AppLogger.getLogger(UpdateRecommendationsService.class);

    protected AppSettings2 repository;

    public UpdateRecommendationsService() {
        super("RecommendationService");
        // Injection runs in the constructor, so repository is set before any intent is handled.
        AppComponent.getInstance().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        LOG.debug("Updating recommendation cards");

        List<ProfileEntity> profiles = repository.loadAll(ProfileEntity.class);
        // i is both notification id and rank: the first profile is featured, priorities run 3, 2,
        // 1, and ids 0 to 2 are reused on each run, so new cards replace earlier ones.
        int i = 0;

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        try {
            RecommendationBuilder builder = new RecommendationBuilder()
                    .setContext(getApplicationContext());

            for (ProfileEntity profile : profiles) {
                LOG.debug("Recommendation - " + profile.getName());

                String title = getApplicationContext().getString(R.string.app_name);
                String summary = profile.getName();

                // Example: app name "TV" and profile "Home" give the title "TV : Home", while a
                // profile named "TV" keeps just "TV".
                if (!title.equals(summary)) {
                    title = title + " : " + summary;
                }

                Notification notification = builder.setImageUrl(profile.getImageUrl())
                        .setFeatured(i == 0)
                        .setPriority(3 - i)
                        .setDescription(summary)
                        .setSmallIcon(R.drawable.ic_live_tv_black_18dp)
                        .setTitle(title)
                        .setIntent(createContentIntent(profile))
                        .build();
                // A RuntimeException while posting one card is printed, and the loop goes on to
                // the next profile.
                try {
                    notificationManager.notify(i, notification);
                }
                catch (RuntimeException e) {
                    e.printStackTrace();
                }
                i++;

                // Stops after the third card, so profiles beyond the first three get none.
                if (i >= 3) {
                    break;
                }
            }
        }
        catch (IOException e) {
            // An IOException from the try block ends the remaining cards; cards already posted
            // stay up.
            LOG.error("Unable to update recommendation");
            e.printStackTrace();
        }
    }

    private PendingIntent createContentIntent(ProfileEntity profile) {
        Intent mainIntent = new Intent(this, MainActivity.class);
        // The extra carries the profile id for MainActivity to read.
        mainIntent.putExtra(MainActivity.EXTRA_PROFILE_ID, profile.getId());

        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        // addParentStack adds MainActivity's declared parent activities, so Back from the opened
        // screen follows that hierarchy.
        taskStackBuilder.addParentStack(MainActivity.class);
        taskStackBuilder.addNextIntent(mainIntent);
        // Using the profile id as the action makes each profile's intent distinct under
        // Intent.filterEquals, which ignores extras.
        mainIntent.setAction(Long.toString(profile.getId()));

        // Request code 0 with FLAG_UPDATE_CURRENT: when an equal PendingIntent already exists, its
        // extras are replaced instead of a new one being created.
        return taskStackBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
