/*
 * Provides the emulated box's settings for one profile as five named sections (env, rdir, user,
 * custom, storage), each a SettingsStore. A read looks first for a database row keyed by profile
 * id, section name and key, then for a fixed default registered in initDefaults, then for a
 * supplier that computes the value from the profile, the device or this object. A write stores a
 * database row and, when a saver is registered, also hands the value to that saver, which writes
 * it into the profile entity. The timezone list is parsed once from an asset and shared through a
 * static field. The static helpers are the bodies that the separate supplier and saver classes
 * delegate to.
 */
package com.telvovia.stbemu.settings;

import android.content.Context;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.storage.AppSettings2;
import com.telvovia.stbemu.database.DBPortalDataDao;
import com.telvovia.stbemu.database.DaoSession;
import com.telvovia.stbemu.database.PortalData;
import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.playback.control.PlayerController;
import com.telvovia.stbemu.portal.mag.ModelLoader;
import com.telvovia.stbemu.portal.mag.device.StbDevice;
import com.telvovia.stbemu.portal.mag.device.StbModel;
import com.telvovia.stbemu.portal.mag.device.TvSystemConverter;
import com.telvovia.stbemu.util.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.greenrobot.greendao.query.QueryBuilder;
import rx.Observable;
import timber.log.Timber;

public class PortalSettings extends Settings {
    /**
     * Shared by every instance; filled by the first constructor that finds it empty, and read by
     * the timezone id lookups and applyTimezoneId.
     */
    static final ArrayList<TimezoneEntry> timezones = new ArrayList<>();

    final StbDevice device;
    /**
     * The profile whose id scopes every database row these stores read or write; suppliers read it
     * and savers write into it.
     */
    final ProfileEntity config;

    AppSettings2 repository;
    Context context;

    /**
     * Source of the remote-control fields that remoteControlJson serialises.
     */
    DaoSession settingsRow;

    /**
     * Each store's name becomes the Section column of its database rows, so these names must stay
     * stable for stored values to be found again.
     */
    private SettingsStore envStore = new SettingsStore("env");
    private SettingsStore rdirStore = new SettingsStore("rdir");
    private SettingsStore userStore = new SettingsStore("user");
    private SettingsStore customStore = new SettingsStore("custom");
    private SettingsStore storageStore = new SettingsStore("storage");

    public PortalSettings(StbDevice device, PlayerController profile) {
        this.device = device;
        // The PlayerController passed in must actually be a ProfileEntity, or this cast throws
        // ClassCastException.
        this.config = (ProfileEntity) profile;

        // Injection must run first: context, repository and settingsRow are only assigned here, and
        // loadTimezones below needs context.
        AppComponent.getInstance().inject(this);
        // Guarded by isEmpty so that later instances do not append the same entries a second time.
        if (timezones.isEmpty()) { PortalSettings.loadTimezones(this.context); }
        initDefaults();
        initSapConfig();
    }

    private static void loadTimezones(Context context) {
        String list = DeviceUtils.readAssetFile(context, "mag/timezone_list.conf");
        // Splits on both \n and \r\n endings, so the asset parses with either line style.
        String[]            lines = list.split("\\r?\\n");
        // A line is accepted only whole: four double-quoted fields separated by whitespace, the
        // third limited to word characters, whitespace, '-', '.' and '\''. For example, "a" "b" "c
        // d" "e" gives groups a, b, "c d" and e.
        Pattern             entry = Pattern.compile("\\A\"(.*?)\"\\s+\"(.*?)\"\\s+\"([\\w\\s\\-\\.']+)\"\\s+\"(.*?)\"\\Z");

        // Matching is deferred: each line becomes an unrun Matcher here, and find is called later
        // in addTimezone.
        Stream.of(lines)
                .map(PatternMatcherFunction.of(entry))
                .forEach(TimezoneLineConsumer.of());
    }

