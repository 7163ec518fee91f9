/*
 * Feeds JSON messages straight into MqttMessageHandler.messageArrived, with no broker involved,
 * and records every MessageEvent it posts on the default bus. arrive() builds a reply for device
 * D1 from an action, a result code, a message and a raw data fragment. The tests check dispatch by
 * action, which failed replies still post their message, that status results are stored in the
 * repositories only on success, and that unknown or malformed input posts nothing.
 */
package app.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rallabex.core.entity.MessageEvent;
import com.rallabex.epd.mqtt.entity.message.response.UserDeviceControlRes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import handler.MqttMessageHandler;
import repository.SystemStatusRepository;
import repository.TemperatureRepository;

@RunWith(RobolectricTestRunner.class)
public class MqttMessageHandlerTest {
    public final List<MessageEvent> events = new ArrayList<>();
    /**
     * A fresh handler for each test; it posts its results on the default EventBus that this test
     * subscribes to.
     */
    public final MqttMessageHandler handler = new MqttMessageHandler();

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        // Registering before each test and unregistering after it keeps events from one test out
        // of the next.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    public void arrive(String action, int code, String msg, String data) {
        // The data fragment is inserted unquoted, so "null" becomes a JSON null and "{...}" an
        // object.
        handler.messageArrived("user/deviceToUser/D1", "{\"msgType\":\"reponse\",\"devId\":\"D1\",\"sendTime\":1700000000000,"
                + "\"action\":\"" + action + "\",\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":" + data + "}", 0);
    }

    @Test
    public void dispatchesByAction() {
        arrive("userControlDevice", 200, "ok", "{\"changeDisplayStatus\":0,\"currentPlayIndex\":3}");
        // A successful control reply is posted with code 10 and its data parsed into a
        // UserDeviceControlRes.
        assertEquals(10, events.get(0).getCode());
        assertEquals(3, ((UserDeviceControlRes) events.get(0).getEvent()).getCurrentPlayIndex());
    }

    @Test
    public void failedReplyPostsItsMessageInstead() {
        arrive("queryUpgradeFile", 500, "no upgrade files", "null");
        arrive("queryLog", 300, "no log for that day", "null");
        arrive("queryHeatFilmInfo", 500, "heat film offline", "null");
        // Three failed replies yield two events: the upgrade and log failures post their message
        // text, while the heat-film failure posts nothing.
        assertEquals(2, events.size());
        assertEquals(6, events.get(0).getCode());
        assertEquals("no upgrade files", events.get(0).getEvent());
        assertEquals("no log for that day", events.get(1).getEvent());
    }

    /** A status event carries no code and is stored; failed status and temperature replies store nothing. */
    @Test
    public void statusEventIsStoredButFailedRepliesAreNot() {
        arrive("querySysStatusInfoAction", 500, "busy", "{\"deviceId\":\"D1\"}");
        arrive("queryTemperatureInfoAction", 300, "no data", "{\"deviceId\":\"D1\",\"temperatureList\":[]}");
        // Failed status and temperature replies neither post an event nor store anything.
        assertTrue(events.isEmpty());
        assertNull(SystemStatusRepository.getSystemStatus("D1"));
        assertNull(TemperatureRepository.getTemperatureCounts("D1"));
        // An event message, unlike a reply, needs no code or message field to be handled.
        handler.messageArrived("user/deviceToUser/D1", "{\"msgType\":\"event\",\"devId\":\"D1\",\"sendTime\":1,"
                + "\"action\":\"reportSysStatusInfo\",\"data\":{\"deviceId\":\"D1\",\"currentPlayIndex\":2}}", 0);
        assertEquals(7, events.get(0).getCode());
        // The stored status holds the play index from the event's data.
        assertEquals(2, (int) SystemStatusRepository.getSystemStatus("D1").getCurrentPlayIndex());
    }

    @Test
    public void unknownActionOrBrokenPayloadIsDropped() {
        arrive("noSuchAction", 200, "ok", "{}");
        // Non-JSON text and a message with only an action are dropped without an exception
        // reaching the test.
        handler.messageArrived("user/deviceToUser/D1", "not json", 0);
        handler.messageArrived("user/deviceToUser/D1", "{\"action\":\"queryUpgradeFile\"}", 0);
        assertTrue(events.isEmpty());
    }
}
