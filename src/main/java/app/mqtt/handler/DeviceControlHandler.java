/*
 * Turns a device-control result into one line of text for the event poster: Gson parses the raw
 * JSON into an XTMessage wrapping DeviceControlRes, then the send time, msg and data are joined.
 */
package app.mqtt.handler;

import app.device.EventPoster;
import com.rallabex.epd.mqtt.entity.XTMessage;
import com.rallabex.epd.mqtt.entity.message.response.DeviceControlRes;
import dateutil.DateUtils;
import messaging.BaseMessageHandler;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 操控设备结果
 */
public class DeviceControlHandler extends BaseMessageHandler {

    @Override
    public void onMessage(String origin) {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
        // DeviceControlRes rather than a plain map.
        Type messageType = new TypeToken<XTMessage<DeviceControlRes>>() {
        }.getType();
        XTMessage<DeviceControlRes> message = getGson().fromJson(origin, messageType);
        // The code field is not checked, so failures are posted the same way as successes.
        EventPoster.postMessageText(DateUtils.formatTimeMillis(message.getSendTime(), "yyyy-MM-dd HH:mm:ss") + " msg:" +
                message.getMsg() + ",data:" + message.getData());
    }
}
