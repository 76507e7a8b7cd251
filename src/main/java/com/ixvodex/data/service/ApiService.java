/*
 * Declares the Retrofit HTTP endpoints as RxJava 1 Observables, one call per method. Methods
 * returning Response<...> let the caller inspect the status code and headers, including Void ones
 * that carry no body. getProfile and search return the parsed body directly and report non-2xx
 * replies as errors. ChatActivity uses getProfile to open a partner's profile.
 */
package com.ixvodex.data.service;

import com.ixvodex.model.LoginRequest;
import com.ixvodex.model.Profile;
import com.ixvodex.model.PushMessage;
import com.ixvodex.model.PushRegistration;
import com.ixvodex.model.SearchResults;
import com.ixvodex.model.UserAccount;
import com.ixvodex.model.UserSession;
import com.ixvodex.model.VisibilityRequest;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

public interface ApiService {
    String HEADER_X_KISS_ACCESS_TOKEN = "x-api-token";

    @POST("auth")
    Observable<Response<UserSession>> auth(@Body LoginRequest loginRequest);

    @DELETE("users")
    Observable<Response<Void>> logout();

    @GET("search")
    Observable<SearchResults> search(@Query("latitude") String latitude, @Query("longitude") String longitude, @Query("siteType") String siteType, @Query("searchDate") String searchDate, @Query("offset") Integer offset, @Query("minDistance") Float minDistance);

    /**
     * userId is substituted into the path; ChatActivity passes the partner's profile id.
     */
    @GET("users/{userId}")
    Observable<Profile> getProfile(@Path("userId") String userId);

    @PUT("users/device")
    Observable<Response<Void>> registerPush(@Body PushRegistration registration);

    @POST("push")
    Observable<Response<Void>> sendPush(@Body PushMessage pushMessage);

    /**
     * blockType travels as a query parameter, not in the body.
     */
    @POST("users/{userId}/block")
    Observable<Response<Void>> block(@Path("userId") String userId, @Query("blockType") String blockType);

    @POST("users/{userId}/like")
    Observable<Response<Void>> like(@Path("userId") String userId);

    /**
     * The profileId argument fills the {userId} path segment.
     */
    @POST("report/{userId}")
    Observable<Response<Void>> report(@Path("userId") String profileId);

    @POST("users")
    Observable<Response<Void>> updateUser(@Body UserAccount signupRequest);

    @PATCH("users")
    Observable<Response<Void>> changeVisibility(@Body VisibilityRequest userVisibility);

}
