/*
 * Part of the stand-in server (see ShopServer): a goods' details (data/goods-detail.json, keyed by
 * goodsId, over the catalogue), its collocation goods and paged reviews, and collecting.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class DetailActions {

    private final ShopServer server;
    /** Pictures, properties, specifications and reviews of some goods, by goodsId. */
    final JsonObject details;

    DetailActions(ShopServer server) {
        this.server = server;
        details = server.seed("goods-detail.json");
    }

    void register(Map<String, ShopServer.Action> actions) {
        actions.put("search_details", this::details);
        actions.put("collocation", this::collocation);
        actions.put("goods_review", request -> ShopServer.ok(ShopServer.page(detail(request.getInt("id", 0))
                .getAsJsonArray("reviews"), request)));
        actions.put("editCollection", ShopServer.signedIn(this::editCollection));
    }

    /** The goods' detail data; goods without any have their catalogue picture and nothing else. */
    private JsonObject detail(int goodsId) {
        JsonObject detail = details.getAsJsonObject(String.valueOf(goodsId));
        if (detail == null) {
            detail = new JsonObject();
            JsonArray pictures = new JsonArray();
            JsonObject goods = server.goods(goodsId);
            if (goods != null) {
                pictures.add(goods.get("goodsImg"));
            }
            detail.add("pictures", pictures);
            detail.add("properties", new JsonArray());
            detail.add("specifications", new JsonArray());
            detail.add("reviews", new JsonArray());
        }
        return detail;
    }

    private JsonObject details(ShopServer.Request request) {
        int goodsId = request.getInt("id", 0);
        JsonObject goods = server.goods(goodsId);
        if (goods == null) {
            return ShopServer.fail("商品不存在");
        }
        JsonObject data = goods.deepCopy();
        JsonObject detail = detail(goodsId);
        for (String key : new String[]{"pictures", "properties", "specifications"}) {
            data.add(key, detail.get(key));
        }
        data.addProperty("isCollect", request.user != null && collected(request.user, goodsId) != null ? 1 : 0);
        return ShopServer.ok(data);
    }

    /** Up to four other goods of the same top category. */
    private JsonObject collocation(ShopServer.Request request) {
        int goodsId = request.getInt("goodsId", 0);
        JsonObject goods = server.goods(goodsId);
        JsonArray list = new JsonArray();
        for (JsonElement item : server.goods) {
            JsonObject one = item.getAsJsonObject();
            if (goods != null && list.size() < 4 && one.get("goodsId").getAsInt() != goodsId
                    && server.topCategory(one.get("catId").getAsInt()) == server.topCategory(goods.get("catId").getAsInt())) {
                list.add(one);
            }
        }
        return ShopServer.ok(HomeActions.goodsList(list));
    }

    /** How many reviews the goods has. */
    int reviewCount(JsonObject goods) {
        return detail(goods.get("goodsId").getAsInt()).getAsJsonArray("reviews").size();
    }

    JsonObject specValue(int goodsId, int id) {
        for (JsonElement spec : detail(goodsId).getAsJsonArray("specifications")) {
            for (JsonElement value : spec.getAsJsonObject().getAsJsonArray("values")) {
                if (value.getAsJsonObject().get("id").getAsInt() == id) {
                    return value.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject editCollection(ShopServer.Request request) {
        int goodsId = request.getInt("id", 0);
        JsonObject goods = server.goods(goodsId);
        if (goods == null) {
            return ShopServer.fail("商品不存在");
        }
        JsonArray collections = ShopServer.of(server.collections, request.user);
        JsonObject collected = collected(request.user, goodsId);
        if ("add".equals(request.get("type")) && collected == null) {
            collections.add(ShopServer.pick(goods, "goodsId", "goodsName", "goodsThumb", "shopPrice"));
        } else if ("del".equals(request.get("type")) && collected != null) {
            collections.remove(collected);
        }
        return ShopServer.ok(null);
    }

    private JsonObject collected(String uid, int goodsId) {
        return ShopServer.find(ShopServer.of(server.collections, uid), "goodsId", goodsId);
    }
}
