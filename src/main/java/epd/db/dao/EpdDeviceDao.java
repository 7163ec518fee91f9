/*
 * Room data access interface for the epd_device table: insert or replace a device, and find one by
 * its device id.
 */
package epd.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rallabex.epd.db.entity.EpdDevice;

@Dao
public interface EpdDeviceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(EpdDevice epdDevice);

    /**
     * Returns null when no row has this device id.
     */
    @Query("select * from epd_device where device_id =:deviceId")
    EpdDevice findByDeviceId(String deviceId);
}
