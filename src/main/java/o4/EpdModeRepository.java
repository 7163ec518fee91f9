package o4;

import com.rallabex.epd.db.entity.EpdMode;

import java.util.List;

import epd.dao.DaoProvider;

/**
 * Device models from the cloud, kept for when the list can't be fetched.
 */
public class EpdModeRepository {

    public static void saveModes(List<EpdMode> modes) {
        DaoProvider.epdModeDao().insertModes(modes);
    }

    public static List<EpdMode> getAll() {
        return DaoProvider.epdModeDao().getAll();
    }
}
