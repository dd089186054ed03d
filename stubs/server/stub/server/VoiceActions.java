/*
 * Part of the stand-in server (see ShopServer): the voicers (data/voice.json), filtered and paged,
 * with a placeholder clip of each one's voice; flowers sent to a voicer, calls rated and the
 * ratings a voicer has received, and applications to be a famous voicer. The voicers are users
 * too: signing in with a voicer's phone number signs in as that voicer.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

class VoiceActions {

    private final JsonArray voicers;
    /** Every call rated: voicerId, the caller's username and avatar, stars, content, and read once shown. */
    private final JsonArray ratings = new JsonArray();
    /** The users who applied to be a famous voicer. */
    private final Set<String> applied = new HashSet<>();
    private final ShopServer server;

    VoiceActions(ShopServer server) {
        this.server = server;
        voicers = server.seed("voice.json").getAsJsonArray("voicers");
        for (JsonElement item : voicers) {
            JsonObject voicer = item.getAsJsonObject();
            String uid = voicer.get("uid").getAsString();
            voicer.addProperty("voice", server.url + "voice/" + uid + ".wav");
            JsonObject user = new JsonObject();
            user.addProperty("uid", uid);
            user.add("phone", voicer.remove("phone"));
            user.add("username", voicer.get("username"));
            user.add("avatar", voicer.get("avatar"));
            server.users.put(uid, user);
        }
    }

    void register(Map<String, ShopServer.Action> actions) {
        actions.put("voicerList", this::list);
        actions.put("sendFlower", ShopServer.signedIn(this::sendFlower));
        actions.put("evaluateCall", ShopServer.signedIn(this::evaluate));
        actions.put("callEvaluation", ShopServer.signedIn(this::received));
        actions.put("famousApply", ShopServer.signedIn(this::apply));
    }

    /** gender: 0 any, 1 men, 2 women; age: 0 any, 1 up to 22, 2 from 23 to 28, 3 from 29; famous: 1 famous voicers only. */
    private JsonObject list(ShopServer.Request request) {
        int gender = request.getInt("gender", 0), age = request.getInt("age", 0);
        boolean famous = request.getInt("famous", 0) == 1;
        JsonArray out = new JsonArray();
        for (JsonElement item : voicers) {
            JsonObject voicer = item.getAsJsonObject();
            int years = voicer.get("age").getAsInt();
            boolean ageFits = age == 0 || age == 1 && years >= 0 && years <= 22 || age == 2 && years >= 23 && years <= 28
                    || age == 3 && years >= 29;
            if ((!famous || voicer.get("goodseiyuu").getAsInt() == 1) && ageFits
                    && (gender == 0 || voicer.get("gender").getAsInt() == gender)) {
                out.add(voicer);
            }
        }
        return ShopServer.ok(ShopServer.page(out, request));
    }

    private JsonObject sendFlower(ShopServer.Request request) {
        JsonObject voicer = ShopServer.find(voicers, "uid", request.getInt("voicerId", 0));
        int number = request.getInt("number", 0);
        if (voicer == null) {
            return ShopServer.fail("声优不存在");
        }
        if (number <= 0) {
            return ShopServer.fail("请选择送花数量");
        }
        int flowers = voicer.get("flowers").getAsInt() + number;
        voicer.addProperty("flowers", flowers);
        return ShopServer.done("送花成功，TA共收到" + flowers + "朵花");
    }

    private JsonObject evaluate(ShopServer.Request request) {
        JsonObject voicer = ShopServer.find(voicers, "uid", request.getInt("voicerId", 0));
        int stars = request.getInt("stars", 0);
        if (voicer == null) {
            return ShopServer.fail("声优不存在");
        }
        if (stars < 1 || stars > 3) {
            return ShopServer.fail("请先选择评星");
        }
        JsonObject caller = server.users.get(request.user);
        JsonObject rating = new JsonObject();
        rating.add("voicerId", voicer.get("uid"));
        rating.add("username", caller.get("username"));
        rating.add("avatar", caller.get("avatar"));
        rating.addProperty("stars", stars);
        rating.addProperty("content", request.get("content") == null ? "" : request.get("content"));
        ratings.add(rating);
        return ShopServer.done("评价成功");
    }

    /** The oldest rating that the signed-in voicer hasn't been shown, now shown; null when none. */
    private JsonObject received(ShopServer.Request request) {
        for (JsonElement item : ratings) {
            JsonObject rating = item.getAsJsonObject();
            if (rating.get("voicerId").getAsString().equals(request.user) && !rating.has("read")) {
                rating.addProperty("read", true);
                return ShopServer.ok(rating);
            }
        }
        return ShopServer.ok(JsonNull.INSTANCE);
    }

    private JsonObject apply(ShopServer.Request request) {
        if (!applied.add(request.user)) {
            return ShopServer.fail("你已提交过申请，请等待审核");
        }
        return ShopServer.done("申请已提交");
    }

    /** /voice/<uid>.wav: the voicer's clip, as long as its voiceSeconds, of silence. */
    void clip(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/voice/".length()).replace(".wav", "");
        JsonObject voicer;
        synchronized (server) {
            voicer = name.matches("[0-9]+") ? ShopServer.find(voicers, "uid", Integer.parseInt(name)) : null;
        }
        if (voicer == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        int frames = voicer.get("voiceSeconds").getAsInt() * 8000;
        ByteArrayOutputStream wav = new ByteArrayOutputStream();
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[frames * 2]),
                new AudioFormat(8000, 16, 1, true, false), frames), AudioFileFormat.Type.WAVE, wav);
        ShopServer.send(exchange, "audio/wav", wav.toByteArray());
    }
}
