/*
 * Forwards the outcome of a sent message to listeners: the JSON is parsed into an XTMessage
 * wrapping MessageSendRes, and its data is posted whatever the response code.
 */
package app.mqtt.handler;

import app.device.EventPoster;
import com.rallabex.epd.mqtt.entity.XTMessage;
import com.rallabex.epd.mqtt.entity.message.response.MessageSendRes;
import messaging.BaseMessageHandler;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 消息的发送结果，记录到前台
 */
public class MessageSendResHandler extends BaseMessageHandler {

    @Override
    public void onMessage(String origin) {
        Type messageType = new TypeToken<XTMessage<MessageSendRes>>() {
        }.getType();
        XTMessage<MessageSendRes> message = getGson().fromJson(origin, messageType);
        MessageSendRes data = message.getData();
        EventPoster.postSendResult(data);
    }
}
