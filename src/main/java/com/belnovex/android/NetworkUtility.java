package com.belnovex.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * POSTs params as JSON to an address and reads the server's {code, message, data} answer. A 2xx
 * HTTP status goes to onComplete, any other status to onError. Results arrive on the main thread.
 * When the system property belnovex.server is set, addresses are resolved against it.
 */
public class NetworkUtility {

    /**
     * The failure half that every request's listener shares.
     */
    public interface ErrorListener {
        void onError(String code, String message);
    }

    public interface ObjectListener extends ErrorListener {
        void onComplete(String code, String message, JSONObject data);
    }

    public interface NetworkDeviceListener extends ErrorListener {
        void onComplete(String code, String message, String data);
    }

    public interface NetworkBitmapListener extends ErrorListener {
        void onComplete(String code, String message, Bitmap data);
    }

    /**
     * These are local codes, not HTTP statuses. 900 is reported without any request, and 999 when
     * sending or parsing throws.
     */
    public static final String NETWORK_UNAVAILABLE = "900";
    public static final String REQUEST_FAILED = "999";

    public Context context;
    public HashMap<String, Object> params = new HashMap<>();
    public Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;

    public ObjectListener objectListener;
    public NetworkDeviceListener deviceListener;

    public NetworkUtility(Context context) {
        this.context = context;
    }

    public void setListener(ObjectListener listener) {
        this.objectListener = listener;
    }

    public void setListener(NetworkDeviceListener listener) {
        this.deviceListener = listener;
    }

    public static void notifyNetworkUnavailable(ErrorListener listener) {
        if (listener != null) listener.onError(NETWORK_UNAVAILABLE, "네트워크에 연결할 수 없습니다.");
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Only a connected active network counts. A missing ConnectivityManager or a connecting
        // network gives false.
        return info != null && info.isConnected();
    }

    /**
     * An absolute address is unchanged; a bare name is resolved against belnovex.server.
     */
    public static URL resolve(String url) throws Exception {
        String base = System.getProperty("belnovex.server");
        // Relative resolution replaces the base's last path segment. A base path "/api/" with
        // "reg" gives "/api/reg", but "/api" gives "/reg".
        return base == null ? new URL(url) : new URL(new URL(base), url);
    }

    /**
     * Answer of one POST: the HTTP status decides success, code and message come from the body.
     */
    public static class Reply {
        public boolean ok;
        public String code;
        public String message;
        public Object data;
    }

    public Reply post(String url) {
        Reply reply = new Reply();
        try {
            HttpURLConnection connection = (HttpURLConnection) resolve(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                // Every entry in params is sent. Nothing here clears it between requests.
                out.write(new JSONObject((Map<?, ?>) params).toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // Statuses of 400 and above are read from the error stream. A missing error body makes
            // readAll throw, which ends as REQUEST_FAILED.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            // A body that is not a JSON object throws, so even a 2xx answer then reports
            // REQUEST_FAILED.
            JSONObject body = new JSONObject(new String(readAll(in), StandardCharsets.UTF_8));
            reply.ok = status >= 200 && status < 300;
            // A body without "code" carries the HTTP status as text, e.g. "201".
            reply.code = body.optString("code", String.valueOf(status));
            reply.message = body.optString("message");
            reply.data = body.opt("data");
        } catch (Exception e) {
            reply.code = REQUEST_FAILED;
            // An exception without a message gives the text "null".
            reply.message = String.valueOf(e.getMessage());
        }
        return reply;
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        // The loop stops at end of stream (-1) and also on a 0 read.
        for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
        in.close();
        return buffer.toByteArray();
    }

    /**
     * POSTs params and reports to the ObjectListener; data is the answer's object, or null.
     */
    public class ObjectRequestClass extends AsyncTask<String, Void, Reply> {
        @Override
        protected Reply doInBackground(String... urls) {
            // Only the first URL is used.
            return post(urls[0]);
        }

        @Override
        protected void onPostExecute(Reply reply) {
            // The listener is read at delivery time, so setListener after execute still applies.
            if (objectListener == null) return;
            if (reply.ok) {
                // Data that is an array or a plain value arrives as null.
                objectListener.onComplete(reply.code, reply.message, reply.data instanceof JSONObject ? (JSONObject) reply.data : null);
            } else {
                objectListener.onError(reply.code, reply.message);
            }
        }
    }

    /**
     * POSTs params and reports to the NetworkDeviceListener; data is the device index.
     */
    public class DeviceRequestClass extends AsyncTask<String, Void, Reply> {
        @Override
        protected Reply doInBackground(String... urls) {
            return post(urls[0]);
        }

        @Override
        protected void onPostExecute(Reply reply) {
            if (deviceListener == null) return;
            if (reply.ok) {
                // Non-null data arrives as its text, e.g. the number 12345 gives "12345". A JSON
                // null from the server gives "null".
                deviceListener.onComplete(reply.code, reply.message, reply.data == null ? null : reply.data.toString());
            } else {
                deviceListener.onError(reply.code, reply.message);
            }
        }
    }

    /**
     * These subclasses only name the request. Their behaviour is the parent's.
     */
    public class setInstallAppClass extends ObjectRequestClass {
    }

    public class beConnectedClass extends ObjectRequestClass {
    }

    public class setDeviceClass extends DeviceRequestClass {
    }

    public class chgDeviceTokenClass extends DeviceRequestClass {
    }

    /**
     * GETs an image and decodes it; a failed download or decode goes to onError.
     */
    public class BitmapRequestClass extends AsyncTask<String, Void, Bitmap> {
        public final NetworkBitmapListener bitmapListener;

        public BitmapRequestClass(NetworkBitmapListener bitmapListener) {
            this.bitmapListener = bitmapListener;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            try {
                HttpURLConnection connection = (HttpURLConnection) resolve(urls[0]).openConnection();
                // Any status other than 200 gives null, reported as REQUEST_FAILED, without
                // reading the body.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
                byte[] bytes = readAll(connection.getInputStream());
                // Bytes that are not a decodable image give null and reach onError.
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmapListener == null) return;
            if (bitmap != null) {
                // "200" and "OK" are fixed here, not taken from the server.
                bitmapListener.onComplete("200", "OK", bitmap);
            } else {
                bitmapListener.onError(REQUEST_FAILED, "이미지를 가져올 수 없습니다.");
            }
        }
    }
}
