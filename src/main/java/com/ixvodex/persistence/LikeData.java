/*
 * Stores one row per liked user and reads those rows back as a three-valued LikeState. A missing
 * row means UNLIKED, a row without the flag means LIKED, and a flagged row means MUTUAL.
 * updateMutualState later raises the flag on rows whose user id appears in a given set.
 */
package com.ixvodex.persistence;

import com.orm.SugarRecord;
import com.orm.query.Condition;
import com.orm.query.Select;

import java.util.List;
import java.util.Set;

public class LikeData extends SugarRecord {
    /**
     * State of like
     */
    public enum LikeState {
        /**
         * This is mutual like
         */
        MUTUAL,
        /**
         * Just liked
         */
        LIKED,
        /**
         * No like
         */
        UNLIKED
    }
    private boolean isMutual;
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static LikeData getLikeData(String userId) {
        return Select.from(LikeData.class).where(Condition.prop("USER_ID").eq(userId)).first();
    }

    public static LikeState loadLikeState(String userId) {
        return getLikeState(getLikeData(userId));
    }

    /**
     * Accepts null, so loadLikeState can pass in a lookup that found no row and get UNLIKED back.
     */
    public static LikeState getLikeState(LikeData data) {
        return data != null ?  ((data.isMutual()) ? LikeState.MUTUAL : LikeState.LIKED) : LikeState.UNLIKED;

    }
    public boolean isMutual() {
        return isMutual;
    }

    public void setMutual(boolean mutual) {
        isMutual = mutual;
    }

    /**
     * Update like data in database
     * @param ids id of liked users who liked current user
     */
    public static void updateMutualState(Set<String> ids) {
        // Loads every stored like and saves only those whose user id is in ids. This method only
        // sets the flag to true, so a user missing from ids keeps the flag it already had.
        List<LikeData> likeDataList = Select.from(LikeData.class).list();
        if(likeDataList!=null && likeDataList.size()>0) {
            for (LikeData data : likeDataList) {
                if(ids.contains(data.getUserId())) {
                    data.setMutual(true);
                    data.save();
                }
            }
        }
    }
}
