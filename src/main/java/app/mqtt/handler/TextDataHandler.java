/*
 * Posts a text message as one line: the JSON is parsed as an XTMessage with a String payload, and
 * its send time, msg and data are joined, whatever the code.
 */
package app.mqtt.handler;

import app.device.EventPoster;
import com.rallabex.epd.mqtt.entity.XTMessage;
import dateutil.DateUtils;
import messaging.BaseMessageHandler;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class TextDataHandler extends BaseMessageHandler {

    @Override
    public void onMessage(String origin) {
        Type messageType = new TypeToken<XTMessage<String>>() {
        }.getType();
        XTMessage<String> message = getGson().fromJson(origin, messageType);
        EventPoster.postMessageText(DateUtils.formatTimeMillis(message.getSendTime(), "yyyy-MM-dd HH:mm:ss") + " " +
                "msg:" + message.getMsg() + ",data:" + message.getData());
    }
}
