// Stand-in for the app's REST backend, served from stubs/server/data (routes and data: the class comment).
package com.telmetia.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the app's REST backend: the catalog servers behind BuildConfig's base URLs
 * (.../res2.0/, .../bemojiphoto/, .../bemojisticker/, .../akeyboard/), the API root (friends,
 * subscription check, FCM sync, update check), the photo-to-avatar server (face analysis of a
 * photo: the gender sent and a task id; avatar parts: moji/female.json or male.json) and the
 * photo-booth user server. Plain
 * com.sun.net.httpserver. The app keeps each base URL's path and replaces only scheme, host and
 * port (system property boomoji.server), so the routes are the full original paths.
 *
 * Replies are built at request time from the data folder (stubs/server/data): each item is a
 * folder with an item.json. In item.json, a relative value of a URL key names a file of the item
 * folder and becomes a URL back to this server; "&lt;folder name&gt;.zip" is the item folder
 * zipped on the fly (all but item.json and its top-level PNGs); "size" becomes the length of what
 * download_url names; config_file is sent Base64. Membership is computed from the purchases stored
 * with addPurchase (none unless a test stores one). Photo-booth saves are kept in memory.
 */
public class StubServer {

    private static final List<String> URL_KEYS = Arrays.asList("icon_url", "normal_icon", "pressed_icon",
            "download_url", "res_url", "url", "icon", "avatar_3d_url");
    private static final long ZIP_TIME = 1577836800000L;

    interface Route {
        Object reply(Request request) throws IOException;
    }

    static class Request {
        final Map<String, String> query = new HashMap<>();
        JSONObject body = new JSONObject();
    }

    static class NotFound extends IOException {
        NotFound(String what) {
            super("not found: " + what);
        }
    }

    private static class Purchase {
        final String sku;
        final long expiryMillis;

        Purchase(String sku, long expiryMillis) {
            this.sku = sku;
            this.expiryMillis = expiryMillis;
        }
    }

    private final File dataDir;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Purchase> purchases = Collections.synchronizedMap(new HashMap<String, Purchase>());
    private final List<String> selfPhotoBooths = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, List<String>> friendPhotoBooths = Collections.synchronizedMap(new HashMap<String, List<String>>());
    private HttpServer server;
    private ExecutorService executor;

    public StubServer() {
        this(new File("stubs/server/data"));
    }

