/*
 * Stand-in for the app's cloud service (the HTTP API of net/ellazo/EpdApi.kt): a small HTTP server
 * on 127.0.0.1 that keeps accounts, tokens, devices, materials (with their files), publish plans and
 * publish records in memory and answers in the envelope {code, msg, data}. Device models, scenarios,
 * the seeded accounts and the newest app version come from the data files beside this class
 * (directory: system property epd.cloud.data). Port: system property epd.cloud.port (default 8089).
 * In process: CloudServer.start() / CloudServer.stop(); as a process: its main method.
 * The stand-in does not convert "handled" pictures (their handlePath is the uploaded file) and knows
 * nothing of the devices' MQTT side: devices get status and apkVersion from deviceDefaults, and a
 * publish record is complete (status 2) at once.
 */
package com.rallabex.epd.stub.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each request runs on a cached thread pool: paths under files/ return bytes from the files map,
 * all others have their query and body parsed and go to route while the server's monitor is held,
 * so the token map, the lists and nextId change under one lock. route answers login, register,
 * logout, the version check and device/plan/ without a token, then maps the Bearer token to a
 * user, giving code 401 when it is absent or expired, and dispatches on path and method.
 * Exceptions become a code-500 envelope sent with HTTP status 200. start keeps one instance per
 * JVM until stop.
 */
public class CloudServer {

    private static CloudServer running;

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final String base;
    private final File dataDir = new File(System.getProperty("epd.cloud.data", "stubs/com/rallabex/epd/stub/cloud"));
    private final long tokenMillis = Long.getLong("epd.cloud.tokenMinutes", 720L) * 60_000L;

    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, Object[]> tokens = new HashMap<>();
    private final List<Map<String, Object>> devices = new ArrayList<>();
    private final List<Map<String, Object>> materials = new ArrayList<>();
    private final List<Map<String, Object>> records = new ArrayList<>();
    private final Map<String, Map<String, Object>> newestPlans = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final JsonObject models;
    private long nextId = 1;

    public static synchronized CloudServer start() {
        return start(Integer.getInteger("epd.cloud.port", 8089));
    }

