// Stand-in for the app's REST backend (not the real service): the checklist dashboard and the template editor.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The restaurant's templates as the dashboard lists them (active ones filtered by day, name and
 * one-time / repeating; inactive ones), adding, cloning, copying to another restaurant,
 * (in)activating, deleting, push settings, and the editor: questions, repeat schedule,
 * assignment by position / station / meal period on a schedule day, and sharing with employees.
 * Saving the assignment and share list decides who sees the checklist. Departments, positions,
 * stations, meal periods, work schedules, the restaurant's push settings, item and assign types
 * come from the seed's "dashboard" section.
 */
public class DashboardApi {

    private static final String BASE = "/serviceApi/ScpService/";
    /** The push settings every template has, by code. */
    private static final String[] TEMPLATE_CODES = {"Push to complete", "Push to time expired", "Push to after create new"};
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    private static final DateTimeFormatter CLOCK_24 = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final DateTimeFormatter START_TIME = ChecklistApi.parser("MM/dd/yyyy hh:mm a");
    private static final DateTimeFormatter EXPIRY = ChecklistApi.parser("MM-dd-yyyy hh:mm a");

    private final Store mStore;
    private final JsonArray mDepartments;
    private final JsonArray mPositions;
    private final JsonArray mStations;
    private final JsonArray mMealPeriods;
    private final JsonArray mSchedules;
    /** The restaurants' push settings; switched in place. */
    private final JsonArray mNotificationSettings;
    private final JsonArray mItemTypes;
    private final JsonArray mAssignTypes;

    private DashboardApi(Store store) {
        mStore = store;
        JsonElement section = store.seedSection("dashboard");
        JsonObject seed = section == null ? new JsonObject() : section.getAsJsonObject();
        mDepartments = array(seed, "departments");
        mPositions = array(seed, "positions");
        mStations = array(seed, "stations");
        mMealPeriods = array(seed, "mealPeriods");
        mSchedules = array(seed, "schedules");
        mNotificationSettings = array(seed, "notificationSettings");
        mItemTypes = array(seed, "itemTypes");
        mAssignTypes = array(seed, "assignTypes");
    }

    public static void register(Router router, Store store) {
        DashboardApi api = new DashboardApi(store);
        router.route("GET", BASE + "GetAllCheckListTemplateByTenantID", api::listActive);
        router.route("GET", BASE + "GetCheckListTemplateDeleted", api::listInactive);
        router.route("POST", BASE + "AddCheckListTemplate", api::add);
        router.route("POST", BASE + "CloneCheckListTemplate", api::cloneTemplate);
        router.route("POST", BASE + "CopyCheckListTemplate", api::copy);
        router.route("POST", BASE + "InActiveCheckListTemplate", api::inactivate);
        router.route("POST", BASE + "ActiveMultipleCheckListTemplate", ex -> api.activateOrDelete(ex, true));
        router.route("POST", BASE + "DeleteMultipleCheckListTemplate", ex -> api.activateOrDelete(ex, false));
        router.route("GET", BASE + "GetSettingNotificationByTenantID", api::restaurantNotifications);
        router.route("POST", BASE + "SaveChangeNotificationSettingForChecklist", api::saveRestaurantNotifications);
        router.route("GET", BASE + "GetNotificationSettingByTemplateID/*", api::templateNotifications);
        router.route("POST", BASE + "SaveChangeNotificationSetting/*", api::saveTemplateNotifications);
        router.route("POST", BASE + "PushNotificationAfterCreateNew/*", api::pushAfterCreateNew);
        router.route("GET", BASE + "GetEmpExistsRoleNameManager", api::managers);
        router.route("GET", BASE + "GetCheckListTemplateByID/*", api::templateById);
        router.route("GET", BASE + "GetCheckListTemplateInfo/*", api::templateInfo);
        router.route("GET", BASE + "GetAssignedDataByTemplateID/*", api::assignedData);
        router.route("GET", BASE + "GetAssignType", ex -> ex.sendOk(api.mAssignTypes));
        router.route("POST", BASE + "GetEmployeeActiveByTenantId", api::activeEmployees);
        router.route("GET", BASE + "GetUserScheduleByAssignTo", api::userSchedules);
        router.route("GET", BASE + "GetRepetitionById/*", api::repetitionById);
        router.route("POST", BASE + "PostSaveChangeRepetition", api::saveRepetition);
        router.route("GET", BASE + "GetAllItemType", ex -> ex.sendOk(api.mItemTypes));
        router.route("POST", BASE + "SaveChangeItemQuestion", api::saveQuestion);
        router.route("POST", BASE + "DeleteItemQuestionOnTemplate", api::deleteQuestions);
        router.route("POST", BASE + "SaveChangeCheckListTemplate", api::saveTemplate);
    }

    // ---- lists

    /**
     * Active templates. FilterDate (MM/dd/yyyy, blank = any day): a repeating template shows on
     * the days it runs, a one-time one from its creation until its deadline. TemplateName: part
     * of the name. CheckListType: 0 all, 1 repeating, 2 one-time. Newest first, paged from 1.
     */
    private void listActive(Exchange ex) throws Exception {
        String restCode = ex.getUser().mRestCode;
        String dateText = ex.query("FilterDate");
        LocalDate day = blank(dateText) ? null : parseDay(dateText);
        String name = ex.query("TemplateName") == null ? "" : ex.query("TemplateName").trim().toLowerCase(Locale.ROOT);
        int type = ChecklistApi.intQuery(ex, "CheckListType", 0);
        List<Store.Checklist> found = new ArrayList<>();
        for (Store.Checklist c : mStore.checklistsOfRestaurant(restCode)) {
            if (!c.mDeletedFlg && c.mTemplateName.toLowerCase(Locale.ROOT).contains(name)
                    && (type == 0 || (type == 1) == c.isRepeating()) && (day == null || showsOn(c, day))) {
                found.add(c);
            }
        }
        sendPage(ex, found);
    }

