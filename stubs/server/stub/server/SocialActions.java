/*
 * Part of the stand-in server (see ShopServer): each user's social lists (data/social.json):
 * whom they follow (their fans are those who follow them), their blacklist, badges, juniors,
 * rewards and gifts, the recommended apps, the album's uploads and deletions, and the
 * chat with customer service. The customer-service side is a plain stand-in: it answers each
 * message with a reply that names it.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

class SocialActions {

    private final ShopServer server;
    private final JsonObject social;
    /** Each user's conversation with customer service, by uid. */
    private final Map<String, JsonArray> chats = new HashMap<>();

    SocialActions(ShopServer server) {
        this.server = server;
        social = server.seed("social.json");
    }

    void register(Map<String, ShopServer.Action> actions) {
        actions.put("userFans", ShopServer.signedIn(this::fans));
        actions.put("userFollows", ShopServer.signedIn(request -> users(of("follows", uid(request)), uid(request))));
        actions.put("userFollow", ShopServer.signedIn(this::follow));
        actions.put("userUnfollow", ShopServer.signedIn(request -> remove("follows", request, "还没有关注TA")));
        actions.put("blacklist", ShopServer.signedIn(this::blacklist));
        actions.put("blacklistRemove", ShopServer.signedIn(request -> remove("blacklist", request, "TA不在黑名单中")));
        actions.put("badges", ShopServer.signedIn(request -> ShopServer.ok(wrap("sex", of("badges", request.user)))));
        actions.put("appRecommendation", request -> ShopServer.ok(social.getAsJsonArray("apps")));
        actions.put("revenueJunior", ShopServer.signedIn(this::juniors));
        actions.put("rewardRecords", ShopServer.signedIn(request -> ShopServer.ok(of("rewards", request.user))));
        actions.put("mineGifts", ShopServer.signedIn(request -> ShopServer.ok(of("gifts", request.user))));
        actions.put("serviceChat", ShopServer.signedIn(this::chat));
        actions.put("albumAdd", ShopServer.signedIn(this::addPhoto));
        actions.put("albumDelete", ShopServer.signedIn(this::deletePhotos));
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    /** The user named by the request's uid, or the signed-in user. */
    private static String uid(ShopServer.Request request) {
        return String.valueOf(request.getInt("uid", Integer.parseInt(request.user)));
    }

    /** The user's list of one kind in social.json, made empty on first use. */
    private JsonArray of(String kind, String uid) {
        return ShopServer.of(social.getAsJsonObject(kind), uid);
    }

    /** A user as the lists show them: name and avatar, with signature, age, gender and stars where known. */
    private JsonObject person(int uid) {
        JsonObject user = server.users.get(String.valueOf(uid));
        JsonObject row = new JsonObject();
        row.addProperty("uid", uid);
        row.add("userName", user.get("username"));
        row.add("avatar", user.get("avatar"));
        JsonObject profile = social.getAsJsonObject("profiles").getAsJsonObject(String.valueOf(uid));
        if (profile != null) {
            for (Map.Entry<String, JsonElement> field : profile.entrySet()) {
                row.add(field.getKey(), field.getValue());
            }
        }
        return row;
    }

    /** The users of uids, each with isFans 1 when they and uid follow each other. */
    private JsonObject users(JsonArray uids, String uid) {
        JsonArray rows = new JsonArray();
        JsonPrimitive self = new JsonPrimitive(Integer.parseInt(uid));
        for (JsonElement other : uids) {
            JsonObject row = person(other.getAsInt());
            boolean mutual = of("follows", uid).contains(other) && of("follows", other.getAsString()).contains(self);
            row.addProperty("isFans", mutual ? 1 : 0);
            rows.add(row);
        }
        return ShopServer.ok(rows);
    }

    private JsonObject fans(ShopServer.Request request) {
        return users(fans(uid(request)), uid(request));
    }

    /** The uids of those who follow the user. */
    JsonArray fans(String uid) {
        JsonArray fans = new JsonArray();
        Set<Map.Entry<String, JsonElement>> follows = social.getAsJsonObject("follows").entrySet();
        for (Map.Entry<String, JsonElement> one : follows) {
            if (one.getValue().getAsJsonArray().contains(new JsonPrimitive(Integer.parseInt(uid)))) {
                fans.add(Integer.parseInt(one.getKey()));
            }
        }
        return fans;
    }

    /** The uids of those whom the user follows. */
    JsonArray follows(String uid) {
        return of("follows", uid);
    }

    private JsonObject follow(ShopServer.Request request) {
        JsonPrimitive other = new JsonPrimitive(request.getInt("uid", 0));
        JsonArray follows = of("follows", request.user);
        if (!server.users.containsKey(other.getAsString())) {
            return ShopServer.fail("用户不存在");
        }
        if (other.getAsString().equals(request.user)) {
            return ShopServer.fail("不能关注自己");
        }
        if (follows.contains(other)) {
            return ShopServer.fail("已经关注过了");
        }
        follows.add(other);
        return ShopServer.ok(null);
    }

    /** Takes the request's uid off the user's list of that kind. */
    private JsonObject remove(String kind, ShopServer.Request request, String notThere) {
        return of(kind, request.user).remove(new JsonPrimitive(request.getInt("uid", 0)))
                ? ShopServer.ok(null) : ShopServer.fail(notThere);
    }

    private JsonObject blacklist(ShopServer.Request request) {
        JsonArray rows = new JsonArray();
        for (JsonElement uid : of("blacklist", request.user)) {
            JsonObject row = person(uid.getAsInt());
            row.add("username", row.get("userName"));
            row.add("nowyear", row.get("age"));
            rows.add(row);
        }
        return ShopServer.ok(rows);
    }

    /** The juniors of the level asked for, with the U-coins each brought. */
    private JsonObject juniors(ShopServer.Request request) {
        JsonArray rows = new JsonArray();
        for (JsonElement item : of("juniors", request.user)) {
            JsonObject junior = item.getAsJsonObject();
            if (junior.get("level").getAsInt() == request.getInt("level", 1)) {
                JsonObject row = person(junior.get("uid").getAsInt());
                row.add("username", row.get("userName"));
                row.add("profitU", junior.get("profitU"));
                rows.add(row);
            }
        }
        return ShopServer.ok(rows);
    }

    /** The conversation; a message sent is added with customer service's answer to it. */
    private JsonObject chat(ShopServer.Request request) {
        JsonArray chat = ShopServer.of(chats, request.user);
        String message = request.get("message");
        if (message != null) {
            if (message.trim().isEmpty()) {
                return ShopServer.fail("请输入内容");
            }
            chat.add(chatMessage(0, message.trim()));
            chat.add(chatMessage(1, "您好，关于“" + message.trim() + "”，客服已经收到，会尽快为您处理。"));
        }
        return ShopServer.ok(chat);
    }

    /** A text message now: direction 0 from the user, 1 from customer service. */
    private JsonObject chatMessage(int direction, String content) {
        JsonObject message = new JsonObject();
        message.addProperty("msgId", String.valueOf(server.nextId++));
        message.addProperty("msgType", "1");
        message.addProperty("content", content);
        message.addProperty("sendTime", System.currentTimeMillis() / 1000);
        message.addProperty("direction", direction);
        message.addProperty("otherHeadImg", server.url + "img/service.png");
        return message;
    }

    private JsonObject addPhoto(ShopServer.Request request) {
        if (request.file == null || request.file.length == 0) {
            return ShopServer.fail("请选择图片");
        }
        int picid = server.nextId++;
        JsonObject photo = new JsonObject();
        photo.addProperty("picid", picid);
        photo.addProperty("filePath", server.url + "img/album" + picid + ".png");
        photo.addProperty("thumbPath", server.url + "img/album" + picid + "_s.png");
        ShopServer.of(server.users.get(request.user), "album").add(photo);
        return ShopServer.ok(null);
    }

    private JsonObject deletePhotos(ShopServer.Request request) {
        JsonArray album = ShopServer.of(server.users.get(request.user), "album");
        for (int i = 0; request.get("picid[" + i + "]") != null; i++) {
            album.remove(ShopServer.find(album, "picid", request.getInt("picid[" + i + "]", 0)));
        }
        return ShopServer.ok(null);
    }
}
