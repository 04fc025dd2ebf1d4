// Stand-in for the app's REST backend (not the real service): the checklist tab – lists, answers, photos and comments.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The signed-in user's checklists: paged lists split by completion, the questions with their
 * answers, answering (with a photo for type 8), answer photos, and comments with unread counts
 * per user. Anyone of the restaurant may read a checklist (managers view answers from the
 * dashboard); only users it is assigned to may answer, unless it was shared with them read-only.
 */
public class ChecklistApi {

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /** Dates as the app shows them. */
    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("MM-dd-yyyy hh:mm a", Locale.US);

    public static void register(Router router, Store store) {
        // Thumbnails made so far, by the name of the photo they shrink.
        Map<String, String> thumbnails = new HashMap<>();

        // pageIndex from 1; filterCompleted non-empty ("1") = completed only, empty or absent =
        // not completed. Newest first.
        router.route("GET", "/serviceApi/ScpService/getAllCheckListTemplate", ex -> {
            Store.User user = ex.getUser();
            String filter = ex.query("filterCompleted");
            boolean completed = filter != null && !filter.trim().isEmpty();
            List<Store.Checklist> found = new ArrayList<>();
            for (Store.Checklist c : store.checklistsOf(user)) {
                if (c.isCompleted() == completed) found.add(c);
            }
            found.sort(NEWEST_FIRST);
            JsonArray list = new JsonArray();
            LocalDateTime now = store.now(user.mRestCode);
            for (Store.Checklist c : page(found, intQuery(ex, "pageIndex", 1), intQuery(ex, "pageSize", 100))) {
                list.add(checklistJson(store, c, now));
            }
            ex.sendOk(json("CheckList", list));
        });

        router.route("GET", "/serviceApi/ScpService/getItemQuestionByTemplateId", ex -> {
            Store.User user = ex.getUser();
            Store.Checklist c = checklistOf(store, user, ex.queryLong("templateId"));
            JsonArray questions = new JsonArray();
            for (Store.Question q : sortedQuestions(c)) questions.add(questionJson(store, c, q, user));
            ex.sendOk(json("Status", true, "Message", "", "ItemQuestion", questions,
                    "CheckListInfo", checklistJson(store, c, store.now(user.mRestCode))));
        });

        // Multipart TemplateID, ItemQuestionID, Answer (empty = reset) and for a photo "file".
        router.route("POST", "/serviceApi/ScpService/UpdateItemQuestionByID", ex -> {
            Store.User user = ex.getUser();
            Store.Checklist c = checklistOf(store, user, longPart(ex, "TemplateID"));
            Store.Question q = c.findQuestion(longPart(ex, "ItemQuestionID"));
            if (q == null) throw new Router.HttpError(404, "The question does not exist.");
            if (!canAnswer(c, user) || q.mIsReadonly || !q.isAnswerable()) {
                throw new Router.HttpError(403, "You cannot answer this question.");
            }
            String answer = part(ex, "Answer");
            Multipart.Part file = filePart(ex);
            if (q.mItemTypeId == 8 && file != null) {
                String kind = Store.imageKind(file.mData);
                if (kind == null) throw new Router.HttpError(400, "The file is not an image.");
                q.mAnswer = store.putFile("answer-" + q.mItemQuestionId, kind, file.mData);
            } else if (answer == null || answer.trim().isEmpty()) {
                q.mAnswer = null;
            } else if (q.mItemTypeId != 8) {
                // a photo answer changes only with a new file or a reset
                q.mAnswer = answer.trim();
            }
            LocalDateTime now = store.now(user.mRestCode);
            q.mUpdatedUserId = user.mUserId;
            q.mUpdatedAt = now;
            c.updateCompleted(now);
            ex.sendOk(json("Status", true, "Message", "Updated successfully.", "ItemQuestion", questionJson(store, c, q, user)));
        });

        // The photo answer's URL as a JSON string ("" for none); isThumbnail=true: a small copy.
        router.route("GET", "/serviceApi/ScpService/GetAnswerPhotoByID", ex -> {
            Store.Question q = question(store, ex.getUser(), ex.queryLong("itemQuestionID"));
            String name = q.mItemTypeId == 8 && q.mAnswer != null ? q.mAnswer : null;
            if (name != null && "true".equalsIgnoreCase(ex.query("isThumbnail"))) {
                String answerName = name;
                name = thumbnails.computeIfAbsent(answerName, n -> thumbnail(store, n));
            }
            ex.sendOk(store.fileUrl(name));
        });

        // Oldest first; FromUserId is the signed-in user (own comments get the delete button).
        router.route("GET", "/serviceApi/ScpService/GetComments/*", ex -> {
            Store.User user = ex.getUser();
            Store.Question q = question(store, user, pathId(ex));
            JsonArray list = new JsonArray();
            for (Store.Comment comment : q.mComments) list.add(commentJson(store, q, comment));
            ex.sendOk(json("Status", true, "Message", "", "FromUserId", user.mUserId, "CommentList", list));
        });

        // Multipart Content (plain text, kept as HTML), ItemQuestionID and an optional image "file".
        router.route("POST", "/serviceApi/ScpService/PostComment", ex -> {
            Store.User user = ex.getUser();
            Store.Question q = question(store, user, longPart(ex, "ItemQuestionID"));
            String content = part(ex, "Content");
            Multipart.Part file = filePart(ex);
            if ((content == null || content.trim().isEmpty()) && file == null) {
                throw new Router.HttpError(400, "Your comment is required.");
            }
            Store.Comment comment = new Store.Comment();
            if (file != null) {
                String kind = Store.imageKind(file.mData);
                if (kind == null) throw new Router.HttpError(400, "The file is not an image.");
                comment.mFileName = store.putFile("comment", kind, file.mData);
            }
            comment.mCommentId = nextCommentId(store);
            comment.mFromUserId = user.mUserId;
            comment.mContent = content == null ? "" : html(content.trim());
            comment.mSentAt = store.now(user.mRestCode);
            comment.mReadBy.add(user.mUserId);
            q.mComments.add(comment);
            ex.sendOk(json("Status", true, "Message", "Comment sent.", "Data", commentJson(store, q, comment)));
        });

        // Own comments only.
        router.route("POST", "/serviceApi/ScpService/RemoveComment/*", ex -> {
            long id = pathId(ex);
            for (Store.Checklist c : store.checklistsOfRestaurant(ex.getUser().mRestCode)) {
                for (Store.Question q : c.mQuestions) {
                    for (Store.Comment comment : q.mComments) {
                        if (comment.mCommentId != id) continue;
                        if (comment.mFromUserId != ex.getUser().mUserId) {
                            throw new Router.HttpError(403, "You can delete only your own comments.");
                        }
                        q.mComments.remove(comment);
                        ex.sendOk(Router.status(true, "Comment deleted."));
                        return;
                    }
                }
            }
            throw new Router.HttpError(404, "The comment does not exist.");
        });

        // The user has read the question's comments up to CommentID.
        router.route("POST", "/serviceApi/ScpService/MarkReadComment", ex -> {
            Store.User user = ex.getUser();
            Store.Question q = question(store, user, ex.queryLong("ItemQuestionID"));
            long last = ex.queryLong("CommentID");
            for (Store.Comment comment : q.mComments) {
                if (comment.mCommentId <= last) comment.mReadBy.add(user.mUserId);
            }
            ex.sendOk(Router.status(true, ""));
        });
    }

