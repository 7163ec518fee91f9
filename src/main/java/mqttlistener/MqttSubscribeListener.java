/*
 * Told whether one MQTT subscribe succeeded, or why it failed.
 */
package mqttlistener;

public interface MqttSubscribeListener {
    void onSuccess();

    void onFailure(Throwable t);
}
