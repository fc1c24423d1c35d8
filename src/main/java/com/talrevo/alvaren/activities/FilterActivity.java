/*
 * Shows a filter page in a WebView for one of four data sources, chosen by the intent's
 * "fromWhichFragment" extra: goals, notifications, donations or sponsors. onCreate reads that
 * source's data and name from the intent and its saved config from preferences, then a load method
 * opens the bundled HTML page and calls its JavaScript filter(name, config, data) once the page
 * has finished loading. The apply button repeats the same setup with a fresh config instead of the
 * saved one. The done button calls the page's done() and returns its result to the caller.
 * filterName, configJson and the per-source data fields must be set before a load method runs,
 * because the page-finished callbacks read them later.
 */
package com.talrevo.alvaren.activities;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.models.GameDetails;
import com.talrevo.alvaren.models.GetNotifications;
import com.talrevo.alvaren.models.GetSponsors;
import com.talrevo.alvaren.models.post.DonationsPost;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Raw JSON list of goals from the "Goals" extra; it is parsed into gameDetails.
     */
    private String goalsJson;
    private ArrayList<GameDetails> gameDetails;
    /**
     * Config object passed as the second argument to filter(); it is empty unless a saved config,
     * or the apply button's goal default, replaces it.
     */
    private JsonObject configJson;
    private DonationsPost donationsPost;
    private GetNotifications get;
    private GetSponsors sponsors;
    private List<GetNotifications.Notification> notificationList;
    private JsonObject formFieldDefault;
    private String filterName;

    //Private Variables
    private TextView titleView;
    private ImageButton backButton,doneButton;
    private WebView webView;
    private Button applyButton;
    private String source_type;

    /**
     * Hands the page's current selection back to the caller and closes the screen.
     */
    private void submitFilters() {
        // The callback receives done()'s return value encoded as JSON, so only an object result
        // parses here. A string, number or null result throws JSONException, which is only logged,
        // and the activity stays open.
        webView.evaluateJavascript("javascript:done()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                Log.d("LogName", s);
                if (s!=null) {
                    try {
                        JSONObject filters = new JSONObject(s);
                        filters.has("filterConfig");
                        Intent intent = new Intent();
                        // The raw result text goes under "Goals" for every source, not only for
                        // goals.
                        intent.putExtra("Goals", s);
                        setResult(RESULT_OK, intent);
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void bindViews() {
        titleView = findViewById(AppResources.ViewIds.toolbarTitle);
        titleView.setText("Filter");
        backButton = findViewById(AppResources.ViewIds.backButton);
        backButton.setOnClickListener(this);
        doneButton = findViewById(AppResources.ViewIds.doneButton);
        doneButton.setOnClickListener(this);
        applyButton = findViewById(AppResources.ViewIds.applyButton);
        applyButton.setOnClickListener(this);
        webView = findViewById(AppResources.ViewIds.filterWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Remote debugging of WebView content is switched on only when the app is built
        // debuggable. The setting is static, so it covers every WebView in the process.
        webView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    private void loadDonationFilter() {
        webView.loadUrl("file:///android_asset/html/Filters-AlvarenJsAndroid.html");
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // filter() can only be called after the page's script has loaded, so the call waits for
        // onPageFinished.
        webView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // JSONObject.quote makes the name a JavaScript string literal, and the JSON text
                // of the other two values is also a valid JavaScript literal. For example, name
                // Gifts, an empty config and an empty list give filter("Gifts",{},[]).
                webView.evaluateJavascript("javascript:filter(" + JSONObject.quote(filterName) + "," + configJson + "," + new Gson().toJson(donationsPost.getData().getGoalDonationNotification()) + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        Log.d("LogName", s);
                    }
                });
            }
        });
    }

    /**
     * Builds the goal data off the UI thread, then loads the page and passes that data to filter()
     * in the same way as the other sources.
     */
    private void loadGoalFilter() {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                try {
                    if (gameDetails == null) {
                        gameDetails = new ArrayList<>();
                    }
                    // Each goal is round-tripped through Gson into org.json so that its nested
                    // "ListData" fields can be copied up to the goal's own level. For example,
                    // {"Id":1,"ListData":{"Title":"Run"}} becomes
                    // {"Id":1,"ListData":{"Title":"Run"},"Title":"Run"}. A ListData key with the
                    // same name as a top-level key overwrites it.
                    JSONArray jsonArray = new JSONArray(new Gson().toJson(gameDetails));
                    for (int l = 0; l < jsonArray.length(); l++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(l);
                        JSONObject ListData = jsonObject.getJSONObject("ListData");
                        Iterator<String> keys = ListData.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            Object value = ListData.get(key);
                            jsonObject.put(key, value);
                        }
                    }
                    return jsonArray.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                    return new Gson().toJson(gameDetails);
                }
            }

            @Override
            protected void onPostExecute(final String json) {
                super.onPostExecute(json);
                webView.loadUrl("file:///android_asset/html/Filters-AlvarenJsAndroid.html");
                webView.setBackgroundColor(Color.TRANSPARENT);
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                webView.setWebViewClient(new BaseWebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        webView.evaluateJavascript("javascript:filter(" + JSONObject.quote(filterName) + "," + configJson + "," + json + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                Log.d("LogName", s);
                            }
                        });
                    }
                });
            }
        }.execute();
    }

    private void loadNotificationFilter() {
        webView.loadUrl("file:///android_asset/html/Filters-AlvarenJsAndroid.html");
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The notification list goes to the page as Gson JSON. A null list serializes as
                // null.
                String configFunction = "javascript:filter(" + JSONObject.quote(filterName) + "," + configJson + "," + new Gson().toJson(notificationList) + ")";
                webView.evaluateJavascript(configFunction, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        Log.d("LogName", s);
                    }
                });
            }
        });
    }

    private void loadSponsorFilter() {
        webView.loadUrl("file:///android_asset/html/Filters-AlvarenJsAndroid.html");
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                webView.evaluateJavascript("javascript:filter(" + JSONObject.quote(filterName) + "," + configJson + "," + new Gson().toJson(sponsors.getSponsors()) + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        Log.d("LogName", s);
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by identity, because one listener serves all three buttons.
        if (v == backButton) {
            AppUtils.disableClickFor500Ms(v);
            onBackPressed();
        } else if (v == doneButton) {
            AppUtils.disableClickFor500Ms(v);
            submitFilters();
        } else if (v == applyButton) {
            AppUtils.disableClickFor500Ms(v);
            // Apply repeats onCreate's source dispatch, but it ignores the saved preference
            // config. Goals get a fixed config with "Goals-Status-All" set to true, and the other
            // sources get an empty config.
            if (getIntent().getExtras().getString("fromWhichFragment").equalsIgnoreCase("Goal")) {
                goalsJson = getIntent().getExtras().getString("Goals");
                Gson gsonObj = new Gson();
                Type type = new TypeToken<List<GameDetails>>() {
                }.getType();
                gameDetails = gsonObj.fromJson(goalsJson, type);
                filterName = getIntent().getExtras().getString("Name");
                try {
                    JSONObject obj = new JSONObject("{\"Goals-Status-All\":true}");
                    configJson = (JsonObject) new JsonParser().parse(obj.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // If the "Goals" extra parses to null, no goal page is loaded.
                if (gameDetails != null) {
                    loadGoalFilter();
                }
            } else if (getIntent().getExtras().getString("fromWhichFragment").equalsIgnoreCase("notification_fragment")) {
                notificationList = (List<GetNotifications.Notification>) getIntent().getSerializableExtra("notificationresponse");
                filterName = getIntent().getExtras().getString("Name");
                configJson = new JsonObject();
                loadNotificationFilter();
            } else if (getIntent().getExtras().getString("fromWhichFragment").equalsIgnoreCase("Donation")) {
                donationsPost = (DonationsPost) getIntent().getExtras().getSerializable("donationsResponse");
                filterName = getIntent().getExtras().getString("Name");
                configJson = new JsonObject();
                loadDonationFilter();
            } else if (getIntent().getExtras().getString("fromWhichFragment").equalsIgnoreCase("sponsersFragment")) {
                sponsors = (GetSponsors) getIntent().getExtras().getSerializable("sponsersList");
                filterName = getIntent().getExtras().getString("Name");
                configJson = new JsonObject();
                loadSponsorFilter();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutIds.activityFilter);

        // initialize the views.
        bindViews();

        // Empty default, kept when the saved config below is not a valid JSON object and parsing
        // throws.
        configJson = new JsonObject();
        // The source match ignores case. A value matching none of the four branches leaves the
        // WebView blank.
        if (getIntent().getExtras().getString("fromWhichFragment").equalsIgnoreCase("Goal")) {
            goalsJson = getIntent().getExtras().getString("Goals");
            Gson gsonObj = new Gson();
            Type type = new TypeToken<List<GameDetails>>() {
            }.getType();
            gameDetails = gsonObj.fromJson(goalsJson, type);
            filterName = getIntent().getExtras().getString("Name");
            try {
                // The saved config is read as an org.json object, with "{}" when nothing is
                // stored, and then turned into a Gson JsonObject by reparsing its text. Since that
                // text is always an object, the cast holds.
                JSONObject obj = new JSONObject(PreferenceUtils.getString(this, "goalsConfig", "{}"));
                configJson = (JsonObject) new JsonParser().parse(obj.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (gameDetails != null) {
                loadGoalFilter();
            }
        } else if (getIntent().getExtras().getString("fromWhichFragment").equalsIgnoreCase("notification_fragment")) {
            notificationList = (List<GetNotifications.Notification>) getIntent().getSerializableExtra("notificationresponse");
            filterName = getIntent().getExtras().getString("Name");
            try {
                JSONObject obj = new JSONObject(PreferenceUtils.getString(this, "notificationConfig", "{}"));
                configJson = (JsonObject) new JsonParser().parse(obj.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            loadNotificationFilter();
        } else if (getIntent().getExtras().getString("fromWhichFragment").equalsIgnoreCase("Donation")) {
            donationsPost = (DonationsPost) getIntent().getExtras().getSerializable("donationsResponse");
            filterName = getIntent().getExtras().getString("Name");
            try {
                JSONObject obj = new JSONObject(PreferenceUtils.getString(this, "donationsConfig", "{}"));
                configJson = (JsonObject) new JsonParser().parse(obj.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            loadDonationFilter();
        } else if (getIntent().getExtras().getString("fromWhichFragment").equalsIgnoreCase("sponsersFragment")) {
            sponsors = (GetSponsors) getIntent().getExtras().getSerializable("sponsersList");
            filterName = getIntent().getExtras().getString("Name");
            try {
                JSONObject obj = new JSONObject(PreferenceUtils.getString(this, "sponsersConfig", "{}"));
                configJson = (JsonObject) new JsonParser().parse(obj.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            loadSponsorFilter();
        }
    }
}
