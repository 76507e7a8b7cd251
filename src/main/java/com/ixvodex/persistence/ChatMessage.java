package com.ixvodex.persistence;

/**
 * One chat message under messages/<combinationId>. It holds either text or an image URL. date is
 * ServerValue.TIMESTAMP when written and epoch milliseconds (a Long) when read back.
 */
public class ChatMessage {

    private String id;
    private String text;
    private String imageUrl;
    private String userId;
    private Object date;

    public ChatMessage() {
    }

    public ChatMessage(String id, String text, String imageUrl) {
        this.id = id;
        this.text = text;
        this.imageUrl = imageUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Object getDate() {
        return date;
    }

    public void setDate(Object date) {
        this.date = date;
    }
}
