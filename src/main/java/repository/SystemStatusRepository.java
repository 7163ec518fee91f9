/*
 * Thin wrapper over the system status DAO: save inserts a status row, and getSystemStatus looks
 * one up by device id.
 */
package repository;

import com.rallabex.epd.db.entity.SystemStatusInfo;

import epd.dao.DaoProvider;

/**
 * The last system status reported by each device.
 */
public class SystemStatusRepository {

    public static long save(SystemStatusInfo info) {
        return DaoProvider.systemStatusDao().insert(info);
    }

    public static SystemStatusInfo getSystemStatus(String deviceId) {
        return DaoProvider.systemStatusDao().findByDeviceId(deviceId);
    }
}
