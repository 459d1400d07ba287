package pushserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the push server (it can't be had here): a small HTTP server on 127.0.0.1 with real
 * in-memory state. It serves the addresses the SDK calls, which under the FPConstants stand-in are
 * the getters' own names, and reads the parameters under those names too. Every answer is
 * {code, message, data}: results the SDK counts as done come with HTTP 200, failures with their
 * HTTP status. A device is found by app key and its index (the pti parameter, which the SDK sends
 * as it is when its cipher fails). The Java methods at the end are the stand-in's own calls, for
 * tests and start runs: load an app's report, add a message or a campaign, serve an image.
 */
public class PushServer {

    public static class Device {
        public final String index;
        public String token;
        public String identity;
        public String push = "Y";
        public String adPush = "Y";
        public String alive = "Y";
        public JSONObject info = new JSONObject();
        public JSONObject segment;
        public final Set<String> tags = new LinkedHashSet<>();
        public final List<JSONObject> inbox = new ArrayList<>();
        public final Set<String> read = new LinkedHashSet<>();
        public final Set<String> checked = new LinkedHashSet<>();

        public Device(String index) {
            this.index = index;
        }

        JSONObject toJson() throws JSONException {
            return new JSONObject().put("device_idx", index).put("token", token).put("identity", identity)
                    .put("push", push).put("ad_push", adPush).put("alive", alive)
                    .put("tags", new JSONArray(tags)).put("info", info);
        }
    }

    public static class App {
        public JSONObject report = new JSONObject();
        public final Map<String, Device> devices = new LinkedHashMap<>();
        public final List<JSONObject> campaigns = new ArrayList<>();
        public int installs;
    }

    public final Map<String, App> apps = new LinkedHashMap<>();
    public final Map<String, byte[]> images = new LinkedHashMap<>();
    public int nextIndex = 1;
    public int nextMessage = 1;
    public HttpServer server;

    /**
     * Starts on a free port of 127.0.0.1 and points the SDK at it through belnovex.server.
     */
    public PushServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("belnovex.server", baseUrl());
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("belnovex.server");
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        int status = 200;
        JSONObject answer;
        try {
            if (name.startsWith("image/")) {
                byte[] image = images.get(name.substring("image/".length()));
                send(exchange, image == null ? 404 : 200, image == null ? new byte[0] : image);
                return;
            }
            JSONObject params = new JSONObject(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            answer = answer(name, params);
            status = Integer.parseInt(answer.getString("code").substring(0, 3));
            if (status == 504 || status == 201) status = 200;
        } catch (Exception e) {
            status = 400;
            answer = reply("400", String.valueOf(e.getMessage()), null);
        }
        send(exchange, status, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    JSONObject answer(String name, JSONObject params) throws JSONException {
        App app = app(params.optString("pak"));
        switch (name) {
            case "sd": {
                // a token the app already knows keeps its index and answers "already registered"
                for (Device device : app.devices.values()) {
                    if (device.token != null && device.token.equals(params.optString("pd"))) {
                        return reply("504", "이미 등록된 토큰입니다.", device.index);
                    }
                }
                Device device = new Device(String.valueOf(nextIndex++));
                device.token = params.optString("pd");
                device.info = params;
                params.remove("psk");
                app.devices.put(device.index, device);
                return reply("200", "OK", device.index);
            }
            case "sia":
                app.installs++;
                return reply("200", "OK", null);
            case "gar":
                return reply("200", "OK", app.report);
            case "gtl": {
                Set<String> all = new LinkedHashSet<>();
                for (Device device : app.devices.values()) all.addAll(device.tags);
                return reply("200", "OK", new JSONObject().put("tags", new JSONArray(all)));
            }
        }
        Device device = app.devices.get(params.optString("pti"));
        if (device == null) return reply("404", "등록되지 않은 기기입니다.", null);
        switch (name) {
            case "cdt":
                device.token = params.optString("pd");
                device.info = params;
                params.remove("psk");
                return reply("200", "OK", device.index);
            case "bc":
                return reply("200", "OK", null);
            case "gdi":
                return reply("200", "OK", device.toJson());
            case "ttd":
                return reply("200", "OK", new JSONObject().put("tags", new JSONArray(device.tags)));
            case "tta":
                device.tags.addAll(tags(params));
                return reply("200", "OK", null);
            case "rt":
                device.tags.removeAll(tags(params));
                return reply("200", "OK", null);
            case "i":
                device.tags.clear();
                device.tags.addAll(tags(params));
                return reply("200", "OK", null);
            case "si":
                device.identity = params.optString("pi");
                return reply("200", "OK", null);
            case "sui": {
                String identity = params.optString("pi");
                for (Device other : app.devices.values()) {
                    if (other != device && identity.equals(other.identity)) {
                        other.identity = null;
                        if ("Y".equals(params.optString("pmf"))) {
                            other.inbox.add(message(new JSONObject().put("title", "").put("msg", params.optString("rmsg"))));
                        }
                    }
                }
                device.identity = identity;
                return reply("200", "OK", null);
            }
            case "ri":
                device.identity = null;
                return reply("200", "OK", null);
            case "sbp":
                device.push = params.optString("st");
                return reply("200", "OK", null);
            case "sbap":
                device.adPush = params.optString("st");
                return reply("200", "OK", null);
            case "pum":
                device.alive = params.optString("st");
                return reply("200", "OK", null);
            case "pl":
                return reply("200", "OK", new JSONObject().put("pushList", inbox(device, 1, Integer.MAX_VALUE)));
            case "plp":
                return reply("200", "OK", new JSONObject().put("pushList", inbox(device, params.optInt("pp", 1), params.optInt("pmlc", 20))));
            case "pc": {
                JSONObject message = find(device, params.optString("pmix"));
                if (message == null) return reply("404", "메시지가 없습니다.", null);
                device.read.add(params.optString("pmix"));
                return reply("200", "OK", withMarks(device, message));
            }
            case "cp":
                if (find(device, params.optString("pmix")) == null) return reply("404", "메시지가 없습니다.", null);
                device.read.add(params.optString("pmix"));
                device.checked.add(params.optString("pmix"));
                return reply("200", "OK", null);
            case "srm":
                device.read.add(params.optString("pcix") + "/" + params.optString("pmix"));
                return reply("200", "OK", null);
            case "chkm":
                device.checked.add(params.optString("pcix") + "/" + params.optString("pmix"));
                return reply("200", "OK", null);
            case "rtsegava":
                device.segment = new JSONObject(params.optString("segd"));
                return reply("200", "OK", null);
            case "gcml":
                return reply("200", "OK", new JSONObject().put("campaigns", campaigns(app, device, params.optString("ptt"))));
        }
        return reply("404", "unknown address " + name, null);
    }

    App app(String appKey) {
        App app = apps.get(appKey);
        if (app == null) {
            app = new App();
            apps.put(appKey, app);
        }
        return app;
    }

    static List<String> tags(JSONObject params) {
        List<String> tags = new ArrayList<>();
        for (String tag : params.optString("pt").split(",")) {
            if (!tag.trim().isEmpty()) tags.add(tag.trim());
        }
        return tags;
    }

    JSONObject find(Device device, String msgTag) {
        for (JSONObject message : device.inbox) {
            if (msgTag.equals(message.optString("msgTag"))) return message;
        }
        return null;
    }

    JSONObject withMarks(Device device, JSONObject message) throws JSONException {
        String tag = message.optString("msgTag");
        return new JSONObject(message.toString()).put("read", device.read.contains(tag) ? "Y" : "N")
                .put("opened", device.checked.contains(tag) ? "Y" : "N");
    }

    JSONArray inbox(Device device, int page, int count) throws JSONException {
        JSONArray list = new JSONArray();
        int from = Math.max(0, (page - 1) * count);
        for (int i = from; i < device.inbox.size() && list.length() < count; i++) {
            list.put(withMarks(device, device.inbox.get(i)));
        }
        return list;
    }

    /**
     * kind "D" asks for the default campaigns (no target), "T" for those whose target tag the
     * device has, anything else for both.
     */
    JSONArray campaigns(App app, Device device, String kind) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject campaign : app.campaigns) {
            String target = campaign.optString("target");
            boolean targeted = !target.isEmpty();
            if ("D".equals(kind) && targeted) continue;
            if ("T".equals(kind) && !targeted) continue;
            if (targeted && !device.tags.contains(target)) continue;
            JSONObject copy = new JSONObject(campaign.toString());
            JSONArray messages = copy.optJSONArray("msglist");
            for (int i = 0; messages != null && i < messages.length(); i++) {
                String key = copy.optString("c_idx") + "/" + messages.getJSONObject(i).optString("m_idx");
                messages.getJSONObject(i).put("read", device.read.contains(key) ? "Y" : "N")
                        .put("checked", device.checked.contains(key) ? "Y" : "N");
            }
            list.put(copy);
        }
        return list;
    }

    JSONObject message(JSONObject message) throws JSONException {
        if (!message.has("msgTag")) message.put("msgTag", String.valueOf(nextMessage++));
        if (!message.has("mode")) message.put("mode", "DEFT");
        return message;
    }

    static JSONObject reply(String code, String message, Object data) {
        try {
            return new JSONObject().put("code", code).put("message", message).put("data", data == null ? JSONObject.NULL : data);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
        return buffer.toByteArray();
    }

    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // The stand-in's own calls (tests and start runs; the SDK never makes them).

    public synchronized void putAppReport(String appKey, JSONObject report) {
        app(appKey).report = report;
    }

    /**
     * Puts a message in the push inbox of every device of the app; returns its msgTag.
     */
    public synchronized String addMessage(String appKey, JSONObject message) throws JSONException {
        message(message);
        for (Device device : app(appKey).devices.values()) device.inbox.add(new JSONObject(message.toString()));
        return message.getString("msgTag");
    }

    /**
     * A campaign keyed as in Campaign (c_idx, c_title, msglist of CampaignMessage keys), with an
     * optional "target" tag.
     */
    public synchronized void addCampaign(String appKey, JSONObject campaign) {
        app(appKey).campaigns.add(campaign);
    }

    /**
     * Serves bytes at image/{name}; returns the address.
     */
    public synchronized String putImage(String name, byte[] bytes) {
        images.put(name, bytes);
        return baseUrl() + "image/" + name;
    }
}
