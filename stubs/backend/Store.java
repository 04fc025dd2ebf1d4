// Stand-in for the app's REST backend (not the real service): its in-memory state, seeded from seed.json.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Everything the backend knows: restaurants, users (passwords, menu flags, device tokens), links
 * between one person's accounts in several restaurants, employees, vendors, invoices, checklists,
 * sessions and stored files. Built fresh from /backend/seed.json for each server. The seed's raw
 * JSON stays readable through {@link #seedSection(String)} for areas that add their own keys.
 */
public class Store {

    public static class Restaurant {
        @SerializedName("RestId") public long mRestId;
        @SerializedName("RestCode") public String mRestCode;
        @SerializedName("RestName") public String mRestName;
        /** 1 when the restaurant uses invoice upload. */
        @SerializedName("InvoiceLogUpload") public int mInvoiceLogUpload;
        /** The ItemTimeZone object the sign-in reply carries. */
        @SerializedName("TimeZone") public JsonObject mTimeZone;
    }

    public static class User {
        @SerializedName("UserId") public int mUserId;
        @SerializedName("RestCode") public String mRestCode;
        @SerializedName("UserName") public String mUserName;
        @SerializedName("Password") public String mPassword;
        @SerializedName("FullName") public String mFullName;
        @SerializedName("Email") public String mEmail;
        /** 1 for managers: drives the Permission object of the sign-in reply. */
        @SerializedName("Manager") public int mManager;
        /** Bottom-menu flags by MenuBottom key (Profile, CheckList, CheckListDashboard, ...). */
        @SerializedName("Menu") public LinkedHashMap<String, Integer> mMenu;
        @SerializedName("NotificationSettingFlg") public boolean mNotificationSettingFlg;
        /** Name of the stored avatar file (served under /files/), null for none. */
        @SerializedName("Avatar") public String mAvatar;
        /** Push tokens of the devices signed in as this user. */
        public transient Set<String> mDeviceTokens = new LinkedHashSet<>();
    }

    public static class Employee {
        @SerializedName("EmployeeID") public int mEmployeeId;
        @SerializedName("RestCode") public String mRestCode;
        /** The user account of this employee, 0 for none. */
        @SerializedName("UserId") public int mUserId;
        @SerializedName("EmployeeName") public String mEmployeeName;
        @SerializedName("PositionID") public int mPositionId;
        @SerializedName("PositionName") public String mPositionName;
        @SerializedName("DeparmentID") public int mDepartmentId;
        @SerializedName("RoleName") public String mRoleName;
    }

    public static class Vendor {
        @SerializedName("VendorId") public long mVendorId;
        @SerializedName("RestCode") public String mRestCode;
        @SerializedName("VendorName") public String mVendorName;
    }

    public static class Invoice {
        @SerializedName("InvoiceLogImageDetailId") public int mId;
        @SerializedName("RestCode") public String mRestCode;
        @SerializedName("VendorId") public long mVendorId;
        /** Seed only: the invoice date as days before today. */
        @SerializedName("DaysAgo") public int mDaysAgo;
        @SerializedName("InvoiceNo") public String mInvoiceNo;
        /** "Image" or "PDF". */
        @SerializedName("FileType") public String mFileType;
        @SerializedName("Note") public String mNote;
        @SerializedName("Processed") public boolean mProcessed;
        @SerializedName("UploadedUserId") public int mUploadedUserId;
        /** Seed only: pages of a generated PDF. */
        @SerializedName("Pages") public int mPages;
        public transient LocalDate mInvoiceDate;
        public transient LocalDateTime mUploadedAt;
        /** Name of the stored file (served under /files/). */
        public transient String mFileName;
    }

    /**
     * One checklist template with its single live run: the questions carry the answers given so
     * far. Who sees it (AssignedUserIds) follows from its assignment and share list; the seed
     * gives both. Dates are restaurant time.
     */
    public static class Checklist {
        @SerializedName("TemplateId") public int mTemplateId;
        @SerializedName("RestCode") public String mRestCode;
        @SerializedName("TemplateName") public String mTemplateName;
        @SerializedName("CheckListForUserID") public long mCheckListForUserId;
        /** Users who see the checklist. */
        @SerializedName("AssignedUserIds") public List<Integer> mAssignedUserIds = new ArrayList<>();
        /** Users among them who may only read it (shared without the write flag). */
        @SerializedName("ReadOnlyUserIds") public List<Integer> mReadOnlyUserIds = new ArrayList<>();
        /** true = inactive (listed by GetCheckListTemplateDeleted). */
        @SerializedName("DeletedFlg") public boolean mDeletedFlg;
        @SerializedName("Questions") public List<Question> mQuestions = new ArrayList<>();
        /** Seed only: creation as days before start. */
        @SerializedName("CreatedDaysAgo") public int mCreatedDaysAgo;
        /** Seed only: a one-time deadline as hours from start (negative = passed), null for none. */
        @SerializedName("ExpiresInHours") public Integer mExpiresInHours;
        @SerializedName("CreatedUserID") public int mCreatedUserId;
        @SerializedName("MaxCompletedPoint") public int mMaxCompletedPoint;
        /** 0 none, 1 position, 2 station, 3 meal period. */
        @SerializedName("AssignTypeID") public int mAssignTypeId;
        @SerializedName("Positions") public List<Integer> mPositions = new ArrayList<>();
        @SerializedName("Stations") public List<Integer> mStations = new ArrayList<>();
        @SerializedName("MealPeriodID") public int mMealPeriodId;
        @SerializedName("ShareList") public List<Share> mShares = new ArrayList<>();
        /** The repeat schedule, null for a one-time checklist. */
        @SerializedName("Repetition") public Repetition mRepetition;
        /** Push settings by notification code. */
        @SerializedName("Notifications") public Map<String, TemplateNotification> mNotifications = new LinkedHashMap<>();
        public transient LocalDateTime mCreatedAt;
        public transient LocalDateTime mUpdatedAt;
        public transient int mUpdatedUserId;
        /** The deadline of the current run, null for none. */
        public transient LocalDateTime mTimeExpired;
        public transient LocalDateTime mCompletedAt;
        /** Start of the current run of a repeating checklist (or when its schedule was last set). */
        public transient LocalDateTime mRunStart;
        public transient LocalDate mScheduleDate;

        /** Questions that take an answer: all but the label types 17 (Text) and 18 (Subtitle). */
        public int totalQuestions() {
            int total = 0;
            for (Question q : mQuestions) {
                if (q.isAnswerable()) total++;
            }
            return total;
        }

        public int completedQuestions() {
            int done = 0;
            for (Question q : mQuestions) {
                if (q.isAnswerable() && q.mAnswer != null && !q.mAnswer.isEmpty()) done++;
            }
            return done;
        }

        public boolean isCompleted() {
            return completedQuestions() >= totalQuestions();
        }

        public boolean isRepeating() {
            return mRepetition != null && !mRepetition.mInActive;
        }

        /** Fills the times the seed gives relative to start. */
        void init(LocalDateTime now) {
            mCreatedAt = now.minusDays(mCreatedDaysAgo).minusHours(2).truncatedTo(ChronoUnit.MINUTES);
            mUpdatedAt = mCreatedAt;
            mUpdatedUserId = mCreatedUserId;
            mRunStart = now;
            mTimeExpired = isRepeating() ? mRepetition.upcomingDeadline(now)
                    : mExpiresInHours == null ? null : now.plusHours(mExpiresInHours).truncatedTo(ChronoUnit.MINUTES);
            mCompletedAt = isCompleted() ? mCreatedAt.plusHours(1) : null;
            if (mAssignTypeId != 0) mScheduleDate = mCreatedAt.toLocalDate();
            for (Question q : mQuestions) {
                for (Comment c : q.mComments) {
                    c.mSentAt = now.minusHours(c.mHoursAgo).truncatedTo(ChronoUnit.MINUTES);
                    c.mReadBy.add(c.mFromUserId);
                }
            }
        }

        /**
         * A repeating checklist starts a new run at each start time after the current one: the
         * answers are cleared and the deadline becomes that run's.
         */
        public void rollOver(LocalDateTime now) {
            if (!isRepeating()) return;
            LocalDateTime start = mRepetition.latestStart(now);
            if (start == null || mRunStart == null || !start.isAfter(mRunStart)) return;
            mRunStart = start;
            for (Question q : mQuestions) {
                q.mAnswer = null;
                q.mUpdatedAt = null;
                q.mUpdatedUserId = 0;
            }
            mCompletedAt = null;
            mTimeExpired = mRepetition.deadlineOf(start);
        }

        /** Sets or clears the completion time after an answer changed. */
        public void updateCompleted(LocalDateTime now) {
            if (!isCompleted()) mCompletedAt = null;
            else if (mCompletedAt == null) mCompletedAt = now;
        }

        public Question findQuestion(long itemQuestionId) {
            for (Question q : mQuestions) {
                if (q.mItemQuestionId == itemQuestionId) return q;
            }
            return null;
        }
    }

    public static class Question {
        @SerializedName("ItemQuestionID") public long mItemQuestionId;
        @SerializedName("ItemTypeId") public int mItemTypeId;
        @SerializedName("ItemTypeName") public String mItemTypeName;
        @SerializedName("ItemQuestion") public String mItemQuestion;
        /** JSON text for types with options (4 employee, 5 multiple choice, 11 measurement). */
        @SerializedName("Content") public String mContent;
        @SerializedName("SortOrder") public int mSortOrder;
        @SerializedName("IsRequired") public boolean mIsRequired;
        @SerializedName("IsReadonly") public boolean mIsReadonly;
        @SerializedName("CompletedPoint") public int mCompletedPoint;
        @SerializedName("IsRunningTotal") public boolean mIsRunningTotal;
        /** The answer text; for a photo (type 8) the stored file's name. */
        @SerializedName("Answer") public String mAnswer;
        @SerializedName("Comments") public List<Comment> mComments = new ArrayList<>();
        /** Who answered last through the app and when (0 / null: nobody). */
        public transient int mUpdatedUserId;
        public transient LocalDateTime mUpdatedAt;

        public boolean isAnswerable() {
            return mItemTypeId != 17 && mItemTypeId != 18;
        }
    }

    /** A comment on a question, with at most one attached image. */
    public static class Comment {
        @SerializedName("CommentID") public long mCommentId;
        @SerializedName("FromUserID") public int mFromUserId;
        /** HTML text. */
        @SerializedName("Content") public String mContent;
        /** Seed only: sent this many hours before start. */
        @SerializedName("HoursAgo") public int mHoursAgo;
        public transient LocalDateTime mSentAt;
        /** The stored attachment's file name, null for none. */
        public transient String mFileName;
        /** Users who have read it (the writer always has). */
        public transient Set<Integer> mReadBy = new HashSet<>();
    }

    /** An employee a template is shared with; WriteFlg lets them answer. */
    public static class Share {
        /** The employee id (the app names it UserID). */
        @SerializedName("UserID") public int mEmployeeId;
        @SerializedName("WriteFlg") public boolean mWriteFlg;
    }

    public static class TemplateNotification {
        @SerializedName("NotificationFlg") public boolean mNotificationFlg;
        /** Employee ids, comma-joined. */
        @SerializedName("PushToEmployees") public String mPushToEmployees = "";
    }

    /**
     * When a checklist repeats: days of the week ("All", "Mon".."Sun") or of the month ("All",
     * "1".."31"), comma-joined, a start time and a deadline time.
     */
    public static class Repetition {
        @SerializedName("RepetitionID") public int mRepetitionId;
        @SerializedName("DayOfTheWeek") public String mDayOfTheWeek = "";
        @SerializedName("DayOfTheMonth") public String mDayOfTheMonth = "";
        /** "HH:mm:ss". */
        @SerializedName("RepeatTime") public String mRepeatTime = "00:00:00";
        /** Minutes after midnight, -1 for no deadline. */
        @SerializedName("DeadlineLastAt") public int mDeadlineLastAt = -1;
        @SerializedName("InActive") public boolean mInActive;

        public boolean runsOn(LocalDate day) {
            List<String> week = tokens(mDayOfTheWeek);
            List<String> month = tokens(mDayOfTheMonth);
            return week.contains("All") || month.contains("All")
                    || week.contains(day.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US))
                    || month.contains(String.valueOf(day.getDayOfMonth()));
        }

        /** The latest start at or before now (looking back two months), or null. */
        public LocalDateTime latestStart(LocalDateTime now) {
            for (int i = 0; i <= 62; i++) {
                LocalDateTime start = now.toLocalDate().minusDays(i).atTime(LocalTime.parse(mRepeatTime));
                if (!start.isAfter(now) && runsOn(start.toLocalDate())) return start;
            }
            return null;
        }

        /** The first start after now (looking ahead two months), or null. */
        public LocalDateTime nextStart(LocalDateTime now) {
            for (int i = 0; i <= 62; i++) {
                LocalDateTime start = now.toLocalDate().plusDays(i).atTime(LocalTime.parse(mRepeatTime));
                if (start.isAfter(now) && runsOn(start.toLocalDate())) return start;
            }
            return null;
        }

        /** The deadline of the run starting then: the first deadline time after it; null for none. */
        public LocalDateTime deadlineOf(LocalDateTime start) {
            if (mDeadlineLastAt < 0) return null;
            LocalDateTime deadline = start.toLocalDate().atStartOfDay().plusMinutes(mDeadlineLastAt);
            return deadline.isAfter(start) ? deadline : deadline.plusDays(1);
        }

        /** The nearest deadline not yet passed: the current run's, else the next run's. */
        public LocalDateTime upcomingDeadline(LocalDateTime now) {
            LocalDateTime latest = latestStart(now);
            LocalDateTime deadline = latest == null ? null : deadlineOf(latest);
            if (deadline != null && !deadline.isBefore(now)) return deadline;
            LocalDateTime next = nextStart(now);
            return next == null ? null : deadlineOf(next);
        }

        static List<String> tokens(String days) {
            List<String> result = new ArrayList<>();
            if (days == null) return result;
            for (String token : days.split(",")) {
                if (!token.trim().isEmpty()) result.add(token.trim());
            }
            return result;
        }
    }

    /** A signed-in device: made by /authenticateSmartConnect, named by the "Token" header. */
    public static class Session {
        public final String mToken;
        public final int mUserId;
        public final String mDeviceToken;

        Session(String token, int userId, String deviceToken) {
            mToken = token;
            mUserId = userId;
            mDeviceToken = deviceToken;
        }
    }

    public static class StoredFile {
        public final String mContentType;
        public final byte[] mData;

        StoredFile(String contentType, byte[] data) {
            mContentType = contentType;
            mData = data;
        }
    }

    public final Map<String, Restaurant> mRestaurants = new LinkedHashMap<>();
    public final Map<Integer, User> mUsers = new LinkedHashMap<>();
    /** Groups of user ids that are one person's accounts in different restaurants. */
    public final List<List<Integer>> mRestaurantLinks;
    public final List<Employee> mEmployees;
    public final List<Vendor> mVendors;
    public final List<Invoice> mInvoices;
    public final List<Checklist> mChecklists;

    private final JsonObject mSeed;
    private final Map<String, Session> mSessions = new HashMap<>();
    private final Map<String, StoredFile> mFiles = new HashMap<>();
    private int mNextFile = 1;
    private volatile String mBaseUrl = "";
    private volatile String mStoreVersion = "1.3.7";

    /** A new state from the seed file on the classpath. */
    public static Store fromSeed() {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IllegalStateException("/backend/seed.json is not on the classpath");
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public Store(JsonObject seed) {
        mSeed = seed;
        for (Restaurant r : list("restaurants", Restaurant.class)) mRestaurants.put(key(r.mRestCode), r);
        for (User u : list("users", User.class)) mUsers.put(u.mUserId, u);
        mRestaurantLinks = Router.GSON.fromJson(seed.get("restaurantLinks"), new TypeToken<List<List<Integer>>>() { }.getType());
        mEmployees = list("employees", Employee.class);
        mVendors = list("vendors", Vendor.class);
        mInvoices = list("invoices", Invoice.class);
        mChecklists = list("checklists", Checklist.class);
        for (Checklist checklist : mChecklists) checklist.init(now(checklist.mRestCode));
        LocalDate today = LocalDate.now();
        for (Invoice invoice : mInvoices) {
            invoice.mInvoiceDate = today.minusDays(invoice.mDaysAgo);
            invoice.mUploadedAt = invoice.mInvoiceDate.atTime(9, 0).plusMinutes(invoice.mId * 17L);
            List<byte[]> pages = new ArrayList<>();
            for (int i = 0; i < Math.max(1, invoice.mPages); i++) pages.add(sampleJpeg(invoice.mId + i));
            invoice.mFileName = "PDF".equalsIgnoreCase(invoice.mFileType)
                    ? putFile("invoice", "pdf", PdfMaker.fromJpegs(pages))
                    : putFile("invoice", "jpg", pages.get(0));
        }
    }

    private <T> List<T> list(String key, Class<T> type) {
        List<T> items = Router.GSON.fromJson(mSeed.get(key), TypeToken.getParameterized(List.class, type).getType());
        return items == null ? new ArrayList<>() : items;
    }

    /** The raw seed value under key (null when absent), for areas that keep their own state. */
    public JsonElement seedSection(String key) {
        JsonElement element = mSeed.get(key);
        return element == null ? null : element.deepCopy();
    }

    static String key(String restCode) {
        return restCode == null ? "" : restCode.trim().toUpperCase(Locale.ROOT);
    }

    public Restaurant getRestaurant(String restCode) {
        return mRestaurants.get(key(restCode));
    }

    public User getUser(int userId) {
        return mUsers.get(userId);
    }

    /** The user of that restaurant with that name (names compare without case), or null. */
    public User findUser(String restCode, String userName) {
        for (User u : mUsers.values()) {
            if (key(u.mRestCode).equals(key(restCode)) && u.mUserName.equalsIgnoreCase(userName.trim())) return u;
        }
        return null;
    }

    /** The other accounts linked with this user (same person, other restaurants). */
    public List<User> linkedUsers(User user) {
        List<User> linked = new ArrayList<>();
        for (List<Integer> group : mRestaurantLinks) {
            if (!group.contains(user.mUserId)) continue;
            for (int id : group) {
                if (id != user.mUserId && mUsers.containsKey(id)) linked.add(mUsers.get(id));
            }
        }
        return linked;
    }

    public List<Vendor> vendorsOf(String restCode) {
        List<Vendor> result = new ArrayList<>();
        for (Vendor v : mVendors) {
            if (key(v.mRestCode).equals(key(restCode))) result.add(v);
        }
        return result;
    }

    public Vendor findVendor(String restCode, long vendorId) {
        for (Vendor v : vendorsOf(restCode)) {
            if (v.mVendorId == vendorId) return v;
        }
        return null;
    }

    /** The user's live checklists in the user's restaurant (repeating ones moved to their current run). */
    public List<Checklist> checklistsOf(User user) {
        List<Checklist> result = new ArrayList<>();
        for (Checklist c : checklistsOfRestaurant(user.mRestCode)) {
            if (!c.mDeletedFlg && c.mAssignedUserIds.contains(user.mUserId)) result.add(c);
        }
        return result;
    }

    /** Every checklist of the restaurant, active or not, each moved to its current run. */
    public List<Checklist> checklistsOfRestaurant(String restCode) {
        List<Checklist> result = new ArrayList<>();
        LocalDateTime now = now(restCode);
        for (Checklist c : mChecklists) {
            if (key(c.mRestCode).equals(key(restCode))) {
                c.rollOver(now);
                result.add(c);
            }
        }
        return result;
    }

    /** The restaurant's UTC offset, from its time zone's BaseUtcOffset ("-05:00:00"). */
    public ZoneOffset offset(String restCode) {
        Restaurant r = getRestaurant(restCode);
        JsonElement base = r == null || r.mTimeZone == null ? null : r.mTimeZone.get("BaseUtcOffset");
        String text = base == null ? "+00:00" : base.getAsString();
        if (!text.startsWith("-") && !text.startsWith("+")) text = "+" + text;
        return ZoneOffset.of(text.substring(0, 6));
    }

    /** The restaurant's local time now. */
    public LocalDateTime now(String restCode) {
        return LocalDateTime.now(offset(restCode)).truncatedTo(ChronoUnit.SECONDS);
    }

    // ---- sessions

    public Session openSession(User user, String deviceToken) {
        Session session = new Session(UUID.randomUUID().toString().replace("-", ""), user.mUserId, deviceToken);
        mSessions.put(session.mToken, session);
        if (deviceToken != null && !deviceToken.isEmpty()) user.mDeviceTokens.add(deviceToken);
        return session;
    }

    public Session findSession(String token) {
        return token == null ? null : mSessions.get(token.trim());
    }

    public void closeSession(String token) {
        mSessions.remove(token);
    }

    // ---- files

    /** Keeps data under a new name "<prefix>-<n>.<ext>" and returns the name. */
    public String putFile(String prefix, String ext, byte[] data) {
        String name = prefix + "-" + (mNextFile++) + "." + ext;
        mFiles.put(name, new StoredFile(contentTypeOf(ext), data));
        return name;
    }

    public StoredFile getFile(String name) {
        return mFiles.get(name);
    }

    /** The URL that serves a stored file, or "" for none. */
    public String fileUrl(String name) {
        return name == null || name.isEmpty() ? "" : mBaseUrl + "/files/" + name;
    }

    void setBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    static String contentTypeOf(String ext) {
        switch (ext.toLowerCase(Locale.ROOT)) {
            case "jpg": return "image/jpeg";
            case "png": return "image/png";
            case "gif": return "image/gif";
            case "bmp": return "image/bmp";
            case "pdf": return "application/pdf";
            default: return "application/octet-stream";
        }
    }

    /** "jpg", "png", "gif" or "bmp" by the file's first bytes; null when it is none of them. */
    public static String imageKind(byte[] data) {
        if (data.length > 3 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xD8) return "jpg";
        if (data.length > 8 && (data[0] & 0xFF) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') return "png";
        if (data.length > 6 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F') return "gif";
        if (data.length > 2 && data[0] == 'B' && data[1] == 'M') return "bmp";
        return null;
    }

    /** A small generated JPEG: a receipt-like page whose colour depends on n. */
    static byte[] sampleJpeg(int n) {
        BufferedImage image = new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((n * 0.17f) % 1f, 0.25f, 1f));
        g.fillRect(0, 0, 240, 320);
        g.setColor(Color.DARK_GRAY);
        g.fillRect(20, 20, 200, 24);
        for (int y = 70; y < 280; y += 22) g.fillRect(20, y, 60 + (y * n * 7) % 140, 8);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- store page

    /** The app version the store page shows (VersionChecker compares it with the installed one). */
    public String getStoreVersion() {
        return mStoreVersion;
    }

    public void setStoreVersion(String version) {
        mStoreVersion = version;
    }

    /** Ids for new rows: one more than the largest id in use. */
    public int nextInvoiceId() {
        int max = 0;
        for (Invoice invoice : mInvoices) max = Math.max(max, invoice.mId);
        return max + 1;
    }

    public List<Restaurant> restaurants() {
        return Collections.unmodifiableList(new ArrayList<>(mRestaurants.values()));
    }
}
