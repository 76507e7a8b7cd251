/*
 * Social login type and token nested in LoginRequest, with setters only.
 */
package com.ixvodex.model;

public class SocialData {
    private String type;
    private String token;

    public void setType(String type) {
        this.type = type;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