    // Adds one parsed line of the timezone list
    static void addTimezone(Matcher matcher) {
        // Lines that do not fit the four-field pattern are skipped with a warning rather than
        // stopping the parse.
        if (matcher.find()) {
            timezones.add(new TimezoneEntry(matcher.group(1), matcher.group(2), matcher.group(3), matcher.group(4)));
        } else {
            Timber.w("TIMEZONE: " + matcher.groupCount());
        }
    }

    private void initDefaults() {
        // Used only for the rdir "vmode" supplier below.
        StbModel     boxModel = ModelLoader.loadModel(device.getModelName());

        // Plain defaults are kept as strings and are returned only while the database has no row
        // for the key; a put on such a key stores a row that overrides the default from then on.
        envStore.putValue("bootdelay", "1");
        envStore.putValue("baudrate", "115200");
        envStore.putValue("board", "mag250");
        envStore.putValue("monitor_base", "0xA0000000");
        envStore.putValue("monitor_len", "0x00050000");
        envStore.putValue("monitor_sec", "1:0-4");
        envStore.putValue("loadaddr", "0x80000000");
        envStore.putValue("unprot", "protect off $monitor_sec");
        envStore.putValue("update", "erase $monitor_sec;cp.b $load_addr $monitor_base $monitor_len;protect on $monitor_sec");
        envStore.putValue("mem", "mem=160m bigphysarea=2048");
        envStore.putValue("console", "ttyAS0");
        envStore.putValue("ethinit", "nwhwconf=device:eth0");
        envStore.putValue("autoconf", "off");
        envStore.putValue("mtdparts", "mtdparts=stm-nand-flex.1:4M(Kernel),120M(RootFs),4M(Kernel2),120M(RootFs2),-(Userfs)");
        envStore.putValue("mtdids", "nand0=stm-nand-flex.1");
        envStore.putValue("partition", "nand0,0");
        envStore.putValue("nfsargs", "setenv bootargs ${ethinit},hwaddr:${ethaddr} root=/dev/nfs nfsroot=${rootpath} ip=${ipaddr}::${gatewayip}:${netmask}:::${autoconf} ${mem}");
        envStore.putValue("flashargs", "setenv bootargs ${ethinit},hwaddr:${ethaddr} root=/dev/mtdblock6 rootfstype=jffs2 ${mem}  ip=none");
        envStore.putValue("flashargs2", "setenv bootargs ${ethinit},hwaddr:${ethaddr} root=/dev/mtdblock8 rootfstype=jffs2 ${mem}  ip=none");
        envStore.putValue("addmisc", "setenv bootargs ${bootargs} ${mtdparts} console=${console},${baudrate} ");
        envStore.putValue("kernel", "uImage");
        envStore.putValue("flash_self", "run flashargs addmisc; mtdparts default; setenv partition nand0,0 ;fsload ${kernel}; bootm; run net ");
        envStore.putValue("flash_self2", "run flashargs2 addmisc; mtdparts default; setenv partition nand0,2 ;fsload ${kernel}; bootm; run net ");
        envStore.putValue("net", "dhcp; run nfsargs addmisc; bootm; reset");
        envStore.putValue("componentout", "YPrPb");
        envStore.putValue("bootupgrade", "no");
        envStore.putValue("do_factory_reset", "1");
        // A key with a supplier but no saver is computed on every read until a put stores a
        // database row, after which the row is returned instead.
        envStore.putSupplier("serial#", SerialSupplier.of(config));
        envStore.putValue("Boot_Version", "008");
        envStore.putSupplier("wifi_ssid", WifiSsidSupplier.of(this));
        envStore.putValue("wifi_auth", "wpa2psk");
        envStore.putValue("wifi_enc", "tkip");
        envStore.putValue("wifi_int_ip", "0.0.0.0");
        envStore.putSupplier("update_url", UpdateUrlSupplier.of(device));
        envStore.putValue("bootstrap_url", "igmp://224.50.0.50:9000");
        envStore.putValue("use_portal_dhcp", "false");
        envStore.putValue("video_clock", "0");
        // For a key with a saver and no default, put writes no database row and only calls the
        // saver, so later reads still reach the supplier, which reads back what the saver stored.
        envStore.putSupplier("ntpurl", NtpUrlSupplier.of(config), NtpUrlSaver.of(config));
        envStore.putValue("settMaster", "1");
        envStore.putValue("betaupdate_cond", "1");
        envStore.putSupplier("timezone_conf_int", TimezoneIdSupplier.of(this), TimezoneIdSaver.of(this));
        // Non-string defaults are stored through toString, so this reads back as "true".
        envStore.putValue("ts_on", true);
        envStore.putValue("ts_icon", true);
        envStore.putValue("ts_path", "/media/HDD-SATA-1");
        envStore.putValue("ts_endType", "1");
        envStore.putValue("ts_time", "900");
        envStore.putValue("ts_exitType", "2");
        envStore.putValue("ts_lag", "0");
        envStore.putValue("upnp_conf", "lan");
        envStore.putValue("front_panel", "0");
        envStore.putValue("screen_clock", "0");
        envStore.putSupplier("timezone_conf", TimezoneConfSupplier.of(config), TimezoneConfSaver.of(config));
        envStore.putValue("Ver_Forced", "no");
        envStore.putValue("autoupdate_cond", "2");
        envStore.putValue("aspect_ratio", "default");
        envStore.putValue("audio_initial_volume", "70");
        envStore.putValue("audio_dyn_range_comp", "OFF");
        envStore.putValue("audio_operational_mode", "RF_MODDE");
        envStore.putValue("audio_stereo_out_mode", "STEREO");
        envStore.putSupplier("lang_audiotracks", AudioTrackLanguageSupplier.of(this), AudioTrackLanguageSaver.of(this));
        envStore.putSupplier("Image_Date", ImageDateSupplier.of(device));
        envStore.putSupplier("Image_Version", ImageVersionSupplier.of(device));
        envStore.putSupplier("Image_Desc", ImageDescriptionSupplier.of(device));
        envStore.putValue("stdin", "serial");
        envStore.putValue("stdout", "serial");
        envStore.putValue("stderr", "serial");
        envStore.putValue("bootcmd", "run net");
        envStore.putSupplier("ethaddr", EthAddrSupplier.of(config));
        envStore.putValue("ssaverDelay", "1800");
        envStore.putValue("ssaverName", "abstract");
        envStore.putValue("standByMode", false);
        envStore.putValue("playerClock", true);
        envStore.putValue("debug", 0);
        envStore.putValue("debug_name", "dp");
        envStore.putValue("debug_server", "127.0.0.0");
        envStore.putSupplier("lang_subtitles", SubtitleLanguageSupplier.of(this), SubtitleLanguageSaver.of(this));
        envStore.putValue("subtitles_on", "true");
        envStore.putSupplier("tvsystem", TvSystemSupplier.of(this), TvSystemSaver.of(this));
        // The supplier reads only the width part of the resolution through graphicResolution,
        // while the saver writes into the profile directly.
        envStore.putSupplier("graphicres", GraphicResSupplier.of(this), GraphicResSaver.of(config));
        envStore.putSupplier("language", LanguageSupplier.of(config), LanguageSaver.of(config));
        envStore.putValue("portal2", "");
        envStore.putValue("custom_url_hider", false);
        envStore.putValue("lan_noip", "");
        envStore.putSupplier("ipaddr_conf", IpAddrConfSupplier.of(config), IpAddrConfSaver.of(config));
        envStore.putValue("dnsip", "8.8.8.8");
        envStore.putValue("netmask", "192.168.0.255");
        envStore.putValue("pppoe_enabled", false);
        envStore.putValue("pppoe_login", "");
        envStore.putValue("pppoe_dns1", "0.0.0.0");
        envStore.putValue("audio_spdif_mode", "PCM");
        envStore.putValue("audio_hdmi_audio_mode", "PCM");
        envStore.putValue("igmp_conf", "V2");
        envStore.putValue("mount_media_ro", false);
        envStore.putSupplier("IPAddress", IpAddressSupplier.of(config), IpAddressSaver.of(config));
        envStore.putSupplier("vmode", VideoModeSupplier.of(config), VideoModeSaver.of(config));
        // Copied from the profile once, at construction, unlike the supplier keys, which read the
        // profile on every load.
        envStore.putValue("MACAddress", config.getMacAddress());
        envStore.putValue("SerialNumber", config.getSerialNumber());
        envStore.putSupplier("weather_place", WeatherPlaceSupplier.of(config), WeatherPlaceSaver.of(config));
        envStore.putSupplier("mc_proxy_enabled", McProxyEnabledSupplier.of(config), McProxyEnabledSaver.of(this));
        envStore.putSupplier("mc_proxy_url", McProxyUrlSupplier.of(config));
        envStore.putValue("input_buffer_size", "0");
        envStore.putSupplier("Model", ModelSupplier.of(device));
        envStore.putValue("portal_dhcp", "");
        envStore.putSupplier("autoupdateURL", AutoUpdateUrlSupplier.of(device));
        envStore.putSupplier("portal1", PortalUrlSupplier.of(config));
        envStore.putValue("auto_framerate", "Disabled");
        envStore.putValue("force_dvi", "1");
        envStore.putValue("mcip_img_conf", "");
        envStore.putValue("mcport_img_conf", "");
        envStore.putValue("hdmi_event_delay", "0");
        envStore.putValue("controlModel", "SRC4513");
        envStore.putValue("acPassword", "");
        envStore.putValue("accessControl", false);
        envStore.putValue("systemSettingsPassword", "");

        // None of the user JSON keys has a default, so puts reach their savers and not the
        // database.
        userStore.putSupplier("remoteControl.json", RemoteControlJsonSupplier.of(this), RemoteControlJsonSaver.of());
        userStore.putSupplier("portals.json", PortalsJsonSupplier.of(this), PortalsJsonSaver.of());
        userStore.putSupplier("access.control.json", AccessControlJsonSupplier.of(), AccessControlJsonSaver.of());
        userStore.putValue("osd.config.text", "{}");
        // Also has a "{}" row written by initSapConfig, and that row is returned before this
        // supplier is asked.
        userStore.putSupplier("sap-loader.config.json", SapLoaderConfigSupplier.of());

        rdirStore.putSupplier("ImageVersion", ImageVersionSupplier.of(device));
        rdirStore.putSupplier("Img_Ver", ImgVerSupplier.of(this));
        rdirStore.putSupplier("ImageDescription", ImageDescriptionSupplier.of(device));
        rdirStore.putValue("Image_Desc", "factory image");
        rdirStore.putSupplier("ImageDate", ImageDateSupplier.of(device));
        rdirStore.putValue("settMaster", "true");
        rdirStore.putSupplier("Model", ModelSupplier.of(device));
        rdirStore.putSupplier("gmode", GraphicResSupplier.of(this));
        rdirStore.putValue("MACAddress", config.getMacAddress());
        rdirStore.putValue("SerialNumber", config.getSerialNumber());
        rdirStore.putSupplier("IPAddress", IpAddressSupplier.of(config));
        rdirStore.putSupplier("ModelExt", ModelExtSupplier.of(device));
        rdirStore.putValue("vmaxVidimaxCert", "");
        rdirStore.putSupplier("WiFi_ip", WifiIpSupplier.of(this));
        // Derived from the model loaded for this device, not from the profile as the env "vmode"
        // is.
        rdirStore.putSupplier("vmode", RdirVideoModeSupplier.of(boxModel));
        rdirStore.putValue("IPMask", "192.168.0.255");
        rdirStore.putValue("GetCurrentBank", 0);
        rdirStore.putSupplier("Vendor", VendorSupplier.of(config));
        rdirStore.putSupplier("HardwareVersion", HardwareVersionSupplier.of(config));
        rdirStore.putSupplier("get_hdd_info", HddInfoSupplier.of());

        storageStore.putValue("window.portal.id", "1");
    }

