/*
 * Builds the networking stack: a header-logging interceptor, an OkHttpClient that runs it plus an
 * interceptor adding locale and credential headers, and a Retrofit ApiService on that client. The
 * credential header is rebuilt from stored preferences on every request, so a changed user id or
 * token applies to the next call without rebuilding the client.
 */
package com.ixvodex.di;

import android.app.Application;
import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import com.ixvodex.data.service.ApiService;
import com.ixvodex.data.service.adapter.NetworkErrorCallAdapterFactory;
import com.ixvodex.util.SharedPreferencesUtil;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RemoteRepositoryModule {

    private Application application;

    public RemoteRepositoryModule(Application application) {
        this.application = application;
    }

    HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // HEADERS logs request and response lines with their headers, but no bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        return logging;
    }

    /**
     * Application interceptors run in the order added, so logging sees each request before
     * AuthInterceptor adds its headers; swapping the two would put the access-token header into
     * the log.
     */
    OkHttpClient createOkHttpClient(HttpLoggingInterceptor loggingInterceptor) {
        return new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new AuthInterceptor())

                .build();
    }

    ApiService createApiService(OkHttpClient client) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("ixvodex.api.url", "http://203.0.113.10/api/v1/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(NetworkErrorCallAdapterFactory.create(application))
                .build();
        return retrofit.create(ApiService.class);
    }

    private class AuthInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();
            // Request customization: add request headers
            String userId = SharedPreferencesUtil.getStringPreference(application.getApplicationContext(), "userId", null);
            String accessToken = SharedPreferencesUtil.getStringPreference(application.getApplicationContext(), "accessToken", null);
            Headers.Builder requestHeaders = original.headers().newBuilder();
            Locale defaultLocale = Locale.getDefault();
            // Uses set, so any accept-language header already on the request is replaced; a locale
            // of en_US gives "en-US".
            requestHeaders.set("accept-language", defaultLocale.getLanguage().toLowerCase() + "-" + defaultLocale.getCountry().toUpperCase());
            // TextUtils.isEmpty covers both null and empty, so the header is sent only when both
            // stored values exist; add appends rather than replaces.
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(accessToken)) {
                requestHeaders.add("x-kiss-access-token", encodeCredentials(userId, accessToken));
            }
            Request.Builder requestBuilder = original.newBuilder()
                    .headers(requestHeaders.build());

            Request request = requestBuilder.build();
            return chain.proceed(request);
        }

        private String encodeCredentials(String userName, String password) {
            String credentials = userName + ":" + password;
            // Base64.DEFAULT ends its output with a newline, which OkHttp rejects in header
            // values, so newlines are stripped; "u1" and "t9" give "u1:t9" and then "dTE6dDk=".
            return Base64.encodeToString(credentials.getBytes(), Base64.DEFAULT).replaceAll("\n", "");
        }
    }
}
