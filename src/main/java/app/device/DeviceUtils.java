/*
 * Static checks on device data. The helpers test whether a string is alphanumeric, gate firmware
 * versions, and compare dotted version strings. Others read DeviceInfo fields for the screen
 * ratio, splicing count and online status. isSplicing and getSplicingCount share one rule: a
 * splicing value that is non-null and non-zero means spliced.
 */
package app.device;

import android.text.TextUtils;

import com.rallabex.epd.entity.DeviceMode;
import com.rallabex.epd.entity.ScreenType;
import com.rallabex.epd.entity.response.DeviceInfo;

import java.util.regex.Pattern;

import app.log.LazyLogger;

public class DeviceUtils {

    public static boolean isAlphanumeric(String str) {
        // Pattern.matches must match the whole string, and the + makes an empty string return
        // false.
        return Pattern.matches("^[A-Za-z0-9]+$", str);
    }

    /**
     * 系统版本校验 大于等于
     */
    public static boolean isSystemVersionValid(String systemVersion) {
        try {
            if (TextUtils.isEmpty(systemVersion)) return false;
            // Only two firmware prefixes are recognised; any other prefix falls through and
            // returns false. String compareTo is lexicographic, so tokens of equal length compare
            // in numeric digit order.
            if (systemVersion.startsWith("XT_028E")) {
                String standardV10 = "XT_028E_LVDS_S8_1920X1080_EN_20230825";
                // Takes the text after the last underscore and compares it with the last eight
                // characters of the reference string.
                String rv = systemVersion.substring(systemVersion.lastIndexOf("_") + 1);
                String v10 = standardV10.substring(standardV10.length() - 8);
                if (rv.compareTo(v10) >= 0) return true;
            } else if (systemVersion.startsWith("a40")) {
                String deviceV9 = "a40_p1-eng 7.1.1 NMF27D 20231016 test-keys";
                // Splits on single spaces. A version with fewer than four tokens throws
                // ArrayIndexOutOfBoundsException, which the catch logs before returning false.
                String[] rv = systemVersion.split(" ");
                String[] v9 = deviceV9.split(" ");
                if (rv[3].compareTo(v9[3]) >= 0) return true;
            }
        } catch (Exception e) {
            LazyLogger.error("系统版本校验异常", e);
        }
        return false;
    }

    /**
     * 版本号比较
     */
    public static boolean compareVersion(String localVersion, String serverVersion, boolean isAfter, int afterIndex) {
        if (TextUtils.isEmpty(localVersion) || TextUtils.isEmpty(serverVersion)) return false;
        // The -1 limit keeps trailing empty parts, and empty parts count as 0. A part that is not
        // numeric throws NumberFormatException to the caller.
        String[] localVersionSplit = localVersion.trim().split("\\.", -1);
        String[] versionSplit = serverVersion.trim().split("\\.", -1);
        int localLen = localVersionSplit.length;
        int serverLen = versionSplit.length;
        if (serverLen < localLen) return false;
        int minLen = Math.min(localLen, serverLen);
        boolean serverNewer = false;
        // The first differing part decides the result. For example, "1.2.3" against "1.3.0"
        // differs at index 1, where 2 < 3, so the result is true. "1.2" against "1.2.1" has no
        // differing part, so the result is false.
        for (int i = 0; i < minLen; i++) {
            String localVer = localVersionSplit[i];
            String serverVer = versionSplit[i];
            int currentVer = "".equals(localVer) ? 0 : Integer.parseInt(localVer);
            int newVer = "".equals(serverVer) ? 0 : Integer.parseInt(serverVer);
            if (currentVer != newVer) {
                serverNewer = (newVer - currentVer > 0);
                break;
            }
        }
        if (serverNewer) {
            if (isAfter) {
                // With isAfter set, an afterIndex outside 0..minLen-1 turns a newer-server result
                // into false; otherwise the result stays true.
                if (afterIndex < 0 || afterIndex > minLen - 1) {
                    return false;
                }
                if (Integer.parseInt(localVersionSplit[afterIndex]) == Integer.parseInt(versionSplit[afterIndex])) {
                    return true;
                }
            }
        }
        return serverNewer;
    }

    /**
     * 获取设备屏幕比例
     *
     * @return 16*9
     */
    public static String getScreenRatio(DeviceInfo deviceInfo) {
        ScreenType screenType = DeviceMode.parseById(deviceInfo.getDevModelId()).screenType;
        String ratio = deviceInfo.getRatio();
        if (null != screenType) {
            try {
                // For these two screen types the stored ratio is replaced by
                // width*(height×screenNum). For example, width 400, height 300 and screenNum 2
                // give "400*600".
                if (screenType == ScreenType.SCREEN_31_2_MONOCHROME_8951 || screenType == ScreenType.SCREEN_42_MONOCHROME_8951) {
                    ratio = screenType.width + "*" + screenType.height * screenType.screenNum;
                }
            } catch (Exception e) {
                //不作处理
            }
        }
        return ratio;
    }

    public static int getSplicingCount(DeviceInfo deviceInfo) {
        // A null or 0 splicing value means the device is not spliced.
        boolean isSplicing = null != deviceInfo.isSplicing() && deviceInfo.isSplicing() != 0;
        if (isSplicing
                && null != deviceInfo.getSplicingRow()
                && null != deviceInfo.getSplicingColumn()) {
            // For example, 2 rows by 3 columns gives 6. Non-spliced devices, or devices with a
            // missing row or column count, count as 1.
            return deviceInfo.getSplicingRow() * deviceInfo.getSplicingColumn();
        } else {
            return 1;
        }
    }

    public static boolean isOnline(DeviceInfo deviceInfo) {
        // Only a status of exactly 1 means online; null counts as offline.
        return deviceInfo.getStatus() != null && 1 == deviceInfo.getStatus();
    }

    public static boolean isSplicing(DeviceInfo info) {
        return null != info.isSplicing() && info.isSplicing() != 0;
    }
}
