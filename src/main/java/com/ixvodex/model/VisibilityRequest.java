package com.ixvodex.model;

/**
 * Body of PATCH users: whether the profile shows in other users' searches.
 */
public class VisibilityRequest {
    private boolean isVisible;

    public VisibilityRequest(boolean isVisible) {
        this.isVisible = isVisible;
    }
}
