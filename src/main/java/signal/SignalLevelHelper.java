package signal;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.rallabex.epd.R;

public class SignalLevelHelper {

    /**
     * The Wi-Fi signal level of the RSSI, 0 up to the last index of array_signal_levels.
     */
    public static int rssiLevel(Context context, int rssi) {
        int levels = context.getResources().getStringArray(R.array.array_signal_levels).length;
        return WifiManager.calculateSignalLevel(rssi, levels);
    }
}
