/*
 * Handles the reply to a heat-film query. The JSON becomes an XTMessage wrapping HeatFilmInfo; on
 * code 200 the info is posted to listeners, while any other code only logs the server's msg as an
 * error.
 */
package app.mqtt.handler;

import app.device.EventPoster;
import app.log.LazyLogger;
import com.rallabex.epd.db.entity.HeatFilmInfo;
import com.rallabex.epd.mqtt.entity.XTMessage;
import messaging.BaseMessageHandler;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 查询加热膜信息结果
 */
public class HeatFilmInfoHandler extends BaseMessageHandler {
    @Override
    public void onMessage(String origin) {
        Type type = new TypeToken<XTMessage<HeatFilmInfo>>() {
        }.getType();
        XTMessage<HeatFilmInfo> message = getGson().fromJson(origin, type);
        if (message.getCode() == 200) {
            HeatFilmInfo data = message.getData();
            EventPoster.postHeatFilmInfo(data);
        } else {
            LazyLogger.error("查询加热膜信息失败："+message.getMsg());
        }
    }
}
