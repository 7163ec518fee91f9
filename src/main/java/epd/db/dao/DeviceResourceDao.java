/*
 * Room data access interface for the device_resource_info table: insert with replace on conflict,
 * delete all rows, and look up rows by plan together with URL or download status.
 */
package epd.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rallabex.epd.db.entity.DeviceResourceInfo;

import java.util.List;

@Dao
public interface  DeviceResourceDao {

    /**
     * Returns the row id of the inserted row; a row that conflicts is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DeviceResourceInfo deviceResourceInfo);

    @Query("delete from device_resource_info")
    void deleteAll();

    /**
     * Returns null when no row matches.
     */
    @Query("select * from device_resource_info where plan_id =:planId and url =:url")
    DeviceResourceInfo findByPlanAndUrl(int planId,String url);

    @Query("select * " +
            "FROM  device_resource_info WHERE plan_id =:planId and download_status =:downloadStatus ")
    List<DeviceResourceInfo>findByPlanAndStatus(int planId, int downloadStatus);

}
