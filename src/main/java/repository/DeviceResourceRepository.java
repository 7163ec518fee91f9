package repository;

import com.rallabex.epd.db.entity.DeviceResourceInfo;

import java.util.List;

import epd.dao.DaoProvider;

/**
 * Download results of the resources of a publish plan: one row per plan and url.
 */
public class DeviceResourceRepository {

    // A row already stored for the same plan and url is replaced, not repeated.
    public static long save(DeviceResourceInfo info) {
        DeviceResourceInfo stored = DaoProvider.deviceResourceDao().findByPlanAndUrl(info.getPlanId(), info.getUrl());
        if (stored != null) {
            info.setId(stored.getId());
        }
        return DaoProvider.deviceResourceDao().insert(info);
    }

    public static List<DeviceResourceInfo> findByPlanAndStatus(int planId, int downloadStatus) {
        return DaoProvider.deviceResourceDao().findByPlanAndStatus(planId, downloadStatus);
    }

    // True when the url of the plan is stored as downloaded (status 1).
    public static boolean exists(int planId, String url) {
        DeviceResourceInfo stored = DaoProvider.deviceResourceDao().findByPlanAndUrl(planId, url);
        return stored != null && Integer.valueOf(1).equals(stored.getDownloadStatus());
    }
}
