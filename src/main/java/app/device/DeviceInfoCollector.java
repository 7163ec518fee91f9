/*
 * Collects a snapshot of screen, CPU ABI, memory, storage and app details into one map. Each
 * section is its own LinkedHashMap under a section key, so entries come out in the order the code
 * adds them. Values come from system services, Build constants and the package manager. Memory and
 * storage sizes are divided by 1024³ and formatted with two decimals and a GB suffix.
 */
package app.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class DeviceInfoCollector {

    /**
     * 获取手机基础信息
     *
     * @param context 上下文
     * @return 设备信息
     */
    public static Map<String, Object> collect(Context context) {
        Map<String, Object> infoMap = new LinkedHashMap<>();

        // 获取屏幕
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // API level 17 is where Display.getRealSize became available. Real size includes the
        // system bar areas, while getSize on older releases may leave them out.
        int openGlVersionCode = Build.VERSION_CODES.JELLY_BEAN_MR1;
        if (Build.VERSION.SDK_INT >= openGlVersionCode) {
            windowManager.getDefaultDisplay().getRealSize(point);
        } else {
            windowManager.getDefaultDisplay().getSize(point);
        }
        int xPixels = point.x;      //手机的宽
        int yPixels = point.y;      //手机的高
        float density = dm.density;     //屏幕密度
        int densityDpi = dm.densityDpi;     //每英寸多少个像素，density是1时 为160
        float scaledDensity = dm.scaledDensity; //sp单位字号
        // 最小宽度dp
        float widthDp = xPixels / density;
        float heightDp = yPixels / density;
        float smallWidth = widthDp < heightDp ? widthDp : heightDp;

        // 屏幕信息
        Map<String, Object> screenInfo = new LinkedHashMap<>();
        screenInfo.put("width* height", xPixels + "*" + yPixels);
        screenInfo.put("density", density);
        screenInfo.put("smallestWidthDP", smallWidth);
        screenInfo.put("densityDpi", densityDpi);
        screenInfo.put("scaledDensity", scaledDensity);
        infoMap.put("screenInfo", screenInfo);

        // CPU信息
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            infoMap.put("supportedAbi", Arrays.toString(Build.SUPPORTED_ABIS));
        }

        // 获取内存
        Map<String, Object> ramInfo = new LinkedHashMap<>();
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        DecimalFormat decimalFormat = new DecimalFormat("0.00GB");
        // totalMem exists only from API 16; earlier devices report 0.00GB. For example, 4294967296
        // bytes divided by 1024³ is 4.0, which formats as "4.00GB".
        float allRam = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? info.totalMem / (1024.0f * 1024.0f * 1024.0f) : 0; //总内存
        float avaliRam = info.availMem / (1024.0f * 1024.0f * 1024.0f);//可用内存
        ramInfo.put("totalMem", decimalFormat.format(allRam));
        ramInfo.put("availMem", decimalFormat.format(avaliRam));
        infoMap.put("memoryInfo", ramInfo);

        // 获取磁盘空间
        Map<String, Object> rom = new LinkedHashMap<>();
        // The storage figures describe the file system that holds the external storage directory.
        File path = Environment.getExternalStorageDirectory();
        StatFs statFs = new StatFs(path.getAbsolutePath());
        long blockSize = statFs.getBlockSizeLong();
        long blockCount = statFs.getBlockCountLong();
        long availableBlocks = statFs.getAvailableBlocksLong();
        // The multiplication is done in long before the float conversion. For example, 15,000,000
        // blocks of 4096 bytes is 61,440,000,000 bytes, which is about 57.22GB.
        float totalGb = ((float) (blockCount * blockSize)) / (1024.0f * 1024.0f * 1024.0f);
        float free = ((float) (availableBlocks * blockSize)) / (1024.0f * 1024.0f * 1024.0f);
        rom.put("totalSpace", decimalFormat.format(totalGb));
        rom.put("freeSpace", decimalFormat.format(free));
        infoMap.put("storageInfo", rom);

        // 获取应用信息
        Map<String, Object> appInfo = new LinkedHashMap<>();
        try {
            // If getPackageInfo throws, the whole appInfo section is left out, because infoMap.put
            // sits inside the try block.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appInfo.put("packageName", packageInfo.packageName);
            appInfo.put("versionCode", packageInfo.versionCode);
            appInfo.put("versionName", packageInfo.versionName);
            // localTime is the device's current time, formatted in its default time zone.
            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            appInfo.put("localTime", dateTimeFormat.format(new Date()));
            infoMap.put("appInfo", appInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return infoMap;
    }
}
