/*
 * Plain holder of one outgoing message: topic, QoS level and raw payload bytes.
 */
package mqttmodel;

public class PublishMessage {
    public String topic;
    public int qos;
    public byte[] payload;
}
