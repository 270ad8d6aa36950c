/*
 * Builds a form POST. url() fixes the address, and param() collects fields. post() encodes them on
 * the calling thread, sends them on a new thread and hands a Result to the Task on the main
 * looper.
 */
package net.duohuo.core.net;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

// api.host, when set, stands for https://app.example
public class Net {
    private static final String HOST = "https://app.example";
    private final String url;
    private final Map<String, Object> params = new LinkedHashMap<>();

    private Net(String url) {
        // api.host is read when the Net is made, so it must be set before url() is called.
        this.url = url.replace(HOST, System.getProperty("api.host", HOST));
    }

    public static Net url(String url) {
        return new Net(url);
    }

    public Net param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public void post(Task<Result> task) {
        StringBuilder form = new StringBuilder();
        params.forEach((key, value) -> {
            // Null values are skipped, and each pair ends with '&', as in page=2&step=20&.
            if (value != null) form.append(key).append('=').append(Uri.encode(value.toString())).append('&');
        });
        new Thread(() -> {
            JSONObject json = new JSONObject();
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setDoOutput(true);
                conn.getOutputStream().write(form.toString().getBytes("UTF-8"));
                json = JSON.parseObject(conn.getInputStream(), JSONObject.class);
            } catch (Exception e) {
                // success stays false
            }
            // Any exception, such as a bad host or an unparsable body, leaves json empty, so
            // success() is false.
            Result result = new Result(json);
            new Handler(Looper.getMainLooper()).post(() -> task.onResult(result));
        }).start();
    }
}
