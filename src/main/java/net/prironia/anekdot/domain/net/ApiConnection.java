package net.prironia.anekdot.domain.net;

import android.support.annotation.Nullable;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs one synchronous GET against the given URL so it can be submitted as a Callable.
 */
public class ApiConnection implements Callable<Response> {

    private URL url;
    private Response response;

    public ApiConnection(String url) throws MalformedURLException {
        // Throws MalformedURLException at construction, so an invalid address fails before any
        // request is made.
        this.url = new URL(url);
    }

    @Nullable
    Response requestSyncCall() {
        // Blocks the calling thread until the request completes or times out.
        connectToApi();
        return response;
    }

    /**
     * Connect to API via OkHttp library and store the response
     */
    private void connectToApi() {
        OkHttpClient okHttpClient = createClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        try {
            // On an IOException the response field is left unchanged, which is null on the first
            // call.
            response = okHttpClient.newCall(request).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private OkHttpClient createClient() {
        // A new client is built for every request, with a 15 second connect timeout and a 10
        // second read timeout.
        return new OkHttpClient()
                .newBuilder()
                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * @return response of the request, or null if the request failed
     * @throws Exception
     */
    @Override
    public Response call() throws Exception {
        return requestSyncCall();
    }
}
