/*
 * Keeps the stored system status current. A code-200 reply is parsed into SystemStatusInfo and
 * passed to save, which posts it to listeners and writes it, with any heat film info, to the
 * repositories. Other codes only log the server's msg. Because save is public and static, it can
 * be called without a handler instance.
 */
package app.mqtt.handler;

import app.device.EventPoster;
import app.log.LazyLogger;
import com.rallabex.epd.db.entity.HeatFilmInfo;
import com.rallabex.epd.db.entity.SystemStatusInfo;
import com.rallabex.epd.entity.AppConfig;
import com.rallabex.epd.entity.DisplayCount;
import com.rallabex.epd.mqtt.entity.XTMessage;
import messaging.BaseMessageHandler;
import com.google.gson.reflect.TypeToken;
import repository.HeatFilmRepository;
import repository.SystemStatusRepository;

import java.lang.reflect.Type;

/**
 * 更新系统信息
 */
public class SystemStatusHandler extends BaseMessageHandler {

    @Override
    public void onMessage(String origin) {
        Type type = new TypeToken<XTMessage<SystemStatusInfo>>() {
        }.getType();
        XTMessage<SystemStatusInfo> message = getGson().fromJson(origin, type);
        if (message.getCode() == 200) {
            save(message.getData());
        } else {
            LazyLogger.error("查询系统状态信息失败：" + message.getMsg());
        }
    }

    /**
     * Posts the status and stores it, with its heat film info when the device has a heat film. The
     * device's own status reports (SysStatusReport) take the same path.
     */
    public static void save(SystemStatusInfo data) {
        // When the display count is present, its uptime is copied onto the status before posting
        // and storing, so listeners and the saved row see the same value.
        DisplayCount displayCount = data.getDisplayCount();
        if (displayCount != null) {
            data.setUpTime(displayCount.getUpTime());
        }
        // Posting comes before the repository save, so listeners already have the status if
        // storing it throws.
        EventPoster.postSystemStatus(data);
        SystemStatusRepository.save(data);
        AppConfig appConfig = data.getAppConfig();
        HeatFilmInfo heatFilmInfo = data.getHeatFilmInfo();
        // Heat film info is stored only when the app config exists and says the device has a heat
        // film and the info itself is present; otherwise it is ignored.
        if (appConfig != null && appConfig.isHasHeatFilm() && heatFilmInfo != null) {
            HeatFilmRepository.save(heatFilmInfo);
        }
    }
}
