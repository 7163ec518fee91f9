package repository;

import com.rallabex.epd.db.entity.HeatFilmInfo;

import epd.dao.DaoProvider;

/**
 * The last heat film state reported by each device.
 */
public class HeatFilmRepository {

    public static long save(HeatFilmInfo info) {
        return DaoProvider.heatFilmInfoDao().insert(info);
    }
}
