/*
 * Callers take the single manager and pass an ApiClient, which supplies the URL and form fields,
 * together with the class to parse into. Every call adds to one uncached queue. JsonRequest posts
 * the fields, parses the reply with Gson on a worker thread and hands the object to the listener.
 * The file overload sends the same fields plus the file as multipart, and requestBitmap fetches
 * images on the same queue.
 */
package com.eltalin.xys.net;

import android.graphics.Bitmap;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.NoCache;
import com.eltalin.xys.model.entry.EvaluationImageResult;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import app.image.ApiClient;

/**
 * Sends the app's requests on one queue, parses each JSON reply into the asked class and hands it
 * to the listener on the main thread; failures go to the error listener where one is given.
 */
public class RequestManager {

    /**
     * This is created on first use by getInstance and kept for the life of the process.
     */
    private static RequestManager instance;

    /**
     * NoCache means every reply comes from the network, and HurlStack sends through
     * HttpURLConnection.
     */
    private final RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
    private final Gson gson = new Gson();

    private RequestManager() {
        // The queue dispatches nothing until started, so starting it here lets callers add
        // requests right away.
        queue.start();
    }

    /**
     * The method is synchronized so that two threads calling at once cannot build two managers
     * with two queues.
     */
    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public <T> void request(ApiClient api, Class<T> type, Response.Listener<T> listener) {
        // Without an error listener, a failed or unparsable reply reaches no callback at all.
        request(api, type, listener, null);
    }

    public <T> void request(ApiClient api, Class<T> type, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        queue.add(new JsonRequest<>(api, type, listener, errorListener));
    }

    /**
     * Uploads the file under the field name fileKey, with the request's fields beside it.
     */
    public void request(ApiClient api, String fileKey, File file, Response.Listener<EvaluationImageResult> listener) {
        queue.add(new JsonRequest<EvaluationImageResult>(api, EvaluationImageResult.class, listener, null) {
            // The boundary is unique per request, taken from the clock. It must not occur in the
            // field values or the file bytes, or the server will split the body in the wrong
            // place.
            private final String boundary = "xys" + System.nanoTime();

            @Override
            public String getBodyContentType() {
                return "multipart/form-data; boundary=" + boundary;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try {
                    for (Map.Entry<String, String> field : getParams().entrySet()) {
                        write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey()
                                + "\"\r\n\r\n" + field.getValue() + "\r\n");
                    }
                    write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileKey
                            + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
                    // The whole file is read into memory. A read failure is rethrown as
                    // AuthFailureError because getBody may only throw that type.
                    body.write(Files.readAllBytes(file.toPath()));
                    write(body, "\r\n--" + boundary + "--\r\n");
                } catch (IOException e) {
                    throw new AuthFailureError("cannot read " + file, e);
                }
                return body.toByteArray();
            }
        });
    }

    /**
     * Fetches a picture as a Bitmap.
     */
    public void requestBitmap(String url, Response.Listener<Bitmap> listener, Response.ErrorListener errorListener) {
        // A width and height of 0 ask Volley for the full-size image, with no scaling down.
        queue.add(new ImageRequest(url, listener, 0, 0, Bitmap.Config.ARGB_8888, errorListener));
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The class is non-static so it can reach the manager's gson. The method is always POST, and
     * the default getBody form-encodes getParams.
     */
    private class JsonRequest<T> extends Request<T> {

        private final ApiClient api;
        private final Class<T> type;
        private final Response.Listener<T> listener;

        JsonRequest(ApiClient api, Class<T> type, Response.Listener<T> listener, Response.ErrorListener errorListener) {
            super(Method.POST, api.getUrl(), errorListener);
            this.api = api;
            this.type = type;
            this.listener = listener;
        }

        @Override
        protected Map<String, String> getParams() {
            return api.getParams();
        }

        @Override
        protected Response<T> parseNetworkResponse(NetworkResponse response) {
            try {
                // This runs on a Volley worker thread. The response's charset header is ignored,
                // and the bytes are always read as UTF-8.
                T result = gson.fromJson(new String(response.data, StandardCharsets.UTF_8), type);
                // The null cache entry is fine because the queue uses NoCache.
                return Response.success(result, null);
            } catch (JsonParseException e) {
                // Malformed JSON becomes a ParseError, which reaches the error listener only if
                // one was given.
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(T response) {
            // Volley calls this on the main thread, so the listener may touch views.
            listener.onResponse(response);
        }
    }
}