    static String wifiSsid(PortalSettings settings) {
        return DeviceUtils.getWifiSsid(settings.context);
    }

    static boolean timezoneMatches(String timezone, TimezoneEntry entry) {
        return entry.timezone.equals(timezone);
    }

    static String timezoneId(TimezoneEntry entry) {
        return entry.id;
    }

    static void applyTimezoneId(PortalSettings settings, String id) {
        // Every entry that TimezoneIdFilter lets through is handed to TimezoneSaveConsumer in list
        // order. With no match nothing is written; with duplicate ids each match is processed in
        // turn.
        Stream.of(timezones).filter(TimezoneIdFilter.of(id)).forEach(TimezoneSaveConsumer.of(settings));
    }

    static boolean idMatches(String id, TimezoneEntry entry) {
        return entry.id.equals(id);
    }

    static void saveTimezone(PortalSettings settings, TimezoneEntry entry) {
        // Stores the entry's timezone field, not its id, and then persists the whole profile
        // through the repository.
        settings.config.setTimezone(entry.timezone);
        settings.repository.save(settings.config);
    }

    static String audioTrackLanguage(PortalSettings settings) {
        return String.valueOf(settings.config.getAudioTrackLanguage());
    }

    static void setAudioTrackLanguage(PortalSettings settings, String value) {
        // Input that is not a number falls back to 0. For example, "3" gives 3, while "abc" or
        // null gives 0.
        int language;
        try {
            language = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            language = 0;
        }
        // Only the profile object in memory is updated; unlike saveTimezone, this method does not
        // call repository.save.
        settings.config.setAudioTrackLanguage(language);
    }