    static final Comparator<Store.Checklist> NEWEST_FIRST = Comparator
            .comparing((Store.Checklist c) -> c.mCreatedAt).reversed()
            .thenComparing(Comparator.comparingInt((Store.Checklist c) -> c.mTemplateId).reversed());

    /** A checklist of the user's restaurant (active or not, moved to its current run); else 404. */
    static Store.Checklist checklistOf(Store store, Store.User user, long templateId) {
        for (Store.Checklist c : store.checklistsOfRestaurant(user.mRestCode)) {
            if (c.mTemplateId == templateId) return c;
        }
        throw new Router.HttpError(404, "The checklist does not exist.");
    }

    /** A question of any checklist of the user's restaurant; else 404. */
    static Store.Question question(Store store, Store.User user, long itemQuestionId) {
        for (Store.Checklist c : store.checklistsOfRestaurant(user.mRestCode)) {
            Store.Question q = c.findQuestion(itemQuestionId);
            if (q != null) return q;
        }
        throw new Router.HttpError(404, "The question does not exist.");
    }

    static boolean canAnswer(Store.Checklist c, Store.User user) {
        return !c.mDeletedFlg && c.mAssignedUserIds.contains(user.mUserId) && !c.mReadOnlyUserIds.contains(user.mUserId);
    }

