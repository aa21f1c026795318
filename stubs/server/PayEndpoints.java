// Pay endpoints of the backend stand-in: WeChat and Alipay pay parameters for one of the signed-in user's orders.
package server;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Orders are the store's "orders" ({orderNo, userId, pname, price, ...}); the amount always comes
 * from the order, never from the request. Every pay request issued is kept in "payments"
 * ({channel, orderNo, userId, amount, tradeNo}).
 */
final class PayEndpoints {
    /** The app's WeChat app id (PayUtil.WECHAT_APP_ID), the merchant and the key both sides sign with. */
    static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    static final String WECHAT_MCH_ID = "1900000109";
    static final String WECHAT_KEY = "stand-in-wechat-key";
    static final String ALIPAY_APP_ID = "2021000000000001";

    private PayEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("POST", "/funds/pay/wechat/app", call -> wechat(server, call));
        server.route("POST", "/app/funds/pay/alipay", call -> alipay(server, call));
    }

    /** A WeChat prepay order for the order's price: the PayReq fields, signed (MD5, WeChat's rule) over them. */
    private static Object wechat(BackendServer server, BackendServer.Call call) {
        JsonObject order = order(server, call, BackendServer.string(call.body, "orderId"));
        String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
        record(server, "wechat", order, prepayId);
        Map<String, String> fields = new TreeMap<>();
        fields.put("appid", WECHAT_APP_ID);
        fields.put("partnerid", WECHAT_MCH_ID);
        fields.put("prepayid", prepayId);
        fields.put("package", "Sign=WXPay");
        fields.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        JsonObject pay = new JsonObject();
        pay.addProperty("partnerId", fields.get("partnerid"));
        pay.addProperty("prepayId", prepayId);
        pay.addProperty("packageStr", fields.get("package"));
        pay.addProperty("nonceStr", fields.get("noncestr"));
        pay.addProperty("timeStamp", fields.get("timestamp"));
        pay.addProperty("sign", BackendServer.md5((join(fields, false) + "&key=" + WECHAT_KEY).getBytes(StandardCharsets.UTF_8)));
        return pay;
    }

    /** The signed order string for Alipay's app pay (billCode = order number; the total from the order). */
    private static Object alipay(BackendServer server, BackendServer.Call call) {
        JsonObject order = order(server, call, BackendServer.string(call.body, "billCode"));
        String tradeNo = BackendServer.string(order, "orderNo") + "-" + (server.list("payments").size() + 1);
        record(server, "alipay", order, tradeNo);
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", tradeNo);
        biz.addProperty("total_amount", BackendServer.string(order, "price"));
        biz.addProperty("subject", BackendServer.string(order, "pname"));
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        Map<String, String> fields = new TreeMap<>();
        fields.put("app_id", ALIPAY_APP_ID);
        fields.put("biz_content", biz.toString());
        fields.put("charset", "utf-8");
        fields.put("method", "alipay.trade.app.pay");
        fields.put("sign_type", "RSA2");
        fields.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        fields.put("version", "1.0");
        String sign = BackendServer.md5(join(fields, false).getBytes(StandardCharsets.UTF_8));
        JsonObject pay = new JsonObject();
        pay.addProperty("orderStr", join(fields, true) + "&sign=" + sign);
        return pay;
    }

    /** The signed-in user's order of this number; fails when it is unknown or someone else's. */
    private static JsonObject order(BackendServer server, BackendServer.Call call, String orderNo) {
        String userId = BackendServer.string(call.user(), "userId");
        JsonObject order = BackendServer.find(server.list("orders"), "orderNo", orderNo);
        if (order == null || !userId.equals(BackendServer.string(order, "userId"))) {
            throw new BackendServer.Fail("A0404", "订单不存在");
        }
        return order;
    }

    private static void record(BackendServer server, String channel, JsonObject order, String tradeNo) {
        JsonObject payment = new JsonObject();
        payment.addProperty("channel", channel);
        payment.addProperty("orderNo", BackendServer.string(order, "orderNo"));
        payment.addProperty("userId", BackendServer.string(order, "userId"));
        payment.addProperty("amount", BackendServer.string(order, "price"));
        payment.addProperty("tradeNo", tradeNo);
        server.list("payments").add(payment);
    }

    /** key=value pairs in key order, joined with '&' (values URL-encoded when asked). */
    private static String join(Map<String, String> fields, boolean encode) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if (text.length() > 0) text.append('&');
            text.append(e.getKey()).append('=')
                    .append(encode ? URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8) : e.getValue());
        }
        return text.toString();
    }
}
