/*
 * Receives each arriving MQTT message with its topic, text payload and QoS.
 */
package mqttlistener;

public interface MqttMessageListener {
    void messageArrived(String topic, String payload, int qos);
}
