package epd.dao;

import android.content.Context;

import com.melrotro.core.app.BaseApplication;
import com.rallabex.epd.db.EpdDatabase;

import epd.db.dao.DeviceResourceDao;
import epd.db.dao.EpdDeviceDao;
import epd.db.dao.EpdModeDao;
import epd.db.dao.EpdPublishRecordDao;
import epd.db.dao.HeatFilmInfoDao;
import epd.db.dao.SystemStatusDao;
import epd.db.dao.TemperatureDao;

/**
 * Every accessor resolves the database through EpdDatabase.getInstance on each call, using
 * whatever BaseApplication.getContext returns. Nothing is cached here.
 */
public class DaoProvider {

    public static DeviceResourceDao primaryDao(){
        return EpdDatabase.getInstance(appContext()).getDeviceResourceDao();
    }

    /**
     * Calls deleteAll on the device resource DAO.
     */
    public static void clearPrimary(){
        primaryDao().deleteAll();
    }

    public static EpdDeviceDao secondaryDao(){
        return EpdDatabase.getInstance(appContext()).getEpdDeviceDao();
    }


    public static EpdModeDao tertiaryDao(){
        return EpdDatabase.getInstance(appContext()).getEpdModeDao();
    }

    public static EpdPublishRecordDao quaternaryDao(){
        return EpdDatabase.getInstance(appContext()).getEpdPublishRecordDao();
    }

    public static TemperatureDao quinaryDao(){
        return EpdDatabase.getInstance(appContext()).getEpdTemperatureDao();
    }

    public static SystemStatusDao septenaryDao(){
        return EpdDatabase.getInstance(appContext()).getSystemStatusDao();
    }

    public static HeatFilmInfoDao senaryDao(){
        return EpdDatabase.getInstance(appContext()).getHeatFilmInfoDao();
    }

    public static Context appContext(){
        return BaseApplication.getContext();
    }
}
