/*
 * Backs an aspect ratio submenu whose items come from the menu resource. Each time the submenu
 * opens, every leaf item is made checkable. Each item found in the mode table gets a click
 * listener that carries its mode, and the item for the mode stored in the database is then
 * checked. A click sets the mode on the current player, stores it in the database, saves the
 * settings and moves the check mark, including the check state of enclosing submenus.
 */
package com.telvovia.stbemu.gui.menu;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import com.annimon.stream.Stream;
import com.iptvlocal.stb.R;
import com.telvovia.stbemu.database.DaoSession;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.player.core.PlayerManager;
import com.telvovia.stbemu.storage.AppSettings2;

import java.util.HashMap;
import java.util.Map;
import timber.log.Timber;

public class AspectRatioActionProvider extends ActionProvider {
    // Aspect ratio mode -> menu item id
    private static Map<Integer, Integer> ASPECT_RATIO_IDS = new HashMap<>();

    static {
        // Each value is a different menu item id, so a menu id leads back to at most one mode.
        // Mode 0 goes with the auto item.
        ASPECT_RATIO_IDS.put(101, R.id.aspect_ratio_1_1);
        ASPECT_RATIO_IDS.put(14, R.id.aspect_ratio_2_1);
        ASPECT_RATIO_IDS.put(105, R.id.aspect_ratio_3_2);
        ASPECT_RATIO_IDS.put(13, R.id.aspect_ratio_4_3);
        ASPECT_RATIO_IDS.put(102, R.id.aspect_ratio_5_4);
        ASPECT_RATIO_IDS.put(103, R.id.aspect_ratio_11_8);
        ASPECT_RATIO_IDS.put(106, R.id.aspect_ratio_14_9);
        ASPECT_RATIO_IDS.put(104, R.id.aspect_ratio_14_10);
        ASPECT_RATIO_IDS.put(11, R.id.aspect_ratio_16_9);
        ASPECT_RATIO_IDS.put(12, R.id.aspect_ratio_16_10);
        ASPECT_RATIO_IDS.put(15, R.id.aspect_ratio_21_9);
        ASPECT_RATIO_IDS.put(201, R.id.aspect_ratio_235_100);
        ASPECT_RATIO_IDS.put(202, R.id.aspect_ratio_239_100);
        ASPECT_RATIO_IDS.put(204, R.id.aspect_ratio_276_100);
        ASPECT_RATIO_IDS.put(203, R.id.aspect_ratio_2414_1000);
        ASPECT_RATIO_IDS.put(0, R.id.aspect_ratio_auto);
        ASPECT_RATIO_IDS.put(303, R.id.aspect_ratio_fill);
        ASPECT_RATIO_IDS.put(301, R.id.aspect_ratio_fit_horizontal);
        ASPECT_RATIO_IDS.put(302, R.id.aspect_ratio_fit_vertical);
    }

    /**
     * Filled by the injection call in the constructor and read by selectAspectRatio when an item
     * is clicked.
     */
    protected AppSettings2 settings;
    protected DaoSession dao;
    protected PlayerManager playerManager;

    public AspectRatioActionProvider(Context context) {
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
    public void onPrepareSubMenu(SubMenu subMenu) {
        Timber.d("onPrepareSubMenu(%s)", subMenu);

        // Both arguments are the submenu itself, so every listener keeps the top level, which
        // checkSelected walks in full.
        setupItems(subMenu, subMenu);

        // A stored mode missing from the table gives -1, which matches no item, so every leaf ends
        // up unchecked.
        int selectedId = getMenuIdForRatio(dao.getAspectRatio().intValue());
        checkSelected(subMenu, selectedId);
    }

    /**
     * Recurses into nested submenus but always passes the same outer menu down, so any leaf's
     * click refreshes the check marks of the whole tree.
     */
    private void setupItems(Menu menu, Menu subMenu) {
        for (int i = 0; i < subMenu.size(); i++) {
            MenuItem menuItem = subMenu.getItem(i);

            if (menuItem.hasSubMenu()) {
                setupItems(menu, menuItem.getSubMenu());
            } else {
                setupItem(menu, menuItem);
            }
        }
    }

    private void setupItem(Menu menu, MenuItem menuItem) {
        Timber.d("Set callback for menu item %s", menuItem);

        menuItem.setCheckable(true);
        int menuId = menuItem.getItemId();

        // Keeps the table entries whose value equals this item's id and sets a listener for each
        // entry's mode key. An item missing from the table gets no listener but stays checkable.
        Stream
                .of(ASPECT_RATIO_IDS)
                .filter(AspectRatioEntryPredicate.create(menuId))
                .map(EntryKeyFunction.getInstance())
                .forEach(AspectRatioSelectConsumer.create(this, menuItem, menu));
    }

    /**
     * Returns true so the menu treats the click as handled. For example, the item
     * aspect_ratio_16_9 was set up from entry 11, so clicking it passes 11 to the player and the
     * database and then checks that item.
     */
    static boolean selectAspectRatio(AspectRatioActionProvider provider, Integer ratioId, Menu menu,
            MenuItem menuItem) {
        Timber.d("Selected aspect ratio: %s -> %d", menuItem, ratioId);

        provider.playerManager
                .getCurrentPlayer()
                .setAspectRatio(ratioId.intValue());

        // The database value is set before settings.save runs, so the saved settings hold the new
        // mode.
        provider.dao.setAspectRatio(ratioId);
        provider.settings.save(provider.dao);

        provider.checkSelected(menu, menuItem.getItemId());

        return true;
    }

    /**
     * Returns whether the id was found anywhere below this menu. Every leaf that does not match is
     * unchecked.
     */
    private boolean checkSelected(Menu subMenu, int id) {
        boolean processed = false;

        for (int i = 0; i < subMenu.size(); i++) {
            MenuItem menuItem = subMenu.getItem(i);

            if (menuItem.hasSubMenu()) {
                boolean nested = checkSelected(menuItem.getSubMenu(), id);
                processed |= nested;

                // A parent item is checkable and checked only while one of its descendants holds
                // the selected id.
                menuItem.setCheckable(nested);
                menuItem.setChecked(nested);
            } else {
                if (menuItem.getItemId() == id) {
                    menuItem.setChecked(true);
                    processed = true;
                } else {
                    menuItem.setChecked(false);
                }
            }
        }

        return processed;
    }

    private static int getMenuIdForRatio(int aspectMode) {
        Integer result = ASPECT_RATIO_IDS.get(aspectMode);

        return result != null ? result : -1;
    }
}
