/*
 * Declares access to epd_mode: getAll reads every row, and insertModes writes a batch, replacing
 * rows whose key already exists.
 */
package epd.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rallabex.epd.db.entity.EpdMode;

import java.util.List;

@Dao
public interface EpdModeDao {

    @Query("select * FROM  epd_mode")
    List<EpdMode> getAll();

    /**
     * 插入批量模式信息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertModes(List<EpdMode> epdModes);
}
