// Stand-in backend endpoints of the vlogs: the vlog templates of a journey, and the signed-in user's vlogs (made from uploaded materials, listed, renamed, deleted).
package server;

import static server.BackendServer.find;
import static server.BackendServer.page;
import static server.BackendServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Store keys: vlogTemplates ({templateId, templateName, journeyTemplateId, previewUrl,
 * videoTemplateMaterialResponseList: the slots [{type "1" video / else image, width, height,
 * duration}]}) and vlogs ({videoId, userId, videoName, videoImg, gmtCreate, videoDuration, status,
 * materials}). Status "1" is creating, "2" ready, "3" failed. A new vlog is "1"; the user's next
 * list read answers it as such and then renders it: "2" when every material is an object uploaded
 * to this server's storage, "3" otherwise. A ready vlog's video (the bytes of videos/sample.mp4)
 * is served by VideoHost.
 */
final class VlogEndpoints {

    private VlogEndpoints() {
    }

    static void register(BackendServer server) {
        VideoHost videos = new VideoHost(server);
        server.route("POST", "/app/mine/exclusiveVideo/pagingQuery", call -> templates(server, call));
        server.route("POST", "/app/mine/exclusiveVideo/getExclusiveVideos", call -> myVlogs(server, videos, call));
        server.route("POST", "/app/mine/exclusiveVideo/add", call -> add(server, call));
        server.route("POST", "/app/mine/exclusiveVideo/updateExclusiveVideoName", call -> rename(server, call));
        server.route("POST", "/app/mine/exclusiveVideo/deleteExclusiveVideo", call -> delete(server, call));
    }

    /** The templates of params.journeyTemplateId (all templates when it is empty), paged. */
    private static Object templates(BackendServer server, BackendServer.Call call) {
        JsonObject params = call.body.has("params") && call.body.get("params").isJsonObject()
                ? call.body.getAsJsonObject("params") : new JsonObject();
        String journeyTemplateId = string(params, "journeyTemplateId");
        JsonArray matching = new JsonArray();
        for (JsonElement e : server.list("vlogTemplates")) {
            if (journeyTemplateId.isEmpty() || journeyTemplateId.equals(string(e.getAsJsonObject(), "journeyTemplateId"))) matching.add(e);
        }
        return page(matching, call.body);
    }

