package repository;

import com.rallabex.epd.db.entity.EpdDevice;

import epd.dao.DaoProvider;

/**
 * Locally kept details of each device (flags, addresses, battery).
 */
public class EpdDeviceRepository {

    public static EpdDevice getDevice(String deviceId) {
        return DaoProvider.epdDeviceDao().findByDeviceId(deviceId);
    }

    // A device without id that is already stored under its device id replaces that row.
    public static long saveDevice(EpdDevice device) {
        if (device.getId() == null) {
            EpdDevice stored = getDevice(device.getDeviceId());
            if (stored != null) {
                device.setId(stored.getId());
            }
        }
        return DaoProvider.epdDeviceDao().insert(device);
    }
}
