/*
 * Holds a user's search settings as two strings and three boxed Integers, so any unset numeric
 * value reads as null rather than zero. Implementing Serializable lets an instance be written out
 * whole, which works because String and Integer are both serializable.
 */
package com.ixvodex.model;

import java.io.Serializable;

public class SeekPreferences implements Serializable {
    private String seekGender;
    private String siteType;
    private Integer maxDistance;
    private Integer minAgeSeek;
    private Integer maxAgeSeek;

    public String getSeekGender() {
        return seekGender;
    }

    public void setSeekGender(String seekGender) {
        this.seekGender = seekGender;
    }

    public String getSiteType() {
        return siteType;
    }

    public void setSiteType(String siteType) {
        this.siteType = siteType;
    }

    public Integer getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(Integer maxDistance) {
        this.maxDistance = maxDistance;
    }

    public Integer getMinAgeSeek() {
        return minAgeSeek;
    }

    public void setMinAgeSeek(Integer minAgeSeek) {
        this.minAgeSeek = minAgeSeek;
    }

    public Integer getMaxAgeSeek() {
        return maxAgeSeek;
    }

    public void setMaxAgeSeek(Integer maxAgeSeek) {
        this.maxAgeSeek = maxAgeSeek;
    }
}
