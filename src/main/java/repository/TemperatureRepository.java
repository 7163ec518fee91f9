package repository;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallabex.epd.db.entity.EpdTemperature;
import com.rallabex.epd.entity.TemperatureCount;
import com.rallabex.epd.mqtt.entity.message.response.TemperatureRes;

import java.util.List;

import epd.dao.DaoProvider;

/**
 * Daily temperature counts of each device, kept as one JSON row per count date (type 0).
 */
public class TemperatureRepository {

    public static long save(TemperatureRes res) {
        EpdTemperature temperature = new EpdTemperature();
        EpdTemperature latest = DaoProvider.temperatureDao().findLatest(res.getDeviceId(), 0);
        // A new list for the same count date replaces the stored one.
        if (latest != null && latest.getCountDate() != null && latest.getCountDate().equals(res.getCountDate())) {
            temperature.setId(latest.getId());
        }
        temperature.setDeviceId(res.getDeviceId());
        temperature.setCountDate(res.getCountDate());
        temperature.setData(new Gson().toJson(res.getTemperatureList()));
        temperature.setUpdateTime(System.currentTimeMillis());
        return DaoProvider.temperatureDao().insert(temperature);
    }

    /**
     * The newest stored counts of the device, headed by one entry holding the lowest minimum and
     * the highest maximum of them (the chart's range); null when nothing is stored.
     */
    public static List<TemperatureCount> getTemperatureCounts(String deviceId) {
        EpdTemperature latest = DaoProvider.temperatureDao().findLatest(deviceId, 0);
        if (latest == null || latest.getData() == null) {
            return null;
        }
        List<TemperatureCount> counts = new Gson().fromJson(latest.getData(), new TypeToken<List<TemperatureCount>>() {
        }.getType());
        if (counts == null || counts.isEmpty()) {
            return counts;
        }
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (TemperatureCount count : counts) {
            min = Math.min(min, count.getMinTemp());
            max = Math.max(max, count.getMaxTemp());
        }
        counts.add(0, new TemperatureCount(latest.getCountDate(), min, max));
        return counts;
    }
}