    static String subtitleLanguage(PortalSettings settings) {
        return String.valueOf(settings.config.getSubtitleLanguage());
    }

    static void setSubtitleLanguage(PortalSettings settings, String value) {
        int language;
        try {
            language = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            // Same fallback as setAudioTrackLanguage: text that is not numeric, or null, becomes
            // 0.
            language = 0;
        }
        settings.config.setSubtitleLanguage(language);
    }

    static String tvSystem(PortalSettings settings) {
        // TvSystemConverter.format and parse form the read and write pair for the "tvsystem" key.
        return TvSystemConverter.format(settings.config.getTvSystem());
    }

    static void setTvSystem(PortalSettings settings, String value) {
        settings.config.setTvSystem(TvSystemConverter.parse(value));
    }

    // Width part of the resolution, e.g. "1280" for "1280x720"
    static String graphicResolution(PortalSettings settings) {
        String resolution = settings.config.getGraphicResolution();
        // The special value "tvsystem_res" passes through unchanged. Any other value is cut at the
        // first 'x': "1920x1080" gives "1920", and a value with no 'x' is returned whole.
        return !"tvsystem_res".equals(resolution) ? resolution.split("x")[0] : resolution;
    }

    static void setMcProxyEnabled(PortalSettings settings, String value) {
        // Boolean.parseBoolean accepts "true" in any letter case; every other string, including
        // null, gives false.
        settings.config.setMcProxyEnabled(Boolean.parseBoolean(value));
    }

