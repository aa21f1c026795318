// Login endpoints of the backend stand-in: SMS-code login (and binding a phone to a WeChat/QQ account), carrier one-key login, third-party login.
package server;

import com.google.gson.JsonObject;

/**
 * Accounts are the store's "users". A WeChat account is known by its unionid (wechatUnionid), a QQ
 * account by its openid (qqOpenid): the ids the app logs in with.
 */
final class LoginEndpoints {
    static final String WECHAT = "1";
    static final String QQ = "2";

    private LoginEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("POST", "/login/noteCaptcha", call -> noteCaptcha(server, call));
        server.route("POST", "/login/mobile", call -> mobile(server, call));
        server.route("POST", "/login/thirdPartyLogin", call -> thirdPartyLogin(server, call));
    }

    /**
     * SMS login with the code last texted to the phone (used up by a login). With platformType and
     * the third-party profile, the WeChat/QQ account is bound to the phone's user (created if new).
     */
    private static Object noteCaptcha(BackendServer server, BackendServer.Call call) {
        String phone = BackendServer.string(call.body, "phoneNumber");
        String code = BackendServer.string(call.body, "smsCode");
        if (phone.isEmpty() || code.isEmpty()) throw new BackendServer.Fail("A0400", "请输入手机号和验证码");
        if (!code.equals(server.smsCodes().get(phone))) throw new BackendServer.Fail("A0401", "验证码错误");
        server.smsCodes().remove(phone);
        String platformType = BackendServer.string(call.body, "platformType");
        if (platformType.isEmpty()) return server.login(phone);

        JsonObject profile = call.body.has("thirdPartyLoginRequest") && call.body.get("thirdPartyLoginRequest").isJsonObject()
                ? call.body.getAsJsonObject("thirdPartyLoginRequest") : new JsonObject();
        String bindId = BackendServer.string(profile, WECHAT.equals(platformType) ? "unionId" : "qqOpenId");
        if ((!WECHAT.equals(platformType) && !QQ.equals(platformType)) || bindId.isEmpty()) {
            throw new BackendServer.Fail("A0400", "第三方账号信息不完整");
        }
        if (accountOf(server, platformType, bindId) != null) throw new BackendServer.Fail("A0402", "该第三方账号已绑定手机号");
        boolean isNew = BackendServer.find(server.list("users"), "mobile", phone) == null;
        String token = server.login(phone);
        JsonObject user = BackendServer.find(server.list("users"), "mobile", phone);
        if (WECHAT.equals(platformType)) {
            user.addProperty("wechatBind", "1");
            user.addProperty("wechatOpenid", BackendServer.string(profile, "wechatOpenId"));
            user.addProperty("wechatUnionid", bindId);
        } else {
            user.addProperty("qqBind", "1");
            user.addProperty("qqOpenid", bindId);
        }
        if (isNew) {
            if (!BackendServer.string(profile, "nickName").isEmpty()) user.addProperty("nickname", BackendServer.string(profile, "nickName"));
            if (!BackendServer.string(profile, "headImgUrl").isEmpty()) user.addProperty("avatar", BackendServer.string(profile, "headImgUrl"));
        }
        return token;
    }

    /** One-key login: the carrier token stands for a phone number; that number's user (created if new) gets a token. */
    private static Object mobile(BackendServer server, BackendServer.Call call) {
        String phone = server.carrierTokens().remove(BackendServer.string(call.body, "token"));
        if (phone == null) throw new BackendServer.Fail("A0401", "本机号码认证失败");
        return server.login(phone);
    }

    /** {registered, token}: a token when the WeChat/QQ account is bound to a user, else registered=false. */
    private static Object thirdPartyLogin(BackendServer server, BackendServer.Call call) {
        String platformType = BackendServer.string(call.body, "platformType");
        String bindId = BackendServer.string(call.body, "thirdBindId");
        if (bindId.isEmpty()) throw new BackendServer.Fail("A0400", "thirdBindId is required");
        JsonObject user = accountOf(server, platformType, bindId);
        JsonObject answer = new JsonObject();
        answer.addProperty("registered", user != null);
        if (user != null) answer.addProperty("token", server.login(BackendServer.string(user, "mobile")));
        return answer;
    }

    /** The user a WeChat unionid ("1") or QQ openid ("2") is bound to, or null. */
    private static JsonObject accountOf(BackendServer server, String platformType, String bindId) {
        if (WECHAT.equals(platformType)) return BackendServer.find(server.list("users"), "wechatUnionid", bindId);
        if (QQ.equals(platformType)) return BackendServer.find(server.list("users"), "qqOpenid", bindId);
        return null;
    }
}
