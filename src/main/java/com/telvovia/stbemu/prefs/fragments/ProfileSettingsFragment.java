/*
 * Settings screen for one stored profile. onCreate reads the profile id from the fragment
 * arguments, loads that row, points the preference manager at a file named after the id and
 * inflates the screen. It then fills the STB model list, which cascades into the firmware list and
 * from there into the user-agent and display-resolution lists, each falling back to a default when
 * the saved value is not offered. While resumed, onSharedPreferenceChanged stores each edited
 * value as text in prefValue, storeOnProfile copies it into the profile row, and the switch reacts
 * to player, firmware and device ID keys.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.util.Log;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.iptvlocal.stb.R;
import com.telvovia.stbemu.ExPreferenceEdit;
import com.telvovia.stbemu.storage.AppSettings2;
import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.player.core.PlayerManager;
import com.telvovia.stbemu.security.AppSetup;
import com.telvovia.stbemu.security.AppUtils;
import com.telvovia.stbemu.security.FileChooser;
import com.telvovia.stbemu.stb.models.StbModelRegistry;
import com.telvovia.stbemu.stb.models.helpers.StbModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;
import timber.log.Timber;

public class ProfileSettingsFragment extends PreferenceFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    private static final String TAG = ProfileSettingsFragment.class.getName();

    /**
     * Preference paths removed from the screen in onCreate, each either a key or screen/key; built
     * once when the class loads.
     */
    static List<String> lockedKeys;

    /**
     * Preference keys that onCreate disables rather than removes; built once when the class loads.
     */
    static List<String> removedKeys;

    /**
     * These three are expected to be set by the inject call in onCreate; nothing else here assigns
     * them.
     */
    AppSetup settings;
    PlayerManager playerManager;
    AppSettings2 database;

    /**
     * The profile being edited, loaded in onCreate; storeOnProfile writes changed values into it
     * and saves it with update().
     */
    ProfileEntity profile;
    /**
     * Text form of the most recently changed preference, set by onSharedPreferenceChanged just
     * before storeOnProfile reads it.
     */
    String prefValue;

    static {
        // Both methods compare fixed strings, so these lists are the same for every instance.
        lockedKeys = getLockedConfigurations();
        removedKeys = getRemovedConfigurations();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            Timber.d("onCreate()");
            super.onCreate(savedInstanceState);

            // Injection must come before the lookup below, which uses the injected database.
            AppComponent.getInstance().inject(this);

            Bundle extras = getArguments();
            // The arguments must hold the id; a missing id throws here and, like any failure in
            // this method, is only logged by the catch at the end, leaving the remaining setup
            // undone.
            if (!extras.containsKey("extra_profile_id")) {
                // We have no profile ID set for fragment.
                throw new IllegalStateException("Profile ID is not set!");
            }

            long profileId = extras.getLong("extra_profile_id");

            profile = database.findById(ProfileEntity.class, profileId);

            Log.d(TAG, "Profile : " + profile.getName() + " -> " + profile.getId());

            PreferenceManager manager = getPreferenceManager();
            // Each profile gets its own SharedPreferences file named by its id, for example id 42
            // gives file "42"; this must happen before addPreferencesFromResource so the inflated
            // preferences read and write that file.
            manager.setSharedPreferencesName(String.valueOf(profile.getId()));

            // Load the currentProfile preferences from XML
            addPreferencesFromResource(R.xml.profile_settings_fragment);
            getActivity().setTitle(R.string.common_stb_settings);

            // Must run after the XML is loaded, since it looks up and casts the stb_model,
            // firmware, user_agent and display_resolution preferences.
            updateStbModelList();

            // The firmware_settings entry is editable only when the profile's firmware key is
            // exactly "custom"; onSharedPreferenceChanged repeats this check when the firmware
            // changes.
            setFirmwareSettingsEnabled(isCustom(profile.getFirmware()));

            Preference button = findPreference("file_open_btn");
            if (button != null) {
                button.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        // Let the user pick a local HTML file as the portal URL
                        File directory = new File(Environment.getExternalStorageDirectory() + "//DIR//");
                        FileChooser chooser = new FileChooser(getActivity(), directory);
                        // The chooser offers files ending in .html; the chosen file's path is
                        // written into the portal_url preference as text.
                        chooser.setExtension(".html");
                        chooser.getFileListeners().add(file -> {
                            Log.d(getClass().getName(), "selected file " + file.toString());
                            ((ExPreferenceEdit) findPreference("portal_url")).setText(file.toString());
                        });
                        chooser.show();
                        return true;
                    }
                });
            }

            Preference portalPreference = findPreference("portal_url");
            if (portalPreference != null) {
                // The listener accepts every value, so URL edits always reach
                // onSharedPreferenceChanged, which stores them on the profile.
                portalPreference.setOnPreferenceChangeListener(PortalUrlChangeListener.create(this));
            }

            Preference resetDeviceIdButton = findPreference("reset_device_id_btn");
            if (resetDeviceIdButton != null) {
                // Asks for confirmation; on OK the seed is cleared and saved on the profile, and
                // the device ID fields are regenerated with an empty seed, which makes
                // updateDeviceId choose its mode from the MAC-based flag.
                resetDeviceIdButton.setOnPreferenceClickListener(preference -> {
                    AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                    dialog.setTitle(getString(R.string.warning_title));
                    dialog.setMessage(getString(R.string.reset_device_id_confirmation));
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.btn_ok),
                            (dialogInterface, which) -> {
                                profile.setDeviceIdSeed("");
                                profile.update();
                                updateDeviceId("");
                            });
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.btn_cancel),
                            (dialogInterface, which) -> dialogInterface.dismiss());
                    dialog.show();
                    return true;
                });
            }

            Preference macAddressPreference = findPreference("mac_address");
            if (macAddressPreference != null) {
                // Accepts every MAC address as entered; storeOnProfile copies it to the profile.
                macAddressPreference.setOnPreferenceChangeListener((preference, newValue) -> true);
            }

            // Sets which device ID fields are editable from the stored checkbox states before the
            // user touches anything.
            updateDeviceIdPreferences(manager.getSharedPreferences());
            // Keys in removedKeys are disabled in place, while the paths in lockedKeys are split
            // on / and removed; for example "portal_settings/portal_url" becomes
            // ["portal_settings", "portal_url"].
            Stream.of(removedKeys).forEach(this::lockPreference);
            Stream.of(lockedKeys)
                    .map(key -> key.split("/"))
                    .forEach(this::removePreference);

            // The string comparison is always true, so only the profile's portal-URL editable flag
            // decides whether the URL field is taken off the portal_settings screen.
            if ("orangetech".equals("orangetech") && !profile.isPortalUrlEditable()) {
                Preference portalUrlPreference = findPreference("portal_url");
                PreferenceScreen portalSettings = (PreferenceScreen) getPreferenceScreen().findPreference("portal_settings");
                portalSettings.removePreference(portalUrlPreference);
            }

        } catch (Exception e) {
            // Any exception above is logged and swallowed, so the fragment stays up with whatever
            // setup finished before the failure.
            Timber.e(e);
        }
    }

    /**
     * Disables one preference by key; a key not on the screen only logs a warning.
     */
    private void lockPreference(String key) {
        Preference preference = findPreference(key);
        if (preference != null) {
            preference.setEnabled(false);
        } else {
            Timber.w("Config option:" + key + " not found to lock!");
        }
    }

    // The path is either "key" (top level) or "screen/key"
    private void removePreference(String[] path) {
        // findPreference searches the whole hierarchy for the last path element, but removal
        // happens from the top screen for a one-part path or from the named screen for a two-part
        // path; longer paths are not removed. A parent that is not a PreferenceScreen fails the
        // cast and is logged by the catch.
        try {
            Preference preference = findPreference(path[path.length - 1]);
            if (preference != null) {
                boolean removed;
                if (path.length == 1) {
                    removed = getPreferenceScreen().removePreference(preference);
                } else if (path.length == 2) {
                    Preference parent = getPreferenceScreen().findPreference(path[0]);
                    if (parent != null) {
                        removed = ((PreferenceScreen) parent).removePreference(preference);
                    } else {
                        removed = false;
                    }
                } else {
                    removed = false;
                }
                Timber.d("Preference " + StringUtils.join(path, "/") + " removed: " + removed);
            } else {
                Timber.w("Config option:" + StringUtils.join(path, "/") + " not found to remove!");
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Fills the stb_model list from StbModelRegistry, with the model key as stored value and the
     * model name as label, then selects the profile's model and builds the firmware list for it.
     */
    private void updateStbModelList() {
        Timber.d("updateStbModelList()");

        final int stbCount = StbModelRegistry.getModels().size();
        final List<CharSequence> stbNames = new ArrayList<>(stbCount);
        final List<CharSequence> stbKeys = new ArrayList<>(stbCount);

        Stream.of(StbModelRegistry.getModels())
                .peek(model -> Timber.d("Found STB model: " + model.getKey() + " -> " + model.getName()))
                .forEach(model -> {
                    stbKeys.add(model.getKey());
                    stbNames.add(model.getName());
                });

        ListPreference stbModelList = (ListPreference) findPreference("stb_model");
        // Changing the model rebuilds the firmware list before the new value is stored. The change
        // is always accepted because updateFirmwares returns true.
        stbModelList.setOnPreferenceChangeListener((preference, newValue) -> updateFirmwares((String) newValue));
        // Values and labels come from the same stream, so index i of both arrays refers to the
        // same model.
        stbModelList.setEntryValues(stbKeys.toArray(new CharSequence[stbKeys.size()]));
        stbModelList.setEntries(stbNames.toArray(new CharSequence[stbNames.size()]));

        // Select first entry by default if stbModel is not set
        if (!stbKeys.contains(profile.getStbModel())) {
            // If the registry has no models, get(0) throws and onCreate's catch logs it.
            profile.setStbModel((String) stbKeys.get(0));
        }
        stbModelList.setValue(profile.getStbModel());

        // ListPreference.setValue does not call the change listener, so the firmware list is built
        // by this explicit call.
        updateFirmwares(stbModelList.getValue());
    }

    /**
     * Rebuilds the firmware list for a model key and then the dependent user-agent and resolution
     * lists; returning true makes it, as the stb_model change listener, always accept the new
     * value. It runs before the value is saved, so it works from modelKey rather than stored
     * preferences.
     */
    final boolean updateFirmwares(String modelKey) {
        Timber.d("updateFirmwares(%s)", modelKey);
        ListPreference firmwares = (ListPreference) findPreference("firmware");

        // Picks the model whose key equals modelKey exactly.
        Optional<StbModel> model = Stream.of(StbModelRegistry.getModels())
                .filter(StbModelKeyPredicate.of(modelKey))
                .findFirst();

        // With no matching model the firmware choices are emptied and the user-agent list is
        // rebuilt without a model; the resolution list is left as it was.
        if (!model.isPresent()) {
            Timber.d("Helper not found!");
            firmwares.setEntryValues(new String[0]);
            firmwares.setEntries(new String[0]);
            updateUserAgents(null, profile.getFirmware());
            return true;
        }
        Timber.d("Using helper: %s", model.get());

        final int firmwareCount = model.get().getFirmwares().size();

        final List<CharSequence> firmwareKeys = new ArrayList<>(firmwareCount);
        final List<CharSequence> firmwareNames = new ArrayList<>(firmwareCount);

        // Firmware choices follow the iteration order of the model's firmware map; each entry is
        // logged, then split into the key and name lists.
        Stream.of(model.get().getFirmwares())
                .peek(FirmwareEntryLogger.get())
                .forEach(ListPairCollector.of(firmwareKeys, firmwareNames));

        // A new listener bound to this model replaces the previous one, so later firmware changes
        // use the currently selected model.
        firmwares.setOnPreferenceChangeListener(FirmwareChangeListener.create(this, model));
        firmwares.setEntryValues(firmwareKeys.toArray(new CharSequence[firmwareKeys.size()]));
        firmwares.setEntries(firmwareNames.toArray(new CharSequence[firmwareNames.size()]));

        // A missing or unknown saved firmware falls back to the first key; for example, switching
        // to a model that lacks the old firmware selects that model's first firmware.
        if (profile.getFirmware() == null || !firmwareKeys.contains(profile.getFirmware())) {
            profile.setFirmware((String) firmwareKeys.get(0));
        }
        firmwares.setValue(profile.getFirmware());

        // The list's value here equals the profile's firmware, set just above.
        updateUserAgents(model.get(), firmwares.getValue());
        updateDisplayResolutions(model.get(), firmwares.getValue());
        return true;
    }

    /**
     * Builds the user_agent list for the firmware's type, with the user agent string as stored
     * value and its name as label. With a null model no agents are added; an unknown firmware key
     * empties the list and returns without touching the profile.
     */
    final boolean updateUserAgents(StbModel model, String firmwareKey) {
        Timber.d("updateUserAgents(" + model + "," + firmwareKey + ")");

        ListPreference userAgents = (ListPreference) findPreference("user_agent");

        List<CharSequence> entries = new ArrayList<>();
        List<CharSequence> entryValues = new ArrayList<>();

        if (model != null) {
            Optional<Map.Entry<String, StbModel.FirmwareInfo>> firmwareInfo = findFirmwareEntry(model, firmwareKey);
            if (!firmwareInfo.isPresent()) {
                Timber.d("Firmware info not found!");
                clearFirmwareEntries(userAgents);
                return true;
            }

            Stream.of(model.getUserAgents(firmwareInfo.get().getValue().getType()))
                    .peek(UserAgentLogger.get())
                    .forEach(UserAgentCollector.of(entries, entryValues));
        }

        userAgents.setEntryValues(entries.toArray(new CharSequence[entries.size()]));
        userAgents.setEntries(entryValues.toArray(new CharSequence[entryValues.size()]));

        // A saved user agent not among the offered strings is replaced by the first one.
        if (profile.getUserAgent() == null || !entries.contains(profile.getUserAgent())) {
            profile.setUserAgent((String) entries.get(0));
        }
        userAgents.setValue(profile.getUserAgent());
        return true;
    }

    /**
     * Finds the firmware map entry whose key equals firmwareKey exactly; empty when none matches.
     */
    Optional<Map.Entry<String, StbModel.FirmwareInfo>> findFirmwareEntry(StbModel model, String firmwareKey) {
        return Stream.of(model.getFirmwares())
                .filter(MapKeyFilter.of(firmwareKey))
                .findFirst();
    }

    /**
     * Empties both the stored values and the labels of the given list, leaving its current value
     * as it was.
     */
    void clearFirmwareEntries(ListPreference list) {
        Timber.d("Firmware info not found!");
        list.setEntryValues(new String[0]);
        list.setEntries(new String[0]);
    }

    /**
     * Builds the display_resolution list for the firmware's type: map keys, lowercased, become
     * stored values and map values become labels, so a key "HD" is stored as "hd". Order follows
     * HashMap iteration, which is unspecified. An unknown firmware key empties the list and
     * returns early.
     */
    public boolean updateDisplayResolutions(StbModel model, String firmwareKey) {
        Timber.d("updateUserAgents(" + model + "," + firmwareKey + ")");

        ListPreference displayResolution = (ListPreference) findPreference("display_resolution");

        List<CharSequence> entries = new ArrayList<CharSequence>();
        List<CharSequence> entryValues = new ArrayList<CharSequence>();

        String defaultResolution = null;

        if (model != null) {
            Optional<Map.Entry<String, StbModel.FirmwareInfo>> firmwareInfo = findFirmwareEntry(model, firmwareKey);
            if (!firmwareInfo.isPresent()) {
                Timber.d("Firmware info not found!");
                clearFirmwareEntries(displayResolution);
                return true;
            }

            HashMap<String, String> resolutions =
                    model.getDisplayResolutions(firmwareInfo.get().getValue().getType());
            defaultResolution = model.getDefaultDisplayResolution();
            Stream.of(resolutions)
                    .peek(entry -> Timber.d("Found display resolution: " + entry.getKey() + " -> " + entry.getValue()))
                    .forEach(entry -> {
                        entries.add(entry.getKey().toLowerCase());
                        entryValues.add(entry.getValue());
                    });
        }

        displayResolution.setEntryValues(entries.toArray(new CharSequence[entries.size()]));
        displayResolution.setEntries(entryValues.toArray(new CharSequence[entryValues.size()]));

        if (profile.getDisplayResolution() == null || !entries.contains(profile.getDisplayResolution())) {
            // A saved resolution absent from the list is replaced by the model's default, or by
            // the first key when the model gives none.
            profile.setDisplayResolution(defaultResolution == null ? (String) entries.get(0) : defaultResolution);
        }
        displayResolution.setValue(profile.getDisplayResolution());
        return true;
    }

    /**
     * Shows a warning alert about the MAC address format, using strings from the attached
     * activity.
     */
    private void showInvalidMacWarning() {
        Activity activity = getActivity();
        AppUtils.showAlert(activity, activity.getString(R.string.warning_title), activity.getString(R.string.invalid_mac_address_format));
    }

    /**
     * Same alert pattern, with the incorrect portal URL message.
     */
    private void showIncorrectPortalWarning() {
        Activity activity = getActivity();
        AppUtils.showAlert(activity, activity.getString(R.string.warning_title), activity.getString(R.string.incorrect_portal_url));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is active only while resumed, so values set during onCreate, such as the
        // setValue calls in the list builders, do not reach storeOnProfile.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        // Mirrors onResume, so the listener is never registered twice across pause and resume.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Log.d(TAG, "onSharedPreferenceChanged()");
        Preference preference = findPreference(key);
        Log.d(TAG, "Preference key = " + key);

        try {
            // getString throws ClassCastException for a boolean entry, which is then read as
            // "TRUE" or "FALSE"; any other type becomes an empty string.
            prefValue = sharedPreferences.getString(key, "");
        } catch (ClassCastException ex) {
            try {
                boolean boolPref = sharedPreferences.getBoolean(key, false);
                prefValue = boolPref ? "TRUE" : "FALSE";
            } catch (ClassCastException ex2) {
                prefValue = "";
            }
        }
        Log.d(TAG, "Preference string = " + prefValue);
        Log.d(TAG, "KEY: " + key);
        // Runs before the switch, so the profile row already holds the new value when the
        // reactions below run.
        storeOnProfile(sharedPreferences, key);

        switch (key) {
            case "media_player":
                // Player changes apply only when the edited profile is the active one; otherwise
                // the value stays in this profile's preference file.
                if (!isPlayerEnabled()) {
                    break;
                }

                // Falls back to "exo" if the key is absent.
                String value = sharedPreferences.getString("media_player", "exo");

                playerManager.getPlayer(value).setAsDefault();
                settings.getCurrentProfile().setMediaPlayer(value);
                break;
            case "device_id_seed":
                // The seed is trimmed, matching the trimmed value storeOnProfile saved, and the
                // device ID fields are regenerated from it.
                String seed = sharedPreferences.getString(key, "").trim();
                updateDeviceId(seed);
                break;
            case "media_player_per_channel":
                if (!isPlayerEnabled()) {
                    break;
                }

                boolean isEnabled = sharedPreferences.getBoolean(key, false);
                // Writes to the current profile, which isPlayerEnabled has just matched to this
                // profile by id.
                ProfileEntity current = settings.getCurrentProfile();
                current.setMediaPlayerPerChannel(isEnabled);
                current.update();
                break;
            case "firmware":
                String firmware = sharedPreferences.getString(key, "");
                // Enables or disables firmware_settings as the firmware becomes or stops being
                // "custom".
                setFirmwareSettingsEnabled(isCustom(firmware));
                break;
            case "send_device_id":
            case "device_custom_dev_id2":
            case "use_mac_based_device_id":
                // Each of these three checkboxes changes which device ID fields are editable.
                updateDeviceIdPreferences(sharedPreferences);
                break;
            default:
                // For other keys the text value is shown as the summary; a key with no preference
                // on this screen leaves preference null, and the resulting exception is logged.
                try {
                    preference.setSummary(prefValue);
                } catch (Exception ex) {
                    Timber.e(ex);
                }
                break;
        }
    }

    // The profile row keeps the values chosen on its screen.
    private void storeOnProfile(SharedPreferences sharedPreferences, String key) {
        // Copies prefValue into the matching profile field and saves the row; keys without a case
        // return before update(), so nothing is written. The MAC-based flag is read as a boolean
        // directly rather than from prefValue.
        switch (key) {
            case "stb_model": profile.setStbModel(prefValue); break;
            case "firmware": profile.setFirmware(prefValue); break;
            case "user_agent": profile.setUserAgent(prefValue); break;
            case "display_resolution": profile.setDisplayResolution(prefValue); break;
            case "portal_url": profile.setPortalUrl(prefValue); break;
            case "mac_address": profile.setMacAddress(prefValue); break;
            case "device_id_seed": profile.setDeviceIdSeed(prefValue.trim()); break;
            case "use_mac_based_device_id": profile.setUseMacBasedDeviceId(sharedPreferences.getBoolean(key, false)); break;
            default: return;
        }
        profile.update();
    }

    // True only if the edited profile is the currently active one
    private boolean isPlayerEnabled() {
        // A null current profile yields false; the ids are compared with equals.
        return Optional.ofNullable(settings.getCurrentProfile())
                .map(currentProfile -> currentProfile.getId().equals(profile.getId()))
                .orElse(false);
    }

    void setFirmwareSettingsEnabled(boolean enabled) {
        Preference fwSettings = findPreference("firmware_settings");
        fwSettings.setEnabled(enabled);
    }

    /**
     * Exact, case-sensitive match on "custom"; a null firmware throws NullPointerException.
     */
    boolean isCustom(String firmware) {
        return firmware.equals("custom");
    }

    /**
     * Regenerates the device ID, second ID and signature through AppUtils.generateDeviceId and
     * shows them. An empty seed picks the mode by the profile's MAC-based flag; a non-empty seed
     * is passed along with its own mode.
     */
    void updateDeviceId(String seed) {
        AppUtils.DeviceIdInfo id;
        if (seed.isEmpty()) {
            if (profile.isUseMacBasedDeviceId()) {
                id = AppUtils.generateDeviceId(getActivity(), profile, 1);
            } else {
                id = AppUtils.generateDeviceId(getActivity(), profile, 0);
            }
        } else {
            id = AppUtils.generateDeviceId(getActivity(), profile, 2, seed);
        }

        Timber.d("Device ID has been updated to %s", id);

        ExPreferenceEdit idPref = (ExPreferenceEdit) findPreference("device_id");
        idPref.setText(id.deviceId);

        ExPreferenceEdit id2Pref = (ExPreferenceEdit) findPreference("device_id2");
        id2Pref.setText(id.deviceId2);
        // An empty second ID or signature gets a hint summary to reload the portal; a non-empty
        // one leaves the summary as it was.
        if (id.deviceId2.isEmpty()) {
            id2Pref.setSummary("Not available yet. Reload this portal first");
        }

        ExPreferenceEdit signaturePref = (ExPreferenceEdit) findPreference("device_signature");
        signaturePref.setText(id.signature);
        if (id.signature.isEmpty()) {
            signaturePref.setSummary("Not available yet. Reload this portal first");
        }
    }

    /**
     * Reads the three checkbox states and sets which fields can be edited. With sending off, all
     * four are disabled. With sending on, the custom-ID2 checkbox is enabled, the device ID is
     * editable unless MAC-based, and ID2 and signature only when custom ID2 is checked; for
     * example, send on, MAC on and custom off leaves only the checkbox editable.
     */
    void updateDeviceIdPreferences(SharedPreferences preferences) {
        boolean isSendDeviceId = preferences.getBoolean("send_device_id", false);
        boolean isCustomDeviceId2 = preferences.getBoolean("device_custom_dev_id2", false);
        boolean isMacDeviceId = preferences.getBoolean("use_mac_based_device_id", false);

        CheckBoxPreference checkBoxPreference = (CheckBoxPreference) findPreference("device_custom_dev_id2");
        ExPreferenceEdit deviceId = (ExPreferenceEdit) findPreference("device_id");
        ExPreferenceEdit deviceId2 = (ExPreferenceEdit) findPreference("device_id2");
        ExPreferenceEdit signature = (ExPreferenceEdit) findPreference("device_signature");

        if (isSendDeviceId) {
            deviceId.setEnabled(!isMacDeviceId);
            checkBoxPreference.setEnabled(true);
            deviceId2.setEnabled(isCustomDeviceId2);
            signature.setEnabled(isCustomDeviceId2);
        } else {
            checkBoxPreference.setEnabled(false);
            deviceId.setEnabled(false);
            deviceId2.setEnabled(false);
            signature.setEnabled(false);
        }
    }

    /**
     * Compares the fixed string "orangetech" against other names, none of which match, so this
     * returns the empty list and nothing is removed.
     */
    private static List<String> getLockedConfigurations() {
        if ("orangetech".equals("iptvclub") ||
                "orangetech".equals("artiptv") ||
                "orangetech".equals("cobraiptv") ||
                "orangetech".equals("tripletv")) {
            return Collections.singletonList("portal_settings/portal_url");
        }

        if ("orangetech".equals("plustv")) {
            return Arrays.asList("portal_settings",
                    "stb_configuration/stb_model",
                    "stb_configuration/firmware",
                    "stb_configuration/display_resolution",
                    "stb_configuration/user_agent",
                    "stb_configuration/firmware_settings",
                    "stb_configuration/device_id_settings",
                    "stb_configuration/hardware_settings",
                    "stb_configuration/ip_address",
                    "player_settings/udpxy_settings",
                    "advances_settings/limit_max_connections",
                    "advances_settings/generic_connections_limit",
                    "advances_settings/ajax_connections_limit",
                    "advances_settings/use_alternative_web_view_scale_method",
                    "advances_settings/allow_emulator_ua_detection",
                    "advances_settings/fix_background_color",
                    "advances_settings/fix_local_file_scheme",
                    "advances_settings/enable_AJAX_jelly_bean_16",
                    "advances_settings/external_player_configuration");
        }

        if ("orangetech".equals("watch_now_iptv")) {
            return Collections.singletonList("portal_settings/portal_url");
        }

        return Collections.emptyList();
    }

    private static List<String> getRemovedConfigurations() {
        // With the fixed switch value only the "orangetech" case applies, so the result is the
        // single key mac_address, which onCreate disables.
        switch ("orangetech") {
            case "xtremiptv":
                return Arrays.asList("mac_address",
                        "serial_number",
                        "stb_model",
                        "user_agent",
                        "portal_url",
                        "video_resolution",
                        "send_device_id");

            case "xstreamer":
                return Collections.singletonList("portal_url");

            case "orangetech":
                return Collections.singletonList("mac_address");
        }

        return Collections.emptyList();
    }
}
