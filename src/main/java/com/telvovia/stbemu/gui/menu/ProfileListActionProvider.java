/*
 * Rebuilds the profile submenu each time it opens. It queries the stored profiles, drops null
 * profiles and those without an id, and adds one item per profile, checking the current one. Group
 * 100000 is then made single-choice. Clicking an item stores that profile's id as current,
 * restarts the playback session and refreshes the menu.
 */
package com.telvovia.stbemu.gui.menu;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import com.telvovia.stbemu.database.DBProfileDao;
import com.telvovia.stbemu.database.DaoSession;
import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.playback.control.PlaybackTracker;
import com.telvovia.stbemu.gui.MenuRefresher;
import com.telvovia.stbemu.security.AppSetup;
import com.telvovia.stbemu.storage.AppSettings2;

import java.util.concurrent.atomic.AtomicInteger;
import org.greenrobot.greendao.query.QueryBuilder;
import timber.log.Timber;

public class ProfileListActionProvider extends ActionProvider {
    protected DaoSession dao;
    protected AppSettings2 profileManager;
    protected AppSetup settings;
    protected PlaybackTracker profileSession;

    public ProfileListActionProvider(Context context) {
        super(context);
        AppComponent.getInstance().inject(this);
    }

    @Override
    public View onCreateActionView() {
        // Эта кнопка пунктом в меню, поэтому нет никакого вью
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        // Эта кнопка пунктом в меню, поэтому у нее есть подменю
        return true;
    }

    @Override
    public void onPrepareSubMenu(SubMenu sub) {
        // Список профилей может меняться, необходимо удалить устаревшие элементы из меню
        sub.clear();

        Timber.d("ProfileListActionProvider::onPrepareSubMenu()");

        Long selected = dao.getCurrentProfileId();
        AtomicInteger itemId = new AtomicInteger(1);

        profileManager
                .query(ProfileEntity.class)
                .stream()

                .map(ProfileOrderFunction.getInstance())
                .map(ProfileQueryListFunction.getInstance())
                .flatMap(IterableFromListFunction.getInstance())

                .filter(ProfileNotNullPredicate.getInstance())
                .filter(ProfileHasIdPredicate.getInstance())

                .forEach(ProfileListSubMenuConsumer.create(this, sub, itemId, selected));

        sub.setGroupCheckable(100000, true, true);
    }

    /**
     * Sorts by name in ascending order, so the menu lists profiles by name, not by id.
     */
    static QueryBuilder orderProfiles(QueryBuilder queryBuilder) {
        return queryBuilder.orderAsc(DBProfileDao.Properties.Name);
    }

    static boolean isNotNull(ProfileEntity profile) {
        return profile != null;
    }

    /**
     * Calls getId without a null check, so null profiles must be filtered out before this test
     * runs.
     */
    static boolean hasId(ProfileEntity profile) {
        return profile.getId() != null;
    }

    static void addProfileItem(ProfileListActionProvider provider, SubMenu sub, AtomicInteger itemId, Long selected,
            ProfileEntity profile) {
        // Ids start at 100001 and rise by one per profile. The title is the profile's name.
        MenuItem item = sub.add(100000, itemId.get() + 100000, 0, profile.getName());
        // equals is called on the profile id, which is known to be non-null, so a null current id
        // just leaves every item unchecked.
        if (profile.getId().equals(selected)) {
            item.setChecked(true);
        }
        item.setOnMenuItemClickListener(ProfileItemClickListener.create(provider, profile));
        itemId.incrementAndGet();
    }

    static boolean onProfileSelected(ProfileListActionProvider provider, ProfileEntity profile, MenuItem item) {
        return provider.selectProfile(profile);
    }

    /**
     * Stores the new id before restarting the session and refreshing the menu. Returning false
     * leaves the click unmarked as handled.
     */
    final boolean selectProfile(ProfileEntity profile) {
        settings.setProfileId(profile.getId());

        profileSession.restart();

        MenuRefresher.getInstance().refresh(false);

        return false;
    }
}
