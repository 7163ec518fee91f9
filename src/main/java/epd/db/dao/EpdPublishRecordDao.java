/*
 * Declares reads, inserts and deletes on epd_publish_record, with the reads filtered by device_id
 * and source_flag.
 */
package epd.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rallabex.epd.db.entity.EpdPublishRecord;

import java.util.List;

@Dao
public interface EpdPublishRecordDao {

    /**
     * LIMIT uses SQLite's offset,count form, so pageOffset 20 with pageSize 10 returns the 21st to
     * 30th newest records.
     */
    @Query("select * FROM  epd_publish_record WHERE device_id =:deviceId and source_flag =:sourceFlag order by create_time desc limit :pageOffset,:pageSize")
    List<EpdPublishRecord> queryRecords(String deviceId,int sourceFlag, int pageOffset, int pageSize);

    /**
     * max(id) ignores source_flag, so if the device's highest-id record has another flag, nothing
     * matches and null comes back.
     */
    @Query("select * FROM  epd_publish_record WHERE id =(select max(id) from epd_publish_record  where device_id =:deviceId) and device_id =:deviceId and source_flag =:sourceFlag order by create_time desc")
    EpdPublishRecord findLatestByDeviceId(String deviceId, int sourceFlag);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(EpdPublishRecord record);

    /**
     * 根据id 删除记录
     */
    @Query("delete  FROM  epd_publish_record WHERE id = :id")
    int deleteById(Long id);
}
