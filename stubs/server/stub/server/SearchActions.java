/*
 * Part of the stand-in server (see ShopServer): categories, searches, brands, topics, hot and flash
 * sales, adverts and the VIP rank, from the catalogue and data/search.json. Searches filter and sort
 * the catalogue and answer the page asked for.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

class SearchActions {

    private final ShopServer server;
    private final JsonObject data;
    private final DetailActions details;

    SearchActions(ShopServer server, DetailActions details) {
        this.server = server;
        this.details = details;
        data = server.seed("search.json");
    }

    void register(Map<String, ShopServer.Action> actions) {
        actions.put("cat_list", request -> ShopServer.ok(classify(request.getInt("id", 0))));
        actions.put("search_pro_id", request -> page(request, sorted(goods(inCategory(request.getInt("id", 0))),
                request.get("sort"), request.get("order")), this::shortRow));
        actions.put("search_pro_name", request -> page(request, sorted(goods(hasKeyword(request.get("keywords"))),
                request.get("sort"), request.get("order")), this::shortRow));
        actions.put("search", request -> page(request, goods(hasKeyword(request.get("keywords"))), g -> g));
        actions.put("getCatGoods", request -> {
            int min = request.getInt("priceMin", 0), max = request.getInt("priceMax", 0);
            Predicate<JsonObject> inPrice = g -> g.get("shopPrice").getAsDouble() >= min
                    && (max == 0 || g.get("shopPrice").getAsDouble() < max);
            return page(request, sorted(goods(inCategory(request.getInt("catId", 0)).and(inPrice)), request.get("order"),
                    request.getInt("way", 0) == 1 ? "desc" : "asc"), g -> g);
        });
        actions.put("searchCatList", request -> {
            JsonArray rows = new JsonArray();
            for (JsonElement top : server.goodsCategories(0)) {
                JsonObject row = top.getAsJsonObject().deepCopy();
                row.addProperty("children", joined(server.goodsCategories(row.get("catId").getAsInt()), "catName"));
                rows.add(row);
            }
            JsonObject brands = server.catalogue.getAsJsonObject("brandsEntry").deepCopy();
            brands.addProperty("children", joined(server.catalogue.getAsJsonArray("brands"), "brandName"));
            rows.add(brands);
            return ShopServer.ok(rows);
        });
        actions.put("childCatList", request -> {
            if (request.getInt("isHot", 0) != 1) {
                return ShopServer.ok(server.goodsCategories(request.getInt("catId", 0)));
            }
            JsonArray rows = new JsonArray();
            for (JsonElement id : data.getAsJsonArray("hotCategories")) {
                rows.add(server.category(id.getAsInt()));
            }
            return ShopServer.ok(rows);
        });
        actions.put("getCatHeader", request -> {
            JsonObject category = server.category(request.getInt("catId", 0));
            return category == null ? ShopServer.fail("分类不存在") : ShopServer.ok(category);
        });
        actions.put("catPriceArea", request -> ShopServer.ok(data.get("priceAreas")));
        actions.put("catAdList", request -> ShopServer.ok(data.get("catAds")));
        actions.put("searchLog", request -> ShopServer.ok(data.get("hotTags")));
        actions.put("getBrandList", request ->
                ShopServer.ok(ShopServer.page(server.catalogue.getAsJsonArray("brands"), request)));
        actions.put("getBrandGoods", request -> page(request, goods(ofBrand(request.getInt("brandId", 0))), g -> g));
        actions.put("getBrandDetail", request -> {
            int brandId = 0;
            for (JsonElement brand : server.catalogue.getAsJsonArray("brands")) {
                if (brand.getAsJsonObject().get("brandName").getAsString().equals(request.get("brand"))) {
                    brandId = brand.getAsJsonObject().get("brandId").getAsInt();
                }
            }
            return page(request, goods(ofBrand(brandId)), g -> g);
        });
        actions.put("getTopicGoods", request -> page(request, goods(inTopic("type", request.get("type"))), g -> g));
        actions.put("bannerTopic", request -> page(request, goods(inTopic("id", request.get("id"))), g -> g));
        actions.put("getHotList", request -> {
            List<JsonObject> hot = sorted(goods(g -> true), "sales_number", "desc");
            return page(request, hot.subList(0, Math.min(10, hot.size())), g -> {
                JsonObject row = withPromotePrice(g, g.get("shopPrice"));
                row.addProperty("reviewsNumber", details.reviewCount(g));
                return row;
            });
        });
        actions.put("getFlashSale", request -> {
            JsonArray rows = new JsonArray();
            for (JsonElement sale : data.getAsJsonArray("flashSale")) {
                JsonObject one = sale.getAsJsonObject();
                rows.add(withPromotePrice(server.goods(one.get("goodsId").getAsInt()), one.get("promotePrice")));
            }
            return ShopServer.ok(rows);
        });
        actions.put("getAdList", request -> {
            JsonElement ads = data.getAsJsonObject("adverts").get(request.get("type"));
            return ShopServer.ok(ads == null ? new JsonArray() : ads);
        });
        actions.put("shopActivity", request -> ShopServer.ok(data.get("activities")));
        actions.put("advertisementList", request -> ShopServer.ok(data.get("advertises")));
        actions.put("buttonGoodsList", request -> page(request, goods(g -> true), g -> g));
        actions.put("myRank", ShopServer.signedIn(this::myRank));
    }

    /** The top categories with their children (id 0), or the one category asked for with its children. */
    private JsonArray classify(int id) {
        JsonArray roots = new JsonArray();
        for (JsonElement item : server.catalogue.getAsJsonArray("categories")) {
            JsonObject category = item.getAsJsonObject();
            int catId = category.get("catId").getAsInt();
            if (id == 0 ? category.get("parentId").getAsInt() == 0 : catId == id) {
                JsonObject root = category.deepCopy();
                root.add("children", server.goodsCategories(catId));
                roots.add(root);
            }
        }
        return roots;
    }

    /** The key field of each item of list, joined by "/". */
    private static String joined(JsonArray list, String key) {
        List<String> names = new ArrayList<>();
        for (JsonElement item : list) {
            names.add(item.getAsJsonObject().get(key).getAsString());
        }
        return String.join("/", names);
    }

    /** One point per order the user made; the rank is the highest whose points are reached. */
    private JsonObject myRank(ShopServer.Request request) {
        int points = ShopServer.of(server.orders, request.user).size();
        JsonObject rank = new JsonObject();
        rank.addProperty("points", points);
        for (JsonElement item : data.getAsJsonArray("vipRanks")) {
            JsonObject one = item.getAsJsonObject();
            if (one.get("points").getAsInt() <= points) {
                rank.add("rankName", one.get("rankName"));
            } else if (!rank.has("nextRankName")) {
                rank.add("nextRankName", one.get("rankName"));
                rank.add("nextPoints", one.get("points"));
            }
        }
        return ShopServer.ok(rank);
    }

    private List<JsonObject> goods(Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement item : server.goods) {
            if (test.test(item.getAsJsonObject())) {
                out.add(item.getAsJsonObject());
            }
        }
        return out;
    }

    /** Goods of the category or of its sub-categories; category 0 holds all. */
    private Predicate<JsonObject> inCategory(int catId) {
        return g -> catId == 0 || g.get("catId").getAsInt() == catId || server.topCategory(g.get("catId").getAsInt()) == catId;
    }

    private static Predicate<JsonObject> hasKeyword(String keyword) {
        String word = keyword == null ? "" : keyword.trim();
        return g -> !word.isEmpty() && (g.get("goodsName").getAsString().contains(word)
                || g.get("goodsBrief").getAsString().contains(word));
    }

    private static Predicate<JsonObject> ofBrand(int brandId) {
        return g -> g.get("brandId").getAsInt() == brandId;
    }

    /** Goods of the topic whose key (id or type) has the value. */
    private Predicate<JsonObject> inTopic(String key, String value) {
        JsonArray ids = new JsonArray();
        for (JsonElement topic : data.getAsJsonArray("topics")) {
            if (topic.getAsJsonObject().get(key).getAsString().equals(value)) {
                ids = topic.getAsJsonObject().getAsJsonArray("goods");
            }
        }
        JsonArray goodsIds = ids;
        return g -> goodsIds.contains(g.get("goodsId"));
    }

    /**
     * Sorted by a field named as the app names it (shop_price, sales_number) in the order asked,
     * "asc" or "desc"; in catalogue order otherwise.
     */
    private static List<JsonObject> sorted(List<JsonObject> list, String field, String order) {
        if (field == null || !("asc".equals(order) || "desc".equals(order))) {
            return list;
        }
        StringBuilder key = new StringBuilder();
        for (String part : field.split("_")) {
            key.append(key.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        }
        if (!list.isEmpty() && list.get(0).has(key.toString())) {
            Comparator<JsonObject> by = Comparator.comparingDouble(g -> g.get(key.toString()).getAsDouble());
            list.sort("desc".equals(order) ? by.reversed() : by);
        }
        return list;
    }

    /** The page asked for, each goods in the form its list reads. */
    private static JsonObject page(ShopServer.Request request, List<JsonObject> list, Function<JsonObject, JsonObject> form) {
        JsonArray rows = new JsonArray();
        for (JsonObject goods : list) {
            rows.add(form.apply(goods));
        }
        return ShopServer.ok(ShopServer.page(rows, request));
    }

    /** The goods as the keyword and category-id searches read them. */
    private JsonObject shortRow(JsonObject goods) {
        JsonObject row = new JsonObject();
        row.add("id", goods.get("goodsId"));
        row.add("name", goods.get("goodsName"));
        row.add("img_thumb", goods.get("goodsThumb"));
        row.add("brief", goods.get("goodsBrief"));
        row.add("shop", goods.get("shopPrice"));
        row.add("market", goods.get("marketPrice"));
        row.add("sales", goods.get("salesNumber"));
        row.addProperty("reviews", details.reviewCount(goods));
        return row;
    }

    private static JsonObject withPromotePrice(JsonObject goods, JsonElement price) {
        JsonObject row = goods.deepCopy();
        row.add("promotePrice", price);
        return row;
    }
}