    /** The user's vlogs, newest first, paged; then the user's creating vlogs are rendered. */
    private static Object myVlogs(BackendServer server, VideoHost videos, BackendServer.Call call) {
        String userId = string(call.user(), "userId");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : server.list("vlogs")) {
            if (userId.equals(string(e.getAsJsonObject(), "userId"))) mine.add(e.getAsJsonObject());
        }
        mine.sort(Comparator.comparing((JsonObject v) -> string(v, "gmtCreate")).reversed());
        JsonArray answer = new JsonArray();
        for (JsonObject v : mine) {
            JsonObject copy = v.deepCopy();
            copy.remove("materials");
            copy.addProperty("videoUrl", "2".equals(string(v, "status")) ? videos.url + "vlogs/" + string(v, "videoId") + ".mp4" : "");
            answer.add(copy);
        }
        JsonObject page = page(answer, call.body);
        for (JsonObject v : mine) {
            if ("1".equals(string(v, "status"))) v.addProperty("status", uploaded(server, v) ? "2" : "3");
        }
        return page;
    }

    /** Every material URL names an object in this server's storage. */
    private static boolean uploaded(BackendServer server, JsonObject vlog) {
        JsonArray materials = vlog.has("materials") ? vlog.getAsJsonArray("materials") : new JsonArray();
        for (JsonElement m : materials) {
            if (!server.uploads.containsKey(URI.create(m.getAsString()).getPath())) return false;
        }
        return true;
    }

    /**
     * A vlog of the template from the body's videoMaterialRequestList: one materialUrl per slot.
     * Named after the template, as long as its slots' durations, with the first picture as cover.
     */
    private static Object add(BackendServer server, BackendServer.Call call) {
        String userId = string(call.user(), "userId");
        JsonObject template = find(server.list("vlogTemplates"), "templateId", string(call.body, "templateId"));
        if (template == null) throw new BackendServer.Fail("A0400", "模板不存在");
        JsonArray slots = template.getAsJsonArray("videoTemplateMaterialResponseList");
        JsonArray given = call.body.has("videoMaterialRequestList") && call.body.get("videoMaterialRequestList").isJsonArray()
                ? call.body.getAsJsonArray("videoMaterialRequestList") : new JsonArray();
        if (given.size() != slots.size()) throw new BackendServer.Fail("A0400", "素材数量与模板不符");
        JsonArray materials = new JsonArray();
        String cover = "";
        double seconds = 0;
        for (int i = 0; i < slots.size(); i++) {
            String url = string(given.get(i).getAsJsonObject(), "materialUrl");
            if (url.isEmpty()) throw new BackendServer.Fail("A0400", "有素材未上传");
            materials.add(url);
            JsonObject slot = slots.get(i).getAsJsonObject();
            if (cover.isEmpty() && !"1".equals(string(slot, "type"))) cover = url;
            if (!string(slot, "duration").isEmpty()) seconds += Double.parseDouble(string(slot, "duration"));
        }
        JsonObject vlog = new JsonObject();
        vlog.addProperty("videoId", "vl" + UUID.randomUUID().toString().substring(0, 8));
        vlog.addProperty("userId", userId);
        vlog.addProperty("videoName", string(template, "templateName"));
        vlog.addProperty("videoImg", cover);
        vlog.addProperty("gmtCreate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        vlog.addProperty("videoDuration", String.valueOf(Math.round(seconds)));
        vlog.addProperty("status", "1");
        vlog.add("materials", materials);
        server.list("vlogs").add(vlog);
        return true;
    }

    private static Object rename(BackendServer server, BackendServer.Call call) {
        String name = string(call.body, "videoName").trim();
        if (name.isEmpty()) throw new BackendServer.Fail("A0400", "名称不能为空");
        own(server, call).addProperty("videoName", name);
        return true;
    }

    private static Object delete(BackendServer server, BackendServer.Call call) {
        return server.list("vlogs").remove(own(server, call));
    }

    /** The body's videoId, a vlog of the signed-in user; fails otherwise. */
    private static JsonObject own(BackendServer server, BackendServer.Call call) {
        String userId = string(call.user(), "userId");
        JsonObject vlog = find(server.list("vlogs"), "videoId", string(call.body, "videoId"));
        if (vlog == null || !userId.equals(string(vlog, "userId"))) throw new BackendServer.Fail("A0400", "视频不存在");
        return vlog;
    }

    /**
     * The download host of the vlog videos: GET or HEAD /vlogs/<videoId>.mp4 of a ready vlog (a
     * "Range: bytes=from-[to]" answered in part), on a port of its own. It writes its headers itself because the Aria downloader looks up
     * "Content-Length" in HttpURLConnection's header map, which on the JVM is case-sensitive, and
     * the JDK's HttpServer spells it "Content-length".
     */
    private static final class VideoHost implements Runnable {
        final BackendServer server;
        final ServerSocket socket;
        final String url;

        VideoHost(BackendServer server) {
            this.server = server;
            try {
                socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            url = "http://127.0.0.1:" + socket.getLocalPort() + "/";
            Thread thread = new Thread(this, "vlog-videos");
            thread.setDaemon(true);
            thread.start();
        }

        @Override
        public void run() {
            while (true) {
                try (Socket client = socket.accept()) {
                    answer(client);
                } catch (IOException e) {
                    if (socket.isClosed()) return;
                }
            }
        }

        private void answer(Socket client) throws IOException {
            BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
            String[] request = String.valueOf(in.readLine()).split(" ");
            String range = "";
            for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                if (line.toLowerCase().startsWith("range: bytes=")) range = line.substring(13).trim();
            }
            String method = request[0], path = request.length > 1 ? URI.create(request[1]).getPath() : "";
            JsonObject vlog = null;
            if (path.startsWith("/vlogs/") && path.endsWith(".mp4")) {
                synchronized (server) {
                    vlog = find(server.list("vlogs"), "videoId", path.substring(7, path.length() - 4));
                }
            }
            boolean found = vlog != null && "2".equals(string(vlog, "status"));
            byte[] body = found ? Files.readAllBytes(BackendServer.DIR.resolve("videos/sample.mp4")) : new byte[0];
            String status = found ? "200 OK" : "404 Not Found", extra = "";
            if (found && range.matches("\\d+-\\d*")) { // one range "from-" or "from-to", answered in part
                int total = body.length, from = Integer.parseInt(range.substring(0, range.indexOf('-')));
                String end = range.substring(range.indexOf('-') + 1);
                int to = Math.min(total - 1, end.isEmpty() ? total - 1 : Integer.parseInt(end));
                body = java.util.Arrays.copyOfRange(body, Math.min(from, total), Math.max(Math.min(from, total), to + 1));
                status = "206 Partial Content";
                extra = "Content-Range: bytes " + from + "-" + to + "/" + total + "\r\n";
            }
            OutputStream out = client.getOutputStream();
            out.write(("HTTP/1.1 " + status + "\r\nContent-Type: video/mp4\r\n" + extra + "Content-Length: " + body.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            if (!method.equals("HEAD")) out.write(body);
            out.flush();
            System.out.println(method + " " + path + " " + status.substring(0, 3) + (range.isEmpty() ? "" : " (bytes=" + range + ")"));
        }
    }
}
