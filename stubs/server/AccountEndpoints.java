// Account endpoints of the backend stand-in: the signed-in user's messages (paged, marked read) and travelers (contacts with their ID cards).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Messages are the store's "messages" ({msgId, userId, isRead, isTop, gmtCreate, data}), travelers
 * its "contacts" ({contactsId, userId, realName, enName, phone, sex, tipMsg,
 * contactsCertificateResponses: [{cardType, cardNum, cardValidity}]}). Each user sees only their own.
 */
final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("POST", "/app/message/getImMsgPagination", call -> messagePage(server, call));
        server.route("POST", "/app/message/readMsg", call -> readMessage(server, call));
        server.route("POST", "/app/my/contacts/appContactsList", call -> contacts(server, call));
        server.route("POST", "/app/my/contacts/appCreate", call -> createContact(server, call));
        server.route("POST", "/app/my/contacts/appModify", call -> modifyContact(server, call));
        server.route("POST", "/app/my/contacts/delete", call -> deleteContact(server, call));
    }

    /** The user's messages, pinned ones first, then newest first, paged by pageNo/pageSize. */
    private static Object messagePage(BackendServer server, BackendServer.Call call) {
        List<JsonObject> mine = own(server.list("messages"), call.user());
        mine.sort(Comparator.comparing((JsonObject m) -> BackendServer.string(m, "isTop"))
                .thenComparing(m -> BackendServer.string(m, "gmtCreate")).reversed());
        JsonArray all = new JsonArray();
        mine.forEach(all::add);
        return BackendServer.page(all, call.body);
    }

    /** Sets isRead (default "1") on the user's message msgId; fails if there is none. */
    private static Object readMessage(BackendServer server, BackendServer.Call call) {
        JsonObject msg = ownItem(server.list("messages"), call.user(), "msgId", BackendServer.string(call.body, "msgId"));
        if (msg == null) throw new BackendServer.Fail("A0404", "消息不存在");
        String isRead = BackendServer.string(call.body, "isRead");
        msg.addProperty("isRead", isRead.isEmpty() ? "1" : isRead);
        return BackendServer.string(msg, "msgId");
    }

    private static Object contacts(BackendServer server, BackendServer.Call call) {
        return own(server.list("contacts"), call.user());
    }

    /** Stores a new traveler for the user; answers its contactsId. */
    private static Object createContact(BackendServer server, BackendServer.Call call) {
        JsonObject user = call.user();
        JsonArray contacts = server.list("contacts");
        int next = 3001;
        for (JsonElement e : contacts) {
            String id = BackendServer.string(e.getAsJsonObject(), "contactsId");
            if (id.matches("c\\d+")) next = Math.max(next, Integer.parseInt(id.substring(1)) + 1);
        }
        JsonObject contact = new JsonObject();
        contact.addProperty("contactsId", "c" + next);
        contact.addProperty("userId", BackendServer.string(user, "userId"));
        contact.addProperty("tipMsg", "");
        fill(contact, call.body);
        contacts.add(contact);
        return BackendServer.string(contact, "contactsId");
    }

    /** Replaces the fields of the user's traveler contactsId; false if the user has none such. */
    private static Object modifyContact(BackendServer server, BackendServer.Call call) {
        JsonObject contact = ownItem(server.list("contacts"), call.user(), "contactsId",
                BackendServer.string(call.body, "contactsId"));
        if (contact == null) return false;
        fill(contact, call.body);
        return true;
    }

    /** Removes the user's traveler contactId; false if the user has none such. */
    private static Object deleteContact(BackendServer server, BackendServer.Call call) {
        JsonArray contacts = server.list("contacts");
        JsonObject contact = ownItem(contacts, call.user(), "contactsId", BackendServer.string(call.body, "contactId"));
        return contact != null && contacts.remove(contact);
    }

    /** Copies the request's names, phone, sex and ID cards onto the stored traveler; a name is required. */
    private static void fill(JsonObject contact, JsonObject body) {
        if (BackendServer.string(body, "realName").isEmpty()) throw new BackendServer.Fail("A0400", "请输入证件姓名");
        for (String field : new String[] {"realName", "enName", "phone", "sex"}) {
            contact.addProperty(field, BackendServer.string(body, field));
        }
        JsonArray cards = new JsonArray();
        if (body.has("certificateRequestList") && body.get("certificateRequestList").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("certificateRequestList")) {
                JsonObject card = new JsonObject();
                for (String field : new String[] {"cardType", "cardNum", "cardValidity"}) {
                    card.addProperty(field, BackendServer.string(e.getAsJsonObject(), field));
                }
                cards.add(card);
            }
        }
        contact.add("contactsCertificateResponses", cards);
    }

    private static List<JsonObject> own(JsonArray items, JsonObject user) {
        String userId = BackendServer.string(user, "userId");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : items) {
            if (userId.equals(BackendServer.string(e.getAsJsonObject(), "userId"))) mine.add(e.getAsJsonObject());
        }
        return mine;
    }

    private static JsonObject ownItem(JsonArray items, JsonObject user, String field, String value) {
        for (JsonObject item : own(items, user)) {
            if (!value.isEmpty() && value.equals(BackendServer.string(item, field))) return item;
        }
        return null;
    }
}