    static String remoteControlJson(PortalSettings settings) {
        // Builds the JSON for the user key "remoteControl.json" from the three remote-control
        // fields of settingsRow.
        return JsonProvider.get().toJson(new RemoteControlConfig(settings.settingsRow.getRemoteControlEnabled(),
                settings.settingsRow.getRemoteControlName(), settings.settingsRow.getRemoteControlPort()));
    }

    static void saveRemoteControlJson(String value) {
        Timber.d("Stub for saving remote control settings: " + value);
    }

    static String portalsJson(PortalSettings settings) {
        // Builds the JSON for "portals.json" from a PortalsConfig made from the repository.
        return JsonProvider.get().toJson(new PortalsConfig(settings.repository));
    }

    static void savePortalsJson(String value) {
        Timber.d("Ignoring saving 'portals.json': %s", value);
    }

    static String accessControlJson() {
        return JsonProvider.get().toJson(new AccessControlConfig());
    }

    static void saveAccessControlJson(String value) {
        Timber.d("Ignoring saving 'access.control.json': %s", value);
    }

    static String sapLoaderConfigJson() {
        return "{}";
    }

    static String imgVer(PortalSettings settings) {
        // Joins the device's image version and date after a fixed label, for example
        // "ImageVersion: <version> <date>".
        return "ImageVersion: " + settings.device.getImageVersion() + " " + settings.device.getImageDate();
    }

