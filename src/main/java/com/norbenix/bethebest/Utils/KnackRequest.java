package com.norbenix.bethebest.Utils;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.norbenix.bethebest.VolleyApplication;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A GET of a Knack records URL with the same headers and retry policy as NotificationFragment's
 * requests, tagged with the activity so that MainActivity.onBackPressed can cancel it.
 */
public class KnackRequest extends JsonObjectRequest {

    public KnackRequest(Object activity, String url, Response.Listener<JSONObject> listener) {
        super(url, null, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("Response Error", error.toString());
            }
        });
        setTag(activity);
        // 30 s per attempt with zero retries, so each request is tried exactly once.
        setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("X-Knack-Application-Id", "YOUR_KNACK_APPLICATION_ID");
        headers.put("X-Knack-REST-API-Key", "YOUR_KNACK_REST_API_KEY");
        return headers;
    }

    /**
     * Adds the request to the application's queue.
     */
    public void send() {
        VolleyApplication.getInstance().getRequestQueue().add(this);
    }
}