    static List<Store.Question> sortedQuestions(Store.Checklist c) {
        List<Store.Question> questions = new ArrayList<>(c.mQuestions);
        questions.sort(Comparator.comparingInt((Store.Question q) -> q.mSortOrder).thenComparingLong(q -> q.mItemQuestionId));
        return questions;
    }

    /** The checklist row of the tab list and the answer dialog's header. */
    static JsonObject checklistJson(Store store, Store.Checklist c, LocalDateTime now) {
        boolean push = false;
        for (Store.TemplateNotification n : c.mNotifications.values()) push |= n.mNotificationFlg;
        return json("TemplateId", c.mTemplateId, "TemplateName", c.mTemplateName, "CheckListForUserID", c.mCheckListForUserId,
                "TotalQuestion", c.totalQuestions(), "CompletedQuestion", c.completedQuestions(),
                "CreatedDate", format(c.mCreatedAt, ISO), "CreateDateFormat", format(c.mCreatedAt, SHOWN),
                "TimeExpired", format(c.mTimeExpired, ISO), "TimeExpiredUtc", format(utc(store, c, c.mTimeExpired), ISO),
                "TimeExpiredFormat", c.mTimeExpired == null ? "" : format(c.mTimeExpired, SHOWN), "IsExpired", isExpired(c, now),
                "CompletedDate", format(c.mCompletedAt, ISO), "IsPushNotification", push ? "1" : "0", "isSelected", false);
    }

    /** Past its deadline and not completed. */
    static boolean isExpired(Store.Checklist c, LocalDateTime now) {
        return c.mTimeExpired != null && c.mTimeExpired.isBefore(now) && !c.isCompleted();
    }

    /** One question with the answer, who answered, the measurement warning and comment counts. */
    static JsonObject questionJson(Store store, Store.Checklist c, Store.Question q, Store.User user) {
        String answer = q.mAnswer == null ? "" : q.mItemTypeId == 8 ? store.fileUrl(q.mAnswer) : q.mAnswer;
        int unread = 0;
        for (Store.Comment comment : q.mComments) {
            if (!comment.mReadBy.contains(user.mUserId)) unread++;
        }
        Store.User by = store.getUser(q.mUpdatedUserId);
        return json("Answer", answer, "Content", q.mContent == null ? "" : q.mContent, "ItemQuestion", q.mItemQuestion,
                "CompletedPoint", q.mCompletedPoint, "CheckListForUserId", c.mCheckListForUserId, "TemplateId", c.mTemplateId,
                "TemplateName", c.mTemplateName, "ItemQuestionID", q.mItemQuestionId, "ItemTypeId", q.mItemTypeId,
                "SortOrder", q.mSortOrder, "IsRequired", q.mIsRequired, "IsReadonly", q.mIsReadonly || !canAnswer(c, user),
                "ItemTypeName", q.mItemTypeName,
                "LastUpdatedText", by == null || q.mUpdatedAt == null ? "" : "Updated by " + by.mFullName + " at " + q.mUpdatedAt.format(SHOWN),
                "LockAnswerText", "", "MeasurementComment", measurementComment(q), "CommentCount", q.mComments.size(),
                "MarkReadComment", unread == 0, "UnreadCommentCount", unread, "IsRunningTotal", q.mIsRunningTotal,
                "RunningTotalPoint", !q.mIsRunningTotal ? 0 : q.mItemTypeId == 12 ? 5 : q.mItemTypeId == 13 ? 10 : 0,
                "ImagePath", q.mItemTypeId == 8 ? answer : "");
    }

