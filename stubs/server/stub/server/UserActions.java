/*
 * Part of the stand-in server (see ShopServer): the signed-in user's profile (its follows, fans and
 * posts counted from SocialActions and ForumActions), album, details and daily sign-in reward. The
 * users of data/users.json are there from the start.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;

class UserActions {

    /** Experience that the first sign-in of a day earns. */
    private static final int DAILY_PLUS = 5;

    private final ShopServer server;
    private final SocialActions social;
    private final ForumActions forum;

    UserActions(ShopServer server, SocialActions social, ForumActions forum) {
        this.server = server;
        this.social = social;
        this.forum = forum;
        for (JsonElement user : server.seed("users.json").getAsJsonArray("users")) {
            server.users.put(user.getAsJsonObject().get("uid").getAsString(), user.getAsJsonObject());
        }
    }

    void register(Map<String, ShopServer.Action> actions) {
        actions.put("profile", ShopServer.signedIn(this::profile));
        actions.put("albumList", ShopServer.signedIn(this::albumList));
        actions.put("userInfo", ShopServer.signedIn(this::userInfo));
        actions.put("dailyLogin", ShopServer.signedIn(this::dailyLogin));
    }

    /** The user, with the follows, fans and posts counted from the lists that the social screens show. */
    private JsonObject profile(ShopServer.Request request) {
        JsonObject user = server.users.get(request.user).deepCopy();
        user.addProperty("weiboguan", social.follows(request.user).size());
        user.addProperty("weibofeng", social.fans(request.user).size());
        user.addProperty("notificationInfo", forum.postCount(request.user));
        return ShopServer.ok(user);
    }

    private JsonObject albumList(ShopServer.Request request) {
        JsonArray album = ShopServer.of(server.users.get(request.user), "album");
        JsonObject reply = ShopServer.ok(null);
        reply.addProperty("homeAlbumTotal", album.size());
        reply.add("homeAlbumInfo", ShopServer.page(album, request));
        return reply;
    }

    private JsonObject userInfo(ShopServer.Request request) {
        JsonObject user = server.users.get(request.user);
        JsonObject info = ShopServer.pick(user, "username", "avatar", "honor");
        JsonArray photos = new JsonArray();
        for (JsonElement photo : ShopServer.of(user, "album")) {
            JsonObject one = new JsonObject();
            one.add("mag", photo.getAsJsonObject().get("filePath"));
            photos.add(one);
        }
        info.add("photos", photos);
        return ShopServer.ok(info);
    }

    /** The first call of a day adds DAILY_PLUS to the user's experience. */
    private JsonObject dailyLogin(ShopServer.Request request) {
        JsonObject user = server.users.get(request.user);
        String today = LocalDate.now().toString();
        int current = user.has("experience") ? user.get("experience").getAsInt() : 0;
        int plus = today.equals(user.has("dailyLoginDay") ? user.get("dailyLoginDay").getAsString() : null) ? 0 : DAILY_PLUS;
        user.addProperty("experience", current + plus);
        user.addProperty("dailyLoginDay", today);
        JsonObject reward = new JsonObject();
        reward.addProperty("plus", plus);
        reward.addProperty("current", current + plus);
        reward.addProperty("total", user.has("nextExperience") ? user.get("nextExperience").getAsInt() : 100);
        return ShopServer.ok(reward);
    }
}
