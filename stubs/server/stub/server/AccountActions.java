/*
 * Part of the stand-in server (see ShopServer): sign-in. A phone number and any code sign in; the
 * first sign-in of a number makes its user.
 */
package stub.server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

class AccountActions {

    private final ShopServer server;

    AccountActions(ShopServer server) {
        this.server = server;
    }

    void register(Map<String, ShopServer.Action> actions) {
        actions.put("login", this::login);
    }

    private JsonObject login(ShopServer.Request request) {
        String phone = request.get("phone");
        if (phone == null || !phone.matches("1[0-9]{10}")) {
            return ShopServer.fail("手机号格式不正确");
        }
        if (request.get("code") == null || request.get("code").isEmpty()) {
            return ShopServer.fail("请输入验证码");
        }
        String uid = null;
        for (JsonObject user : server.users.values()) {
            if (phone.equals(user.get("phone").getAsString())) {
                uid = user.get("uid").getAsString();
            }
        }
        if (uid == null) {
            uid = String.valueOf(10000 + server.users.size() + 1);
            JsonObject user = new JsonObject();
            user.addProperty("uid", uid);
            user.addProperty("phone", phone);
            user.addProperty("username", "用户" + phone.substring(7));
            server.users.put(uid, user);
        }
        String token = UUID.randomUUID().toString();
        server.tokens.put(token, uid);
        JsonObject data = new JsonObject();
        data.addProperty("uid", Integer.parseInt(uid));
        data.addProperty("token", token);
        data.add("userType", server.users.get(uid).get("userType"));
        data.add("avatar", server.users.get(uid).get("avatar"));
        return ShopServer.ok(data);
    }
}
