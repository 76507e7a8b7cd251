/*
 * Wraps Retrofit's RxJava call adapter so that any failure of a request Observable is checked
 * against the device's connectivity. When no active network is connected or connecting at the
 * moment the error arrives, the error is replaced by NetworkUnavailableException, which
 * HttpExceptionHandler turns into code 99 with the network message. Otherwise the original
 * throwable, such as an HttpException, passes through unchanged. Requests that succeed are not
 * affected.
 */
package com.ixvodex.data.service.adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Observable;

public class NetworkErrorCallAdapterFactory extends CallAdapter.Factory {
    private final RxJavaCallAdapterFactory original;
    private Context context;

    private NetworkErrorCallAdapterFactory(Context context) {
        this.context = context;
        original = RxJavaCallAdapterFactory.create();
    }

    public static CallAdapter.Factory create(Context context) {
        return new NetworkErrorCallAdapterFactory(context);
    }

    @Override
    public CallAdapter<?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Every return type is handed to the RxJava factory first, and whatever adapter it returns
        // is wrapped.
        return new NetworkErrorCallAdapter(original.get(returnType, annotations, retrofit), context);
    }

    static class NetworkErrorCallAdapter implements CallAdapter<Observable<?>> {
        private final CallAdapter<?> wrapped;
        private Context context;

        NetworkErrorCallAdapter(CallAdapter<?> wrapped, Context context) {
            this.wrapped = wrapped;
            this.context = context;
        }

        @Override
        public Type responseType() {
            return wrapped.responseType();
        }

        /**
         * The wrapped adapter's result is cast to Observable, so this adapter serves
         * Observable-returning methods.
         */
        @Override public <R> Observable<?> adapt(Call<R> call) {
            return ((Observable<?>)wrapped.adapt(call))
                    .onErrorResumeNext(throwable -> toErrorObservable(throwable));
        }

        /**
         * Connectivity is checked when the failure happens, not when the request starts; for
         * example an HTTP 500 that arrives after the device has dropped offline surfaces as
         * NetworkUnavailableException.
         */
        final Observable toErrorObservable(Throwable throwable) {
            if(isNetworkUnavailable()){
                return Observable.error(new NetworkUnavailableException());
            }
            return Observable.error(throwable);
        }

        private boolean isNetworkUnavailable() {
            ConnectivityManager cm =
                    (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // No active network, or one neither connected nor connecting, counts as unavailable.
            return activeNetwork == null || !activeNetwork.isConnectedOrConnecting();
        }
    }
}