    public static synchronized CloudServer start(int port) {
        if (running == null) {
            try {
                running = new CloudServer(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    public static void main(String[] args) {
        CloudServer s = start();
        System.out.println("cloud stand-in listening on " + s.base);
    }

    private CloudServer(int port) throws IOException {
        models = gson.fromJson(read("device-models.json"), JsonObject.class);
        List<Map<String, Object>> accounts = gson.fromJson(read("accounts.json"),
                new TypeToken<List<Map<String, Object>>>() { }.getType());
        for (Map<String, Object> a : accounts) {
            users.put((String) a.get("userName"), a);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public String getBaseUrl() {
        return base;
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().substring(1);
            if (path.startsWith("files/")) {
                byte[] bytes;
                synchronized (this) {
                    bytes = files.get(path);
                }
                if (bytes == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    send(ex, 200, path.endsWith(".apk") ? "application/vnd.android.package-archive"
                            : "image/" + path.substring(path.lastIndexOf('.') + 1), bytes);
                }
                return;
            }
            Map<String, String> q = fields(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, Object> answer;
            synchronized (this) {
                answer = route(ex.getRequestMethod(), URLDecoder.decode(path, "UTF-8"), q, body, ex.getRequestHeaders());
            }
            send(ex, 200, "application/json;charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(ex, 200, "application/json;charset=UTF-8",
                    gson.toJson(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Map<String, Object> route(String method, String path, Map<String, String> q, byte[] body, Headers headers) {
        // the password change comes as a form, its fields in the body only
        boolean form = path.equals("front/user/updatePwd");
        JsonObject json = body.length > 0 && !path.endsWith("batchAddByFiles") && !form
                ? gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class) : new JsonObject();
        switch (path) {
            case "login": {
                Map<String, Object> u = users.get(str(json, "username"));
                if (u == null || !u.get("password").equals(str(json, "password"))) {
                    return fail(500, "Wrong user name or password");
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                long expireTime = System.currentTimeMillis() + tokenMillis;
                tokens.put(token, new Object[]{u.get("userName"), expireTime});
                return ok(map("userName", u.get("userName"), "nickName", u.get("nickName"),
                        "token", token, "expireTime", expireTime));
            }
            case "front/user/register": {
                String name = str(json, "userName");
                if (name == null || name.isEmpty() || str(json, "password") == null) {
                    return fail(500, "User name and password are required");
                }
                if (users.containsKey(name)) {
                    return fail(500, "User " + name + " already exists");
                }
                users.put(name, map("userName", name, "password", str(json, "password"), "nickName", name));
                return ok(null);
            }
            case "logout":
                tokens.remove(token(headers));
                return ok(null);
            case "front/app/version/getNewAppVersion":
                return version(q);
            default:
        }
        if (path.startsWith("device/plan/")) {
            // the device's own request for its newest plan (the MQTT device stand-in downloads its files)
            return ok(newestPlans.get(path.substring("device/plan/".length())));
        }
        String user = user(headers);
        if (user == null) {
            return fail(401, "Token invalid or expired, please log in again");
        }
        if (form) {
            Map<String, String> fields = fields(new String(body, StandardCharsets.UTF_8));
            Map<String, Object> u = users.get(user);
            if (!u.get("password").equals(fields.get("oldPassword"))) {
                return fail(500, "The old password is wrong");
            }
            u.put("password", fields.get("newPassword"));
            return ok(null);
        }
        if (path.equals("front/device/model/list")) {
            return ok(models);
        }
        if (path.equals("front/device/list")) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> d : devices) {
                if (user.equals(d.get("createBy")) && eq(d, q, "devId") && eq(d, q, "devModelId") && contains(d, q, "devName")) {
                    list.add(d);
                }
            }
            return ok(page(list, q));
        }
        if (path.equals("front/device") && method.equals("POST")) {
            String devId = str(json, "devId");
            if (devId == null || devId.isEmpty()) {
                return fail(500, "Device id is required");
            }
            for (Map<String, Object> d : devices) {
                if (devId.equals(d.get("devId"))) {
                    return fail(500, "Device " + devId + " is already added");
                }
            }
            Map<String, Object> d = map("id", nextId++, "devId", devId, "delFlag", "0", "createBy", user, "createTime", now());
            JsonObject defaults = models.getAsJsonObject("deviceDefaults");
            d.put("status", defaults.get("status").getAsInt());
            d.put("apkVersion", defaults.get("apkVersion").getAsString());
            if (!setModel(d, json.get("devModelId"))) {
                return fail(500, "Unknown device model");
            }
            setDevice(d, json);
            devices.add(0, d);
            return ok(null);
        }
        if (path.equals("front/device") && method.equals("PUT")) {
            Map<String, Object> d = find(devices, str(json, "id"), user);
            if (d == null) {
                return fail(500, "Device not found");
            }
            if (json.has("devModelId") && !setModel(d, json.get("devModelId"))) {
                return fail(500, "Unknown device model");
            }
            setDevice(d, json);
            return ok(null);
        }
        if (path.startsWith("front/device/") && method.equals("DELETE")) {
            Map<String, Object> d = find(devices, path.substring("front/device/".length()), user);
            if (d == null) {
                return fail(500, "Device not found");
            }
            devices.remove(d);
            newestPlans.remove(d.get("devId"));
            return ok(null);
        }
        if (path.equals("front/publish/material/list")) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : materials) {
                if (visible(m, user) && eq(m, q, "type") && eq(m, q, "ratio") && eq(m, q, "suffix") && contains(m, q, "name")) {
                    list.add(m);
                }
            }
            return ok(page(list, q));
        }
        if (path.equals("front/publish/material/batchAddByFiles")) {
            return upload(body, headers.getFirst("Content-Type"), user);
        }
        if (path.startsWith("front/publish/material/") && method.equals("GET")) {
            Map<String, Object> m = find(materials, path.substring("front/publish/material/".length()), null);
            return m != null && visible(m, user) ? ok(m) : fail(500, "Material not found");
        }
        if (path.startsWith("front/publish/material/") && method.equals("DELETE")) {
            for (String id : path.substring("front/publish/material/".length()).split(",")) {
                Map<String, Object> m = find(materials, id, null);
                if (m != null && (user.equals(m.get("createBy")) || (num(m.get("type")) == 0 && user.equals("admin")))) {
                    materials.remove(m);
                    files.remove(((String) m.get("fileUrl")).substring(base.length()));
                }
            }
            return ok(null);
        }
        if (path.equals("front/publish/plan/publish")) {
            return publish(json, user);
        }
        if (path.startsWith("front/publish/plan/getDeviceNewPlanInfo/")) {
            String devId = path.substring("front/publish/plan/getDeviceNewPlanInfo/".length());
            return ownDevice(devId, user) == null ? fail(500, "Device not found") : ok(newestPlans.get(devId));
        }
        if (path.equals("front/publish/record/list")) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> r : records) {
                if (user.equals(r.get("createBy")) && eq(r, q, "devId") && eq(r, q, "devModelId") && contains(r, q, "devName")) {
                    list.add(r);
                }
            }
            return ok(page(list, q));
        }
        return fail(404, "No such API: " + method + " " + path);
    }

    private Map<String, Object> version(Map<String, String> q) {
        try {
            JsonObject v = gson.fromJson(read("app-version.json"), JsonObject.class);
            if (v.get("versionNo").getAsLong() <= Long.parseLong(q.getOrDefault("versionNo", "0"))) {
                return ok(null);
            }
            String name = v.remove("fileName").getAsString();
            byte[] apk = Files.readAllBytes(new File(dataDir, name).toPath());
            files.put("files/app/" + name, apk);
            v.addProperty("fileUrl", base + "files/app/" + name);
            v.addProperty("size", apk.length);
            return ok(v);
        } catch (IOException e) {
            return fail(500, String.valueOf(e));
        }
    }

    private Map<String, Object> upload(byte[] body, String contentType, String user) {
        if (!contentType.startsWith("multipart/form-data")) {
            return fail(400, "Not a multipart form");
        }
        List<String> ratios = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<byte[]> contents = new ArrayList<>();
        String handleFlag = "0";
        byte[] delim = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""))
                .getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0 && pos + delim.length + 1 < body.length && body[pos + delim.length] != '-') {
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            String partHeaders = new String(body, pos, headerEnd - pos, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headerEnd + 4);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = param(partHeaders, "name");
            String fileName = param(partHeaders, "filename");
            if ("ratioList".equals(name)) {
                ratios.add(new String(content, StandardCharsets.UTF_8));
            } else if ("handleFlag".equals(name)) {
                handleFlag = new String(content, StandardCharsets.UTF_8);
            } else if (fileName != null) {
                names.add(fileName);
                contents.add(content);
            }
            pos = next;
        }
        if (contents.isEmpty()) {
            return fail(500, "No file uploaded");
        }
        for (int i = 0; i < contents.size(); i++) {
            String fileName = names.get(i);
            long id = nextId++;
            String suffix = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
            String relativePath = "material/" + id + "." + suffix;
            String url = base + "files/" + relativePath;
            files.put("files/" + relativePath, contents.get(i));
            boolean handled = "1".equals(handleFlag);
            materials.add(0, map("id", id, "name", fileName, "fileUrl", url, "relativePath", "/" + relativePath,
                    "size", contents.get(i).length, "suffix", suffix, "ratio", i < ratios.size() ? ratios.get(i) : null,
                    "type", user.equals("admin") ? 0 : 1, "handleFlag", handled ? 1 : null,
                    "handlePath", handled ? url : null, "compressUrl", url, "compressHandlePath", handled ? url : null,
                    "createBy", user, "createTime", now(), "delFlag", "0"));
        }
        return ok(null);
    }

    private Map<String, Object> publish(JsonObject json, String user) {
        Map<String, Object> d = ownDevice(str(json, "devId"), user);
        if (d == null) {
            return fail(500, "Device not found");
        }
        List<Map<String, Object>> data = new ArrayList<>();
        if (json.has("materialIds")) {
            for (JsonElement id : json.getAsJsonArray("materialIds")) {
                Map<String, Object> m = find(materials, id.getAsString(), null);
                if (m == null || !visible(m, user)) {
                    return fail(500, "Material " + id.getAsString() + " not found");
                }
                data.add(m);
            }
        }
        Map<String, Object> content = map("intervalTime", json.has("intervalTime") ? json.get("intervalTime").getAsInt() : 0,
                "name", str(json, "name"), "data", data);
        long planId = nextId++;
        newestPlans.put((String) d.get("devId"), map("id", planId, "name", str(json, "name"), "content", gson.toJson(content),
                "deviceNewestPublishRecordContent", content, "createBy", user, "createTime", now(), "delFlag", "0"));
        records.add(0, map("id", nextId++, "planId", planId, "planName", str(json, "name"), "devId", d.get("devId"),
                "devName", d.get("devName"), "devModelId", d.get("devModelId"), "devModelName", d.get("devModelName"),
                "status", 2, "createBy", user, "createTime", now()));
        return ok(null);
    }

    private boolean setModel(Map<String, Object> d, JsonElement modelId) {
        if (modelId == null || modelId.isJsonNull()) {
            return false;
        }
        for (JsonElement e : models.getAsJsonArray("deviceModelList")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("id").getAsLong() == modelId.getAsLong()) {
                d.put("devModelId", m.get("id").getAsLong());
                d.put("devModelName", m.get("name").getAsString());
                d.put("ratio", m.get("ratio").getAsString());
                d.put("isSplicing", m.get("isSplicing").getAsInt());
                d.put("splicingRow", m.get("splicingRow").getAsInt());
                d.put("splicingColumn", m.get("splicingColumn").getAsInt());
                return true;
            }
        }
        return false;
    }

