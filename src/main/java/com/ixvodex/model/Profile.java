/*
 * Serializable, so a whole profile can go into an Intent extra, as PeopleFragment does when it
 * opens ProfileActivity. Only the photos, preferences and basic data have setters; every other
 * field is only read here.
 */
package com.ixvodex.model;

import java.io.Serializable;
import java.util.List;

public class Profile implements Serializable {
    private String userId;
    private String name;
    /**
     * Boxed, so it may be null; callers must check before unboxing, as PeopleAdapter does.
     */
    private Integer age;
    private String city;
    /**
     * May be null or empty; PeopleAdapter checks both before reading the first entry.
     */
    private List<Photo> photos;
    private SeekPreferences preferences;
    private ProfileBasicData profileBasicData;
    private List<String> combinations;
    private List<Like> likes;
    private double distance;
    private boolean isOnline;

    /**
     * PeopleAdapter and PeopleFragment use this id to look up the stored like state and
     * combination.
     */
    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public Integer getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public SeekPreferences getPreferences() {
        return preferences;
    }

    public void setPreferences(SeekPreferences preferences) {
        this.preferences = preferences;
    }

    public ProfileBasicData getProfileBasicData() {
        return profileBasicData;
    }

    public void setProfileBasicData(ProfileBasicData profileBasicData) {
        this.profileBasicData = profileBasicData;
    }

    public List<String> getCombinations() {
        return combinations;
    }

    public List<Like> getLikes() {
        return likes;
    }

    public double getDistance() {
        return distance;
    }

    public boolean isOnline() {
        return isOnline;
    }
}
