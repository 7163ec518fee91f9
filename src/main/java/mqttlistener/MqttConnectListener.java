/*
 * Callbacks for a connect attempt's outcome and later connection changes.
 */
package mqttlistener;

public interface MqttConnectListener {
    void onSuccess();

    void onFailure(Throwable throwable);

    void connectionLost(Throwable throwable);

    void connectComplete(boolean reconnect, String serverURI);
}