    private void setDevice(Map<String, Object> d, JsonObject json) {
        if (json.has("devName")) {
            d.put("devName", str(json, "devName"));
        }
        if (json.has("useScenario")) {
            String scenario = str(json, "useScenario");
            d.put("useScenario", Integer.parseInt(scenario));
            for (JsonElement e : models.getAsJsonArray("deviceUseScenarioList")) {
                if (scenario.equals(e.getAsJsonObject().get("dictValue").getAsString())) {
                    d.put("useScenarioStr", e.getAsJsonObject().get("dictLabelEn").getAsString());
                }
            }
        }
        d.put("updateTime", now());
    }

    private Map<String, Object> ownDevice(String devId, String user) {
        for (Map<String, Object> d : devices) {
            if (d.get("devId").equals(devId) && user.equals(d.get("createBy"))) {
                return d;
            }
        }
        return null;
    }

    /** System materials (type 0) are everyone's; personal ones (type 1) only their owner's. */
    private static boolean visible(Map<String, Object> m, String user) {
        return num(m.get("type")) == 0 || user.equals(m.get("createBy"));
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String id, String owner) {
        for (Map<String, Object> e : list) {
            if (String.valueOf(e.get("id")).equals(id) && (owner == null || owner.equals(e.get("createBy")))) {
                return e;
            }
        }
        return null;
    }

