package com.ixvodex.data.service;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.ixvodex.R;
import com.ixvodex.data.service.adapter.NetworkUnavailableException;
import com.ixvodex.model.ErrorInfo;

import okhttp3.ResponseBody;
import retrofit2.adapter.rxjava.HttpException;

/**
 * Turns a request failure into an ErrorInfo with a user-facing message.
 */
public class HttpExceptionHandler{

    Context context;

    /**
     * context must be set by the members injector before this runs, because every branch reads
     * resources through it. Code 99 marks both offline and unclassified failures, so callers can't
     * tell those two apart by code.
     */
    public<T extends ErrorInfo> ErrorInfo handle(Class<T> clazz, Throwable throwable) {

        ErrorInfo errorInfo;

        if(throwable instanceof NetworkUnavailableException){
            errorInfo = new ErrorInfo(99, context.getResources().getString(R.string.network_unavailable_error_message));
        }

        else if (throwable instanceof HttpException) {
            HttpException error = (HttpException) throwable;
            // Any failure here, whether a missing or empty error body, an I/O error or JSON that
            // does not fit clazz, falls back to the HTTP status code with the generic message.
            try {
                Gson gson = new GsonBuilder().create();
                ResponseBody responseBody = error.response().errorBody();
                String errorString = responseBody.string();
                errorInfo = gson.fromJson(errorString, clazz);
                if (errorInfo == null) {
                    throw new JsonParseException("Empty error body");
                }
            } catch (Exception e) {
                errorInfo =  new ErrorInfo(error.code(), context.getResources().getString(R.string.generic_error_message));
            }
        }

        else {
            errorInfo = new ErrorInfo(99, context.getResources().getString(R.string.generic_error_message));
        }
        return errorInfo;
    }

}
