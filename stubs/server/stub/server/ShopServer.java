/*
 * Stand-in for the shop's own server, which can't be had: a small HTTP server on 127.0.0.1 that
 * answers the app's actions from state it keeps, seeded from data/*.json beside it and changed by
 * the requests that change it. Sign-in is a plain stand-in: a phone number and any code sign in.
 * Pictures it names are placeholder PNGs that it serves. Tests and the start command run it
 * in-process on a free port and point the app at it through the xys.server setting.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class ShopServer {

    /** One action of the shop's endpoint: reads the request, changes state, returns the reply. */
    interface Action {
        JsonObject handle(Request request);
    }

    /** The fields of one request, and the signed-in user they carry, if any. */
    static class Request {
        final Map<String, String> fields;
        final byte[] file;
        final String user;

        Request(Map<String, String> fields, byte[] file, String user) {
            this.fields = fields;
            this.file = file;
            this.user = user;
        }

        String get(String key) {
            return fields.get(key);
        }

        int getInt(String key, int fallback) {
            String value = fields.get(key);
            return value == null || value.isEmpty() ? fallback : (int) Double.parseDouble(value);
        }
    }

    static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Map<String, Action> actions = new HashMap<>();
    /** Sign-in tokens to the uid each stands for, and the users by uid. */
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, JsonObject> users = new HashMap<>();
    final String url;
    /**
     * The catalogue (data/goods.json): categories, brands, the entry to all brands that follows the
     * top categories, and every goods with the fields its lists show.
     */
    final JsonObject catalogue;
    final JsonArray goods;
    /** Each user's cart, orders, collected goods and addresses, by uid. */
    final Map<String, JsonArray> carts = new HashMap<>(), orders = new HashMap<>(),
            collections = new HashMap<>(), addresses = new HashMap<>();
    /** Each user's coupons, by uid (used by the cart's orders and the coupon screens). */
    final Map<String, JsonArray> coupons = new HashMap<>();
    private final HomeActions home;
    /** The next id of anything made here (cart items, orders, addresses, coupons, posts...). */
    int nextId = 1000;

    private ShopServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        catalogue = seed("goods.json");
        goods = catalogue.getAsJsonArray("goods");
        // Each area of the app registers the actions it sends.
        new AccountActions(this).register(actions);
        home = new HomeActions(this);
        home.register(actions);
        DetailActions detail = new DetailActions(this);
        detail.register(actions);
        new SearchActions(this, detail).register(actions);
        new CartActions(this, detail).register(actions);
        new CouponActions(this).register(actions);
        new AddressActions(this).register(actions);
        new OrderActions(this).register(actions);
        SocialActions social = new SocialActions(this);
        ForumActions forum = new ForumActions(this);
        new UserActions(this, social, forum).register(actions);
        social.register(actions);
        forum.register(actions);
        VoiceActions voice = new VoiceActions(this);
        voice.register(actions);
        http.createContext("/voice/", voice::clip);
        http.createContext("/mall/api.php", this::answer);
        http.createContext("/img/", this::picture);
        http.start();
    }

    /** Starts a server on a free port and points the app at it. */
    public static ShopServer start() {
        try {
            ShopServer server = new ShopServer();
            System.setProperty("xys.server", server.url);
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The home's data (data/home.json), which a test may change. */
    public JsonObject home() {
        return home.home;
    }

    /** A user's data, which a test may change. */
    public JsonObject user(String uid) {
        return users.get(uid);
    }

    public void stop() {
        http.stop(0);
    }

    /** Reads a seed file of data/, with picture names made into addresses on this server. */
    JsonObject seed(String name) {
        try {
            Path path = Paths.get("stubs/server/data", name);
            String text = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
            return GSON.fromJson(text.replace("img:", url + "img/"), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The object of the list whose key field is id, or null. */
    static JsonObject find(JsonArray list, String key, int id) {
        for (JsonElement item : list) {
            if (item.getAsJsonObject().get(key).getAsInt() == id) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** The goods of the catalogue with this id, or null. */
    JsonObject goods(int id) {
        return find(goods, "goodsId", id);
    }

    /** The catalogue's category with this id, or null. */
    JsonObject category(int catId) {
        return find(catalogue.getAsJsonArray("categories"), "catId", catId);
    }

    /** The catalogue's categories under this parent (0: the top categories). */
    JsonArray goodsCategories(int parentId) {
        JsonArray out = new JsonArray();
        for (JsonElement category : catalogue.getAsJsonArray("categories")) {
            if (category.getAsJsonObject().get("parentId").getAsInt() == parentId) {
                out.add(category);
            }
        }
        return out;
    }

    /** The top category that a category belongs to. */
    int topCategory(int catId) {
        JsonObject category = category(catId);
        return category == null || category.get("parentId").getAsInt() == 0 ? catId : category.get("parentId").getAsInt();
    }

    /** The user's list in one of the per-user maps, made empty on first use. */
    static JsonArray of(Map<String, JsonArray> perUser, String uid) {
        return perUser.computeIfAbsent(uid, key -> new JsonArray());
    }

    /** The signed-in user's object in one of the per-user maps whose key field is the request's key, or null. */
    static JsonObject find(Map<String, JsonArray> perUser, Request request, String key) {
        return find(of(perUser, request.user), key, request.getInt(key, 0));
    }

    /** The object's list under this key (a user's album, a post's praises...), made empty on first use. */
    static JsonArray of(JsonObject holder, String key) {
        if (!holder.has(key)) {
            holder.add(key, new JsonArray());
        }
        return holder.getAsJsonArray(key);
    }

    /** The action, answered only for a signed-in user. */
    static Action signedIn(Action action) {
        return request -> request.user == null ? fail("请先登录") : action.handle(request);
    }

    static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 1);
        reply.addProperty("content", "");
        reply.add("data", data);
        return reply;
    }

    /** A reply without data whose content tells what was done. */
    static JsonObject done(String content) {
        JsonObject reply = ok(null);
        reply.addProperty("content", content);
        return reply;
    }

    static JsonObject fail(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 0);
        reply.addProperty("content", message);
        return reply;
    }

    /** A new object with the named fields of from. */
    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            out.add(key, from.get(key));
        }
        return out;
    }

    /** The time now, as the replies write times. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** The page of list that the request asks for: its page'th run (from 1) of size items, 10 unless it says. */
    static JsonArray page(JsonArray list, Request request) {
        int page = request.getInt("page", 1), size = request.getInt("size", 10);
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < list.size() && i < page * size; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    private void answer(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        if (type != null && type.startsWith("multipart/form-data")) {
            file = Multipart.parse(body, type.substring(type.indexOf("boundary=") + 9), fields);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), fields);
        }
        if (exchange.getRequestURI().getRawQuery() != null) {
            parseForm(exchange.getRequestURI().getRawQuery(), fields);
        }
        Action action = actions.get(fields.get("action"));
        JsonObject reply;
        synchronized (this) {
            reply = action == null ? fail("unknown action " + fields.get("action"))
                    : action.handle(new Request(fields, file, tokens.get(fields.get("token"))));
        }
        send(exchange, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** A solid PNG whose colour follows its name. */
    private void picture(HttpExchange exchange) throws IOException {
        int rgb = exchange.getRequestURI().getPath().hashCode() | 0x808080;
        send(exchange, "image/png", png(rgb));
    }

    static byte[] png(int rgb) throws IOException {
        int side = 8;
        byte[] raw = new byte[side * (side * 3 + 1)];
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                int at = y * (side * 3 + 1) + 1 + x * 3;
                raw[at] = (byte) (rgb >> 16);
                raw[at + 1] = (byte) (rgb >> 8);
                raw[at + 2] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] packed = new byte[raw.length + 64];
        int packedLength = deflater.deflate(packed);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) side, 0, 0, 0, (byte) side, 8, 2, 0, 0, 0}, 13);
        chunk(out, "IDAT", packed, packedLength);
        chunk(out, "IEND", new byte[0], 0);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data, int length) {
        byte[] head = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(head);
        crc.update(data, 0, length);
        writeInt(out, length);
        out.write(head, 0, 4);
        out.write(data, 0, length);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    private static void parseForm(String form, Map<String, String> into) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
