// Stand-in for the app's REST backend (not the real service): sign-in, sign-out and the account menu.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

/** Sign-in with Basic credentials, device tokens, profile picture, notification flag, linked restaurants. */
public class AccountApi {

    public static void register(Router router, Store store) {
        // Authorization: Basic base64(user:password:restCode); body {"DeviceToken":...}. Success:
        // header Token and the Account; failure: 401 with the reason in header and body "Message".
        router.publicRoute("POST", "/authenticateSmartConnect", ex -> {
            String authorization = ex.header("Authorization");
            if (authorization == null || !authorization.regionMatches(true, 0, "Basic ", 0, 6)) {
                throw new Router.HttpError(401, "Authorization has been denied for this request.");
            }
            String decoded;
            try {
                decoded = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                throw new Router.HttpError(401, "Authorization has been denied for this request.");
            }
            int first = decoded.indexOf(':');
            int last = decoded.lastIndexOf(':');
            if (first < 0 || last == first) throw new Router.HttpError(401, "Authorization has been denied for this request.");
            String userName = decoded.substring(0, first);
            String password = decoded.substring(first + 1, last);
            String restCode = decoded.substring(last + 1);
            if (store.getRestaurant(restCode) == null) {
                throw new Router.HttpError(401, "The restaurant code is not correct.");
            }
            Store.User user = store.findUser(restCode, userName);
            if (user == null || !user.mPassword.equals(password)) {
                throw new Router.HttpError(401, "The user name or password is incorrect.");
            }
            JsonObject body = ex.bodyJson();
            String deviceToken = string(body, "DeviceToken");
            if (deviceToken == null) deviceToken = string(body, "deviceToken");
            Store.Session session = store.openSession(user, deviceToken);
            ex.setHeader("Token", session.mToken);
            ex.sendOk(accountJson(store, user, session.mToken, false));
        });

        // Ends the device token of that user (sign-out); the calling session ends too when it is
        // that user's.
        router.route("POST", "/serviceApi/ScpService/RemoveDeviceToken", ex -> {
            Store.User user = store.getUser((int) ex.queryLong("userID"));
            if (user == null) throw new Router.HttpError(404, "The user does not exist.");
            String deviceToken = ex.query("deviceToken");
            if (deviceToken != null) user.mDeviceTokens.remove(deviceToken);
            if (ex.getSession().mUserId == user.mUserId) store.closeSession(ex.getSession().mToken);
            ex.sendOk(Router.status(true, "Signed out."));
        });

        // The signed-in person's accounts in other restaurants, as Account objects (with the
        // password, which the app signs in with when switching).
        router.route("GET", "/serviceApi/ScpService/getAllRestaurantLinkForSCP", ex -> {
            JsonArray data = new JsonArray();
            for (Store.User linked : store.linkedUsers(ex.getUser())) {
                data.add(accountJson(store, linked, null, true));
            }
            JsonObject reply = Router.status(true, "");
            reply.add("Data", data);
            ex.sendOk(reply);
        });

        // Multipart part "file": the new avatar, answered with its URL.
        router.route("POST", "/serviceApi/ScpService/ChangeProfilePicture", ex -> {
            Multipart.Part file = null;
            for (Multipart.Part part : ex.parts()) {
                if ("file".equals(part.mName) && part.mData.length > 0) file = part;
            }
            if (file == null) throw new Router.HttpError(400, "No file was uploaded.");
            String kind = Store.imageKind(file.mData);
            if (kind == null) throw new Router.HttpError(400, "The file is not an image.");
            Store.User user = ex.getUser();
            user.mAvatar = store.putFile("avatar-" + user.mUserId, kind, file.mData);
            JsonObject reply = Router.status(true, "Upload successfully.");
            reply.addProperty("PathImage", store.fileUrl(user.mAvatar));
            ex.sendOk(reply);
        });

        router.route("GET", "/serviceApi/ScpService/GetNotificationSettingFlg", ex -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("NotificationSettingFlg", ex.getUser().mNotificationSettingFlg);
            ex.sendOk(reply);
        });

        router.route("POST", "/serviceApi/ScpService/ChangeNotificationSettingFlg", ex -> {
            Store.User user = ex.getUser();
            user.mNotificationSettingFlg = ex.queryBoolean("NotificationFlg");
            JsonObject reply = Router.status(true, "Notification setting saved.");
            reply.addProperty("NotificationSettingFlg", user.mNotificationSettingFlg);
            ex.sendOk(reply);
        });
    }

    /** The Account object the app reads (realm.Account with MenuBottom, Permission, ItemTimeZone). */
    static JsonObject accountJson(Store store, Store.User user, String token, boolean withPassword) {
        Store.Restaurant restaurant = store.getRestaurant(user.mRestCode);
        JsonObject account = new JsonObject();
        account.addProperty("UserId", user.mUserId);
        account.addProperty("Email", user.mEmail);
        account.addProperty("PassWord", withPassword ? user.mPassword : null);
        account.addProperty("UserName", user.mUserName);
        account.addProperty("Token", token);
        JsonObject menu = new JsonObject();
        for (Map.Entry<String, Integer> flag : user.mMenu.entrySet()) menu.addProperty(flag.getKey(), flag.getValue());
        account.add("Menu", menu);
        account.addProperty("RestId", restaurant.mRestId);
        account.addProperty("RestCode", restaurant.mRestCode);
        account.addProperty("RestName", restaurant.mRestName);
        account.addProperty("Avatar", store.fileUrl(user.mAvatar));
        account.addProperty("FullName", user.mFullName);
        account.add("Permission", permission(user.mManager));
        account.add("ItemTimeZone", restaurant.mTimeZone == null ? null : restaurant.mTimeZone.deepCopy());
        return account;
    }

    /** SystemPermissions: managers (1) get the manager-only rights, others only their own. */
    private static JsonObject permission(int manager) {
        JsonObject menu = new JsonObject();
        menu.addProperty("Profile", 1);
        menu.addProperty("Employee", manager);
        menu.addProperty("Messaging", 1);
        menu.addProperty("Schedule", 1);
        menu.addProperty("MasterSchedule", manager);
        menu.addProperty("RequestLog", 1);
        menu.addProperty("OpenShift", 1);
        JsonObject masterSchedule = new JsonObject();
        masterSchedule.addProperty("ViewMasterSchedule", manager);
        masterSchedule.addProperty("EditMasterSchedule", manager);
        masterSchedule.addProperty("ViewStarRating", manager);
        JsonObject schedule = new JsonObject();
        schedule.addProperty("ViewSchedule", 1);
        schedule.addProperty("ModifySchedule", manager);
        schedule.addProperty("ApproveSchedule", manager);
        schedule.addProperty("ApproveAllSchedule", manager);
        schedule.addProperty("ViewStarRating", manager);
        JsonObject messaging = new JsonObject();
        messaging.addProperty("SendToAll", manager);
        JsonObject permission = new JsonObject();
        permission.addProperty("Manager", manager);
        permission.add("Menu", menu);
        permission.add("MasterSchedule", masterSchedule);
        permission.add("Schedule", schedule);
        permission.add("Messaging", messaging);
        return permission;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
