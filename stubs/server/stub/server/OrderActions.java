/*
 * Part of the stand-in server (see ShopServer): the signed-in user's orders (ShopServer.orders,
 * seeded from data/orders.json) listed by state, their details, logistics (ship) and refund, the
 * state changes asked for (cancel, confirm receipt, delete, review with uploaded pictures), and the
 * collected goods (ShopServer.collections). Order states: 0 done, 1 to pay, 2 to ship, 3 to
 * receive, 4 received (to review), 5 cash on delivery, 6 cancelled after paying, 7 cancelled.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

class OrderActions {

    /** The states that each list type (the app's tabs) shows; type 0 shows all. */
    private static final List<List<Integer>> TYPES = Arrays.asList(null, Arrays.asList(1), Arrays.asList(2, 5),
            Arrays.asList(3), Arrays.asList(4, 0));

    private final ShopServer server;

    OrderActions(ShopServer server) {
        this.server = server;
        JsonObject seed = server.seed("orders.json");
        for (String uid : seed.keySet()) {
            server.orders.put(uid, seed.getAsJsonArray(uid));
        }
    }

    void register(Map<String, ShopServer.Action> actions) {
        actions.put("getOrderList", ShopServer.signedIn(this::list));
        actions.put("orderInfo", ShopServer.signedIn(request -> order(request, this::detail)));
        actions.put("orderOperate", ShopServer.signedIn(request -> order(request, this::operate)));
        actions.put("orderPost", ShopServer.signedIn(request -> order(request, (order, r) -> order.has("ship")
                ? ShopServer.ok(order.get("ship")) : ShopServer.fail("订单尚未发货"))));
        actions.put("refundInfo", ShopServer.signedIn(request -> order(request, (order, r) -> order.has("refund")
                ? ShopServer.ok(order.get("refund")) : ShopServer.fail("订单没有退款"))));
        actions.put("getCommentGoods", ShopServer.signedIn(request -> order(request,
                toReview((order, r) -> ShopServer.ok(goods(order))))));
        actions.put("orderCommentUpload", ShopServer.signedIn(request -> order(request, toReview(this::upload))));
        actions.put("commentUploadDelete", ShopServer.signedIn(request -> request.getInt("type", 1) == 0
                ? order(request, (order, r) -> {
                    order.remove("uploads");
                    return ShopServer.ok(null);
                }) : deleteUpload(request)));
        actions.put("orderComment", ShopServer.signedIn(request -> order(request, toReview(this::comment))));
        actions.put("collectionList", ShopServer.signedIn(request ->
                ShopServer.ok(ShopServer.page(ShopServer.of(server.collections, request.user), request))));
    }

    private interface OrderAction {
        JsonObject handle(JsonObject order, ShopServer.Request request);
    }

    /** Hands the user's order named by orderId to the action. */
    private JsonObject order(ShopServer.Request request, OrderAction action) {
        JsonObject order = ShopServer.find(server.orders, request, "orderId");
        return order == null ? ShopServer.fail("订单不存在") : action.handle(order, request);
    }

    private static int status(JsonObject order) {
        return order.get("status").getAsInt();
    }

    /** The orders of the list type, newest first, paged. */
    private JsonObject list(ShopServer.Request request) {
        JsonArray orders = ShopServer.of(server.orders, request.user);
        int type = request.getInt("type", 0);
        JsonArray shown = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (type == 0 || TYPES.get(type).contains(status(orders.get(i).getAsJsonObject()))) {
                shown.add(orders.get(i));
            }
        }
        return ShopServer.ok(ShopServer.page(shown, request));
    }

    /** The goods of the order with their full picture, as its detail and its review show them. */
    private JsonArray goods(JsonObject order) {
        JsonArray out = new JsonArray();
        for (JsonElement item : order.getAsJsonArray("goods")) {
            JsonObject one = item.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("goodsId", one.get("goodsId"));
            row.add("goodsName", one.get("goodsName"));
            row.add("goodsImg", server.goods(one.get("goodsId").getAsInt()).get("goodsImg"));
            row.add("goodsAttr", one.get("goodsAttr"));
            row.add("goodsPrice", one.get("price"));
            row.add("goodsNumber", one.get("num"));
            out.add(row);
        }
        return out;
    }

    private JsonObject detail(JsonObject order, ShopServer.Request request) {
        JsonObject data = order.deepCopy();
        data.add("goods", goods(order));
        return ShopServer.ok(data);
    }

    /** del (done or cancelled orders), cancel (before receiving), get (confirm receipt of a shipped order). */
    private JsonObject operate(JsonObject order, ShopServer.Request request) {
        String type = request.get("type");
        int status = status(order);
        if ("del".equals(type) && (status == 0 || status >= 6)) {
            ShopServer.of(server.orders, request.user).remove(order);
            return ShopServer.ok(null);
        }
        if ("cancel".equals(type) && (status == 1 || status == 2 || status == 5)) {
            boolean paid = status == 2;
            order.addProperty("status", paid ? 6 : 7);
            JsonObject refund = new JsonObject();
            refund.addProperty("money", paid ? order.get("totalFee").getAsString() : "0.00");
            refund.addProperty("state", paid ? "退款中，2个工作日内退回原账户" : "订单未付款，无需退款");
            refund.addProperty("time", ShopServer.now());
            order.add("refund", refund);
            return ShopServer.done("订单已取消");
        }
        if ("get".equals(type) && status == 3) {
            order.addProperty("status", 4);
            return ShopServer.done("确认收货成功");
        }
        return ShopServer.fail("订单当前状态不能进行此操作");
    }

    /** Hands on only an order that is received and not yet reviewed. */
    private static OrderAction toReview(OrderAction action) {
        return (order, request) -> status(order) == 4 ? action.handle(order, request) : ShopServer.fail("订单不能评价");
    }

    /** Keeps a picture of a goods of the order until the review is sent; answers its id and address. */
    private JsonObject upload(JsonObject order, ShopServer.Request request) {
        if (request.file == null || request.file.length == 0) {
            return ShopServer.fail("请选择图片");
        }
        int id = server.nextId++;
        JsonObject picture = new JsonObject();
        picture.addProperty("id", id);
        picture.addProperty("goodsId", request.getInt("goodsId", 0));
        picture.addProperty("url", server.url + "img/comment" + id + ".png");
        ShopServer.of(order, "uploads").add(picture);
        return ShopServer.ok(picture);
    }

    /** Drops the uploaded picture with this id. */
    private JsonObject deleteUpload(ShopServer.Request request) {
        for (JsonElement one : ShopServer.of(server.orders, request.user)) {
            JsonArray uploads = one.getAsJsonObject().getAsJsonArray("uploads");
            JsonObject upload = uploads == null ? null : ShopServer.find(uploads, "id", request.getInt("id", 0));
            if (upload != null) {
                uploads.remove(upload);
                return ShopServer.ok(null);
            }
        }
        return ShopServer.fail("图片不存在");
    }

    /** The review: every goods rated (goodsRank above 0), with the pictures uploaded for it; the order is done. */
    private JsonObject comment(JsonObject order, ShopServer.Request request) {
        JsonArray comments = ShopServer.GSON.fromJson(request.get("comment"), JsonArray.class);
        for (JsonElement item : order.getAsJsonArray("goods")) {
            int goodsId = item.getAsJsonObject().get("goodsId").getAsInt();
            JsonObject comment = null;
            for (JsonElement one : comments) {
                if (one.getAsJsonObject().get("goodsId").getAsInt() == goodsId && one.getAsJsonObject().get("goodsRank").getAsInt() > 0) {
                    comment = one.getAsJsonObject();
                }
            }
            if (comment == null) {
                return ShopServer.fail("请为每件商品评分");
            }
            JsonArray pictures = new JsonArray();
            for (JsonElement picture : order.has("uploads") ? order.getAsJsonArray("uploads") : new JsonArray()) {
                if (picture.getAsJsonObject().get("goodsId").getAsInt() == goodsId) {
                    pictures.add(picture.getAsJsonObject().get("url"));
                }
            }
            comment.add("pictures", pictures);
        }
        JsonObject review = new JsonObject();
        review.add("comments", comments);
        for (String key : new String[]{"postRank", "customRank", "anonym"}) {
            review.addProperty(key, request.getInt(key, 0));
        }
        order.add("review", review);
        order.remove("uploads");
        order.addProperty("status", 0);
        return ShopServer.done("评价成功");
    }
}