    public StubServer(File dataDir) {
        this.dataDir = dataDir.getAbsoluteFile();
        // Subscription and push (Constant.SUB_PURCHASE_URL, the API root).
        route("POST /sub/v1/check", r -> subscription(r.body));
        route("POST /sub/v1/sub/get", r -> subscription(r.body));
        route("POST /sub/v1/sub/set", r -> subscription(r.body));
        route("POST /api/app_check", r -> new JSONObject());
        route("POST /api/fcm_sync", r -> new JSONObject());
        // Path chosen here for SplashService's uplodGoogleAdsID (missing, its path is not in the code).
        route("POST /api/ads_id", r -> new JSONObject());
        route("GET /api/app_upgrade", r -> item(file("upgrade")));
        // Friends (Constant.BaseURL; the paths are absolute in FriendApi).
        route("GET /v1/boomoji/stars", r -> items("friends"));
        route("POST /v2/boomoji/userinfo", r -> friend(r.body.getString("booid")));
        // Photo to avatar: the face analysis of an uploaded photo (CameraService's host) and the
        // avatar parts for the analysed face (Constant.UnityBaseURL).
        route("POST /upload", r -> face(r.body));
        route("POST /res2.0/v1/get_moji_info", r -> readJson(file("moji/" + (r.body.getIntValue("gender") == 1 ? "female" : "male") + ".json")));
        // Home action packs (Constant.STICKER_BASE_URL).
        route("GET /akeyboard/android_version.json", r -> version("actions", "version"));
        route("GET /akeyboard/android_api.json", r -> actions());
        // Sticker catalog (StickerNewService is missing: paths chosen here, in PhotoNewApi's style).
        route("GET /bemojisticker/sticker_version.json", r -> version("sticker", "version"));
        route("GET /bemojisticker/sticker_tag.json", r -> catalog("sticker").getJSONArray("tags"));
        route("GET /bemojisticker/sticker_android_detail.json", r -> groups("sticker", "items"));
        // Photo catalog (Constant.PHOTO_NEW_BASE).
        route("GET /bemojiphoto/photo_version.json", r -> version("photo", "version"));
        route("GET /bemojiphoto/photo_recomend.json", r -> items("photo/recommend"));
        route("GET /bemojiphoto/photo_android_types.json", r -> groups("photo/types", "photos"));
        route("GET /bemojiphoto/photo_edit_types.json", r -> editTypes());
        // Lenses, films and the photo-booth catalog (Constant.UnityBaseURL).
        route("GET /res2.0/v1/get_lens_version_check", r -> version("lens", "res_version"));
        route("GET /res2.0/v1/get_lens_type_info", r -> info(bySex(items("lens"), r)));
        route("GET /res2.0/v1/get_lens_info", r -> byType("lens", r));
        route("GET /res2.0/v1/get_ar_video_version_check", r -> version("film", "res_version"));
        route("GET /res2.0/v1/get_ar_video_info", r -> info(items("film")));
        route("GET /res2.0/v1/get_photo_booth_version", r -> version("photobooth", "res_version"));
        route("GET /res2.0/v1/get_photo_booth_sys_version", r -> version("photobooth/sys", "res_version"));
        route("GET /res2.0/v1/get_photo_booth_type", r -> info(bySex(items("photobooth/types"), r)));
        route("GET /res2.0/v1/get_photo_booth_info", r -> byType("photobooth/types", r));
        route("GET /res2.0/v1/get_photo_booth_sys_info", r -> sysPhotoBooth(r.query.get("type")));
        // Photo-booth user data (the host PhotoBoothJsonService names).
        route("POST /v2/boomoji/save_self_photo_booth", r -> save(selfPhotoBooths, r.body.getString("key")));
        route("POST /v2/boomoji/del_self_photo_booth", r -> delete(selfPhotoBooths, r.body.getString("key")));
        route("GET /v2/boomoji/get_self_photo_booth_list", r -> list(selfPhotoBooths));
        route("POST /v2/boomoji/save_photo_booth", r -> save(friendList(r.body.getString("friend_booid")), r.body.getString("key")));
        route("POST /v2/boomoji/del_photo_booth", r -> delete(friendList(r.body.getString("friend_booid")), r.body.getString("key")));
        route("GET /v2/boomoji/get_photo_booth_list", r -> list(friendList(r.query.get("friend_booid"))));
    }

    private void route(String methodAndPath, Route route) {
        routes.put(methodAndPath, route);
    }

