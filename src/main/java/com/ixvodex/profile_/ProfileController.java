/*
 * Holds the profile screen's activity plus its API service and HTTP error handler; injection fills
 * only those two, so setActivity must be called separately.
 */
package com.ixvodex.profile_;

import com.ixvodex.data.service.ApiService;
import com.ixvodex.data.service.HttpExceptionHandler;

public class ProfileController {
    private final static String TAG = "ProfileController";

    ProfileActivity activity;

    ApiService remoteRepositoryApi;

    HttpExceptionHandler httpExceptionHandler;

    public void setActivity(ProfileActivity activity) {
        this.activity = activity;
    }
}
