// Profile endpoints of the backend stand-in: upload credentials, profile edits, divisions, phone/email/WeChat/QQ binding, account deletion.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.UUID;

/**
 * Profiles are the store's "users"; the province/city list is its "divisions" ({name, city: [..]});
 * e-mail codes on their way are its "emailCaptchas" ({key, userId, email, code}). Phone codes are
 * the SMS service's (BackendServer.smsCodes), used up when checked.
 */
public final class ProfileEndpoints {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private ProfileEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/file/credential", call -> credential(call));
        server.route("POST", "/app/updateUserInfo", call -> updateUserInfo(call));
        server.route("GET", "/user/queryDivision", call -> server.list("divisions"));
        server.route("POST", "/app/thirdPartyAccount", call -> thirdPartyAccount(server, call));
        server.route("POST", "/app/updateMemberMobile", call -> updateMobile(server, call));
        server.route("GET", "/user/sendEmail/*", call -> sendEmail(server, call));
        server.route("POST", "/app/bindEmail", call -> bindEmail(server, call));
        server.route("POST", "/user/deleteMember", call -> deleteMember(server, call));
    }

    /** The mailbox of this address: the last code mailed to it and not yet used, or null. */
    public static String emailCode(BackendServer server, String email) {
        synchronized (server) {
            String code = null;
            for (JsonElement e : server.list("emailCaptchas")) {
                if (email.equals(BackendServer.string(e.getAsJsonObject(), "email"))) code = BackendServer.string(e.getAsJsonObject(), "code");
            }
            return code;
        }
    }

    /** STS credentials for one hour; expiration as "yyyy-MM-dd HH:mm:ss". */
    private static Object credential(BackendServer.Call call) {
        call.user();
        JsonObject data = new JsonObject();
        data.addProperty("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""));
        data.addProperty("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        data.addProperty("securityToken", UUID.randomUUID().toString());
        data.addProperty("expiration", new SimpleDateFormat(DATE_TIME).format(new Date(System.currentTimeMillis() + 3600_000L)));
        return data;
    }

    /** Sets the fields the body carries (others kept); a birthday "yyyy-MM-dd" is kept as a date-time. */
    private static Object updateUserInfo(BackendServer.Call call) {
        JsonObject user = call.user();
        String userId = BackendServer.string(call.body, "userId");
        if (!userId.isEmpty() && !userId.equals(BackendServer.string(user, "userId"))) throw new BackendServer.Fail("A0403", "无权修改该用户");
        if (call.body.has("nickname") && BackendServer.string(call.body, "nickname").trim().isEmpty()) {
            throw new BackendServer.Fail("A0400", "昵称不能为空");
        }
        for (String field : new String[]{"nickname", "avatar", "gender", "province", "city"}) {
            if (call.body.has(field)) user.addProperty(field, BackendServer.string(call.body, field));
        }
        String birthday = BackendServer.string(call.body, "birthday");
        if (!birthday.isEmpty()) {
            if (!birthday.matches("\\d{4}-\\d{2}-\\d{2}( \\d{2}:\\d{2}:\\d{2})?")) throw new BackendServer.Fail("A0400", "生日格式错误");
            user.addProperty("birthday", birthday.length() == 10 ? birthday + " 00:00:00" : birthday);
        }
        return true;
    }

    /** operationType 1 binds the openid of platformType 1 (WeChat) or 2 (QQ), 2 unbinds it. */
    private static Object thirdPartyAccount(BackendServer server, BackendServer.Call call) {
        JsonObject user = call.user();
        int platform = BackendServer.number(call.body, "platformType", 0);
        int operation = BackendServer.number(call.body, "operationType", 0);
        String openid = BackendServer.string(call.body, "openid");
        if ((platform != 1 && platform != 2) || (operation != 1 && operation != 2) || openid.isEmpty()) {
            throw new BackendServer.Fail("A0400", "参数错误");
        }
        String bindField = platform == 1 ? "wechatBind" : "qqBind";
        String idField = platform == 1 ? "wechatOpenid" : "qqOpenid";
        if (operation == 1) {
            JsonObject owner = BackendServer.find(server.list("users"), idField, openid);
            if (owner != null && owner != user) throw new BackendServer.Fail("A0402", "该账号已绑定其他用户");
            user.addProperty(bindField, "1");
            user.addProperty(idField, openid);
        } else {
            if (!"1".equals(BackendServer.string(user, bindField)) || !openid.equals(BackendServer.string(user, idField))) {
                throw new BackendServer.Fail("A0404", "未绑定该账号");
            }
            user.addProperty(bindField, "0");
            user.addProperty(idField, "");
            if (platform == 1) user.remove("wechatUnionid");
        }
        return true;
    }

    /** Moves the user to the phone the SMS code was texted to. */
    private static Object updateMobile(BackendServer server, BackendServer.Call call) {
        JsonObject user = call.user();
        String phone = BackendServer.string(call.body, "phoneNumber");
        useSmsCode(server, phone, BackendServer.string(call.body, "smsCode"));
        JsonObject owner = BackendServer.find(server.list("users"), "mobile", phone);
        if (owner != null && owner != user) throw new BackendServer.Fail("A0402", "该手机号已被绑定");
        user.addProperty("mobile", phone);
        return true;
    }

    /** Mails a 6-digit code to the address in the path (printed as its mailbox); answers the key the bind must carry. */
    private static Object sendEmail(BackendServer server, BackendServer.Call call) {
        JsonObject user = call.user();
        String path = call.exchange.getRequestURI().getPath();
        String email = path.substring(path.lastIndexOf('/') + 1);
        if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) throw new BackendServer.Fail("A0400", "邮箱格式错误");
        String code = String.valueOf(100000 + (int) (Math.random() * 900000));
        JsonObject captcha = new JsonObject();
        captcha.addProperty("key", UUID.randomUUID().toString());
        captcha.addProperty("userId", BackendServer.string(user, "userId"));
        captcha.addProperty("email", email);
        captcha.addProperty("code", code);
        server.list("emailCaptchas").add(captcha);
        System.out.println("Mail inbox " + email + ": 【视旅随心游】您的邮箱验证码是" + code + "，10分钟内有效。");
        return BackendServer.string(captcha, "key");
    }

    /** Binds the e-mail when key, address, user and code all match the mailed code (used up). */
    private static Object bindEmail(BackendServer server, BackendServer.Call call) {
        JsonObject user = call.user();
        JsonArray captchas = server.list("emailCaptchas");
        JsonObject captcha = BackendServer.find(captchas, "key", BackendServer.string(call.body, "emailCaptchaKey"));
        String email = BackendServer.string(call.body, "email");
        if (captcha == null || !email.equals(BackendServer.string(captcha, "email"))
                || !BackendServer.string(user, "userId").equals(BackendServer.string(captcha, "userId"))
                || BackendServer.number(call.body, "emailCaptchaCode", -1) != Integer.parseInt(BackendServer.string(captcha, "code"))) {
            throw new BackendServer.Fail("A0401", "邮箱验证码错误");
        }
        captchas.remove(captcha);
        user.addProperty("email", email);
        return true;
    }

    /**
     * Deletes the signed-in user when memberMobile is theirs and verificationCode the code texted to it,
     * and ends their tokens; answers false (kept) while they have orders still to travel.
     */
    private static Object deleteMember(BackendServer server, BackendServer.Call call) {
        JsonObject user = call.user();
        String userUuid = BackendServer.string(call.body, "userUuid");
        String phone = BackendServer.string(call.body, "memberMobile");
        if (!userUuid.isEmpty() && !userUuid.equals(BackendServer.string(user, "userId"))) throw new BackendServer.Fail("A0403", "无权注销该用户");
        if (!phone.equals(BackendServer.string(user, "mobile"))) throw new BackendServer.Fail("A0400", "手机号与账号不符");
        useSmsCode(server, phone, BackendServer.string(call.body, "verificationCode"));
        for (JsonElement e : server.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (BackendServer.string(user, "userId").equals(BackendServer.string(order, "userId"))
                    && BackendServer.WAIT_TRAVEL.equals(BackendServer.string(order, "status"))) return false;
        }
        server.list("users").remove(user);
        for (Iterator<JsonObject> it = server.tokens.values().iterator(); it.hasNext(); ) {
            if (it.next() == user) it.remove();
        }
        return true;
    }

    /** Fails unless the code is the one last texted to the phone; a matching code is used up. */
    private static void useSmsCode(BackendServer server, String phone, String code) {
        if (phone.isEmpty() || code.isEmpty()) throw new BackendServer.Fail("A0400", "请输入手机号和验证码");
        if (!code.equals(server.smsCodes().get(phone))) throw new BackendServer.Fail("A0401", "验证码错误");
        server.smsCodes().remove(phone);
    }
}
