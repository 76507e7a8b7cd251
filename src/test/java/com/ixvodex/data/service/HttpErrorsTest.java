/*
 * Checks how HttpExceptionHandler turns failed HTTP calls into ErrorInfo. A real call goes through
 * a Retrofit client built with the Gson converter and NetworkErrorCallAdapterFactory, and its JSON
 * error body becomes the code and message. Hand-built 502 responses, one with an HTML body and one
 * with an empty JSON body, keep their code but fall back to the app's generic error string.
 */
package com.ixvodex.data.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.ixvodex.AppTestCase;
import com.ixvodex.R;
import com.ixvodex.data.service.adapter.NetworkErrorCallAdapterFactory;
import com.ixvodex.model.ErrorInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

public class HttpErrorsTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();
    private final HttpExceptionHandler handler = new HttpExceptionHandler();

    @Test
    public void anHttpErrorBodyBecomesErrorInfoAndAnUnreadableOneTheGenericMessage() {
        // The generic-message cases compare against an application string resource, so the handler
        // gets the application as its context before the first handle call.
        handler.context = app;
        // getProfile is sent without a valid access token to the server named by the
        // ixvodex.api.url system property, so the call fails, and that server's JSON error body
        // supplies the expected 401 and message.
        Throwable failure = failureOf(api(System.getProperty("ixvodex.api.url")).getProfile("someone"));

        ErrorInfo info = handler.handle(ErrorInfo.class, failure);
        assertEquals(401, info.getCode());
        assertEquals("Invalid access token", info.getMessage());

        // This okhttp3 response only supplies the status line that Response.error needs; its
        // request is never sent.
        okhttp3.Response badGateway = new okhttp3.Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(502).message("Bad Gateway").build();
        // An HTML body can't be read as ErrorInfo, so the 502 code is kept and the message falls
        // back to generic_error_message.
        info = handler.handle(ErrorInfo.class, new HttpException(Response.error(
                ResponseBody.create(MediaType.parse("text/html"), "<html>Bad gateway</html>"), badGateway)));
        assertEquals(502, info.getCode());
        assertEquals(app.getString(R.string.generic_error_message), info.getMessage());

        // An empty body labelled as JSON is also unreadable and takes the same fallback.
        info = handler.handle(ErrorInfo.class, new HttpException(Response.error(
                ResponseBody.create(MediaType.parse("application/json"), ""), badGateway)));
        assertEquals(502, info.getCode());
        assertEquals(app.getString(R.string.generic_error_message), info.getMessage());
    }

    /**
     * Gson reads response bodies and NetworkErrorCallAdapterFactory wraps each call, so failures
     * reach the subscriber in the form the handler is given.
     */
    private ApiService api(String url) {
        return new Retrofit.Builder().baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(NetworkErrorCallAdapterFactory.create(app))
                .build().create(ApiService.class);
    }

    /**
     * Returns the error the Observable reported, or null if it completed. failure[0] is read right
     * after subscribe returns, so this relies on the call being delivered synchronously.
     */
    private static Throwable failureOf(Observable<?> call) {
        Throwable[] failure = new Throwable[1];
        call.subscribe(result -> { }, error -> failure[0] = error);
        return failure[0];
    }
}
