/*
 * Maps a stored Sugar ORM combination row to and from the Combination model. getCombination reads
 * the first row whose PROFILE_ID column matches the given id and copies its five fields into a new
 * model object. saveCombination goes the other way: it copies a model's fields into a new record
 * and writes it. Callers work with Combination, and this record is used only for storage.
 */
package com.ixvodex.persistence;

import com.orm.SugarRecord;
import com.orm.query.Condition;
import com.orm.query.Select;
import com.ixvodex.model.Combination;

import java.util.Date;

public class CombinationData extends SugarRecord {

    private String combinationId;
    private String profileId;
    private String userName;
    private String userPicture;
    private Date creationDate;

    /**
     * Returns null when no row matches the id. When several rows share the id, only the first one
     * the query yields is converted.
     */
    public static Combination getCombination(String profileId) {
        // PROFILE_ID is the column Sugar derives from the profileId field, so renaming that field
        // changes which column this query targets.
        CombinationData combinationData = Select.from(CombinationData.class).where(Condition.prop("PROFILE_ID").eq(profileId)).first();

        Combination combination = null;
        if(combinationData != null) {
            combination = new Combination();
            combination.setCombinationId(combinationData.getCombinationId());
            combination.setProfileId(combinationData.getProfileId());
            combination.setUserName(combinationData.getUserName());
            combination.setUserPicture(combinationData.getUserPicture());
            combination.setCreationDate(combinationData.getCreationDate());
        }

        return combination;
    }

    public static CombinationData saveCombination(Combination combination) {
        // A fresh record has no id, so each call inserts a new row rather than updating one.
        // Saving the same combination twice stores two rows, and getCombination then picks
        // whichever comes first.
        CombinationData combinationData = new CombinationData();

        combinationData.setCombinationId(combination.getCombinationId());
        combinationData.setProfileId(combination.getProfileId());
        combinationData.setUserName(combination.getUserName());
        combinationData.setUserPicture(combination.getUserPicture());
        combinationData.setCreationDate(combination.getCreationDate());

        combinationData.save();

        return combinationData;
    }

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
}