    private void listInactive(Exchange ex) throws Exception {
        List<Store.Checklist> found = new ArrayList<>();
        for (Store.Checklist c : mStore.checklistsOfRestaurant(ex.getUser().mRestCode)) {
            if (c.mDeletedFlg) found.add(c);
        }
        sendPage(ex, found);
    }

    private void sendPage(Exchange ex, List<Store.Checklist> found) throws Exception {
        found.sort(ChecklistApi.NEWEST_FIRST);
        JsonArray data = new JsonArray();
        for (Store.Checklist c : ChecklistApi.page(found, ChecklistApi.intQuery(ex, "PageIndex", 1), ChecklistApi.intQuery(ex, "PageSize", 50))) {
            data.add(templateJson(c));
        }
        ex.sendOk(json("Status", true, "Message", "", "Data", data));
    }

    private static boolean showsOn(Store.Checklist c, LocalDate day) {
        if (day.isBefore(c.mCreatedAt.toLocalDate())) return false;
        if (c.isRepeating()) return c.mRepetition.runsOn(day);
        return c.mTimeExpired == null || !day.isAfter(c.mTimeExpired.toLocalDate());
    }

    // ---- add, clone, copy, (in)activate, delete

    private void add(Exchange ex) throws Exception {
        String name = requireName(ex.bodyJson());
        Store.Checklist c = newTemplate(ex.getUser(), ex.getUser().mRestCode, name);
        sendData(ex, "Template created.", c.mTemplateId);
    }

    /** A new template with the same questions, schedule day, assignment, shares and push settings. */
    private void cloneTemplate(Exchange ex) throws Exception {
        JsonObject body = ex.bodyJson();
        Store.Checklist from = template(ex, integer(body, "TemplateId", 0));
        Store.Checklist c = newTemplate(ex.getUser(), from.mRestCode, requireName(body));
        copyQuestions(from, c);
        c.mMaxCompletedPoint = from.mMaxCompletedPoint;
        c.mAssignTypeId = from.mAssignTypeId;
        c.mScheduleDate = from.mScheduleDate;
        c.mPositions = new ArrayList<>(from.mPositions);
        c.mStations = new ArrayList<>(from.mStations);
        c.mMealPeriodId = from.mMealPeriodId;
        for (Store.Share share : from.mShares) c.mShares.add(copyOf(share, Store.Share.class));
        from.mNotifications.forEach((code, n) -> c.mNotifications.put(code, copyOf(n, Store.TemplateNotification.class)));
        applyAssignment(c);
        sendData(ex, "Template cloned.", c.mTemplateId);
    }

    /** The questions go to another restaurant, as a template of the user whose credentials are given. */
    private void copy(Exchange ex) throws Exception {
        JsonObject body = ex.bodyJson();
        Store.Checklist from = template(ex, integer(body, "TemplateId", 0));
        Store.Restaurant restaurant = mStore.getRestaurant(string(body, "RestCode"));
        if (restaurant == null) throw new Router.HttpError(400, "The restaurant code is not correct.");
        String userName = string(body, "UserName");
        Store.User owner = blank(userName) ? null : mStore.findUser(restaurant.mRestCode, userName);
        if (owner == null || !owner.mPassword.equals(string(body, "Password"))) {
            throw new Router.HttpError(400, "The user name or password is incorrect.");
        }
        Store.Checklist c = newTemplate(owner, restaurant.mRestCode, from.mTemplateName);
        copyQuestions(from, c);
        c.mMaxCompletedPoint = from.mMaxCompletedPoint;
        sendData(ex, "Template copied to " + restaurant.mRestName + ".", c.mTemplateId);
    }

    private void inactivate(Exchange ex) throws Exception {
        Store.Checklist c = template(ex, integer(ex.bodyJson(), "TemplateId", 0));
        c.mDeletedFlg = true;
        touch(c, ex.getUser());
        sendData(ex, "Template made inactive.", true);
    }

