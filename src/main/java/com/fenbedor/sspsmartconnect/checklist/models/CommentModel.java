package com.fenbedor.sspsmartconnect.checklist.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one comment on an item question. Content may hold HTML; UserAvatar is the
 * sender's picture URL.
 */
public class CommentModel {
    @SerializedName("CommentID")
    private long commentId;

    @SerializedName("FromUserID")
    private long fromUserID;

    @SerializedName("FromUserName")
    private String fromUserName;

    @SerializedName("SendDateString")
    private String sendDateString;

    @SerializedName("Content")
    private String content;

    @SerializedName("UserAvatar")
    private String userAvatar;

    @SerializedName("Attachments")
    private List<CommentAttachment> attachments;

    public long getCommentId() {
        return commentId;
    }

    public long getFromUserID() {
        return fromUserID;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public String getSendDateString() {
        return sendDateString;
    }

    public String getContent() {
        return content;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public List<CommentAttachment> getAttachments() {
        return attachments;
    }

    /**
     * Reply of GetComments: the comments of one question and the id of the user asking, which
     * tells the user's own comments from the others.
     */
    public static class CommentParseResponseModel {
        @SerializedName("FromUserId")
        private long fromUserId;

        @SerializedName("CommentList")
        private List<CommentModel> commentList;

        public long getFromUserId() {
            return fromUserId;
        }

        public List<CommentModel> getCommentList() {
            return commentList;
        }
    }

    /**
     * Reply of PostComment. The sender only checks that a body came back.
     */
    public static class CommentSummitParseResponseModel {
        @SerializedName("Status")
        private boolean status;

        @SerializedName("Message")
        private String message;
    }
}
