package o4;

import com.google.gson.Gson;
import com.rallabex.epd.db.entity.EpdPublishRecord;

import java.util.List;

import epd.dao.DaoProvider;

/**
 * Local publish records (pictures sent straight to a device), newest first.
 */
public class EpdPublishRecordRepository {

    // pageNum counts from 1.
    public static List<EpdPublishRecord> queryPage(String deviceId, int sourceFlag, int pageNum, int pageSize) {
        return DaoProvider.publishRecordDao().queryRecords(deviceId, sourceFlag, (pageNum - 1) * pageSize, pageSize);
    }

    public static EpdPublishRecord findLatest(String deviceId, int sourceFlag) {
        return DaoProvider.publishRecordDao().findLatestByDeviceId(deviceId, sourceFlag);
    }

    // Inserts a record without id, replaces the stored one otherwise.
    public static long update(EpdPublishRecord record) {
        long id = DaoProvider.publishRecordDao().insert(record);
        record.setId(id);
        return id;
    }

    public static int deleteById(Long id) {
        return DaoProvider.publishRecordDao().deleteById(id);
    }

    public static String toLogString(EpdPublishRecord record) {
        return new Gson().toJson(record);
    }
}
