/*
 * get and post run synchronously on the calling thread and block until the reply is read; each
 * request has ten-second connect and read timeouts, sends any body as UTF-8 JSON, throws an
 * IOException carrying the response text on status 400 or above, and turns an empty reply into an
 * empty JSONObject. toJson skips every field declared as byte[] before serialising.
 */
package sdkstub;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in support, shared by the social SDK stand-ins (Weibo, QQ, WeChat, Alipay): their network side.
 * It calls the provider routes (/stub/...) of the local server replacement, whose base URL comes from
 * the system property "api.base.url". Work runs off the main thread; answers are posted to it.
 */
public class ProviderClient {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ProviderClient() {
    }

    public static void background(Runnable work) {
        new Thread(work, "sdk-stand-in").start();
    }

    public static void onMain(Runnable answer) {
        MAIN.post(answer);
    }

    public static JSONObject post(String path, JSONObject body) throws IOException, JSONException {
        return request("POST", path, body);
    }

    public static JSONObject get(String path) throws IOException, JSONException {
        return request("GET", path, null);
    }

    /**
     * Leaves a trace of a share on the provider: {platform, type, fields}.
     */
    public static void recordShare(String platform, String type, JSONObject fields) throws IOException, JSONException {
        JSONObject body = new JSONObject();
        body.put("platform", platform);
        body.put("type", type);
        body.put("fields", fields);
        post("/stub/share", body);
    }

    /**
     * The public fields of a share message as JSON, without image bytes.
     */
    public static JSONObject toJson(Object message) throws JSONException {
        Gson gson = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return f.getDeclaredClass() == byte[].class;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create();
        return new JSONObject(gson.toJson(message));
    }

    private static JSONObject request(String method, String path, JSONObject body) throws IOException, JSONException {
        String base = System.getProperty("api.base.url");
        if (base == null || base.isEmpty()) {
            throw new IOException("api.base.url is not set");
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(base + path).openConnection();
        try {
            conn.setRequestMethod(method);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = conn.getOutputStream();
                out.write(body.toString().getBytes("UTF-8"));
                out.close();
            }
            int status = conn.getResponseCode();
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            String text = read(in);
            if (status >= 400) {
                throw new IOException("HTTP " + status + " " + path + ": " + text);
            }
            return text.isEmpty() ? new JSONObject() : new JSONObject(text);
        } finally {
            conn.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) != -1) {
            buf.write(b, 0, n);
        }
        in.close();
        return buf.toString("UTF-8");
    }
}
