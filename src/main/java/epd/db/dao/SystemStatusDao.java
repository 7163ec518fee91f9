/*
 * Declares Room's access contract for system_status_info: an insert that replaces on conflict and
 * returns the row id, and a single-row lookup by device id.
 */
package epd.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rallabex.epd.db.entity.SystemStatusInfo;

@Dao
public interface SystemStatusDao {
    // 插入状态（冲突时替换）
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(SystemStatusInfo status);

    // 根据设备ID查询状态
    @Query("select * from system_status_info where  device_id=:deviceId")
    SystemStatusInfo findByDeviceId(String deviceId);

}
