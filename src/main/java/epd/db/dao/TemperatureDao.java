package epd.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rallabex.epd.db.entity.EpdTemperature;

@Dao
public interface TemperatureDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(EpdTemperature temperature);

    /**
     * The row of the newest count date for the device and type, or null.
     */
    @Query("select * from epd_temperature where device_id =:deviceId and type =:type order by count_date desc limit 1")
    EpdTemperature findLatest(String deviceId, int type);
}