    /** {"TemplateIds":[..]}: activate = true makes them active again, false deletes them. */
    private void activateOrDelete(Exchange ex, boolean activate) throws Exception {
        JsonElement ids = member(ex.bodyJson(), "TemplateIds");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw new Router.HttpError(400, "No template was selected.");
        }
        List<Store.Checklist> chosen = new ArrayList<>();
        for (JsonElement id : ids.getAsJsonArray()) chosen.add(template(ex, id.getAsInt()));
        for (Store.Checklist c : chosen) {
            if (activate) {
                c.mDeletedFlg = false;
                touch(c, ex.getUser());
            } else {
                mStore.mChecklists.remove(c);
            }
        }
        sendData(ex, activate ? "Templates activated." : "Templates deleted.", true);
    }

    // ---- push settings

    private void restaurantNotifications(Exchange ex) throws Exception {
        ex.sendOk(rows(mNotificationSettings, ex.getUser().mRestCode));
    }

    /** [{"ID","Status"}]: switches the restaurant's settings. */
    private void saveRestaurantNotifications(Exchange ex) throws Exception {
        JsonArray changes = bodyArray(ex);
        JsonArray settings = new JsonArray();
        for (JsonElement e : mNotificationSettings) {
            if (sameRestaurant(e.getAsJsonObject(), ex.getUser().mRestCode)) settings.add(e);
        }
        for (JsonElement change : changes) {
            JsonObject setting = find(settings, "ID", integer(change.getAsJsonObject(), "ID", 0));
            if (setting == null) throw new Router.HttpError(404, "The notification setting does not exist.");
            setting.addProperty("NotificationFlg", bool(change.getAsJsonObject(), "Status"));
            setting.addProperty("UpdatedDate", iso(mStore.now(ex.getUser().mRestCode)));
            setting.addProperty("UpdatedUserID", ex.getUser().mUserId);
        }
        sendData(ex, "Notification settings saved.", true);
    }

    /** The template's three push settings (a setting never saved is off). */
    private void templateNotifications(Exchange ex) throws Exception {
        Store.Checklist c = template(ex, ChecklistApi.pathId(ex));
        JsonArray list = new JsonArray();
        for (int i = 0; i < TEMPLATE_CODES.length; i++) {
            Store.TemplateNotification n = notification(c, TEMPLATE_CODES[i]);
            list.add(json("NotificationSettingID", c.mTemplateId * 10 + i + 1, "TemplateID", c.mTemplateId,
                    "NotificationCode", TEMPLATE_CODES[i], "NotificationFlg", n.mNotificationFlg, "DeletedFlg", false,
                    "CreatedDate", iso(c.mCreatedAt), "CreatedUserID", c.mCreatedUserId, "UpdatedDate", iso(c.mUpdatedAt),
                    "UpdatedUserID", c.mUpdatedUserId, "PushToEmployees", n.mPushToEmployees));
        }
        ex.sendOk(list);
    }

    /** [{NotificationCode, NotificationFlg, PushToEmployees}] for the template of the path. */
    private void saveTemplateNotifications(Exchange ex) throws Exception {
        Store.Checklist c = template(ex, ChecklistApi.pathId(ex));
        for (JsonElement e : bodyArray(ex)) {
            JsonObject change = e.getAsJsonObject();
            String code = string(change, "NotificationCode");
            if (!Arrays.asList(TEMPLATE_CODES).contains(code)) throw new Router.HttpError(400, "Unknown notification code: " + code);
            Store.TemplateNotification n = notification(c, code);
            n.mNotificationFlg = bool(change, "NotificationFlg");
            n.mPushToEmployees = blank(string(change, "PushToEmployees")) ? "" : string(change, "PushToEmployees");
            c.mNotifications.put(code, n);
        }
        touch(c, ex.getUser());
        sendData(ex, "Notification settings saved.", true);
    }

    /**
     * When the template's "after create new" push is on: notifies everyone who sees it, has
     * notifications on and a signed-in device. Data names them.
     */
    private void pushAfterCreateNew(Exchange ex) throws Exception {
        Store.Checklist c = template(ex, ChecklistApi.pathId(ex));
        if (!notification(c, TEMPLATE_CODES[2]).mNotificationFlg) {
            ex.sendOk(json("Status", false, "Message", "The push after create new is off for this template.", "Data", ""));
            return;
        }
        List<String> names = new ArrayList<>();
        for (int userId : c.mAssignedUserIds) {
            Store.User u = mStore.getUser(userId);
            if (u != null && u.mNotificationSettingFlg && !u.mDeviceTokens.isEmpty()) names.add(u.mFullName);
        }
        sendData(ex, "Pushed to " + names.size() + " user(s).", String.join(", ", names));
    }

    private Store.TemplateNotification notification(Store.Checklist c, String code) {
        Store.TemplateNotification n = c.mNotifications.get(code);
        return n != null ? n : new Store.TemplateNotification();
    }

    // ---- employees and schedules

    private void managers(Exchange ex) throws Exception {
        JsonArray list = new JsonArray();
        for (Store.Employee e : employees(ex.getUser().mRestCode)) {
            if ("Manager".equalsIgnoreCase(e.mRoleName)) list.add(Router.GSON.toJsonTree(e));
        }
        ex.sendOk(list);
    }

    /** {"IgnoreIds":[..]}: the restaurant's employees but those. */
    private void activeEmployees(Exchange ex) throws Exception {
        Set<Integer> ignored = new HashSet<>();
        JsonElement ids = member(ex.bodyJson(), "IgnoreIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) ignored.add(id.getAsInt());
        }
        JsonArray data = new JsonArray();
        for (Store.Employee e : employees(ex.getUser().mRestCode)) {
            if (!ignored.contains(e.mEmployeeId)) data.add(Router.GSON.toJsonTree(e));
        }
        sendData(ex, "", data);
    }

    /** Who works on ScheduleDate (MM/dd/yyyy) in the chosen positions / stations / meal period. */
    private void userSchedules(Exchange ex) throws Exception {
        String restCode = ex.getUser().mRestCode;
        LocalDate day = parseDay(ex.requireQuery("ScheduleDate"));
        JsonArray data = new JsonArray();
        for (JsonObject s : scheduled(restCode, day, ChecklistApi.intQuery(ex, "AssignTypeId", 0), ids(ex.query("PositionIds")),
                ids(ex.query("StationIds")), ChecklistApi.intQuery(ex, "MealPeriodId", 0))) {
            Store.Employee e = employee(restCode, integer(s, "EmployeeID", 0));
            JsonObject station = find(rows(mStations, restCode), "PositionStationID", integer(s, "StationID", 0));
            JsonObject meal = find(rows(mMealPeriods, restCode), "MealPeriodID", integer(s, "MealPeriodID", 0));
            String detail = "<b>" + ChecklistApi.html(e.mPositionName) + "</b>"
                    + (station == null ? "" : " - " + ChecklistApi.html(string(station, "PositionStationName")))
                    + "<br>" + LocalTime.parse(string(s, "StartTime")).format(CLOCK) + " - " + LocalTime.parse(string(s, "EndTime")).format(CLOCK)
                    + (meal == null ? "" : " (" + ChecklistApi.html(string(meal, "MealPeriodName")) + ")");
            String date = day.atStartOfDay().format(ChecklistApi.ISO);
            data.add(json("CreatedDate", date, "UpdatedDate", date, "ScheduleDetail", detail,
                    "EmployeeName", "<b>" + ChecklistApi.html(e.mEmployeeName) + "</b>"));
        }
        sendData(ex, "", data);
    }

    /**
     * The schedule rows of that day matching an assignment: 1 by the employee's position, 2 by
     * the station, 3 by position and meal period; 0 matches nobody.
     */
    private List<JsonObject> scheduled(String restCode, LocalDate day, int assignType, List<Integer> positions,
                                       List<Integer> stations, int mealPeriod) {
        List<JsonObject> result = new ArrayList<>();
        String weekday = day.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US);
        for (JsonElement row : mSchedules) {
            JsonObject s = row.getAsJsonObject();
            Store.Employee e = employee(restCode, integer(s, "EmployeeID", 0));
            List<String> days = Store.Repetition.tokens(string(s, "Days"));
            if (e == null || !(days.contains("All") || days.contains(weekday))) continue;
            boolean match = assignType == 1 ? positions.contains(e.mPositionId)
                    : assignType == 2 ? stations.contains(integer(s, "StationID", 0))
                    : assignType == 3 && positions.contains(e.mPositionId) && integer(s, "MealPeriodID", 0) == mealPeriod;
            if (match) result.add(s);
        }
        return result;
    }

    /**
     * Who sees the checklist: employees scheduled on its schedule day for its assignment, and
     * those it is shared with; shared ones without the write flag only read it.
     */
    private void applyAssignment(Store.Checklist c) {
        Set<Integer> users = new LinkedHashSet<>();
        Set<Integer> writers = new HashSet<>();
        if (c.mAssignTypeId != 0 && c.mScheduleDate != null) {
            for (JsonObject s : scheduled(c.mRestCode, c.mScheduleDate, c.mAssignTypeId, c.mPositions, c.mStations, c.mMealPeriodId)) {
                Store.Employee e = employee(c.mRestCode, integer(s, "EmployeeID", 0));
                if (e.mUserId != 0 && users.add(e.mUserId)) writers.add(e.mUserId);
            }
        }
        for (Store.Share share : c.mShares) {
            Store.Employee e = employee(c.mRestCode, share.mEmployeeId);
            if (e == null || e.mUserId == 0) continue;
            users.add(e.mUserId);
            if (share.mWriteFlg) writers.add(e.mUserId);
        }
        c.mAssignedUserIds = new ArrayList<>(users);
        c.mReadOnlyUserIds = new ArrayList<>();
        for (int id : users) {
            if (!writers.contains(id)) c.mReadOnlyUserIds.add(id);
        }
    }

    private List<Store.Employee> employees(String restCode) {
        List<Store.Employee> result = new ArrayList<>();
        for (Store.Employee e : mStore.mEmployees) {
            if (Store.key(e.mRestCode).equals(Store.key(restCode))) result.add(e);
        }
        return result;
    }

    private Store.Employee employee(String restCode, int employeeId) {
        for (Store.Employee e : employees(restCode)) {
            if (e.mEmployeeId == employeeId) return e;
        }
        return null;
    }

    // ---- the editor

    private void templateById(Exchange ex) throws Exception {
        sendData(ex, "", templateJson(template(ex, ChecklistApi.pathId(ex))));
    }

    /** Everything the editor's pages choose from, with the template's questions and shares. */
    private void templateInfo(Exchange ex) throws Exception {
        Store.Checklist c = template(ex, ChecklistApi.pathId(ex));
        String restCode = c.mRestCode;
        JsonArray employees = new JsonArray();
        for (Store.Employee e : employees(restCode)) employees.add(Router.GSON.toJsonTree(e));
        JsonArray positions = rows(mPositions, restCode);
        for (JsonElement p : positions) {
            JsonObject dept = find(rows(mDepartments, restCode), "DeptID", integer(p.getAsJsonObject(), "DeparmentID", 0));
            String deptName = dept == null ? "" : string(dept, "DeptName");
            p.getAsJsonObject().addProperty("DeptName", deptName);
            p.getAsJsonObject().addProperty("DeptPostName", deptName + " - " + string(p.getAsJsonObject(), "PositionName"));
        }
        JsonArray assignList = new JsonArray();
        assignList.add(assignedJson(c));
        JsonArray questions = new JsonArray();
        for (Store.Question q : ChecklistApi.sortedQuestions(c)) questions.add(questionJson(c, q));
        JsonArray shares = new JsonArray();
        for (int i = 0; i < c.mShares.size(); i++) {
            Store.Share share = c.mShares.get(i);
            Store.Employee e = employee(restCode, share.mEmployeeId);
            shares.add(json("ID", c.mTemplateId * 100 + i + 1, "TenantID", tenantId(restCode), "UserID", share.mEmployeeId,
                    "TemplateID", c.mTemplateId, "WriteFlg", share.mWriteFlg, "DeletedFlg", false,
                    "CreatedDate", iso(c.mUpdatedAt), "CreatedUserID", c.mUpdatedUserId, "UpdatedDate", iso(c.mUpdatedAt),
                    "UpdatedUserID", c.mUpdatedUserId, "SortOrder", i + 1, "UserFullName", e == null ? "" : e.mEmployeeName));
        }
        ex.sendOk(json("Status", true, "Message", "", "MealPeriodList", rows(mMealPeriods, restCode),
                "StationList", rows(mStations, restCode), "PositionList", positions, "DepartmentList", rows(mDepartments, restCode),
                "EmployeeList", employees, "AssignList", assignList, "ItemQuestionList", questions, "ShareList", shares));
    }

    private void assignedData(Exchange ex) throws Exception {
        JsonObject reply = Router.status(true, "");
        assignedJson(template(ex, ChecklistApi.pathId(ex))).entrySet().forEach(e -> reply.add(e.getKey(), e.getValue()));
        reply.addProperty("Data", true);
        ex.sendOk(reply);
    }

    /** The assignment as comma-joined ids; departments are those of the chosen positions and stations. */
    private JsonObject assignedJson(Store.Checklist c) {
        return json("Departments", join(departmentsOf(c)), "Positions", join(c.mPositions), "Stations", join(c.mStations),
                "MealPeriodID", c.mMealPeriodId == 0 ? "" : String.valueOf(c.mMealPeriodId));
    }

    private List<Integer> departmentsOf(Store.Checklist c) {
        Set<Integer> departments = new LinkedHashSet<>();
        for (JsonElement p : rows(mPositions, c.mRestCode)) {
            if (c.mPositions.contains(integer(p.getAsJsonObject(), "PositionID", 0))) {
                departments.add(integer(p.getAsJsonObject(), "DeparmentID", 0));
            }
        }
        for (JsonElement s : rows(mStations, c.mRestCode)) {
            if (c.mStations.contains(integer(s.getAsJsonObject(), "PositionStationID", 0))) {
                departments.add(integer(s.getAsJsonObject(), "DeparmentID", 0));
            }
        }
        return new ArrayList<>(departments);
    }

    /** The repeat schedule; id 0 = none yet (an inactive empty one). */
    private void repetitionById(Exchange ex) throws Exception {
        long id = ChecklistApi.pathId(ex);
        String restCode = ex.getUser().mRestCode;
        if (id == 0) {
            ex.sendOk(repetitionJson(null, new Store.Repetition(), restCode));
            return;
        }
        for (Store.Checklist c : mStore.checklistsOfRestaurant(restCode)) {
            if (c.mRepetition != null && c.mRepetition.mRepetitionId == id) {
                ex.sendOk(repetitionJson(c, c.mRepetition, restCode));
                return;
            }
        }
        throw new Router.HttpError(404, "The repetition does not exist.");
    }

    private JsonObject repetitionJson(Store.Checklist c, Store.Repetition r, String restCode) {
        Store.Restaurant restaurant = mStore.getRestaurant(restCode);
        LocalTime time = LocalTime.parse(r.mRepeatTime);
        boolean none = c == null;
        return json("RepetitionID", r.mRepetitionId, "TenantID", restaurant.mRestId, "TemplateID", none ? 0 : c.mTemplateId,
                "RestCode", restaurant.mRestCode, "RepeatTime", none ? "" : time.format(CLOCK_24),
                "RepeatTimeUTC", none ? "" : utcTime(time, restCode), "DeadlineLastAt", r.mDeadlineLastAt,
                "DayOfTheWeek", r.mDayOfTheWeek, "DayOfTheMonth", r.mDayOfTheMonth, "InActive", none || r.mInActive,
                "DeletedFlg", false, "CreatedDate", none ? null : iso(c.mCreatedAt), "CreatedUserID", none ? 0 : c.mCreatedUserId,
                "UpdatedDate", none ? null : iso(c.mUpdatedAt), "UpdatedUserID", none ? 0 : c.mUpdatedUserId, "TextAllowed", 0,
                "ZoneName", restaurant.mTimeZone == null ? "" : string(restaurant.mTimeZone, "Id"));
    }

    /**
     * InActive false: the template repeats on DayOfTheWeek or DayOfTheMonth at the time of
     * RepeatTime ("MM/dd/yyyy hh:mm aa") with its deadline DeadlineLastAt minutes after midnight
     * (-1 none); its deadline becomes the nearest one ahead. InActive true: it runs once, until
     * TimeExpired ("MM-dd-yyyy hh:mm aa", "" = no deadline).
     */
    private void saveRepetition(Exchange ex) throws Exception {
        JsonObject body = ex.bodyJson();
        Store.Checklist c = template(ex, integer(body, "TemplateId", 0));
        LocalDateTime now = mStore.now(c.mRestCode);
        Store.Repetition r = c.mRepetition;
        if (!bool(body, "InActive")) {
            String week = string(body, "DayOfTheWeek");
            String month = string(body, "DayOfTheMonth");
            if (Store.Repetition.tokens(week).isEmpty() && Store.Repetition.tokens(month).isEmpty()) {
                throw new Router.HttpError(400, "Choose the days the checklist repeats on.");
            }
            LocalTime start;
            try {
                start = LocalDateTime.parse(string(body, "RepeatTime").trim(), START_TIME).toLocalTime();
            } catch (RuntimeException e) {
                throw new Router.HttpError(400, "The start time is not valid.");
            }
            if (r == null) {
                r = new Store.Repetition();
                r.mRepetitionId = nextRepetitionId();
                c.mRepetition = r;
            }
            r.mDayOfTheWeek = week == null ? "" : week;
            r.mDayOfTheMonth = month == null ? "" : month;
            r.mRepeatTime = start.format(CLOCK_24);
            r.mDeadlineLastAt = Math.max(-1, integer(body, "DeadlineLastAt", -1));
            r.mInActive = false;
            c.mRunStart = now;
            c.mTimeExpired = r.upcomingDeadline(now);
        } else {
            if (r != null) r.mInActive = true;
            String expiry = string(body, "TimeExpired");
            try {
                c.mTimeExpired = blank(expiry) ? null : LocalDateTime.parse(expiry.trim(), EXPIRY);
            } catch (DateTimeParseException e) {
                throw new Router.HttpError(400, "The deadline is not valid.");
            }
        }
        touch(c, ex.getUser());
        Store.Repetition saved = r == null ? new Store.Repetition() : r;
        JsonObject data = json("RepetitionID", saved.mRepetitionId, "DayOfTheWeek", saved.mDayOfTheWeek,
                "DayOfTheMonth", saved.mDayOfTheMonth, "RepeatTime", saved.mRepeatTime,
                "RepeatTimeUTC", utcTime(LocalTime.parse(saved.mRepeatTime), c.mRestCode), "DeadlineLastAt", saved.mDeadlineLastAt,
                "InActive", !c.isRepeating(), "DeadlineString", deadlineString(c));
        sendData(ex, "Set time saved.", data);
    }

    /**
     * {ItemQuestionID (0 = new), ItemQuestion, CompletedPoint, ItemTypeID, SortOrder, TemplateID,
     * Content, IsRequired, IsRunningTotal}. A changed type drops the old answer.
     */
    private void saveQuestion(Exchange ex) throws Exception {
        JsonObject body = ex.bodyJson();
        Store.Checklist c = template(ex, integer(body, "TemplateID", 0));
        int typeId = integer(body, "ItemTypeID", 0);
        JsonObject type = find(mItemTypes, "ItemTypeID", typeId);
        if (type == null) throw new Router.HttpError(400, "Choose the type of the question.");
        String text = string(body, "ItemQuestion");
        if (blank(text)) throw new Router.HttpError(400, "The question is required.");
        long id = integer(body, "ItemQuestionID", 0);
        Store.Question q;
        if (id == 0) {
            q = new Store.Question();
            q.mItemQuestionId = nextQuestionId();
            c.mQuestions.add(q);
        } else {
            q = c.findQuestion(id);
            if (q == null) throw new Router.HttpError(404, "The question does not exist.");
            if (q.mItemTypeId != typeId) q.mAnswer = null;
        }
        q.mItemTypeId = typeId;
        q.mItemTypeName = string(type, "ItemTypeName");
        q.mItemQuestion = text.trim();
        q.mContent = blank(string(body, "Content")) ? "" : string(body, "Content");
        q.mSortOrder = integer(body, "SortOrder", 0);
        q.mIsRequired = bool(body, "IsRequired");
        q.mCompletedPoint = integer(body, "CompletedPoint", 0);
        q.mIsRunningTotal = bool(body, "IsRunningTotal");
        q.mIsReadonly = !q.isAnswerable();
        c.updateCompleted(mStore.now(c.mRestCode));
        touch(c, ex.getUser());
        sendData(ex, "Question saved.", q.mItemQuestionId);
    }

    /** {"templateId", "itemQuestionIDs":"12,13"}. */
    private void deleteQuestions(Exchange ex) throws Exception {
        JsonObject body = ex.bodyJson();
        Store.Checklist c = template(ex, integer(body, "templateId", 0));
        List<Integer> ids = ids(string(body, "itemQuestionIDs"));
        if (!c.mQuestions.removeIf(q -> ids.contains((int) q.mItemQuestionId))) {
            throw new Router.HttpError(404, "The question does not exist.");
        }
        c.updateCompleted(mStore.now(c.mRestCode));
        touch(c, ex.getUser());
        sendData(ex, "Question deleted.", true);
    }

    /**
     * {TemplateId, TemplateName, AssignTypeID, MaxCompletedPoint, ScheduleDate (MM/dd/yyyy),
     * Positions / Stations ("3,4,"), MealPeriodID, RepetitionInActive, ShareEmployeeList
     * [{UserID (employee id), WriteFlg}]}; then who sees the checklist follows from them.
     */
    private void saveTemplate(Exchange ex) throws Exception {
        JsonObject body = ex.bodyJson();
        Store.Checklist c = template(ex, integer(body, "TemplateId", 0));
        String name = requireName(body);
        int assignType = integer(body, "AssignTypeID", 0);
        if (find(mAssignTypes, "AssignTypeID", assignType) == null) throw new Router.HttpError(400, "Unknown assign type.");
        String scheduleDate = string(body, "ScheduleDate");
        List<Store.Share> shares = new ArrayList<>();
        JsonElement list = member(body, "ShareEmployeeList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                Store.Share share = new Store.Share();
                share.mEmployeeId = integer(e.getAsJsonObject(), "UserID", 0);
                share.mWriteFlg = bool(e.getAsJsonObject(), "WriteFlg");
                if (employee(c.mRestCode, share.mEmployeeId) == null) {
                    throw new Router.HttpError(400, "Employee " + share.mEmployeeId + " does not exist.");
                }
                shares.add(share);
            }
        }
        c.mScheduleDate = blank(scheduleDate) ? null : parseDay(scheduleDate);
        c.mTemplateName = name;
        c.mMaxCompletedPoint = integer(body, "MaxCompletedPoint", 0);
        c.mAssignTypeId = assignType;
        c.mPositions = ids(string(body, "Positions"));
        c.mStations = ids(string(body, "Stations"));
        c.mMealPeriodId = integer(body, "MealPeriodID", 0);
        c.mShares = shares;
        boolean inActive = bool(body, "RepetitionInActive");
        if (c.mRepetition != null && c.mRepetition.mInActive != inActive) {
            c.mRepetition.mInActive = inActive;
            LocalDateTime now = mStore.now(c.mRestCode);
            c.mRunStart = now;
            if (!inActive) c.mTimeExpired = c.mRepetition.upcomingDeadline(now);
        }
        applyAssignment(c);
        touch(c, ex.getUser());
        sendData(ex, "Template saved.", c.mTemplateId);
    }

    // ---- JSON of templates

    /** The dashboard row and the editor's template. */
    private JsonObject templateJson(Store.Checklist c) {
        LocalDateTime now = mStore.now(c.mRestCode);
        Store.Restaurant restaurant = mStore.getRestaurant(c.mRestCode);
        List<String> seenBy = new ArrayList<>();
        for (Store.Employee e : employees(c.mRestCode)) {
            if (e.mUserId != 0 && c.mAssignedUserIds.contains(e.mUserId)) seenBy.add(e.mEmployeeName);
        }
        String deadline = deadlineString(c);
        String status = c.isCompleted() ? "Completed" : ChecklistApi.isExpired(c, now) ? "Expired"
                : c.completedQuestions() == 0 ? "Not Started" : "In Progress";
        return json("TemplateID", c.mTemplateId, "TenantID", restaurant.mRestId, "TemplateName", c.mTemplateName,
                "CompletedQuestion", c.completedQuestions(), "TotalQuestion", c.totalQuestions(), "StatusFormat", status,
                "MaxCompletedPoint", c.mMaxCompletedPoint, "Deadline", deadline, "TimeExpired", iso(c.mTimeExpired),
                "TimeExpiredFormat", shown(c.mTimeExpired), "DeletedFlg", c.mDeletedFlg,
                "CreatedDate", iso(c.mCreatedAt), "CreatedUserID", c.mCreatedUserId,
                "UpdatedDate", iso(c.mUpdatedAt), "UpdatedUserID", c.mUpdatedUserId,
                "TimeExpiredUTC", iso(ChecklistApi.utc(mStore, c, c.mTimeExpired)),
                "RepetitionID", c.mRepetition == null ? 0 : c.mRepetition.mRepetitionId, "RepetitionInActive", !c.isRepeating(),
                "CompletedDate", iso(c.mCompletedAt), "CreatedDateFormat", shown(c.mCreatedAt),
                "CompletedDateFormat", shown(c.mCompletedAt), "RepetitionInfo", c.isRepeating() ? deadline : "", "TextAllowed", 0,
                "RestCode", restaurant.mRestCode, "RestName", restaurant.mRestName, "AssignTypeID", c.mAssignTypeId,
                "ScheduleDate", c.mScheduleDate == null ? null : iso(c.mScheduleDate.atStartOfDay()),
                "ScheduleDateFormat", c.mScheduleDate == null ? "" : c.mScheduleDate.format(DAY),
                "Departments", join(departmentsOf(c)), "Positions", join(c.mPositions), "Stations", join(c.mStations),
                "Employees", String.join(", ", seenBy));
    }

    /** The editor's question row (ItemTypeID spelled with "ID"). */
    private JsonObject questionJson(Store.Checklist c, Store.Question q) {
        return json("ItemQuestionID", q.mItemQuestionId, "TenantID", tenantId(c.mRestCode), "TemplateID", c.mTemplateId,
                "SortOrder", q.mSortOrder, "ItemQuestion", q.mItemQuestion, "ItemTypeID", q.mItemTypeId,
                "ItemTypeName", q.mItemTypeName, "Content", q.mContent == null ? "" : q.mContent, "IsRequired", q.mIsRequired,
                "CompletedPoint", q.mCompletedPoint, "IsRunningTotal", q.mIsRunningTotal, "DeletedFlg", false,
                "CreatedDate", iso(c.mCreatedAt), "CreatedUserID", c.mCreatedUserId,
                "UpdatedDate", iso(c.mUpdatedAt), "UpdatedUserID", c.mUpdatedUserId);
    }

    /** "Repeats every Mon, Fri at 07:00 AM, deadline 05:00 PM", "Deadline 03-05-2024 05:00 PM" or "No deadline". */
    private static String deadlineString(Store.Checklist c) {
        if (!c.isRepeating()) {
            return c.mTimeExpired == null ? "No deadline" : "Deadline " + c.mTimeExpired.format(ChecklistApi.SHOWN);
        }
        Store.Repetition r = c.mRepetition;
        List<String> week = Store.Repetition.tokens(r.mDayOfTheWeek);
        List<String> month = Store.Repetition.tokens(r.mDayOfTheMonth);
        String days = week.contains("All") || month.contains("All") ? "every day"
                : !week.isEmpty() ? "every " + String.join(", ", week) : "monthly on day " + String.join(", ", month);
        return "Repeats " + days + " at " + LocalTime.parse(r.mRepeatTime).format(CLOCK)
                + (r.mDeadlineLastAt < 0 ? ", no deadline" : ", deadline " + LocalTime.MIDNIGHT.plusMinutes(r.mDeadlineLastAt).format(CLOCK));
    }

    // ---- helpers

    /** A template of the user's restaurant; else 404. */
    private Store.Checklist template(Exchange ex, long templateId) {
        return ChecklistApi.checklistOf(mStore, ex.getUser(), templateId);
    }

    private Store.Checklist newTemplate(Store.User user, String restCode, String name) {
        int id = 0;
        for (Store.Checklist c : mStore.mChecklists) id = Math.max(id, c.mTemplateId);
        Store.Checklist c = new Store.Checklist();
        c.mTemplateId = id + 1;
        c.mRestCode = mStore.getRestaurant(restCode).mRestCode;
        c.mTemplateName = name;
        c.mCheckListForUserId = 1000 + c.mTemplateId;
        c.mCreatedUserId = user.mUserId;
        c.mCreatedAt = mStore.now(restCode);
        c.mRunStart = c.mCreatedAt;
        touch(c, user);
        mStore.mChecklists.add(c);
        return c;
    }

    /** Copies of the questions, unanswered and without comments. */
    private void copyQuestions(Store.Checklist from, Store.Checklist to) {
        long next = nextQuestionId();
        for (Store.Question q : ChecklistApi.sortedQuestions(from)) {
            Store.Question copy = copyOf(q, Store.Question.class);
            copy.mItemQuestionId = next++;
            copy.mAnswer = null;
            copy.mComments = new ArrayList<>();
            to.mQuestions.add(copy);
        }
    }

    private long nextQuestionId() {
        long max = 0;
        for (Store.Checklist c : mStore.mChecklists) {
            for (Store.Question q : c.mQuestions) max = Math.max(max, q.mItemQuestionId);
        }
        return max + 1;
    }

    private int nextRepetitionId() {
        int max = 0;
        for (Store.Checklist c : mStore.mChecklists) {
            if (c.mRepetition != null) max = Math.max(max, c.mRepetition.mRepetitionId);
        }
        return max + 1;
    }

    private void touch(Store.Checklist c, Store.User user) {
        c.mUpdatedAt = mStore.now(c.mRestCode);
        c.mUpdatedUserId = user.mUserId;
    }

    private long tenantId(String restCode) {
        return mStore.getRestaurant(restCode).mRestId;
    }

    private String utcTime(LocalTime time, String restCode) {
        return time.atOffset(mStore.offset(restCode)).withOffsetSameInstant(ZoneOffset.UTC).toLocalTime().format(CLOCK_24);
    }

    private static <T> T copyOf(T item, Class<T> type) {
        return Router.GSON.fromJson(Router.GSON.toJsonTree(item), type);
    }

    private static JsonObject json(Object... pairs) {
        return ChecklistApi.json(pairs);
    }

    private static String iso(LocalDateTime time) {
        return ChecklistApi.format(time, ChecklistApi.ISO);
    }

    /** As the app shows it; "" for none. */
    private static String shown(LocalDateTime time) {
        return time == null ? "" : time.format(ChecklistApi.SHOWN);
    }

    private static String requireName(JsonObject body) {
        String name = string(body, "TemplateName");
        if (blank(name)) throw new Router.HttpError(400, "The template name is required.");
        return name.trim();
    }

    private static void sendData(Exchange ex, String message, Object data) throws Exception {
        ex.sendOk(json("Status", true, "Message", message, "Data", data));
    }

    private static JsonArray bodyArray(Exchange ex) {
        JsonElement body = ex.bodyJsonElement();
        if (!body.isJsonArray()) throw new Router.HttpError(400, "A JSON array was expected.");
        return body.getAsJsonArray();
    }

    /** The seed rows of the restaurant, as copies carrying its TenantID. */
    private JsonArray rows(JsonArray source, String restCode) {
        JsonArray result = new JsonArray();
        for (JsonElement e : source) {
            if (!sameRestaurant(e.getAsJsonObject(), restCode)) continue;
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("TenantID", tenantId(restCode));
            result.add(row);
        }
        return result;
    }

    private static boolean sameRestaurant(JsonObject row, String restCode) {
        return Store.key(string(row, "RestCode")).equals(Store.key(restCode));
    }

    /** The row whose key holds that number, or null. */
    private static JsonObject find(JsonArray rows, String key, long value) {
        for (JsonElement e : rows) {
            if (integer(e.getAsJsonObject(), key, Integer.MIN_VALUE) == value) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray array(JsonObject seed, String key) {
        JsonElement e = seed.get(key);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }

    private static LocalDate parseDay(String text) {
        try {
            return LocalDate.parse(text.trim(), DAY);
        } catch (DateTimeParseException e) {
            throw new Router.HttpError(400, "The date " + text + " is not MM/dd/yyyy.");
        }
    }

    /** The numbers of a comma-joined list ("3,4," gives 3 and 4). */
    private static List<Integer> ids(String text) {
        List<Integer> result = new ArrayList<>();
        for (String token : Store.Repetition.tokens(text)) {
            try {
                result.add(Integer.parseInt(token));
            } catch (NumberFormatException e) {
                throw new Router.HttpError(400, "The id " + token + " is not a number.");
            }
        }
        return result;
    }

    private static String join(List<Integer> ids) {
        List<String> parts = new ArrayList<>();
        for (int id : ids) parts.add(String.valueOf(id));
        return String.join(",", parts);
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** A member by name, ignoring case (as the ASP.NET binder does). */
    private static JsonElement member(JsonObject o, String key) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key)) return e.getValue().isJsonNull() ? null : e.getValue();
        }
        return null;
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = member(o, key);
        return e == null ? null : e.getAsString();
    }

    private static int integer(JsonObject o, String key, int fallback) {
        JsonElement e = member(o, key);
        try {
            return e == null || e.getAsString().trim().isEmpty() ? fallback : e.getAsInt();
        } catch (RuntimeException ex) {
            throw new Router.HttpError(400, "The value of " + key + " is not a number.");
        }
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = member(o, key);
        return e != null && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equalsIgnoreCase(e.getAsString()));
    }
}
