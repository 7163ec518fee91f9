/*
 * A Room DAO for heat_film_info that replaces a row on key conflict and finds a row by device_id,
 * giving null when none matches.
 */
package epd.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rallabex.epd.db.entity.HeatFilmInfo;

@Dao
public interface HeatFilmInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(HeatFilmInfo heatFilmInfo);

    @Query("select * from heat_film_info where  device_id=:deviceId")
    HeatFilmInfo findByDeviceId(String deviceId);
}
