// Backend stand-in endpoints of the Destination tab: a destination's page tabs, hot topics, recommended videos/notes, routes and "may like" products.
package server;

import static server.BackendServer.find;
import static server.BackendServer.page;
import static server.BackendServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Store keys: destTabs (tabId, destinationId, destPageTabType, tabName, imageUrl), destTopics
 * (a HOT_TOPIC tab's topics: tabId, topicName, hotVal, hotValUnit, contentList), destContents
 * (destinationId, contentType VIDEO or NOTE, ...), destRoutes (destinationId, subject, productId of
 * "products"). The "may like" grid pages the destination's "products" (MarketEndpoints' list).
 * The app sends the section requests as DestinationItemRequest(tabId, destinationId, tab type),
 * i.e. the tab id in destId, the destination id in scene and the tab type in channel.
 */
final class DestinationEndpoints {

    private static final int ROUTE_BATCH = 3;

    private DestinationEndpoints() {
    }

    static void register(BackendServer server) {
        // Each call of a tab's topics/routes answers the next topic/batch ("换一批"), wrapping.
        Map<String, Integer> cursors = new HashMap<>();
        // Loading a destination's tabs starts its topics and routes over from the first.
        server.route("POST", "/app/dest/getDestPageTabList", call -> {
            JsonArray tabs = tabs(server, string(call.body, "destId"));
            for (JsonElement tab : tabs) cursors.remove(string(tab.getAsJsonObject(), "tabId"));
            return tabs;
        });
        server.route("POST", "/app/dest/getRecomHotTopic", call -> hotTopic(server, params(call), cursors));
        server.route("POST", "/app/dest/getRecomContentList", call -> contents(server, call));
        server.route("POST", "/app/dest/getRecomRouteProductList", call -> routes(server, call.body, cursors));
        server.route("POST", "/app/dest/getMayLikeProductList", call -> mayLike(server, call));
    }

    private static JsonObject params(BackendServer.Call call) {
        return call.body.has("params") && call.body.get("params").isJsonObject()
                ? call.body.getAsJsonObject("params") : new JsonObject();
    }

    /** The destination's tabs in store order; empty for an unknown destination. */
    private static JsonArray tabs(BackendServer server, String destinationId) {
        JsonArray tabs = new JsonArray();
        for (JsonElement e : server.list("destTabs")) {
            if (destinationId.equals(string(e.getAsJsonObject(), "destinationId"))) tabs.add(e);
        }
        return tabs;
    }

    /** The tab of this id, checked to belong to the destination; fails with A0404 otherwise. */
    private static JsonObject tab(BackendServer server, JsonObject item) {
        JsonObject tab = find(server.list("destTabs"), "tabId", string(item, "destId"));
        if (tab == null || !string(tab, "destinationId").equals(string(item, "scene"))) {
            throw new BackendServer.Fail("A0404", "no such tab of this destination");
        }
        return tab;
    }

    /** The tab's next topic, with subjectCnt = how many topics the tab has; null when it has none. */
    private static Object hotTopic(BackendServer server, JsonObject item, Map<String, Integer> cursors) {
        String tabId = string(tab(server, item), "tabId");
        JsonArray topics = new JsonArray();
        for (JsonElement e : server.list("destTopics")) {
            if (tabId.equals(string(e.getAsJsonObject(), "tabId"))) topics.add(e);
        }
        if (topics.isEmpty()) return null;
        int next = cursors.getOrDefault(tabId, 0) % topics.size();
        cursors.put(tabId, next + 1);
        JsonObject topic = topics.get(next).getAsJsonObject().deepCopy();
        topic.addProperty("subjectCnt", String.valueOf(topics.size()));
        return topic;
    }

    /** A page of the destination's videos (RECOM_VIDEO) or other contents (RECOM_NOTES). */
    private static Object contents(BackendServer server, BackendServer.Call call) {
        JsonObject item = params(call);
        tab(server, item);
        boolean videos = "RECOM_VIDEO".equals(string(item, "channel"));
        JsonArray matching = new JsonArray();
        for (JsonElement e : server.list("destContents")) {
            JsonObject content = e.getAsJsonObject();
            if (!string(item, "scene").equals(string(content, "destinationId"))) continue;
            if (videos == "VIDEO".equals(string(content, "contentType"))) matching.add(content);
        }
        return page(matching, call.body);
    }

    /** The next batch of the destination's routes, each with its product from "products". */
    private static Object routes(BackendServer server, JsonObject item, Map<String, Integer> cursors) {
        String tabId = string(tab(server, item), "tabId");
        JsonArray routes = new JsonArray();
        for (JsonElement e : server.list("destRoutes")) {
            if (string(item, "scene").equals(string(e.getAsJsonObject(), "destinationId"))) routes.add(e);
        }
        JsonArray batch = new JsonArray();
        int start = cursors.getOrDefault(tabId, 0);
        for (int i = 0; i < Math.min(ROUTE_BATCH, routes.size()); i++) {
            JsonObject route = routes.get((start + i) % routes.size()).getAsJsonObject();
            JsonObject line = new JsonObject();
            line.add("subject", route.get("subject"));
            line.add("recomProduct", find(server.list("products"), "productId", string(route, "productId")));
            batch.add(line);
        }
        cursors.put(tabId, routes.isEmpty() ? 0 : (start + ROUTE_BATCH) % routes.size());
        return batch;
    }

    /** A page of params.destId's products; productTypeNum narrows to one productType unless empty or "-1". */
    private static Object mayLike(BackendServer server, BackendServer.Call call) {
        JsonObject params = params(call);
        String destId = string(params, "destId");
        String type = string(params, "productTypeNum");
        JsonArray matching = new JsonArray();
        for (JsonElement e : server.list("products")) {
            JsonObject product = e.getAsJsonObject();
            if (!destId.equals(string(product, "destId"))) continue;
            if (!type.isEmpty() && !type.equals("-1") && !type.equals(string(product, "productType"))) continue;
            matching.add(product);
        }
        return page(matching, call.body);
    }
}
