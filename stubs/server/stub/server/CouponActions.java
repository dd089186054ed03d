/*
 * Part of the stand-in server (see ShopServer): the signed-in user's coupons (ShopServer.coupons:
 * bonusId, typeName, price, minAmount, startTime, endTime, used, code), listed all or only those an
 * order may use, and got by exchanging a coupon code or a gift package's code (data/coupons.json),
 * each code once per user.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class CouponActions {

    private final ShopServer server;
    private final JsonObject data;

    CouponActions(ShopServer server) {
        this.server = server;
        data = server.seed("coupons.json");
    }

    void register(Map<String, ShopServer.Action> actions) {
        actions.put("couponList", ShopServer.signedIn(this::list));
        actions.put("getBonus", ShopServer.signedIn(request -> {
            JsonElement coupon = data.getAsJsonObject("codes").get(request.get("id"));
            JsonArray coupons = new JsonArray();
            if (coupon != null) {
                coupons.add(coupon);
            }
            return exchange(request, request.get("id"), coupons);
        }));
        actions.put("exchange_package", ShopServer.signedIn(request ->
                exchange(request, request.get("key"), data.getAsJsonObject("packages").getAsJsonArray(request.get("key")))));
    }

    static boolean usable(JsonObject coupon, double amount) {
        return !coupon.get("used").getAsBoolean() && coupon.get("minAmount").getAsDouble() <= amount;
    }

    /** The user's unused coupons; type 1: only those an order of amount may use. */
    private JsonObject list(ShopServer.Request request) {
        JsonArray out = new JsonArray();
        double amount = request.getInt("type", 0) == 1 ? Double.parseDouble(request.get("amount")) : Double.MAX_VALUE;
        for (JsonElement coupon : ShopServer.of(server.coupons, request.user)) {
            if (usable(coupon.getAsJsonObject(), amount)) {
                out.add(coupon);
            }
        }
        return ShopServer.ok(ShopServer.page(out, request));
    }

    /** Gives the user a coupon of each kind the code stands for. */
    private JsonObject exchange(ShopServer.Request request, String code, JsonArray kinds) {
        JsonArray mine = ShopServer.of(server.coupons, request.user);
        if (kinds == null || kinds.size() == 0) {
            return ShopServer.fail("兑换码无效");
        }
        for (JsonElement coupon : mine) {
            if (code.equals(coupon.getAsJsonObject().get("code").getAsString())) {
                return ShopServer.fail("该兑换码已兑换");
            }
        }
        for (JsonElement kind : kinds) {
            JsonObject coupon = kind.getAsJsonObject().deepCopy();
            coupon.addProperty("bonusId", server.nextId++);
            coupon.addProperty("used", false);
            coupon.addProperty("code", code);
            mine.add(coupon);
        }
        return ShopServer.done("兑换成功，获得" + kinds.size() + "张优惠券");
    }
}
