/* Part of the replacement server (see MallServer): the endpoints of one area of the app. */
package mallserver;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Settings: push sound/vibrate flags, the avatar, the pay password and feedback. */
class SettingApi {
    void register(MallServer s) {
        s.on("App_App_Notify", "editNotify", req -> {
            JSONObject u = req.login();
            String field = req.get("field");
            if (!field.equals("app_notify_voice") && !field.equals("app_notify_vibrate")) {
                throw new MallServer.Fail("参数错误");
            }
            u.put(field, "1".equals(req.get("update")) ? "1" : "0");
            JSONObject out = new JSONObject();
            out.put("app_notify_voice", u.getString("app_notify_voice"));
            out.put("app_notify_vibrate", u.getString("app_notify_vibrate"));
            return out;
        });
        s.on("User", "editUserImg", req -> {
            JSONObject u = req.login();
            u.put("user_logo", req.need("user_avatar", "请上传头像"));
            return null;
        });
        s.on("Info", "editAllInfo", req -> {
            JSONObject u = req.login();
            if (!"passwd".equals(req.get("type"))) {
                throw new MallServer.Fail("参数错误");
            }
            String mobile = req.need("val", "请输入手机号");
            if (!mobile.equals(u.getString("mobile"))) {
                throw new MallServer.Fail("手机号与账号绑定的手机号不一致");
            }
            String code = req.get("yzm");
            if (code.isEmpty() || !code.equals(s.smsCodes.get(mobile))) {
                throw new MallServer.Fail("验证码错误");
            }
            String pass = req.get("password");
            if (pass.length() < 6) {
                throw new MallServer.Fail("密码长度至少为6位");
            }
            s.smsCodes.remove(mobile);
            u.put("pay_password", pass);
            return null;
        });
        s.on("Feed", "addFeed", req -> {
            JSONObject u = req.login();
            if (req.get("feed_desc").trim().isEmpty()) {
                throw new MallServer.Fail("请输入反馈内容");
            }
            JSONObject f = new JSONObject(true);
            f.put("feed_id", s.nextId("feedback", "feed_id"));
            f.put("user_id", u.getString("user_id"));
            f.put("feed_desc", req.get("feed_desc"));
            f.put("feed_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            s.table("feedback").add(f);
            return null;
        });
    }
}
