/*
 * Part of the stand-in server (see ShopServer): the signed-in user's cart (ShopServer.carts: items
 * with itemId, goodsId, price, number, attr; added, updated and deleted by cartOperate), the goods of an order before it is made (from
 * cart items or bought at once), its price with shipping and coupon, the orders made
 * (ShopServer.orders) and the data each pay service is handed. Gifts and the cart's link are in
 * data/cart.json. Shipping is free from 99 yuan on, else 10.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

class CartActions {

    private final ShopServer server;
    private final JsonObject data;
    private final DetailActions details;

    CartActions(ShopServer server, DetailActions details) {
        this.server = server;
        data = server.seed("cart.json");
        this.details = details;
    }

    void register(Map<String, ShopServer.Action> actions) {
        actions.put("cart_list", ShopServer.signedIn(this::list));
        actions.put("cartOperate", ShopServer.signedIn(this::operate));
        actions.put("countCart", ShopServer.signedIn(request -> ShopServer.ok(lines(cartItems(request)))));
        actions.put("quickBuy", ShopServer.signedIn(request -> ShopServer.ok(lines(quickItems(request)))));
        actions.put("changeCount", ShopServer.signedIn(this::price));
        actions.put("addOrder", ShopServer.signedIn(this::addOrder));
        actions.put("orderPay", ShopServer.signedIn(this::pay));
        actions.put("getOrderResult", ShopServer.signedIn(this::orderResult));
    }

    private JsonObject list(ShopServer.Request request) {
        JsonObject reply = ShopServer.ok(lines(ShopServer.of(server.carts, request.user)));
        reply.add("linkInfo", data.get("link"));
        return reply;
    }

    private JsonObject operate(ShopServer.Request request) {
        String type = request.get("type");
        return "add".equals(type) ? add(request) : "update".equals(type) ? update(request)
                : "del".equals(type) ? delete(request) : ShopServer.fail("unknown type " + type);
    }

    private JsonObject add(ShopServer.Request request) {
        JsonObject item = newItem(request);
        if (item == null) {
            return ShopServer.fail("商品不存在");
        }
        item.addProperty("itemId", server.nextId++);
        ShopServer.of(server.carts, request.user).add(item);
        return ShopServer.ok(null);
    }

    private JsonObject update(ShopServer.Request request) {
        JsonObject item = ShopServer.find(server.carts, request, "itemId");
        int number = request.getInt("number", 0);
        if (item == null || number < 1) {
            return ShopServer.fail("商品不在购物车中");
        }
        item.addProperty("number", number);
        return ShopServer.ok(null);
    }

    private JsonObject delete(ShopServer.Request request) {
        JsonObject item = ShopServer.find(server.carts, request, "itemId");
        if (item == null) {
            return ShopServer.fail("商品不在购物车中");
        }
        ShopServer.of(server.carts, request.user).remove(item);
        return ShopServer.ok(null);
    }

    /** The user's cart items named by the comma-joined itemId. */
    private JsonArray cartItems(ShopServer.Request request) {
        List<String> ids = Arrays.asList(String.valueOf(request.get("itemId")).split(","));
        JsonArray items = new JsonArray();
        for (JsonElement item : ShopServer.of(server.carts, request.user)) {
            if (ids.contains(item.getAsJsonObject().get("itemId").getAsString())) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * An item of number of goodsId with the picked specification (attrId, -1 for none), priced with
     * it, as added to the cart or bought at once; null without such goods or a number.
     */
    private JsonObject newItem(ShopServer.Request request) {
        int goodsId = request.getInt("goodsId", 0);
        JsonObject goods = server.goods(goodsId);
        int number = request.getInt("number", 0);
        if (goods == null || number < 1) {
            return null;
        }
        JsonObject value = details.specValue(goodsId, request.getInt("attrId", -1));
        JsonObject item = new JsonObject();
        item.addProperty("goodsId", goodsId);
        item.addProperty("price", goods.get("shopPrice").getAsFloat() + (value == null ? 0 : value.get("price").getAsFloat()));
        item.addProperty("number", number);
        item.addProperty("attr", value == null ? "" : value.get("label").getAsString());
        return item;
    }

    /** The one item bought at once. */
    private JsonArray quickItems(ShopServer.Request request) {
        JsonArray items = new JsonArray();
        JsonObject item = newItem(request);
        if (item != null) {
            items.add(item);
        }
        return items;
    }

    /** The items as the cart's and the order's goods rows show them. */
    private JsonArray lines(JsonArray items) {
        JsonArray lines = new JsonArray();
        for (JsonElement item : items) {
            JsonObject one = item.getAsJsonObject();
            JsonObject goods = server.goods(one.get("goodsId").getAsInt());
            JsonObject line = new JsonObject();
            line.add("itemId", one.get("itemId"));
            line.add("name", goods.get("goodsName"));
            line.add("images", goods.get("goodsThumb"));
            line.add("attr", one.get("attr"));
            line.add("price", one.get("price"));
            line.add("num", one.get("number"));
            JsonElement gifts = data.getAsJsonObject("gifts").get(goods.get("goodsId").getAsString());
            line.add("gift", gifts == null ? new JsonArray() : gifts);
            lines.add(line);
        }
        return lines;
    }

    private static double goodsTotal(JsonArray items) {
        double total = 0;
        for (JsonElement item : items) {
            total += item.getAsJsonObject().get("price").getAsDouble() * item.getAsJsonObject().get("number").getAsInt();
        }
        return total;
    }

    private static double shipping(double goodsTotal) {
        return goodsTotal >= 99 ? 0 : 10;
    }

    /** The user's unused coupon with this id that an order of amount may use, or null. */
    private JsonObject coupon(String uid, int bonusId, double amount) {
        JsonObject coupon = ShopServer.find(ShopServer.of(server.coupons, uid), "bonusId", bonusId);
        return coupon != null && CouponActions.usable(coupon, amount) ? coupon : null;
    }

    /** The order's shipping fee, discount and total for the goods total sent as count. */
    private JsonObject price(ShopServer.Request request) {
        double count = Double.parseDouble(request.get("count"));
        JsonObject coupon = coupon(request.user, request.getInt("bonusId", 0), count);
        double discount = coupon == null ? 0 : coupon.get("price").getAsDouble();
        JsonObject price = new JsonObject();
        price.addProperty("shippingFee", shipping(count));
        price.addProperty("discount", discount);
        price.addProperty("totalFee", Math.max(0, count + shipping(count) - discount));
        return ShopServer.ok(price);
    }

    /** Makes an order of cart items (type 0: they leave the cart) or of goods bought at once (type 1). */
    private JsonObject addOrder(ShopServer.Request request) {
        boolean fromCart = request.getInt("type", 0) == 0;
        JsonArray items = fromCart ? cartItems(request) : quickItems(request);
        JsonObject address = ShopServer.find(server.addresses, request, "addressId");
        if (items.size() == 0) {
            return ShopServer.fail("没有可购买的商品");
        }
        if (address == null) {
            return ShopServer.fail("请选择收货地址");
        }
        double goodsTotal = goodsTotal(items);
        int bonusId = request.getInt("bonus", 0);
        JsonObject coupon = coupon(request.user, bonusId, goodsTotal);
        if (bonusId > 0 && coupon == null) {
            return ShopServer.fail("优惠券不可用");
        }
        JsonArray goods = new JsonArray();
        int count = 0;
        for (JsonElement item : items) {
            JsonObject one = item.getAsJsonObject();
            JsonObject catalogue = server.goods(one.get("goodsId").getAsInt());
            JsonObject row = new JsonObject();
            row.add("goodsId", one.get("goodsId"));
            row.add("goodsThumb", catalogue.get("goodsThumb"));
            row.add("goodsName", catalogue.get("goodsName"));
            row.add("goodsAttr", one.get("attr"));
            row.addProperty("price", money(one.get("price").getAsDouble()));
            row.add("num", one.get("number"));
            goods.add(row);
            count += one.get("number").getAsInt();
            if (fromCart) {
                ShopServer.of(server.carts, request.user).remove(item);
            }
        }
        double discount = coupon == null ? 0 : coupon.get("price").getAsDouble();
        if (coupon != null) {
            coupon.addProperty("used", true);
        }
        int orderId = server.nextId++;
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("orderSn", "XYS" + orderId);
        order.addProperty("status", 1);
        order.add("goods", goods);
        order.addProperty("count", count);
        order.addProperty("totalFee", money(Math.max(0, goodsTotal + shipping(goodsTotal) - discount)));
        order.addProperty("shippingFee", money(shipping(goodsTotal)));
        order.addProperty("discount", money(discount));
        order.add("address", address.deepCopy());
        order.addProperty("payId", request.getInt("payId", 0));
        order.addProperty("bonusId", coupon == null ? 0 : bonusId);
        order.addProperty("postscript", request.get("postscript"));
        order.addProperty("addTime", System.currentTimeMillis() / 1000);
        ShopServer.of(server.orders, request.user).add(order);
        return payData(order);
    }

    private JsonObject pay(ShopServer.Request request) {
        JsonObject order = ShopServer.find(server.orders, request, "orderId");
        if (order == null || order.get("status").getAsInt() != 1) {
            return ShopServer.fail("订单无需支付");
        }
        order.addProperty("payId", request.getInt("payId", 0));
        return payData(order);
    }

    /**
     * What the app hands to the order's pay service (4 Alipay, 35 WeChat, 5 UnionPay); each names
     * the order by its id as the trade number.
     */
    private static JsonObject payData(JsonObject order) {
        int payId = order.get("payId").getAsInt();
        String tradeNo = order.get("orderId").getAsString();
        JsonObject reply = ShopServer.ok(payId == 4 ? new JsonPrimitive(tradeNo) : null);
        reply.addProperty("payId", payId);
        reply.add("orderAmount", order.get("totalFee"));
        if (payId == 35) {
            JsonObject wechat = new JsonObject();
            wechat.addProperty("extData", tradeNo);
            reply.add("wxpaylist", wechat);
        } else if (payId == 5) {
            reply.addProperty("tn", tradeNo);
        }
        return reply;
    }

    private JsonObject orderResult(ShopServer.Request request) {
        JsonObject order = ShopServer.find(server.orders, request, "orderId");
        if (order == null) {
            return ShopServer.fail("订单不存在");
        }
        JsonObject reply = ShopServer.ok(order);
        reply.addProperty("content", order.get("status").getAsInt() == 1 ? "订单尚未支付，请重新支付" : "订单已支付");
        return reply;
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }
}
