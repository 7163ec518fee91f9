package mqttlistener;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;

/**
 * Everything an MqttClient reports: the connect result (onComplete/onFailure), connection state and
 * arriving messages with their payload as text.
 */
public interface MqttCallback {
    void connectionLost(Throwable cause);

    void deliveryComplete(IMqttDeliveryToken token);

    void onFailure(IMqttToken token, Throwable cause);

    void connectComplete(boolean reconnect, String serverURI);

    void messageArrived(String topic, String payload, int qos);

    void onComplete(IMqttToken token);
}
