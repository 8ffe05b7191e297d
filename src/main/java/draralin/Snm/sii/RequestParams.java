/*
 * Groups app, device and option data for a request in three public mutable fields. Each field
 * holds a nested class that is filled through its constructor; App and Device keep final fields,
 * while Options fields stay writable.
 */
package draralin.Snm.sii;

import android.content.Context;

import core.util.device.info.TelephonyInfo;

import java.util.List;

public class RequestParams {

    public Device deviceInfo;
    public App app;
    public Options options;
    public static class App {

        //packageName
        public final String packageName;

        //versionName
        public final String versionName;

        //debugBuild
        public final boolean debuggable;

        //platform
        public final byte platform;

        //channel
        public final byte channel;

        //sdk versionName
        public final String sdk;

        //installer package
        public final String installer;

        //abi
        public final String abi;

        //versionCode
        public final short buildNumber;

        //设备宽度
        public final int width;

        //设备高度
        public final int height;

        //是否root
        public final boolean rooted;

        //是否模拟器
        public final boolean emulator;

        /**
         * Copies thirteen values into final fields and calls TelephonyInfo.init on every
         * construction. Because buildNumber is a short, callers must narrow larger version codes
         * themselves; for example, 40000 cast to short becomes -25536.
         */
        public App(Context context, String packageName, String versionName
                , boolean debuggable, byte platform, byte channel, String sdk
                , String installer, String abi, long dataDirFreeSize, short buildNumber
                , int width, int height, int refreshRate, String channelTag, boolean rooted
                , boolean emulator, long launchTime, String locationCountry, String accountId) {
            this.packageName = packageName;
            this.versionName = versionName;
            this.debuggable = debuggable;
            this.platform = platform;
            this.channel = channel;
            this.sdk = sdk;
            this.installer = installer;
            this.abi = abi;
            this.buildNumber = buildNumber;
            this.width = width;
            this.height = height;
            this.rooted = rooted;
            this.emulator = emulator;

            TelephonyInfo.init();
        }

    }
    public static class Device {

        public final int sdkInt;//device.sdk
        //终端名称
        public final String model;

        //终端系统版本号
        public final String osVersion;

        //设备厂商
        public final String manufacturer;

        //设备品牌
        public final String brand;

        //设备硬件
        public final String hardware;

        //总内存
        public final long totalMemory;

        //当前可用内存
        public final long freeMemory;

        //screen density
        public final short density;

        //终端ABI
        public final List<String> abis;

        //carrier
        public final String carrier;

        //AppLocale
        public final String locale;

        //device serial
        public final String serial;

        /**
         * The totalSpace and freeSpace arguments are stored as totalMemory and freeMemory, so
         * callers pass memory sizes in those positions. The abis list reference is stored
         * directly, so later changes to the caller's list show up here.
         */
        public Device(String model, String osVersion, String deviceId, String androidId, int sdkInt
                , String manufacturer, String brand, String hardware, long totalSpace, long freeSpace
                , short density, List<String> abis, String carrier, String locale, String serial) {
            this.model = model;
            this.osVersion = osVersion;
            this.sdkInt = sdkInt;
            this.manufacturer = manufacturer;
            this.brand = brand;
            this.hardware = hardware;
            this.totalMemory = totalSpace;
            this.freeMemory = freeSpace;
            this.density = (density);
            this.abis = abis;
            this.carrier = carrier;
            this.locale = locale;
            this.serial = serial;
        }

    }

    /**
     * Unlike App and Device, these fields are not final, so an Options instance can be adjusted
     * after construction.
     */
    public static class Options {
        public boolean enabled;
        public boolean secure;
        public int timeout;

        public Options(String name, boolean enabled, boolean secure, int timeout) {
            this.enabled = enabled;
            this.secure = secure;
            this.timeout = timeout;
        }

    }
    /**
     * The arguments come in the order app, device, options, which differs from the field order;
     * each is stored as given, null included.
     */
    public RequestParams(App app, Device deviceInfo, Options options) {
        this.app = app;
        this.deviceInfo = deviceInfo;
        this.options = options;
    }

}