    /** For a measurement (type 11) outside RangeMin..RangeMax: the question's message; else "". */
    static String measurementComment(Store.Question q) {
        if (q.mItemTypeId != 11 || q.mAnswer == null || q.mContent == null || q.mContent.trim().isEmpty()) return "";
        try {
            JsonObject range = Router.GSON.fromJson(q.mContent, JsonObject.class);
            double value = Double.parseDouble(q.mAnswer.trim());
            double min = range.get("RangeMin").getAsDouble();
            double max = range.get("RangeMax").getAsDouble();
            if (value >= Math.min(min, max) && value <= Math.max(min, max)) return "";
            String message = range.has("MeasurementMessage") ? range.get("MeasurementMessage").getAsString() : "";
            return message.isEmpty() ? "Out of range" : message;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** UserAvatar is null for a user without a picture (the app loads it with Picasso, which refuses ""). */
    static JsonObject commentJson(Store store, Store.Question q, Store.Comment comment) {
        Store.User from = store.getUser(comment.mFromUserId);
        JsonArray attachments = new JsonArray();
        if (comment.mFileName != null) {
            attachments.add(json("AttachmentID", comment.mCommentId, "CommentID", comment.mCommentId, "FileName", comment.mFileName,
                    "PhysicalPath", store.fileUrl(comment.mFileName), "FileType", "Image",
                    "CreatedDate", format(comment.mSentAt, ISO), "DeleteFlg", false));
        }
        return json("CommentID", comment.mCommentId, "ItemQuestionID", q.mItemQuestionId, "FromUserID", comment.mFromUserId,
                "FromUserName", from == null ? "" : from.mFullName, "UserAvatar", from == null || from.mAvatar == null ? null : store.fileUrl(from.mAvatar),
                "SendDate", format(comment.mSentAt, ISO), "SendDateString", format(comment.mSentAt, SHOWN),
                "Content", comment.mContent, "Attachments", attachments);
    }

    /** An object from name / value pairs, each value as Gson writes it (null stays null). */
    static JsonObject json(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.add((String) pairs[i], Router.GSON.toJsonTree(pairs[i + 1]));
        return o;
    }

    private static long nextCommentId(Store store) {
        long max = 0;
        for (Store.Checklist c : store.mChecklists) {
            for (Store.Question q : c.mQuestions) {
                for (Store.Comment comment : q.mComments) max = Math.max(max, comment.mCommentId);
            }
        }
        return max + 1;
    }

    /** A copy of the stored image at most 200 px wide or high; the original's name if it can't be read. */
    private static String thumbnail(Store store, String name) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(store.getFile(name).mData));
            if (image == null) return name;
            double scale = Math.min(1.0, 200.0 / Math.max(image.getWidth(), image.getHeight()));
            int w = Math.max(1, (int) (image.getWidth() * scale));
            int h = Math.max(1, (int) (image.getHeight() * scale));
            BufferedImage small = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            small.getGraphics().drawImage(image.getScaledInstance(w, h, Image.SCALE_SMOOTH), 0, 0, null);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(small, "jpg", out);
            return store.putFile("thumb", "jpg", out.toByteArray());
        } catch (Exception e) {
            return name;
        }
    }

    /** Plain text as HTML: markup characters escaped, line breaks as <br>. */
    static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\r\n", "\n").replace("\n", "<br>");
    }

    static String format(LocalDateTime time, DateTimeFormatter formatter) {
        return time == null ? null : time.format(formatter);
    }

    /** A restaurant time in UTC. */
    static LocalDateTime utc(Store store, Store.Checklist c, LocalDateTime time) {
        return time == null ? null : time.atOffset(store.offset(c.mRestCode)).withOffsetSameInstant(ZoneOffset.UTC).toLocalDateTime();
    }

    /** A case-insensitive formatter for times the app sends ("MM-dd-yyyy hh:mm aa"). */
    static DateTimeFormatter parser(String pattern) {
        return new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern(pattern).toFormatter(Locale.US);
    }

    static <T> List<T> page(List<T> items, int pageIndex, int pageSize) {
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        return pageSize <= 0 || from >= items.size() ? new ArrayList<>() : items.subList(from, Math.min(items.size(), from + pageSize));
    }

    static int intQuery(Exchange ex, String name, int fallback) {
        String value = ex.query(name);
        return value == null || value.trim().isEmpty() ? fallback : (int) ex.queryLong(name);
    }

    /** The number after the route's prefix, e.g. 12 of "GetComments/12". */
    static long pathId(Exchange ex) {
        try {
            return Long.parseLong(ex.getPathTail().trim());
        } catch (NumberFormatException e) {
            throw new Router.HttpError(400, "The id in the path is not a number.");
        }
    }

    /** A text part of the multipart body, or null. */
    static String part(Exchange ex, String name) {
        for (Multipart.Part p : ex.parts()) {
            if (name.equals(p.mName) && p.mFileName == null) return p.text();
        }
        return null;
    }

    static long longPart(Exchange ex, String name) {
        String value = part(ex, name);
        try {
            return Long.parseLong(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            throw new Router.HttpError(400, "The part " + name + " is not a number.");
        }
    }

    /** The non-empty "file" part, or null. */
    static Multipart.Part filePart(Exchange ex) {
        for (Multipart.Part p : ex.parts()) {
            if ("file".equals(p.mName) && p.mData.length > 0) return p;
        }
        return null;
    }
}
