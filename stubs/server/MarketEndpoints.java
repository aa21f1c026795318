// Backend stand-in endpoints of the shop by destination: the destination list and each destination's recommended products.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** app/product/getDestList and app/product/getRecomProductList, answered from the store's "destinations" and "products". */
final class MarketEndpoints {
    private MarketEndpoints() {
    }

    static void register(BackendServer server) {
        // Every destination, enabled or not, in the store's order (the Home market and the Destination tab both use it).
        server.route("POST", "/app/product/getDestList", call -> server.list("destinations"));
        // One page of the products of params.destId (all when empty); productTypeNum narrows to one productType unless empty or "-1".
        server.route("POST", "/app/product/getRecomProductList", call -> {
            JsonObject params = call.body.has("params") && call.body.get("params").isJsonObject()
                    ? call.body.getAsJsonObject("params") : new JsonObject();
            String destId = BackendServer.string(params, "destId");
            String type = BackendServer.string(params, "productTypeNum");
            JsonArray matching = new JsonArray();
            for (JsonElement e : server.list("products")) {
                JsonObject product = e.getAsJsonObject();
                if (!destId.isEmpty() && !destId.equals(BackendServer.string(product, "destId"))) continue;
                if (!type.isEmpty() && !type.equals("-1") && !type.equals(BackendServer.string(product, "productType"))) continue;
                matching.add(product);
            }
            return BackendServer.page(matching, call.body);
        });
    }
}