    /**
     * Starts on 127.0.0.1; port 0 takes a free port.
     */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
    }

    /**
     * For example http://127.0.0.1:8080, the value for the system property boomoji.server.
     */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * Stores a purchase for the subscription check: active while expiryMillis is past the
     * server's time.
     */
    public void addPurchase(String token, String sku, long expiryMillis) {
        purchases.put(token, new Purchase(sku, expiryMillis));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                sendFile(exchange, path.substring("/files/".length()));
                return;
            }
            Route route = routes.get(exchange.getRequestMethod() + " " + path);
            if (route == null) {
                throw new NotFound(path);
            }
            Request request = new Request();
            parseQuery(exchange.getRequestURI().getRawQuery(), request.query);
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                request.body = JSON.parseObject(body);
            }
            sendJson(exchange, 200, envelope(200, "", route.reply(request)));
        } catch (NotFound e) {
            sendJson(exchange, 404, envelope(404, e.getMessage(), null));
        } catch (Exception e) {
            sendJson(exchange, 500, envelope(500, String.valueOf(e), null));
        } finally {
            exchange.close();
        }
    }

    private static JSONObject envelope(int code, String errmsg, Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("errmsg", errmsg);
        reply.put("data", data);
        return reply;
    }

    private static void sendJson(HttpExchange exchange, int status, JSONObject reply) throws IOException {
        byte[] bytes = JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
        send(exchange, status, "application/json; charset=utf-8", bytes);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * A file of the data folder, or "dir/dir.zip": the item folder dir zipped.
     */
    private void sendFile(HttpExchange exchange, String relative) throws IOException {
        File target = file(relative);
        if (target.isFile()) {
            String type = target.getName().endsWith(".png") ? "image/png" : "application/octet-stream";
            send(exchange, 200, type, Files.readAllBytes(target.toPath()));
        } else if (new File(target.getParentFile(), "item.json").isFile() && target.getName().equals(target.getParentFile().getName() + ".zip")) {
            send(exchange, 200, "application/zip", zip(target.getParentFile()));
        } else {
            throw new NotFound(relative);
        }
    }

    private File file(String relative) throws IOException {
        File target = new File(dataDir, relative).getCanonicalFile();
        if (!target.getPath().startsWith(dataDir.getCanonicalPath())) {
            throw new NotFound(relative);
        }
        return target;
    }

    // ----- data -----

    private JSONObject catalog(String catalog) throws IOException {
        return readJson(new File(file(catalog), "catalog.json"));
    }

    private JSONObject version(String catalog, String key) throws IOException {
        JSONObject data = new JSONObject(true);
        data.put(key, catalog(catalog).get(key));
        return data;
    }

    /**
     * The item folders of a folder, by name.
     */
    private File[] itemDirs(String folder) throws IOException {
        File[] dirs = file(folder).listFiles(dir -> new File(dir, "item.json").isFile());
        if (dirs == null) {
            throw new NotFound(folder);
        }
        Arrays.sort(dirs);
        return dirs;
    }

    private List<JSONObject> items(String folder) throws IOException {
        List<JSONObject> items = new ArrayList<>();
        for (File dir : itemDirs(folder)) {
            items.add(item(dir));
        }
        return items;
    }

    private JSONObject item(File dir) throws IOException {
        JSONObject item = readJson(new File(dir, "item.json"));
        resolve(item, dir);
        return item;
    }

    private void resolve(JSONObject object, File dir) throws IOException {
        if (object.containsKey("size") && object.getString("download_url") != null) {
            object.put("size", length(dir, object.getString("download_url")));
        }
        for (Map.Entry<String, Object> entry : object.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof JSONObject) {
                resolve((JSONObject) value, dir);
            } else if (value instanceof String && !((String) value).isEmpty() && !((String) value).contains("://")) {
                if (URL_KEYS.contains(entry.getKey())) {
                    entry.setValue(getBaseUrl() + "/files/" + relative(dir) + "/" + value);
                } else if (entry.getKey().equals("config_file")) {
                    entry.setValue(Base64.getEncoder().encodeToString(Files.readAllBytes(new File(dir, (String) value).toPath())));
                }
            }
        }
    }

    private long length(File dir, String name) throws IOException {
        File file = new File(dir, name);
        if (file.isFile()) {
            return file.length();
        }
        return name.equals(dir.getName() + ".zip") ? zip(dir).length : 0;
    }

    private String relative(File dir) throws IOException {
        return dataDir.getCanonicalFile().toURI().relativize(dir.getCanonicalFile().toURI()).getPath().replaceAll("/$", "");
    }

    /**
     * Groups (item folders holding item folders) with their items under itemsKey.
     */
    private List<JSONObject> groups(String folder, String itemsKey) throws IOException {
        List<JSONObject> groups = new ArrayList<>();
        for (File dir : itemDirs(folder)) {
            JSONObject group = item(dir);
            group.put(itemsKey, items(folder + "/" + dir.getName()));
            groups.add(group);
        }
        return groups;
    }

    private static JSONObject info(List<JSONObject> items) {
        JSONObject data = new JSONObject(true);
        data.put("info", items);
        return data;
    }

    /**
     * sex=3 asks for all; 1 or 2 for that sex and the items for both (3).
     */
    private static List<JSONObject> bySex(List<JSONObject> items, Request request) {
        String sex = request.query.get("sex");
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject item : items) {
            String itemSex = item.getString("sex");
            if (sex == null || "3".equals(sex) || "3".equals(itemSex) || sex.equals(itemSex)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * data: [{type, info: [items]}] for each of the comma-separated types.
     */
    private List<JSONObject> byType(String folder, Request request) throws IOException {
        List<JSONObject> result = new ArrayList<>();
        String types = request.query.get("type");
        for (String type : (types == null ? "" : types).split(",")) {
            File group = null;
            for (File dir : itemDirs(folder)) {
                if (type.equals(readJson(new File(dir, "item.json")).getString("type"))) {
                    group = dir;
                }
            }
            if (group == null) {
                throw new NotFound("type " + type);
            }
            JSONObject entry = new JSONObject(true);
            entry.put("type", type);
            entry.put("info", bySex(items(folder + "/" + group.getName()), request));
            result.add(entry);
        }
        return result;
    }

    private JSONObject actions() throws IOException {
        JSONObject byGender = new JSONObject(true);
        byGender.put("male", new JSONArray());
        byGender.put("female", new JSONArray());
        for (JSONObject action : items("actions")) {
            byGender.getJSONArray(action.getString("gender")).add(action);
        }
        JSONObject data = new JSONObject(true);
        data.put("action", byGender);
        return data;
    }

    /**
     * The analysis of an uploaded photo (Base64 "image", "gender" 0 male or 1 female): the gender
     * as given and a task id made from the picture. No picture, no analysis.
     */
    private static JSONObject face(JSONObject body) throws IOException {
        byte[] image = Base64.getDecoder().decode(body.getString("image") == null ? "" : body.getString("image"));
        if (image.length == 0) {
            throw new IOException("no picture");
        }
        JSONObject data = new JSONObject(true);
        data.put("gender_given", body.getIntValue("gender"));
        data.put("task_id", Integer.toHexString(Arrays.hashCode(image)));
        return data;
    }

    private JSONObject editTypes() throws IOException {
        JSONObject data = new JSONObject(true);
        for (String kind : Arrays.asList("frames", "colors", "backgrounds", "filters")) {
            data.put(kind, items("photo/edit/" + kind));
        }
        return data;
    }

    private List<JSONObject> sysPhotoBooth(String category) throws IOException {
        List<JSONObject> info = new ArrayList<>();
        for (JSONObject item : items("photobooth/sys")) {
            if (item.getString("category").equals(category)) {
                info.add(item);
            }
        }
        if (info.isEmpty()) {
            throw new NotFound("category " + category);
        }
        return Collections.singletonList(info(info));
    }

    private JSONObject friend(String booid) throws IOException {
        for (JSONObject friend : items("friends")) {
            if (friend.getJSONObject("user").getString("booid").equals(booid)) {
                return friend;
            }
        }
        throw new NotFound("booid " + booid);
    }

    // ----- subscription -----

    private JSONObject subscription(JSONObject body) {
        JSONObject purchase = body.containsKey("data") ? body.getJSONObject("data") : body;
        Purchase stored = purchase.getString("token") == null ? null : purchases.get(purchase.getString("token"));
        JSONObject data = new JSONObject(true);
        data.put("expiry_time", stored != null && stored.sku.equals(purchase.getString("sku")) ? stored.expiryMillis : 0L);
        data.put("server_time", System.currentTimeMillis());
        return data;
    }

    // ----- photo-booth user data -----

    private List<String> friendList(String friendBooId) {
        synchronized (friendPhotoBooths) {
            List<String> list = friendPhotoBooths.get(friendBooId);
            if (list == null) {
                list = Collections.synchronizedList(new ArrayList<String>());
                friendPhotoBooths.put(friendBooId, list);
            }
            return list;
        }
    }

    private static JSONObject save(List<String> list, String key) {
        if (!list.contains(key)) {
            list.add(key);
        }
        return list(list);
    }

    private static JSONObject delete(List<String> list, String key) {
        list.remove(key);
        return list(list);
    }

    /**
     * The reply these calls read: data: {code: 200, data: [keys]}.
     */
    private static JSONObject list(List<String> list) {
        JSONObject data = new JSONObject(true);
        data.put("code", 200);
        synchronized (list) {
            data.put("data", new ArrayList<>(list));
        }
        return data;
    }

    // ----- files -----

    private static JSONObject readJson(File file) throws IOException {
        if (!file.isFile()) {
            throw new NotFound(file.getName());
        }
        return JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), Feature.OrderedField);
    }

    /**
     * The item folder's files and folders but item.json and its top-level PNGs, in a fixed order
     * and time so that the length stays the same.
     */
    private static byte[] zip(File dir) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            File[] children = dir.listFiles(child -> !child.getName().equals("item.json") && !child.getName().endsWith(".png"));
            Arrays.sort(children);
            for (File child : children) {
                addToZip(zip, child, child.getName());
            }
        }
        return bytes.toByteArray();
    }

    private static void addToZip(ZipOutputStream zip, File file, String name) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            Arrays.sort(children);
            for (File child : children) {
                addToZip(zip, child, name + "/" + child.getName());
            }
            return;
        }
        ZipEntry entry = new ZipEntry(name);
        entry.setTime(ZIP_TIME);
        zip.putNextEntry(entry);
        zip.write(Files.readAllBytes(file.toPath()));
        zip.closeEntry();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseQuery(String rawQuery, Map<String, String> query) throws UnsupportedEncodingException {
        if (rawQuery == null) {
            return;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
    }

    /**
     * Runs the server by hand: StubServer [port, default 8080] [data folder].
     */
    public static void main(String[] args) throws IOException {
        StubServer server = args.length > 1 ? new StubServer(new File(args[1])) : new StubServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + server.getBaseUrl() + " (-Dboomoji.server=" + server.getBaseUrl() + ")");
    }
}
