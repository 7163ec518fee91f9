/*
 * Plain holder of a topic to subscribe to and the QoS level to use.
 */
package mqttmodel;

public class Subscription {
    public String topic;
    public int qos;
}
