/*
 * Splash screen that animates a logo and welcome text while it loads the app list and a JSON
 * library in the background, then moves on to first_JdActivity. Two flags gate the move: the
 * 6-second timer sets timerdone, and the load's onPostExecute sets datadone. Whichever of the two
 * runs second starts first_JdActivity and finishes this screen. Both run on the UI thread, so the
 * flags need no locking. Without a connection the load never starts, so datadone stays 0 and the
 * timer alone never leaves the splash.
 */
package com.zallara.cardview;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zallara.mangaStylesphotoeditor.R;
import com.zallara.mangaStylesphotoeditor.dataclass.InstaMag_Library;
import com.zallara.mangaStylesphotoeditor.first_DataHolder;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.io.IOUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class first_SplashActivity extends Activity {
    private KenBurnsView splash;
    private Timer timer;
    private TextView tv;
    private ImageView img;
    /**
     * Filled by the Volley response listener and handed to first_DataHolder when the background
     * task finishes.
     */
    ArrayList<HashMap<String, String>> adds;

    /**
     * KEY_app is the XML tag of one app element, and the other three keys name both its child
     * elements and the map keys that the adapters read.
     */
    public static final String KEY_app = "app";
    public static final String KEY_appname = "appname";
    public static final String KEY_image = "image";
    public static final String KEY_link = "link";
    private int timerdone = 0;
    private int datadone;

    /**
     * Slides the logo in, and only when that animation ends makes the text visible and fades its
     * alpha from 0 to 1 over 500 ms.
     */
    private void animation() {

        img.setAlpha(1f);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.first_first_translate_top_to_center);
        img.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                tv.setVisibility(View.VISIBLE);
                ObjectAnimator objectanimator = ObjectAnimator.ofFloat(tv, "alpha", 0.0f, 1.0f);
                objectanimator.setDuration(500);
                objectanimator.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_first_activity_splash);
        timer = new Timer();
        // Timer runs its task on a background thread, so the check is posted to the UI thread,
        // where onPostExecute also writes the flags.
        timer.schedule(new TimerTask() {

            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        timerdone = 1;
                        // Moves on only if the data has already arrived; otherwise onPostExecute
                        // makes the move when it finishes.
                        if (datadone == 1) {
                            splash.pause();
                            timer.cancel();
                            Intent i = new Intent(first_SplashActivity.this, first_JdActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            finish();
                            datadone = 0;

                        }
                    }
                });

            }
        }, 6000);

        tv = (TextView) findViewById(R.id.first_first_tv);
        img = (ImageView) findViewById(R.id.first_first_img);
        splash = (KenBurnsView) findViewById(R.id.first_first_splash);

        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "KingsButcher-Regular.otf");
        tv.setTypeface(myTypeface);
        tv.setText("Welcome to " + getString(R.string.first_app_name));
        animation();

        // The connection is checked once at start, and with no connection the background load is
        // skipped entirely.
        first_Connection_Detect connect = new first_Connection_Detect(getApplicationContext());
        if (connect.isConnectingToInternet()) {
            new LoadData().execute();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("This App Requires Internet Connection. Please Connect to Working Internet Connection!");
            // Both buttons finish the splash, and OK first opens the system settings screen.
            builder.setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                            finish();
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    });
            AlertDialog alertdialog = builder.create();
            alertdialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending timer task whenever the screen is destroyed, including when a dialog
        // button finishes it before the 6 seconds pass.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Runs two loads: it queues a Volley GET for the XML app list, then downloads and parses the
     * library JSON synchronously. Only the JSON result is passed to onPostExecute.
     */
    class LoadData extends AsyncTask<String, Void, InstaMag_Library> {
        @Override
        protected InstaMag_Library doInBackground(String... params) {
            // A fresh list is created on each run, and the Volley listener appends to it later.
            adds=new ArrayList<HashMap<String, String>>();
            RequestQueue queue = Volley.newRequestQueue(first_SplashActivity.this);
            String url ="http://apps.example/Unlimited%20Photo%20Frame%20Apps.xml";
            // Volley runs this request on its own threads and delivers the response to the
            // listener on the main thread. doInBackground does not wait for it, so the entries may
            // arrive before or after onPostExecute.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            first_XMLParser parser = new first_XMLParser();
                            Document doc = parser.getDomElement(response);
                            NodeList nl1 = doc.getElementsByTagName(KEY_app);
                            // Each app element becomes one map holding its appname, image and link
                            // values, kept in document order. That order sets the numbering in the
                            // list screen and the order of the deck.
                            for (int k = 0; k < nl1.getLength(); k++) {
                                HashMap<String, String> map = new HashMap<String, String>();
                                Element e = (Element) nl1.item(k);
                                map.put(KEY_appname, parser.getValue(e, KEY_appname));
                                map.put(KEY_image, parser.getValue(e, KEY_image));
                                map.put(KEY_link, parser.getValue(e, KEY_link));
                                adds.add(map);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure no entries are added, so adds stays empty.
                    Log.e("error", "error");
                }
            });

// Add the request to the RequestQueue.
            queue.add(stringRequest);
            InstaMag_Library result = null;
            InputStream in = null;

            try {
                URL libraryUrl = new URL(getResources().getString(R.string.first_library_url));
                URLConnection con = libraryUrl.openConnection();
                in = con.getInputStream();
                String encoding = con.getContentEncoding();
                // The connection's content encoding is used as the charset when present; otherwise
                // the text is read as UTF-8.
                encoding = encoding == null ? "UTF-8" : encoding;
                String response = IOUtils.toString(in, encoding);
                Gson gson = new Gson();
                // Gson maps the JSON onto InstaMag_Library, and any failure in this block is
                // printed and leaves result null.
                result = gson.fromJson(response, InstaMag_Library.class);


            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();

            } finally {
                // Closes the stream whether or not reading succeeded, and closeQuietly ignores a
                // null stream and any close error.
                IOUtils.closeQuietly(in);
            }
            return result;


        }

        @Override
        protected void onPostExecute(InstaMag_Library result) {
            super.onPostExecute(result);
            // Marks the data side done before checking the timer, so if the timer has not fired
            // yet, its callback will make the move.
            datadone = 1;
            // Published before the move so the next screen can read them from first_DataHolder;
            // result is null if the JSON load failed.
            first_DataHolder.setAdds(adds);
            first_DataHolder.setLibrary(result);
            if (timerdone == 1) {
                splash.pause();
                timer.cancel();
                Intent i = new Intent(first_SplashActivity.this, first_JdActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
                timerdone = 0;
            }
        }

    }
}
