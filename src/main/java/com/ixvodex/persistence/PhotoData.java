package com.ixvodex.persistence;

import com.orm.SugarRecord;

/**
 * Sugar-persisted photo of a profile, looked up by USER_ID.
 */
public class PhotoData extends SugarRecord {

    private String userId;
    private String url;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
