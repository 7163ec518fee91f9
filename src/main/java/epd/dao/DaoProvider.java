/*
 * Static accessors that each look up the EpdDatabase through getInstance with the application
 * context and return one of its DAOs, so callers need no Context of their own. Every accessor goes
 * through appContext, so BaseApplication's context must be available before any of them is used.
 */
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

public class DaoProvider {

    public static DeviceResourceDao deviceResourceDao(){
        return EpdDatabase.getInstance(appContext()).getDeviceResourceDao();
    }

    /**
     * Removes every device resource row via deleteAll on a freshly obtained DAO; the other tables
     * are untouched.
     */
    public static void clearDeviceResources(){
        deviceResourceDao().deleteAll();
    }

    public static EpdDeviceDao epdDeviceDao(){
        return EpdDatabase.getInstance(appContext()).getEpdDeviceDao();
    }


    public static EpdModeDao epdModeDao(){
        return EpdDatabase.getInstance(appContext()).getEpdModeDao();
    }

    public static EpdPublishRecordDao publishRecordDao(){
        return EpdDatabase.getInstance(appContext()).getEpdPublishRecordDao();
    }

    public static TemperatureDao temperatureDao(){
        return EpdDatabase.getInstance(appContext()).getEpdTemperatureDao();
    }

    public static SystemStatusDao systemStatusDao(){
        return EpdDatabase.getInstance(appContext()).getSystemStatusDao();
    }

    public static HeatFilmInfoDao heatFilmInfoDao(){
        return EpdDatabase.getInstance(appContext()).getHeatFilmInfoDao();
    }

    /**
     * This is the one source of the Context that every accessor above passes to getInstance.
     */
    public static Context appContext(){
        return BaseApplication.getContext();
    }
}
