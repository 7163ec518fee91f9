package report;

import app.mqtt.handler.SystemStatusHandler;
import com.google.gson.reflect.TypeToken;
import com.rallabex.epd.db.entity.SystemStatusInfo;
import com.rallabex.epd.mqtt.entity.XTMessage;
import messaging.BaseMessageHandler;

/**
 * 系统状态信息上报: an event the device sends by itself, so it carries no code.
 */
public class SysStatusReport extends BaseMessageHandler {

    @Override
    public void onMessage(String origin) {
        XTMessage<SystemStatusInfo> message = getGson().fromJson(origin,
                new TypeToken<XTMessage<SystemStatusInfo>>() {
                }.getType());
        SystemStatusHandler.save(message.getData());
    }
}
