package report;

import app.device.EventPoster;
import com.google.gson.reflect.TypeToken;
import com.rallabex.epd.db.entity.HeatFilmInfo;
import com.rallabex.epd.db.entity.SystemStatusInfo;
import com.rallabex.epd.entity.AppConfig;
import com.rallabex.epd.mqtt.entity.XTMessage;
import messaging.BaseMessageHandler;
import repository.HeatFilmRepository;
import repository.SystemStatusRepository;

/**
 * 系统状态信息上报: an event the device sends by itself, so it carries no code.
 */
public class SysStatusReport extends BaseMessageHandler {

    @Override
    public void onMessage(String origin) {
        XTMessage<SystemStatusInfo> message = getGson().fromJson(origin,
                new TypeToken<XTMessage<SystemStatusInfo>>() {
                }.getType());
        SystemStatusInfo data = message.getData();
        if (data.getDisplayCount() != null) {
            data.setUpTime(data.getDisplayCount().getUpTime());
        }
        EventPoster.postSystemStatus(data);
        SystemStatusRepository.save(data);
        AppConfig appConfig = data.getAppConfig();
        HeatFilmInfo heatFilmInfo = data.getHeatFilmInfo();
        if (appConfig != null && appConfig.isHasHeatFilm() && heatFilmInfo != null) {
            HeatFilmRepository.save(heatFilmInfo);
        }
    }
}
