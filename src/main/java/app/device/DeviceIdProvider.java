package app.device;

import android.text.TextUtils;

import java.util.UUID;

/**
 * A random id made on first use and kept for the install; the MQTT client id.
 */
public class DeviceIdProvider {

    public static String getDeviceId() {
        String id = KvStore.getInstance().getString("device_id");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            KvStore.getInstance().put("device_id", id);
        }
        return id;
    }
}