    static String wifiIp(PortalSettings settings) {
        return DeviceUtils.getWifiIpAddress(settings.context);
    }

    static String hddInfoJson() {
        return JsonProvider.get().toJson(DeviceUtils.getHddInfo());
    }

    private void initSapConfig() {
        // Goes through the user store's save. "sap-loader.config.json" has a supplier but no
        // saver, so this persists "{}" as a database row for the profile on every construction.
        getUser().put("sap-loader.config.json", "{}");
    }

    @Override
    public Store getEnv() {
        return envStore;
    }

    @Override
    public Store getRdir() {
        return rdirStore;
    }

    @Override
    public Store getUser() {
        return userStore;
    }

    @Override
    public Store getCustom() {
        return customStore;
    }

    @Override
    public Store getStorage() { return storageStore; }

    // One settings section: database values first, then defaults, then suppliers
    class SettingsStore implements Store {
        /**
         * values holds fixed defaults as strings, loaders compute values on read, and savers
         * receive writes; a key may appear in any combination of the three.
         */
        private Map<String, String> values = new HashMap<>();
        private Map<String, Supplier<String>> loaders = new HashMap<>();
        private Map<String, Consumer<String>> savers = new HashMap<>();

        /**
         * Used as the Section column in every query and in the rows this store creates.
         */
        String name;

        SettingsStore(String name) {
            this.name = name;
        }

        @Override
        public String get(String key) {
            return load(key);
        }

        @Override
        public Integer getInt(String key) {
            // A missing key loads as "", so this throws NumberFormatException, as does any stored
            // text that is not numeric.
            return Integer.valueOf(load(key));
        }

        @Override
        public boolean put(String key, String value) {
            return save(key, value);
        }

        @Override
        public boolean putInt(String key, Integer value) {
            // A null Integer is stored as the text "null", because String.valueOf is given an
            // object.
            return save(key, String.valueOf(value));
        }

        @Override
        public boolean putBoolean(String key, Boolean value) {
            return save(key, String.valueOf(value));
        }

        @Override
        public boolean refresh() {
            // Deletes every row of this profile's section. Defaults and suppliers stay registered,
            // so later reads fall back to them; the method returns true whether or not anything
            // was deleted.
            QueryBuilder<PortalData> dbSettings = repository.getQueryBuilder(PortalData.class).get();
            List<PortalData> settings = dbSettings
                    .where(DBPortalDataDao.Properties.ProfileId.eq(config.getId()),
                       DBPortalDataDao.Properties.Section.eq(name))
                    .list();

            repository.deleteAll(settings);

            return true;
        }

        @Override
        public boolean remove(String key) {
            QueryBuilder<PortalData> dbSettings = repository.getQueryBuilder(PortalData.class).get();
            PortalData settings = dbSettings
                    .where(DBPortalDataDao.Properties.ProfileId.eq(config.getId()),
                       DBPortalDataDao.Properties.Section.eq(name),
                       DBPortalDataDao.Properties.Key.eq(key)).unique();

            // Only the database row is removed. A default or supplier for the key still answers
            // afterwards, so the key does not disappear from reads.
            if (settings != null) {
                repository.delete(settings);
            }

            return true;
        }

