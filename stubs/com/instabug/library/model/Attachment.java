/*
 * Stand-in for com.instabug.library.model.Attachment (in no file), the bug-report SDK's attachment of a report:
 * its row id, file name, local path, server URL, duration (audio), kind, upload state, and whether its video is
 * encoded and its file encrypted; as the copy's terminations' AttachmentsLoader reads it from the attachments table.
 */
package com.instabug.library.model;

public class Attachment {
    public enum AttachmentState { OFFLINE, SYNCED }

    public enum Type { ATTACHMENT_FILE, AUDIO, VISUAL_USER_STEPS }

    private int id;
    private String name;
    private String localPath;
    private String url;
    private String duration;
    private Type type;
    private AttachmentState attachmentState;
    private boolean videoEncoded;
    private boolean encrypted;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public AttachmentState getAttachmentState() {
        return attachmentState;
    }

    public void setAttachmentState(AttachmentState attachmentState) {
        this.attachmentState = attachmentState;
    }

    public boolean isVideoEncoded() {
        return videoEncoded;
    }

    public void setVideoEncoded(boolean videoEncoded) {
        this.videoEncoded = videoEncoded;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }
}
