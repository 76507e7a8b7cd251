/*
 * Persists the signed-in user's profile as a Sugar ORM row and converts between that row and the
 * UserAccount model. toProfileData flattens a UserSession's account, preferences and basic data
 * into a new record. As a side effect it replaces all stored PhotoData and LikeData rows with the
 * session's photos and likes. toUser rebuilds a partial UserAccount from the row and its photo
 * rows, which link back through USER_ID equal to profileId. getCurrentProfileData treats the first
 * stored profile row as the current one.
 */
package com.ixvodex.persistence;

import com.orm.SugarRecord;
import com.orm.query.Condition;
import com.orm.query.Select;
import com.ixvodex.model.Like;
import com.ixvodex.model.Photo;
import com.ixvodex.model.ProfileBasicData;
import com.ixvodex.model.Profile;
import com.ixvodex.model.SeekPreferences;
import com.ixvodex.model.UserAccount;
import com.ixvodex.model.UserSession;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProfileData extends SugarRecord {

    private Integer age;
    private String profileId;
    private String name;
    private String city;
    private String gender;
    private String summary;
    /**
     * Holds the account status as text, because toProfileData stores the result of
     * status.toString().
     */
    private String status;
    /**
     * Session token copied from UserSession.getToken in toProfileData.
     */
    private String accessToken;
    private String jobInfo;
    private Double height;
    private Integer weight;
    private String seekGender;
    private String siteType;
    /**
     * minAgeSeek, maxAgeSeek, maxDistance, seekGender and siteType mirror SeekPreferences, and
     * toUser copies them back into a new SeekPreferences.
     */
    private Integer minAgeSeek;
    private Integer maxAgeSeek;
    private Integer maxDistance;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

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

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        this.height = height;
    }



    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Selects photo rows whose USER_ID equals this record's profileId, so the result depends on
     * profileId being set. getMainPhoto uses the first row of this list.
     */
    public List<PhotoData> getPhotos() {
        return Select.from(PhotoData.class).where(Condition.prop("USER_ID").eq(profileId)).list();
    }

    /**
     * Returns every stored like regardless of profileId, because like rows carry no profile
     * column. toProfileData rewrites that table for one session at a time.
     */
    public List<LikeData> getLikes() {
        return Select.from(LikeData.class).list();
    }
    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    /**
     * Never returns null. With no stored rows it returns a new, unsaved ProfileData whose fields
     * are all null, so callers must test fields rather than the reference.
     */
    public static ProfileData getCurrentProfileData() {
        List<ProfileData> list = ProfileData.listAll(ProfileData.class);
        ProfileData profileData = new ProfileData();
        if(list!=null && list.size()>0) {
            profileData = list.get(0);
        }
        return profileData;
    }

    public static ProfileData toProfileData(UserSession userSession) {

        UserAccount userAccount = userSession.getUser();

       ProfileData profileData = new ProfileData();
        // The account's profile, its preferences and its basic data must all be non-null, because
        // each is dereferenced without a check.
        SeekPreferences preferences = userAccount.getProfile().getPreferences();
        profileData.setSiteType(preferences.getSiteType());
        profileData.setMaxAgeSeek(preferences.getMaxAgeSeek());
        profileData.setMinAgeSeek(preferences.getMinAgeSeek());
        profileData.setName(userAccount.getProfile().getName());
        profileData.setSeekGender(preferences.getSeekGender());
        profileData.setMaxDistance(preferences.getMaxDistance());

        profileData.setGender(userAccount.getProfile().getProfileBasicData().getGender());
        profileData.setSummary(userAccount.getProfile().getProfileBasicData().getAbout());
        profileData.setHeight(userAccount.getProfile().getProfileBasicData().getHeight());
        profileData.setWeight(userAccount.getProfile().getProfileBasicData().getWeight());

        profileData.setProfileId(userAccount.getId());
        profileData.setAge(userAccount.getProfile().getAge());
        profileData.setStatus(userAccount.getStatus().toString());
        profileData.setCity(userAccount.getProfile().getCity());
        profileData.setJobInfo(userAccount.getProfile().getProfileBasicData().getJobInfo());
        profileData.setAccessToken(userSession.getToken());

        // Deleting every photo row first means the table ends up holding only this session's
        // photos, in profile-list order. A null photo list leaves the table empty.
        PhotoData.deleteAll(PhotoData.class);
        if(userAccount.getProfile().getPhotos()!= null) {
            for(Photo photo: userAccount.getProfile().getPhotos()) {
                PhotoData photoData = new PhotoData();
                photoData.setUserId(userAccount.getId());
                photoData.setUrl(photo.getUrl());
                photoData.save();
            }
        }

        // Combination ids go into a set so each like below can test mutuality by membership. For
        // example, combinations [a, b] and likes [a, c] store a as mutual and c as merely liked.
        Set<String> mutualSet = new HashSet<>();
        List<String> mutualList = userAccount.getProfile().getCombinations();
        if(mutualList!=null && mutualList.size() > 0) {
            for(String id: mutualList) {
                mutualSet.add(id);
            }
        }

        List<Like> likes = userAccount.getProfile().getLikes();
        // Like rows are wiped even when the session has no likes. A null or empty like list
        // therefore leaves every LikeState UNLIKED.
        LikeData.deleteAll(LikeData.class);
        if(likes != null && likes.size() > 0) {
            for(Like like: likes) {
                LikeData likeData = new LikeData();
                likeData.setUserId(like.getUserId());
                likeData.setMutual(mutualSet.contains(like.getUserId()));
                likeData.save();
            }
        }

        // The profile record is returned without being saved; only its photo and like rows have
        // been written.
        return profileData;
    }

    /**
     * Rebuilds only photos, preferences and basic data. Name, age, city, job info, status, id and
     * token are not copied into the returned account.
     */
    public UserAccount toUser() {
        UserAccount userAccount = new UserAccount();
        Profile profile = new Profile();
        List<PhotoData> photoData = getPhotos();
        // The photo list is set only when the query result is non-null; an empty result gives the
        // profile an empty list.
        if(photoData != null) {
            List<Photo> photoList = new ArrayList<>();
            for (PhotoData data: photoData) {
                Photo photo = new Photo();
                photo.setUrl(data.getUrl());
                photoList.add(photo);
            }
            profile.setPhotos(photoList);
        }

        SeekPreferences preferences = new SeekPreferences();
        preferences.setMaxDistance(maxDistance);
        preferences.setMaxAgeSeek(maxAgeSeek);
        preferences.setMinAgeSeek(minAgeSeek);
        preferences.setSiteType(siteType);
        preferences.setSeekGender(seekGender);
        profile.setPreferences(preferences);

        ProfileBasicData basicData = new ProfileBasicData();
        basicData.setAbout(summary);
        basicData.setHeight(height);
        basicData.setWeight(weight);
        basicData.setGender(gender);
        profile.setProfileBasicData(basicData);
        userAccount.setProfile(profile);
        return userAccount;
    }

    /**
     * Returns null when this profile has no photo rows. Otherwise it returns a new Photo that
     * carries only the first row's URL.
     */
    public Photo getMainPhoto() {
        List<PhotoData> data = getPhotos();
        Photo mainPhoto = null;
        if(data!=null && data.size() > 0) {
            mainPhoto = new Photo();
            mainPhoto.setUrl(data.get(0).getUrl());
        }
        return mainPhoto;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getJobInfo() {
        return jobInfo;
    }

    public void setJobInfo(String jobInfo) {
        this.jobInfo = jobInfo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

}