    private String token(Headers headers) {
        String auth = headers.getFirst("Authorization");
        return auth == null ? "" : auth.replaceFirst("^Bearer", "").trim();
    }

    private String user(Headers headers) {
        Object[] session = tokens.get(token(headers));
        if (session == null || (long) session[1] < System.currentTimeMillis()) {
            return null;
        }
        return (String) session[0];
    }

    private static boolean eq(Map<String, Object> e, Map<String, String> q, String key) {
        String v = q.get(key);
        return v == null || v.isEmpty() || v.equals(e.get(key) instanceof Number ? String.valueOf(num(e.get(key))) : e.get(key));
    }

    private static boolean contains(Map<String, Object> e, Map<String, String> q, String key) {
        String v = q.get(key);
        return v == null || v.isEmpty() || (e.get(key) != null && ((String) e.get(key)).contains(v));
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> list, Map<String, String> q) {
        long num = Long.parseLong(q.getOrDefault("pageNum", "1"));
        long size = Long.parseLong(q.getOrDefault("pageSize", "20"));
        int from = (int) Math.min(list.size(), (num - 1) * size);
        return new ArrayList<>(list.subList(from, (int) Math.min(list.size(), from + size)));
    }

    private static long num(Object o) {
        return ((Number) o).longValue();
    }

    private static String str(JsonObject json, String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The fields of a query string or a form body (a=1&b=2). */
    private static Map<String, String> fields(String raw) {
        Map<String, String> fields = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    fields.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return fields;
    }

    private static String param(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> ok(Object data) {
        return map("code", 200, "msg", "Success", "data", data);
    }

    private static Map<String, Object> fail(int code, String msg) {
        return map("code", code, "msg", msg, "data", null);
    }
}
