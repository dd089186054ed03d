/*
 * Part of the stand-in server (see ShopServer): the mall home's sections (data/home.json and the
 * catalogue), the cart count, the index popup and the version check.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class HomeActions {

    private final ShopServer server;
    final JsonObject home;
    /** When the limited rush ends, in milliseconds since the epoch. */
    private final long rushEnd;

    HomeActions(ShopServer server) {
        this.server = server;
        home = server.seed("home.json");
        rushEnd = System.currentTimeMillis()
                + home.getAsJsonObject("limitRush").getAsJsonObject("rush").get("leftTime").getAsLong() * 1000;
    }

    void register(Map<String, ShopServer.Action> actions) {
        actions.put("banner", request -> {
            JsonObject reply = ShopServer.ok(null);
            reply.add("bannerlist", home.get("banners"));
            return reply;
        });
        actions.put("parentCatList", request -> {
            JsonArray tops = server.goodsCategories(0);
            tops.add(server.catalogue.get("brandsEntry"));
            JsonArray categories = new JsonArray();
            for (JsonElement category : tops) {
                JsonObject item = category.getAsJsonObject().deepCopy();
                item.addProperty("link", "");
                categories.add(item);
            }
            return ShopServer.ok(categories);
        });
        actions.put("scrollBar", request -> ShopServer.ok(home.get("scrollTexts")));
        actions.put("adList", request -> ShopServer.ok(home.get("topAd")));
        actions.put("indexBottomAd", request -> ShopServer.ok(home.get("bottomAd")));
        actions.put("indexPopup", request -> ShopServer.ok(home.get("indexPopup")));
        actions.put("explodeGoods", request -> ShopServer.ok(home.get("explode")));
        actions.put("hotCatList", request -> ShopServer.ok(home.get("hotThemes")));
        actions.put("catGoodsList", request -> ShopServer.ok(categoryBlocks()));
        actions.put("bbshow", request -> ShopServer.ok(ShopServer.page(home.getAsJsonArray("shows"), request)));
        actions.put("superBenefit", request -> ShopServer.ok(home.get("superBenefit")));
        actions.put("limitRush", request -> {
            JsonObject reply = ShopServer.ok(null);
            for (Map.Entry<String, JsonElement> part : home.getAsJsonObject("limitRush").entrySet()) {
                reply.add(part.getKey(), part.getValue().deepCopy());
            }
            long left = Math.max(0, (rushEnd - System.currentTimeMillis()) / 1000);
            reply.getAsJsonObject("rush").addProperty("leftTime", left);
            return reply;
        });
        actions.put("youMayAlsoLike", request -> ShopServer.ok(ShopServer.page(goodsList(server.goods), request)));
        actions.put("getCartNumber", ShopServer.signedIn(request -> {
            JsonObject reply = ShopServer.ok(null);
            reply.addProperty("number", ShopServer.of(server.carts, request.user).size());
            return reply;
        }));
        actions.put("version", request -> ShopServer.ok(home.get("version")));
    }

    /** One block per top category: its name, all of its goods, and the in-row banners. */
    private JsonArray categoryBlocks() {
        JsonArray blocks = new JsonArray();
        for (JsonElement category : server.goodsCategories(0)) {
            int catId = category.getAsJsonObject().get("catId").getAsInt();
            JsonArray goods = new JsonArray();
            for (JsonElement item : server.goods) {
                JsonObject one = item.getAsJsonObject();
                if (server.topCategory(one.get("catId").getAsInt()) == catId) {
                    JsonObject tile = new JsonObject();
                    tile.add("id", one.get("goodsId"));
                    tile.add("pic", one.get("goodsImg"));
                    goods.add(tile);
                }
            }
            JsonObject block = new JsonObject();
            block.addProperty("catId", catId);
            block.add("catName", category.getAsJsonObject().get("catName"));
            block.add("goods", goods);
            block.add("banner", home.get("categoryBanners"));
            blocks.add(block);
        }
        return blocks;
    }

    /** The goods as the app's goods lists read them. */
    static JsonArray goodsList(JsonArray goods) {
        JsonArray list = new JsonArray();
        for (JsonElement item : goods) {
            list.add(ShopServer.pick(item.getAsJsonObject(), "goodsId", "goodsName", "goodsImg", "shopPrice", "salesNumber",
                    "goodsBrief", "isOos"));
        }
        return list;
    }
}
