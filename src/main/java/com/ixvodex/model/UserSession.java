/*
 * Extends ErrorInfo with a token string and the UserAccount it belongs to; both stay null until
 * set.
 */
package com.ixvodex.model;

public class UserSession extends ErrorInfo {
    private String token;
    private UserAccount user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserAccount getUser() {
        return user;
    }

    public void setUser(UserAccount user) {
        this.user = user;
    }
}
