package handler;

import app.log.LazyLogger;
import com.rallabex.epd.mqtt.entity.ActionType;
import com.rallabex.epd.mqtt.entity.XTMessage;
import messaging.BaseMessageHandler;
import mqttlistener.MqttMessageListener;

/**
 * Hands each message to a new instance of the handler class its action names. Nothing is thrown back
 * to the MQTT client, which would drop the connection.
 */
public class MqttMessageHandler implements MqttMessageListener {

    @Override
    public void messageArrived(String topic, String payload, int qos) {
        try {
            XTMessage<?> message = BaseMessageHandler.gson.fromJson(payload, XTMessage.class);
            ActionType actionType = ActionType.getActionType(message.getAction());
            if (actionType == null) {
                LazyLogger.warn("未知的消息动作:" + message.getAction());
                return;
            }
            ((BaseMessageHandler) actionType.getCls().newInstance()).onMessage(payload);
        } catch (Exception e) {
            LazyLogger.error("消息处理失败:" + payload, e);
        }
    }
}
