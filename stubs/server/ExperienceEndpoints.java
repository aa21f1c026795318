// Stand-in backend endpoints of the Experience tab: journeys (DSPs) with their POIs and route, the user's paid, edited and walked journeys, voucher code pictures, and the vlog whitelist.
package server;

import static server.BackendServer.find;
import static server.BackendServer.page;
import static server.BackendServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

/**
 * Store keys: expJourneys (every DSP, type 2, the route ones with recommendPoiList), expOrders
 * (a user's bought journey: dspId, the chosen poiIds and the bought goods with their voucher
 * codes), expEdited and expTracks (per user), expVlogWhiteList (user ids).
 */
final class ExperienceEndpoints {

    private ExperienceEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("POST", "/app/experience/new/dspJourneyInfo", call -> journeyInfo(server, call));
        server.route("POST", "/app/experience/new/getNavigationInfo", call -> navigationInfo(server, call));
        server.route("POST", "/app/experience/new/page", call -> page(server.list("expJourneys"), call.body));
        server.route("POST", "/app/experience/new/myJourney", call -> page(paidJourneys(server, call), call.body));
        server.route("POST", "/app/experience/new/editedDsp", call -> page(ofUser(server.list("expEdited"), call), call.body));
        server.route("POST", "/app/experience/new/tracks", call -> page(ofUser(server.list("expTracks"), call), call.body));
        server.route("GET", "/app/mine/exclusiveVideo/checkWhiteList", call -> whiteListed(server, call));
        server.route("POST", "/app/base/pictureBase64", ExperienceEndpoints::pictureBase64);
    }

    /**
     * With orderId: the signed-in user's bought journey (type 1). With dspId: that journey. With
     * neither: the first route journey after the uninterested one (in store order, wrapping).
     */
    private static Object journeyInfo(BackendServer server, BackendServer.Call call) {
        String orderId = string(call.body, "orderId");
        if (!orderId.isEmpty()) {
            JsonObject order = order(server, call, orderId);
            return boughtJourney(journey(server, string(order, "dspId")), order);
        }
        String dspId = string(call.body, "dspId");
        if (!dspId.isEmpty()) {
            return journey(server, dspId);
        }
        String uninterested = string(call.body, "uninterestedDspId");
        JsonArray routes = new JsonArray();
        for (JsonElement e : server.list("expJourneys")) {
            if (e.getAsJsonObject().has("recommendPoiList")) routes.add(e);
        }
        if (routes.isEmpty()) return null;
        int after = -1;
        for (int i = 0; i < routes.size(); i++) {
            if (uninterested.equals(string(routes.get(i).getAsJsonObject(), "dspId"))) after = i;
        }
        return routes.get((after + 1) % routes.size());
    }

    /** The route points of a journey: its POIs that have both coordinates, titled with the POI name. */
    private static Object navigationInfo(BackendServer server, BackendServer.Call call) {
        JsonObject journey = journey(server, string(call.body, "dspId"));
        JsonArray points = new JsonArray();
        JsonArray pois = journey.has("recommendPoiList") ? journey.getAsJsonArray("recommendPoiList") : new JsonArray();
        for (JsonElement e : pois) {
            JsonObject latLng = e.getAsJsonObject().getAsJsonObject("latLng");
            if (latLng == null || string(latLng, "latitude").isEmpty() || string(latLng, "longitude").isEmpty()) continue;
            JsonObject point = new JsonObject();
            point.addProperty("latitude", string(latLng, "latitude"));
            point.addProperty("longitude", string(latLng, "longitude"));
            point.addProperty("title", string(e.getAsJsonObject(), "name"));
            points.add(point);
        }
        JsonObject data = new JsonObject();
        data.addProperty("dspId", string(journey, "dspId"));
        data.add("navigationDTOList", points);
        return data;
    }

    /** One summary per journey the signed-in user bought, with the names of the chosen POIs as addresses. */
    private static JsonArray paidJourneys(BackendServer server, BackendServer.Call call) {
        JsonArray result = new JsonArray();
        for (JsonElement e : ofUser(server.list("expOrders"), call)) {
            JsonObject order = e.getAsJsonObject();
            JsonObject bought = boughtJourney(journey(server, string(order, "dspId")), order);
            JsonObject summary = new JsonObject();
            for (String field : new String[]{"dspId", "dspName", "coverUrl", "orderId", "startDate", "endDate", "days"}) {
                summary.addProperty(field, string(bought, field));
            }
            JsonArray addresses = new JsonArray();
            for (JsonElement poi : bought.getAsJsonArray("recommendPoiList")) {
                if ("true".equals(string(poi.getAsJsonObject(), "checked"))) addresses.add(string(poi.getAsJsonObject(), "name"));
            }
            summary.add("addressList", addresses);
            result.add(summary);
        }
        return result;
    }

    private static Object whiteListed(BackendServer server, BackendServer.Call call) {
        String userId = string(call.user(), "userId");
        for (JsonElement e : server.list("expVlogWhiteList")) {
            if (userId.equals(e.getAsString())) return true;
        }
        return false;
    }

    /** The picture at ossUrl (a file of this server's images/ folder), as Base64 of its bytes. */
    private static Object pictureBase64(BackendServer.Call call) {
        String path = URI.create(string(call.body, "ossUrl")).getPath();
        String name = path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
        Path file = BackendServer.DIR.resolve("images").resolve(name);
        if (name.isEmpty() || name.startsWith(".") || !path.startsWith("/images/") || !Files.isRegularFile(file)) {
            throw new BackendServer.Fail("A0404", "图片不存在");
        }
        try {
            return Base64.getEncoder().encodeToString(Files.readAllBytes(file));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- store ----

    private static JsonObject journey(BackendServer server, String dspId) {
        JsonObject journey = find(server.list("expJourneys"), "dspId", dspId);
        if (journey == null) throw new BackendServer.Fail("A0404", "行程不存在");
        return journey;
    }

    private static JsonObject order(BackendServer server, BackendServer.Call call, String orderId) {
        JsonObject order = find(ofUser(server.list("expOrders"), call), "orderId", orderId);
        if (order == null) throw new BackendServer.Fail("A0404", "订单不存在");
        return order;
    }

    /** The items of the signed-in user (fails with C0220 when nobody is signed in). */
    private static JsonArray ofUser(JsonArray items, BackendServer.Call call) {
        String userId = string(call.user(), "userId");
        JsonArray result = new JsonArray();
        for (JsonElement e : items) {
            if (userId.equals(string(e.getAsJsonObject(), "userId"))) result.add(e);
        }
        return result;
    }

    /**
     * The journey as the order made it (type 1): the order's POIs and goods checked "true", the
     * goods carrying the order's quantity and voucher codes.
     */
    private static JsonObject boughtJourney(JsonObject journey, JsonObject order) {
        JsonObject bought = journey.deepCopy();
        bought.addProperty("type", 1);
        for (String field : new String[]{"orderId", "startDate", "endDate"}) {
            bought.addProperty(field, string(order, field));
        }
        JsonArray chosen = order.has("poiIds") ? order.getAsJsonArray("poiIds") : new JsonArray();
        for (JsonElement poi : bought.getAsJsonArray("recommendPoiList")) {
            JsonObject p = poi.getAsJsonObject();
            p.addProperty("checked", String.valueOf(chosen.contains(p.get("id"))));
        }
        JsonArray goods = order.has("goods") ? order.getAsJsonArray("goods") : new JsonArray();
        JsonArray products = bought.has("recommendProductList") ? bought.getAsJsonArray("recommendProductList") : new JsonArray();
        for (JsonElement product : products) {
            for (JsonElement item : product.getAsJsonObject().getAsJsonArray("supplierProductIds")) {
                JsonObject supplied = item.getAsJsonObject();
                JsonObject got = find(goods, "supplierProductId", string(supplied, "supplierProductId"));
                supplied.addProperty("checked", String.valueOf(got != null));
                if (got != null) {
                    supplied.addProperty("quantity", string(got, "quantity"));
                    supplied.add("voucherInfoResponse", got.get("voucherInfoResponse"));
                }
            }
        }
        return bought;
    }
}
