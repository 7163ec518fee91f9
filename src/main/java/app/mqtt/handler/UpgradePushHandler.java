/*
 * Reports the result of an upgrade push as text: the reply becomes an XTMessage wrapping
 * UpgradePushRes, and its send time, msg and data are posted as one line whatever the response
 * code.
 */
package app.mqtt.handler;

import app.device.EventPoster;
import com.rallabex.epd.mqtt.entity.XTMessage;
import com.rallabex.epd.mqtt.entity.message.response.UpgradePushRes;
import dateutil.DateUtils;
import messaging.BaseMessageHandler;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class UpgradePushHandler extends BaseMessageHandler {
    @Override
    public void onMessage(String origin) {
        Type messageType = new TypeToken<XTMessage<UpgradePushRes>>() {
        }.getType();
        XTMessage<UpgradePushRes> message = getGson().fromJson(origin, messageType);
        EventPoster.postMessageText(DateUtils.formatTimeMillis(message.getSendTime(), "yyyy-MM-dd HH:mm:ss") + " " +
                "msg:" + message.getMsg() + ",data:" + message.getData());
    }
}
