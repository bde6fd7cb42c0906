/*
 * Fetches JSON text either over HTTP or from a conf.json file on local storage, and reports the
 * outcome as a local broadcast on REMOTE_DATA_INTENT. Three entry points share the context and url
 * given to the constructor. fetchRemoteDataVolley queues a Volley GET, fetchRemoteData runs an
 * AsyncTask over HttpURLConnection, and fetchjsonfromsdcard treats url as a directory and reads
 * conf.json from it on a background thread. Every path ends in sendLocalBroadcast with either
 * SUCCESS and the text or ERROR and a message, so a receiver sees the same shape and cannot tell
 * which source was used. Each call starts an independent fetch, and none can be cancelled.
 */
package com.zallara.mangaStylesphotoeditor;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;

public class first_GetRemoteData {

    private static final String TAG = "GetRemoteData";
    private Context mContext;
    private String url;

    public first_GetRemoteData(Context context, String url) {
        mContext = context;
        this.url = url;
        Log.i(TAG, url);
    }

    public void fetchRemoteDataVolley() {

        RequestQueue queue = first_MySingleton.getInstance(mContext).getRequestQueue();

        // Volley delivers both callbacks on the main thread, so the broadcast is sent from there.
        // On failure the payload is the VolleyError's toString, not any response body.
        StringRequest getReq = new StringRequest(StringRequest.Method.GET,
            url,
            new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.i(TAG, response);
                    sendLocalBroadcast(first_Constant.SUCCESS, response);

                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(TAG, error.toString());
                    sendLocalBroadcast(first_Constant.ERROR, error.toString());
                }
            }
        );

        int socketTimeout = 30000; // 30 seconds
        // Each attempt may wait 30 seconds before timing out. Volley's default retry count and
        // backoff multiplier decide how many extra attempts follow and how the timeout grows
        // between them.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        getReq.setRetryPolicy(policy);

        queue.add(getReq);

    }

    public void fetchRemoteData() {
        new service().execute();
    }

    public void fetchjsonfromsdcard() {
        new getjson().execute();
    }

    /**
     * Packs the outcome into an Intent with STATUS and SERVICE_RESPONSE extras.
     * LocalBroadcastManager keeps the broadcast inside this app process, so only receivers
     * registered through the same manager receive it.
     */
    private void sendLocalBroadcast(int status, String json) {
        Intent localIntent = new Intent(first_Constant.REMOTE_DATA_INTENT); // Local Intent
        localIntent.putExtra(first_Constant.STATUS, status); // Attach Status
        localIntent.putExtra(first_Constant.SERVICE_RESPONSE, json);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(localIntent); // Broadcast intent locally
    }

    /**
     * Concatenates all lines with their line breaks removed, which is harmless for JSON text. On
     * an IOException it returns null and not partial text, and it closes the reader in every case.
     */
    private String readStream(InputStream is) {
        String ret = null;
        BufferedReader r = null;
        try {
            r = new BufferedReader(new InputStreamReader(is));
            String text = "";
            String line = "";
            while ((line = r.readLine()) != null) {
                text += line;
            }
            ret = text;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (r != null) {
                try {
                    r.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    /**
     * This is an inner, non-static task so that it can read the outer url and call
     * sendLocalBroadcast. doInBackground runs off the main thread, and onPostExecute runs on it.
     */
    class getjson extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            String str = null;

            try {
                // Here url is a directory path, not a web address; for a url of "dir", the file
                // read is dir/conf.json.
                File yourFile = new File(url, "conf.json");
                FileInputStream stream = new FileInputStream(yourFile);
                try {
                    FileChannel fc = stream.getChannel();
                    // Maps the whole file read-only and decodes it with the platform default
                    // charset, so a file in another encoding yields garbled text rather than an
                    // error. An empty file gives an empty string, which is non-null and so still
                    // counts as SUCCESS.
                    MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                    str = Charset.defaultCharset().decode(bb).toString();
                }
                finally {
                    stream.close();
                }
            } catch (Exception e) {
                // a missing or unreadable file is reported as an error broadcast
            }
            return str;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result != null) {
                sendLocalBroadcast(first_Constant.SUCCESS, result);
            } else {
                sendLocalBroadcast(first_Constant.ERROR, "Error");
            }
        }
    }

    /**
     * Follows the same flow as getjson but over HTTP: a null result from doInBackground becomes an
     * ERROR broadcast with the literal text "Error".
     */
    public class service extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            String ret = null;
            try {
                URL myurl = new URL(url);
                HttpURLConnection con = (HttpURLConnection) myurl.openConnection();
                // getInputStream throws for HTTP error status codes and for connection failures,
                // and both cases reach the catch with ret still null. A successful body is read in
                // full by readStream.
                ret = readStream(con.getInputStream());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }

        @Override
        protected void onPostExecute(String s) {
            // A null result means the request or the read failed.
            if (s != null) {
                sendLocalBroadcast(first_Constant.SUCCESS, s);
            } else {
                sendLocalBroadcast(first_Constant.ERROR, "Error");
            }
        }

    }
}
