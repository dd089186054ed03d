/*
 * Part of the stand-in server (see ShopServer): each user's receiving addresses, kept in
 * ShopServer.addresses. The region ids sent are named from the region table the app ships
 * (src/main/res/raw/regions.json); the user's first address is the default.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

class AddressActions {

    private final ShopServer server;
    private final JsonArray regions;

    AddressActions(ShopServer server) {
        this.server = server;
        try {
            regions = ShopServer.GSON.fromJson(new String(Files.readAllBytes(Paths.get("src/main/res/raw/regions.json")),
                    StandardCharsets.UTF_8), JsonArray.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void register(Map<String, ShopServer.Action> actions) {
        actions.put("addressList", ShopServer.signedIn(this::list));
        actions.put("addressAdd", ShopServer.signedIn(this::add));
        actions.put("addressEdit", ShopServer.signedIn(this::edit));
        actions.put("addressDelete", ShopServer.signedIn(this::delete));
    }

    private JsonObject list(ShopServer.Request request) {
        JsonArray list = ShopServer.of(server.addresses, request.user);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).getAsJsonObject().addProperty("default1", i == 0 ? 1 : 0);
        }
        return ShopServer.ok(list);
    }

    private JsonObject add(ShopServer.Request request) {
        JsonObject address = new JsonObject();
        JsonObject reply = fill(address, request);
        if (reply.get("status").getAsInt() == 1) {
            address.addProperty("addressId", server.nextId++);
            ShopServer.of(server.addresses, request.user).add(address);
        }
        return reply;
    }

    private JsonObject edit(ShopServer.Request request) {
        JsonObject address = ShopServer.find(server.addresses, request, "addressId");
        return address == null ? ShopServer.fail("地址不存在") : fill(address, request);
    }

    private JsonObject delete(ShopServer.Request request) {
        JsonObject address = ShopServer.find(server.addresses, request, "addressId");
        if (address == null) {
            return ShopServer.fail("地址不存在");
        }
        ShopServer.of(server.addresses, request.user).remove(address);
        return ShopServer.ok(null);
    }

    /** Sets the address's fields from the request; its province and city must be in the table. */
    private JsonObject fill(JsonObject address, ShopServer.Request request) {
        JsonObject province = region(regions, request.getInt("province", 0));
        JsonObject city = province == null ? null : region(province.getAsJsonArray("cities"), request.getInt("city", 0));
        if (city == null) {
            return ShopServer.fail("请选择所在地区");
        }
        JsonObject district = city.has("districts") ? region(city.getAsJsonArray("districts"), request.getInt("district", 0)) : null;
        address.addProperty("consignee", request.get("consignee"));
        address.addProperty("tel", request.get("tel"));
        address.addProperty("address", request.get("address"));
        address.add("province", name(province));
        address.add("city", name(city));
        address.add("district", district == null ? null : name(district));
        return ShopServer.ok(null);
    }

    private static JsonObject region(JsonArray list, int id) {
        return ShopServer.find(list, "regionId", id);
    }

    /** The region without its children. */
    private static JsonObject name(JsonObject region) {
        return ShopServer.pick(region, "regionId", "regionName");
    }
}
