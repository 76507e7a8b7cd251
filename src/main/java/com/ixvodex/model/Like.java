/*
 * Holds only the id of one user in a profile's likes list.
 */
package com.ixvodex.model;

public class Like {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
