/*
 * Serializable, so a whole match can go into an Intent extra, as PeopleFragment does when it opens
 * the chat. Setters exist only for the id, profile, name, picture and creation date. The online,
 * latest-message and read values can only be read here, and isNew has no accessor.
 */
package com.ixvodex.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A match between the current user and profileId, as stored under combinations/<user id>. The
 * field names are the stored keys.
 */
public class Combination implements Serializable {
    private String combinationId;
    private String profileId;
    private String userName;
    private String userPicture;
    private Date creationDate;
    private boolean isNew;
    private boolean isOnline;
    private String lastestMessage;
    private boolean latestMessageWasRead;

    public String getCombinationId() {
        return combinationId;
    }

    public void setCombinationId(String combinationId) {
        this.combinationId = combinationId;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPicture() {
        return userPicture;
    }

    public void setUserPicture(String userPicture) {
        this.userPicture = userPicture;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * False unless the stored data sets it, since a boolean field defaults to false.
     */
    public boolean isOnline() {
        return isOnline;
    }

    public String getLastestMessage() {
        return lastestMessage;
    }

    /**
     * Returns latestMessageWasRead, which stays false when nothing has filled it.
     */
    public boolean isLatestMessageWasRead() {
        return latestMessageWasRead;
    }
}
