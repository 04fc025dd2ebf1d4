/*
 * Describes one file attached to a comment, mapped by Gson from JSON keys such as "AttachmentID"
 * and "PhysicalPath", with plain accessors and no logic. commentId ties the attachment to its
 * comment, and the created date stays as raw text.
 */
package com.fenbedor.sspsmartconnect.checklist.models;

import com.google.gson.annotations.SerializedName;

public class CommentAttachment {
    @SerializedName("AttachmentID")
    private long attachmentId;

    @SerializedName("CommentID")
    private long commentId;

    /**
     * The field name is capitalised, but the accessors are getFileName and setFileName and the
     * JSON key is "FileName".
     */
    @SerializedName("FileName")
    private String FileName;

    @SerializedName("PhysicalPath")
    private String physicalPath;

    @SerializedName("FileType")
    private String fileType;

    @SerializedName("CreatedDate")
    private String createdDate;

    /**
     * A missing key leaves this at Java's default of false.
     */
    @SerializedName("DeleteFlg")
    private boolean deleteFlg;

    public long getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(long attachmentId) {
        this.attachmentId = attachmentId;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getPhysicalPath() {
        return physicalPath;
    }

    public void setPhysicalPath(String physicalPath) {
        this.physicalPath = physicalPath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public boolean isDeleteFlg() {
        return deleteFlg;
    }

    public void setDeleteFlg(boolean deleteFlg) {
        this.deleteFlg = deleteFlg;
    }
}
