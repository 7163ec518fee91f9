// Stand-in for the e-paper display device on the MQTT side (the device itself can't be had here):
// an MQTT peer on user/userToDevice/<devId> that answers each request action from its own state
// on user/deviceToUser/<devId>, as the app's handlers read the replies.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MqttDevice implements MqttCallback {
    public final Gson gson = new Gson();
    public final String devId;
    public final MqttAsyncClient client;
    // state
    public int playIndex = 0;
    public final int playCount = 5;
    public int brightnessLevel = 3;
    public boolean frontLight = false;
    public final JsonObject appConfig = new JsonObject();
    public final JsonObject heatFilm = new JsonObject();
    public final List<String> firmware = new ArrayList<>(List.of("T1000_FW_2.1.0.bin"));
    public final List<String> mcuFiles = new ArrayList<>(List.of("mcu_31.sp", "mcu_41.sp"));
    /** download results per plan id, as {planId, id, url, status} objects */
    public final Map<Integer, JsonArray> downloads = new HashMap<>();
    /** the cloud stand-in the plans' files come from */
    public String cloudUrl = System.getProperty("epd.cloud.url", "http://127.0.0.1:8089/");
    public int receivedBytes = 0;
    public final java.io.ByteArrayOutputStream imageBytes = new java.io.ByteArrayOutputStream();
    public volatile com.rallabex.epd.device.entity.MqttImageTransfer image;
    /** the data of the last request */
    public volatile JsonObject lastData;

    public MqttDevice(String serverUri, String devId) throws MqttException {
        this.devId = devId;
        client = new MqttAsyncClient(serverUri, "device-" + devId, new MemoryPersistence());
        appConfig.addProperty("hasHeatFilm", true);
        appConfig.addProperty("hasFrontLight", true);
        appConfig.addProperty("brightnessAdjustment", true);
        appConfig.addProperty("maxBrightnessLevel", 10);
        appConfig.addProperty("hasBattery", true);
        appConfig.addProperty("batteryType", "3S1P");
        heatFilm.addProperty("deviceId", devId);
        heatFilm.addProperty("version", "1.0");
        heatFilm.addProperty("mode", 16);
        heatFilm.addProperty("ctl", 32);
        heatFilm.addProperty("amb", 5f);
        heatFilm.addProperty("ntcL", 10f);
        heatFilm.addProperty("ntcH", 25f);
        heatFilm.addProperty("heatingElapsedTime", 0L);
        heatFilm.addProperty("heatingFinish", false);
    }

    public static void main(String[] args) throws Exception {
        new MqttDevice(args.length > 0 ? args[0] : "tcp://127.0.0.1:1883", args.length > 1 ? args[1] : "XT_S0001").start();
        Thread.currentThread().join();
    }

    public void start() throws MqttException {
        MqttConnectOptions options = new MqttConnectOptions();
        options.setAutomaticReconnect(true);
        options.setMaxInflight(1000);
        client.setCallback(this);
        client.connect(options).waitForCompletion(10000);
        client.subscribe("user/userToDevice/" + devId, 0).waitForCompletion(10000);
    }

    public void stop() throws MqttException {
        client.disconnect().waitForCompletion(5000);
        client.close();
    }

    @Override
    public void messageArrived(String topic, MqttMessage mqttMessage) {
        try {
            handle(new String(mqttMessage.getPayload(), StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void handle(String payload) {
        JsonObject req = gson.fromJson(payload, JsonObject.class);
        JsonObject in = req.has("data") && req.get("data").isJsonObject() ? req.getAsJsonObject("data") : new JsonObject();
        String action = req.get("action").getAsString();
        lastData = in;
        switch (action) {
            case "querySysStatusInfoAction":
                reply(req, 200, "ok", status());
                break;
            // Unlike the display device, the readings are not measured but made from the loop
            // index: seven days ending today, e.g. six days ago (i = 6) gives minTemp 16 + 0 = 16
            // and maxTemp 28 + 2 = 30.
            case "queryTemperatureInfoAction": {
                JsonObject data = new JsonObject();
                data.addProperty("deviceId", devId);
                data.addProperty("countDate", LocalDate.now().toString());
                JsonArray list = new JsonArray();
                for (int i = 6; i >= 0; i--) {
                    JsonObject t = new JsonObject();
                    t.addProperty("date", LocalDate.now().minusDays(i).toString());
                    t.addProperty("minTemp", 16 + i % 3);
                    t.addProperty("maxTemp", 28 + i % 4);
                    list.add(t);
                }
                data.add("temperatureList", list);
                reply(req, 200, "ok", data);
                break;
            }
            case "queryHeatFilmInfo":
                reply(req, 200, "ok", heatFilmReading());
                break;
            // Unlike the display device, the parameters are only stored in heatFilm for later
            // replies; no heating is driven.
            case "setHeatFilmParams": {
                int operateType = in.get("operateType").getAsInt();
                if (operateType == 0) {
                    for (String key : new String[]{"amb", "ntcL", "ntcH"}) heatFilm.add(key, in.get(key));
                } else if (operateType == 1) {
                    heatFilm.addProperty("mode", in.get("workMode").getAsBoolean() ? 17 : 16);
                } else {
                    heatFilm.addProperty("ctl", in.get("heatEnable").getAsBoolean() ? 32 : 33);
                }
                reply(req, 200, "ok", new com.google.gson.JsonPrimitive("params set: " + in));
                break;
            }
            case "updateDeviceConfig":
                for (Map.Entry<String, JsonElement> e : in.entrySet()) appConfig.add(e.getKey(), e.getValue());
                reply(req, 200, "config updated", null);
                break;
            case "queryUpgradeFile": {
                JsonObject data = new JsonObject();
                data.add("firmware", gson.toJsonTree(firmware));
                data.add("waveform", new JsonArray());
                data.add("mcu31sp", gson.toJsonTree(mcuFiles.subList(0, 1)));
                data.add("mcu41sp", gson.toJsonTree(mcuFiles.subList(1, 2)));
                data.add("direct", new JsonArray());
                reply(req, 200, "ok", data);
                break;
            }
            // Unlike the display device, nothing is fetched or flashed: a listed file only gets
            // its status flags back, and the file lists never change.
            case "pushUpgrade": {
                String file = in.has("filename") ? in.get("filename").getAsString() : "";
                if (!firmware.contains(file) && !mcuFiles.contains(file)) {
                    reply(req, 500, "file not found: " + file, null);
                    break;
                }
                JsonObject data = new JsonObject();
                data.addProperty("t1000Status", firmware.contains(file) ? 1 : 0);
                data.addProperty("mcuStatus", mcuFiles.contains(file) ? 1 : 0);
                reply(req, 200, "upgrading " + file, data);
                break;
            }
            // Unlike the display device, each requested action is only reported with status 0 and
            // never carried out, so no reboot, shutdown or cache clearing takes place; only
            // frontLightPower changes state.
            case "controlDevice": {
                JsonObject data = new JsonObject();
                String[][] names = {{"allowReboot", "allowRebootStatus"}, {"appUpgrade", "appUpgradeStatus"},
                        {"clearAppCache", "clearAppCacheStatus"}, {"clearCloudCache", "clearCloudCacheStatus"},
                        {"clearUsbCache", "clearUsbCacheStatus"}, {"clearWifiDirectCache", "clearWifiDirectStatus"},
                        {"frontLightPower", "frontLightStatus"}, {"otgSwitch", "otgSwitchStatus"}, {"reboot", "rebootStatus"},
                        {"shutdown", "shutdownStatus"}, {"t1000Power", "t1000PowerStatus"}, {"upAndDownKeyFlag", "upAndDownKeyStatus"}};
                for (String[] n : names) {
                    if (in.has(n[0]) && in.get(n[0]).getAsBoolean()) data.addProperty(n[1], 0);
                }
                if (in.has("frontLightPower")) frontLight = in.get("frontLightPower").getAsBoolean();
                reply(req, 200, "ok", data);
                break;
            }
            // The play position only moves a number over the fixed playCount of 5, with nothing
            // shown, e.g. displayType 0 from index 0 gives (0 + 5 - 1) % 5 = 4.
            case "userControlDevice": {
                JsonObject data = new JsonObject();
                int operateType = in.has("operateType") ? in.get("operateType").getAsInt() : 0;
                if (operateType == 1) {
                    frontLight = in.get("frontLightPower").getAsBoolean();
                    data.addProperty("frontLightStatus", 0);
                } else if (operateType == 2) {
                    brightnessLevel = in.get("brightnessLevel").getAsInt();
                    data.addProperty("brightnessStatus", 0);
                } else {
                    int displayType = in.has("displayType") ? in.get("displayType").getAsInt() : 2;
                    if (displayType == 0) playIndex = (playIndex + playCount - 1) % playCount;
                    else if (displayType == 1) playIndex = (playIndex + 1) % playCount;
                    else playIndex = Math.max(0, Math.min(playCount - 1, in.get("locationIndex").getAsInt()));
                    data.addProperty("changeDisplayStatus", 0);
                }
                data.addProperty("currentPlayIndex", playIndex);
                reply(req, 200, "ok", data);
                publish("event", "reportSysStatusInfo", req.get("msgId").getAsString(), null, null, status());
                break;
            }
            // Unlike the display device, no log is read: the lines are made up from the requested
            // date and count, then sent in chunks of 1000 characters, each chunk as its own reply
            // with the same msgId.
            case "queryLog": {
                String date = in.has("date") ? in.get("date").getAsString() : LocalDate.now().toString();
                int lines = in.has("lines") ? in.get("lines").getAsInt() : 200;
                StringBuilder log = new StringBuilder();
                for (int i = 0; i < lines; i++) {
                    log.append(date).append(String.format(" %02d:%02d:00 I/Player: line %d, showing item %d%n",
                            i / 60 % 24, i % 60, i + 1, i % playCount));
                }
                int total = log.length();
                for (int from = 0; from < total; from += 1000) {
                    String chunk = log.substring(from, Math.min(total, from + 1000));
                    JsonObject data = new JsonObject();
                    data.addProperty("chunkLength", chunk.length());
                    data.addProperty("chunkLog", chunk);
                    data.addProperty("length", total);
                    reply(req, 200, "ok", data);
                }
                break;
            }
            // Unlike the display device, the finished picture is only deserialized into image and
            // kept; nothing is displayed.
            case "userMessageSend": {
                receivedBytes = in.get("isFirst").getAsBoolean() ? 0 : receivedBytes;
                receivedBytes += in.get("chunkLength").getAsInt();
                // the sketch picture: chunks of a Java-serialized MqttImageTransfer
                if (in.get("isFirst").getAsBoolean()) {
                    imageBytes.reset();
                }
                for (JsonElement e : in.getAsJsonArray("chunkContent")) {
                    imageBytes.write(e.getAsInt());
                }
                if (imageBytes.size() == in.get("length").getAsInt()) {
                    try (java.io.ObjectInputStream ois = new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(imageBytes.toByteArray()))) {
                        image = (com.rallabex.epd.device.entity.MqttImageTransfer) ois.readObject();
                    } catch (Exception e) {
                        image = null;
                    }
                }
                reply(req, 200, "received " + receivedBytes + "/" + in.get("length").getAsInt(), new JsonObject());
                break;
            }
            case "listDownloadResult": {
                int planId = req.get("data").getAsInt();
                if (!downloads.containsKey(planId)) {
                    // a plan it lacks: it downloads the files first, then answers
                    new Thread(() -> download(req, planId)).start();
                    break;
                }
                reply(req, 200, "ok", downloads.get(planId));
                break;
            }
            default:
                reply(req, 500, "unsupported action: " + action, null);
        }
    }

    /**
     * Downloads the files of its newest plan from the cloud, with downloadNotice events (status 0 while
     * downloading, 1 done, 2 failed; speed in KiB/s), then answers the request with the results.
     */
    public void download(JsonObject req, int planId) {
        // Unlike the display device, each file is read into memory and dropped, and only its
        // status is kept in downloads.
        JsonArray results = new JsonArray();
        try {
            JsonObject plan = gson.fromJson(new String(get(cloudUrl + "device/plan/" + devId, null), StandardCharsets.UTF_8),
                    JsonObject.class).getAsJsonObject("data");
            JsonArray data = gson.fromJson(plan.get("content").getAsString(), JsonObject.class).getAsJsonArray("data");
            for (JsonElement e : data) {
                JsonObject m = e.getAsJsonObject();
                JsonObject notice = new JsonObject();
                notice.add("id", m.get("id"));
                notice.add("url", m.get("fileUrl"));
                notice.addProperty("status", 0);
                long start = System.currentTimeMillis();
                int status = 1;
                try {
                    get(m.get("fileUrl").getAsString(), (soFar, total) -> {
                        notice.addProperty("soFarBytes", soFar);
                        notice.addProperty("totalBytes", total);
                        notice.addProperty("speed", (int) (soFar / Math.max(1, System.currentTimeMillis() - start)));
                        publish("event", "downloadNotice", java.util.UUID.randomUUID().toString(), 200, "ok", notice);
                    });
                } catch (java.io.IOException ex) {
                    status = 2;
                }
                notice.addProperty("status", status);
                publish("event", "downloadNotice", java.util.UUID.randomUUID().toString(), 200, "ok", notice);
                JsonObject result = new JsonObject();
                result.addProperty("planId", planId);
                result.add("id", m.get("id"));
                result.add("url", m.get("fileUrl"));
                result.addProperty("status", status);
                results.add(result);
            }
            downloads.put(planId, results);
            reply(req, 200, "ok", results);
        } catch (Exception e) {
            reply(req, 500, "download failed: " + e, null);
        }
    }

    /** reads a URL, telling each chunk's progress (bytes so far, total) */
    public static byte[] get(String url, java.util.function.BiConsumer<Integer, Integer> progress) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        try (java.io.InputStream in = c.getInputStream()) {
            int total = c.getContentLength();
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[Math.max(1024, total / 4)];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                if (progress != null) progress.accept(out.size(), total);
            }
            return out.toByteArray();
        }
    }

    /**
     * Unlike the display device, most values are fixed: only currentPlayIndex, brightnessLevel,
     * updateTime, the front light switch and the heat film readings follow state or the clock.
     */
    public JsonObject status() {
        JsonObject s = new JsonObject();
        s.addProperty("deviceId", devId);
        s.addProperty("appVersion", "2.1.0");
        s.addProperty("fullAppVersion", "2.1.0.100");
        s.addProperty("fwVersion", "XT_028E_LVDS_S8_1920X1080_EN_20240110");
        s.addProperty("systemFirmwareVersion", "a40_p1-eng 7.1.1 NMF27D 20240110 test-keys");
        s.addProperty("androidVersion", "7.1.1");
        s.addProperty("mcuVersion", "1.3");
        s.addProperty("bluetoothAddress", "00:11:22:33:44:55");
        s.addProperty("wifiP2pAddress", "02:11:22:33:44:55");
        s.addProperty("networkConnected", true);
        s.addProperty("mqttConnected", true);
        s.addProperty("t1000Connected", true);
        s.addProperty("mcuConnected", true);
        s.addProperty("playMode", 0);
        s.addProperty("currentPlayIndex", playIndex);
        s.addProperty("batteryStatus", 1);
        s.addProperty("batteryLevel", 87);
        s.addProperty("temperature", 24);
        s.addProperty("brightnessLevel", brightnessLevel);
        s.addProperty("updateTime", System.currentTimeMillis());
        s.addProperty("networkType", 1);
        s.addProperty("wifiName", "Office");
        s.addProperty("wifiRssi", -55);
        s.addProperty("wifiLinkSpeed", 72);
        s.addProperty("otgStatus", 0);
        s.addProperty("systemSerial", "SN" + devId);
        s.addProperty("wbfVersion", "WBF_1.0");
        appConfig.addProperty("frontLightSwitch", frontLight);
        JsonObject displayCount = new JsonObject();
        displayCount.addProperty("upTime", 3_600_000L);
        displayCount.addProperty("displayScreenCountTime", 120L);
        s.add("displayCount", displayCount);
        s.add("appConfig", appConfig);
        s.add("heatFilmInfo", heatFilmReading());
        return s;
    }

    /** heat film parameters with readings that drift with time */
    public JsonObject heatFilmReading() {
        JsonObject h = heatFilm.deepCopy();
        double t = System.currentTimeMillis() / 10000.0;
        h.addProperty("detectAmb", (float) (12 + 3 * Math.sin(t)));
        h.addProperty("detectNtc", (float) (20 + 4 * Math.sin(t / 2)));
        h.addProperty("temperature", (int) (22 + 3 * Math.cos(t)));
        return h;
    }

    public void reply(JsonObject req, int code, String msg, JsonElement data) {
        publish("reponse", req.get("action").getAsString(), req.get("msgId").getAsString(), code, msg, data);
    }

    public void publish(String msgType, String action, String msgId, Integer code, String msg, JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("msgType", msgType);
        out.addProperty("devId", devId);
        out.addProperty("msgId", msgId);
        out.addProperty("sendTime", System.currentTimeMillis());
        out.addProperty("action", action);
        if (data != null) out.add("data", data);
        if (code != null) out.addProperty("code", code);
        if (msg != null) out.addProperty("msg", msg);
        try {
            client.publish("user/deviceToUser/" + devId, gson.toJson(out).getBytes(StandardCharsets.UTF_8), 0, false);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }
}
