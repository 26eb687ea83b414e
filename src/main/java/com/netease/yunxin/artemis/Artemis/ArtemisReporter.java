/*
 * Builds a JSON report from a task's identity fields, a status and a JSON data string. It POSTs
 * the report synchronously through one OkHttpClient, owned by the single shared instance.
 */
package com.netease.yunxin.artemis.Artemis;

import android.util.Log;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends a check task's result to the report address.
 */
public class ArtemisReporter {
    private static final String TAG = "ArtemisReporter";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final ArtemisReporter INSTANCE = new ArtemisReporter();

    private final OkHttpClient client = new OkHttpClient();

    public static ArtemisReporter getInstance() {
        return INSTANCE;
    }

    /**
     * POSTs the task's fields, status and data (a JSON object) to addr and waits for the answer;
     * a null addr reports nothing. A failure is logged.
     */
    public void report(BaseArtemisTask task, String status, String data, String addr) {
        if (addr == null) {
            return;
        }
        try {
            JSONObject body = new JSONObject();
            body.put("task_id", task.taskId);
            body.put("task_name", task.taskName);
            body.put("task_type", task.taskType);
            body.put("task_index", task.taskIndex);
            body.put("vendor", task.taskVendor);
            body.put("token", task.taskToken);
            body.put("status", status);
            // data must be JSON object text. Anything else makes new JSONObject throw; the catch
            // below logs it, and no request is sent.
            body.put("data", new JSONObject(data));
            Request request = new Request.Builder().url(addr).post(RequestBody.create(body.toString(), JSON)).build();
            // execute blocks the calling thread until the server answers, so report cannot run on
            // Android's main thread. try-with-resources closes the response, and every HTTP
            // status, errors included, is only logged.
            try (Response response = client.newCall(request).execute()) {
                Log.i(TAG, "reported " + task.taskId + ": " + response.code());
            }
        } catch (Exception e) {
            Log.w(TAG, "report of " + task.taskId + " failed", e);
        }
    }
}
