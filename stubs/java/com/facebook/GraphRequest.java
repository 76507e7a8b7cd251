// Stand-in for the Facebook SDK's GraphRequest: asks the stub server's Graph endpoints over HTTP.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class GraphRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final Bundle parameters;
    private final HttpMethod httpMethod;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    /**
     * Returns nothing here, unlike the SDK, whose executeAsync returns a GraphRequestAsyncTask;
     * the callback is posted to the main looper.
     */
    public void executeAsync() {
        new Thread(() -> {
            GraphResponse response = execute();
            new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(response));
        }).start();
    }

    private GraphResponse execute() {
        // Requests go to the ixvodex.api.url system property plus "graph", not to Facebook's Graph
        // API; when the property is unset, every call yields an error response.
        String base = System.getProperty("ixvodex.api.url");
        if (base == null) {
            return new GraphResponse(null, "ixvodex.api.url is not set");
        }
        try {
            StringBuilder query = new StringBuilder();
            if (parameters != null) {
                for (String key : parameters.keySet()) {
                    appendParam(query, key, String.valueOf(parameters.get(key)));
                }
            }
            if (accessToken != null) {
                appendParam(query, "access_token", accessToken.getToken());
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(base + "graph" + graphPath + query).openConnection();
            connection.setRequestMethod(httpMethod.name());
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                return new GraphResponse(null, "HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return new GraphResponse(new JSONObject(out.toString("UTF-8")), null);
            }
        } catch (Exception e) {
            return new GraphResponse(null, e.toString());
        }
    }

    private static void appendParam(StringBuilder query, String key, String value) throws Exception {
        query.append(query.length() == 0 ? '?' : '&')
                .append(URLEncoder.encode(key, "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
    }
}
