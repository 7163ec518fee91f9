/*
 * Told whether one MQTT publish succeeded, or why it failed.
 */
package mqttlistener;

public interface MqttPublishListener {
    void onSuccess();

    void onFailure(Throwable t);
}