        @Override
        public Observable<String> observe() {
            QueryBuilder<PortalData> dbSettings = repository.getQueryBuilder(PortalData.class).get();
            return dbSettings
                    .where(DBPortalDataDao.Properties.ProfileId.eq(config.getId()),
                            DBPortalDataDao.Properties.Section.eq(name))
                    .rx().list()
                    .flatMap(StoreKeysMapper.of());
        }

        // The where-clause of one key of this profile's section, for the query helpers.
        QueryBuilder<PortalData> where(QueryBuilder<PortalData> builder, String key) {
            // The three conditions are combined with AND, which matches one key of one section of
            // one profile.
            return builder.where(DBPortalDataDao.Properties.ProfileId.eq(config.getId()),
                    DBPortalDataDao.Properties.Section.eq(name),
                    DBPortalDataDao.Properties.Key.eq(key));
        }

        private void persist(String key, String value) {
            // Looks for an existing row through the same query helpers that load uses, and updates
            // it instead of adding another. This keeps at most one row per profile, section and
            // key, which the unique lookup in load relies on.
            Optional<PortalData> entry = repository.getQueryBuilder(PortalData.class).map(LoadEntryQuery.of(this, key)).map(LoadEntryUnique.of());
            PortalData data;

            if (entry.isPresent()) {
                data = entry.get();
            } else {
                data = new PortalData();

                data.setProfileId(config.getId());
                data.setSection(name);
                data.setKey(key);
            }

            // String.valueOf turns a null value into the stored text "null".
            data.setValue(String.valueOf(value));
            repository.save(data);
        }

        private boolean save(String key, String value) {
            Timber.d("save[%s](%s:%s, %s)", config.getId(), name, key, value);
            Optional<Consumer<String>> saver = Optional.ofNullable(savers.get(key));

            // Examples: put("bootdelay","3") has a default, so a row is stored. put("ntpurl","x")
            // has a saver and no default, so it only calls the saver. An unregistered key has no
            // saver, so it is stored as a row.
            if (Optional.ofNullable(values.get(key)).isPresent() || !saver.isPresent()) {
                try {
                    persist(key, value);
                } catch (IllegalArgumentException e) {
                    Timber.e(e);
                }
            }

            saver.ifPresent(SaverCall.of(value));

            return true;
        }

        private String load(String key) {
            // Resolution order is database row, then fixed default, then supplier; the first value
            // present is returned.
            Optional<String>       entry = repository
                    .getQueryBuilder(PortalData.class)
                    .map(LoadEntryQuery.of(this, key))
                    .map(LoadEntryUnique.of())
                    .map(EntryValueMapper.of());

            if (!entry.isPresent()) { entry = Optional.ofNullable(values.get(key)); }
            if (!entry.isPresent()) {
                entry = Optional.ofNullable(loaders.get(key))
                        .map(LoaderCall.of());
            }

            String              result;

            if (entry.isPresent()) {
                Timber.d("load[%s](%s:%s) -> %s", config.getId(), name, key, entry.get());
                result = entry.get();
            } else {
                Timber.e("load[%s](%s:%s) -> doesn't exist", config.getId(), name, key);
                // Missing keys read as an empty string rather than null, so callers cannot tell a
                // missing key from a stored empty value.
                result = "";
            }

            return result;
        }

        public <T> void putValue(String key, T value) {
            // A null value throws NullPointerException here through toString.
            values.put(key, value.toString());
        }

        public void putSupplier(String key, Supplier<String> loader) {
            // Leaves any saver already registered for the key in place.
            loaders.put(key, loader);
        }

        public void putSupplier(String key, Supplier<String> loader, Consumer<String> saver) {
            loaders.put(key, loader);
            savers.put(key, saver);
        }
    }
}
