/*
 * Shows the user's connected health data sources as a list and lets them disconnect, reconnect,
 * replace or delete each one, or add a new one. The list comes from one authenticated API call and
 * is kept in dataSources, which the adapter, the dialogs and the asynchronous Retrofit callbacks
 * all read and change by row index. Reconnecting takes a different route for each source: the
 * health SDK permission flows, an external authorization activity, or an OAuth handshake run by a
 * local HTML page in the hidden WebView that calls back through the JavaScript bridge.
 * selectedSource and position are stored when Reconnect is tapped, because the later callbacks use
 * them to know which row to send to the server.
 */
package com.talrevo.alvaren.fragments;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.health.connect.client.HealthConnectClient;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ConnectionListener;
import app.callbacks.GameScreenView;
import app.callbacks.RefreshListener;

import com.talrevo.alvaren.AlvaRenApp;
import com.talrevo.alvaren.R;
import com.talrevo.alvaren.activities.BaseWebViewClient;
import com.talrevo.alvaren.activities.ConnectDeviceActivity;
import com.talrevo.alvaren.activities.DeviceSetUpActivity;
import com.talrevo.alvaren.commons.FitPermissionDialog;
import com.talrevo.alvaren.dialogues.MessageDialogue;
import com.talrevo.alvaren.dialogues.ScrollableMessageDialog;
import com.talrevo.alvaren.models.PersonalDeviceSources;
import com.talrevo.alvaren.services.HealthPermissionManager2;
import com.talrevo.alvaren.services.PermissionActionsKt;
import com.talrevo.alvaren.services.UploadListener;
import com.talrevo.alvaren.utils.BundleKeys;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.GoogleFitManager;
import com.talrevo.alvaren.utils.HealthConnectHelper;
import com.talrevo.alvaren.utils.PermissionChecker;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.talrevo.alvaren.utils.SamsungHealthManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceSourcesFragment extends ViewModelFragment2 implements View.OnClickListener, ConnectionListener, UploadListener, RefreshListener {

    /**
     * Exposed to the page scripts under the name "Android" by setupWebView. WebView invokes these
     * methods on its own background bridge thread, not the main thread, so they can make blocking
     * network calls but must post any WebView work back to the UI thread.
     */
    public class JsCallbackBridge {
        Context context;

        JsCallbackBridge(Context context) {
            this.context = context;
        }

        /**
         * Continues the handshake only when the script reports no error. postData is treated as a
         * URL, fetched synchronously, and its body is handed to the page's step2 function.
         */
        @JavascriptInterface
        public void cb1(final String errorMessage, final String postData, final String oauthTokenSecret) throws IOException {

            if (errorMessage == null) {
                fetchAndRunStep2(postData);
            }

        }

        /**
         * Keeps the token secret in tokenSecret, where onActivityResult reads it for step3, then
         * opens ConnectDeviceActivity on the URL the script returned. The result arrives under
         * request code 69.
         */
        @JavascriptInterface
        public void cb2(final String errorMessage, final String oauthToek, final String oauthTokenSecret) {

            if (errorMessage == null) {
                tokenSecret = oauthTokenSecret;
                Intent intent = new Intent(getActivity(), ConnectDeviceActivity.class);
                intent.putExtra("connectDeviceURL", oauthToek);
                intent.putExtra("Position", position);
                startActivityForResult(intent, 69);
            }

        }

        /**
         * Fetches the given URL and passes the response body to parseUrlParams, which finishes the
         * reconnect with the parsed parameters.
         */
        @JavascriptInterface
        public void cb3(String arg) throws IOException {
            fetchUrl(arg);
        }

    }
    /**
     * The source whose Reconnect button was tapped last. onAccountPicked, onRefreshed and
     * onHealthConnectRetry reconnect this entry, so it must be set before the SDK flow they finish
     * is started.
     */
    PersonalDeviceSources.PersonDataSources selectedSource;
    /**
     * Row index that goes with selectedSource. The WebView handshake and request code 69 read
     * dataSources.get(position), so a list reload between tap and callback may point it at another
     * row.
     */
    private int position;

    /**
     * Created in onAttach with this fragment as both listeners; startFitSync and onResume use it,
     * so it must exist before either runs.
     */
    private HealthPermissionManager2 fitService;
    private HealthConnectClient healthClient;

    GoogleFitManager googleAuthHelper;
    private SamsungHealthManager sourceHelper;
    private WebView webView;
    /**
     * Stored by cb2 and passed into step3 once ConnectDeviceActivity returns.
     */
    private String tokenSecret;
    List<PersonalDeviceSources.PersonDataSources> dataSources;
    private RecyclerView recyclerView;
    DeviceSourceAdapter adapter;
    private TextView titleTxt;
    private PersonalDeviceSources deviceSources;
    private ProgressDialog progressDialog;
    private ImageView backButton;
    private ImageView description;
    /**
     * Set from disconnectDevice's return value, that is, from disconnectResult as it stood when
     * the request was queued.
     */
    private int lastResult;
    int disconnectResult = 0;
    int reconnectResult = 0;
    String infoDescription;
    /**
     * The result Intent from request 69, kept so parseUrlParams can read its Code and Position
     * extras once the page has parsed the parameters.
     */
    private Intent pendingIntent;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppUtils.hideKeyboard(backButton, getActivity());

        // 99 is the replace flow started by openDeviceSetup. showResultDialog gets 0, which
        // matches no message branch, so the layout's own text stays.
        if (requestCode == 99) {
            if (resultCode == Activity.RESULT_OK) {
                showResultDialog(0, false);
            }
        }

        // Result of the version 2.0 authorization activity; the returned Position extra picks the
        // row and the Code extra is sent to the server.
        if (requestCode == BundleKeys.Code29) {
            if (resultCode == Activity.RESULT_OK) {
                AppUtils.hideKeyboard(backButton, getActivity());
                if (data.getExtras() != null && data.getExtras().get("Code") != null) {

                    reconnectResult = reconnectDevice(dataSources.get(data.getExtras().getInt("Position")).getPersonDataSourceId(),
                            dataSources.get(data.getExtras().getInt("Position")).getPersonDeviceId(), dataSources.get(data.getExtras().getInt("Position")).getDataSourceId(),
                            dataSources.get(data.getExtras().getInt("Position")).getDeviceId(), dataSources.get(data.getExtras().getInt("Position")).getDeviceTypeId(),
                            data.getExtras().getString("Code"), data.getExtras().getInt("Position"));
                }
            }
        } else if (requestCode == 69) {
            // Step 3 of the WebView handshake needs both the returned code and the secret saved by
            // cb2.
            if (resultCode == Activity.RESULT_OK && data.getExtras() != null && data.getExtras().get("Code") != null) {
                pendingIntent = data;
                runStep3(data.getExtras().getString("Code"), tokenSecret, dataSources.get(position));
            }
        } else if (requestCode == 109) {
            if (resultCode == Activity.RESULT_OK) {
                // Account-picker result: the picked account name is stored as fitEmail before the
                // sign-in client is requested.
                String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                PreferenceUtils.putString(getActivity(), "fitEmail", accountName);
                try {
                    googleAuthHelper.obtainSignInClient();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else if (requestCode == AppUtils.REQUEST_CODE_SIGN_IN) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // On a successful sign-in, the email is stored and the server auth code is
                    // passed to onAccountPicked, which sends it as the reconnect Code.
                    GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                    if (result.isSuccess()) {
                        GoogleSignInAccount acct = result.getSignInAccount();
                        String email = acct.getEmail();
                        String authCode = acct.getServerAuthCode();
                        PreferenceUtils.putString(getActivity(), "fitEmail", email);
                        onAccountPicked(authCode);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (requestCode == 39) {
            if (resultCode == Activity.RESULT_OK) {
                // 39 comes from the add-device row; a successful add shows the "added" message.
                showResultDialog(2, false);
            }
        }
    }

    /**
     * Shows a blocking progress dialog, logs an analytics event and posts the reconnect request
     * with Code as a plain string. The request is queued, so the value returned is whatever
     * reconnectResult held before this call; the callback updates it later.
     */
    private int reconnectDevice(long PersonDataSourceId, long PersonDeviceId, final int dataSourceId, int DeviceId, int DeviceTypeId, String Code, final int position) {
        progressDialog.setMessage("Reconnecting");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // Analytics failures are caught so they never stop the reconnect request.
        try {
            Bundle params = new Bundle();
            params.putInt("DatasourceId", dataSourceId);
            params.putInt("DeviceId", DeviceId);
            params.putString("DataSourceName", dataSources.get(position).getDataSourceName());
            params.putString("DeviceName", dataSources.get(position).getName());
            AppUtils.logFirebaseEvent(getActivity(), "Reconnect_device", params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PersonDataSourceId", PersonDataSourceId);
        jsonObject.addProperty("PersonDeviceId", PersonDeviceId);
        jsonObject.addProperty("DataSourceId", dataSourceId);
        jsonObject.addProperty("DeviceId", DeviceId);
        jsonObject.addProperty("DeviceTypeId", DeviceTypeId);
        jsonObject.addProperty("Code", Code);

        RetrofitClient.getApiRetrofit().create(AlvaRenApi.class).reConnectDevice("Bearer " + PreferenceUtils.getString(getActivity(), "token", ""), jsonObject).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    progressDialog.dismiss();
                    // On success the local sync preferences of the source are set up again, the
                    // row's error flag is cleared and the success dialog is shown; its button
                    // leaves this screen for the dashboard.
                    if (response.isSuccessful()) {
                        AppUtils.updateLastForegroundTime(getContext());
                        AppUtils.setShouldFetchNotification(getActivity());

                        // The fragment may be detached by the time the response arrives; the local
                        // setup needs an Activity.
                        if (getActivity() != null) {
                            clearSelection(dataSourceId);
                            // 9: Google Fit, 14: Samsung Health, 18: Health Connect
                            if (dataSourceId == 9) {
                                AppUtils.initGoogleFitPreferences(getActivity());
                            } else if (dataSourceId == 14) {
                                AppUtils.initSHealthPreferences(getActivity());
                            } else if (dataSourceId == 18) {
                                AppUtils.initHealthConnectPreferences(getActivity());
                            }
                        }
                        // Reads data.message without using it; a body without a data object throws
                        // here and skips the rest of the success path.
                        response.body().getAsJsonObject("data").get("message");
                        reconnectResult = 1;

                        dataSources.get(position).setIsDeviceError(0);
                        showResultDialog(1, (dataSourceId == 9 || dataSourceId == 14));
                    } else {
                        AppUtils.handleApiError(getActivity(), response);
                        reconnectResult = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                try {
                    progressDialog.dismiss();
                    reconnectResult = 0;
                    AppUtils.showNetworkError(getActivity(), throwable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return reconnectResult;
    }

    /**
     * Variant used by the WebView OAuth flow: Code is sent as the JSON object parsed from the
     * page, not as a string, and the Code parameter is not put into the request. Progress is shown
     * through the "PersonDeviceId" local broadcast, which savingReceiver turns into a "Saving"
     * dialog.
     */
    private int reconnectDeviceWithResponse(long PersonDataSourceId, long PersonDeviceId, int dataSourceId, int DeviceId, int DeviceTypeId, String Code, final int position, JsonObject withResponse) {
        Intent intent1 = new Intent("PersonDeviceId");
        intent1.putExtra("PersonDeviceId", true);
        // The flag true makes savingReceiver show the dialog; the response callback sends false to
        // dismiss it.
        LocalBroadcastManager.getInstance(AlvaRenApp.instance).sendBroadcast(intent1);
        try {
            Bundle params = new Bundle();
            params.putInt("DatasourceId", dataSourceId);
            params.putInt("DeviceId", DeviceId);
            params.putString("DataSourceName", dataSources.get(position).getDataSourceName());
            params.putString("DeviceName", dataSources.get(position).getName());
            AppUtils.logFirebaseEvent(getActivity(), "Reconnect_device", params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PersonDataSourceId", PersonDataSourceId);
        jsonObject.addProperty("PersonDeviceId", PersonDeviceId);
        jsonObject.addProperty("DataSourceId", dataSourceId);
        jsonObject.addProperty("DeviceId", DeviceId);
        jsonObject.addProperty("DeviceTypeId", DeviceTypeId);
        jsonObject.add("Code", withResponse);

        RetrofitClient.getApiRetrofit().create(AlvaRenApi.class).reConnectDevice("Bearer " + PreferenceUtils.getString(getActivity(), "token", ""), jsonObject).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Sent before checking the result so the dialog closes on both success and API
                // error.
                Intent intent1 = new Intent("PersonDeviceId");
                intent1.putExtra("PersonDeviceId", false);
                LocalBroadcastManager.getInstance(AlvaRenApp.instance).sendBroadcast(intent1);
                // Unlike reconnectDevice, no try/catch wraps this block, so a body without data
                // would throw out of the callback.
                if (response.isSuccessful()) {
                    AppUtils.updateLastForegroundTime(getContext());
                    AppUtils.setShouldFetchNotification(getActivity());
                    getActivity();
                    response.body().getAsJsonObject("data").get("message");
                    reconnectResult = 1;
                    dataSources.get(position).setIsDeviceError(0);
                    showResultDialog(1, false);
                } else {
                    AppUtils.handleApiError(getActivity(), response);
                    reconnectResult = 0;
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                // The failure path dismisses the dialog directly instead of through the broadcast.
                try {
                    progressDialog.dismiss();
                    reconnectResult = 0;
                    AppUtils.showNetworkError(getActivity(), throwable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return reconnectResult;
    }

    /**
     * Only sources 9 and 14 clear the host's device-source view; the host must implement
     * GameScreenView, otherwise the cast throws and is caught.
     */
    private void clearSelection(int dataSourceId) {
        try {
            GameScreenView screenView = (GameScreenView) getActivity();
            if ((dataSourceId == 9 || dataSourceId == 14) && screenView != null) {
                screenView.showDeviceSources(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the loaded sources to the host activity; a null activity or one not implementing
     * GameScreenView ends in a caught exception.
     */
    private void notifySources() {

        try {
            GameScreenView screenView = (GameScreenView) getActivity();
            screenView.showDeviceSources(deviceSources);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the version 1.0 OAuth handshake: loads the bundled page, then once it has finished
     * loading calls its getUrl function with the source serialized to JSON. The page then talks
     * back through JsCallbackBridge.
     */
    private void loadAuthPage(PersonalDeviceSources.PersonDataSources dataSource) {
        webView.loadUrl("file:///android_asset/html/Auth1.html");
        Gson gson = new Gson();
        String params = gson.toJson(dataSource);
        // Serializing with Gson and parsing back gives a JsonObject whose toString is a JSON
        // object literal that can be placed in the script as is.
        final JsonObject paramsObj = (JsonObject) new JsonParser().parse(params);

        // The client is set after loadUrl, but onPageFinished is delivered later on the main
        // thread, so it is still in place when the page finishes.
        webView.setWebViewClient(new BaseWebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {

                webView.evaluateJavascript("javascript:getUrl(" + paramsObj + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Log.d("LogName", value); // Log the response coming from JavaScript
                    }
                });
            }
        });

    }

    @Override
    public android.view.View onCreateView(

            android.view.LayoutInflater inflater,
            android.view.ViewGroup container,
            android.os.Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        android.view.View view = inflater.inflate(R.layout.fragment_device_sources, container, false);


        // setupWebView runs first because it finds the back and info buttons that onClick and
        // onActivityResult compare against. progressDialog must exist before loadDataSources,
        // which shows it at once.
        setupWebView(view);
        progressDialog = new ProgressDialog(getActivity());
        recyclerView = (RecyclerView) view.findViewById(R.id.device_sources_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        titleTxt = (TextView) view.findViewById(R.id.title_text);
        titleTxt.setText("Device Sources");
        // Starts empty so the adapter and callbacks never see null before the list arrives; a
        // failed load leaves it empty.
        dataSources = new ArrayList<>();
        loadDataSources();
        googleAuthHelper = new GoogleFitManager(getActivity());

        return view;
    }

    /**
     * Wires the header buttons and sets up the WebView used only for the OAuth handshake:
     * JavaScript and file access are on so the bundled page in android_asset can run, and remote
     * debugging follows the app's debuggable flag.
     */
    private void setupWebView(android.view.View view) {

        description = (ImageView) view.findViewById(R.id.description_icon);
        description.setOnClickListener(this);
        backButton = (ImageView) view.findViewById(R.id.back_button);
        backButton.setOnClickListener(this);

        webView = (WebView) view.findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSaveFormData(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webSettings.setJavaScriptEnabled(true);
        WebView.setWebContentsDebuggingEnabled((view.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // Must be added before any page loads so the scripts can reach the bridge methods as
        // window.Android.
        webView.addJavascriptInterface(new JsCallbackBridge(getActivity()), "Android");
    }

    /**
     * Fetches the user's sources with the stored bearer token. On success it replaces dataSources,
     * sends the whole object to the host activity and sets a fresh adapter, which also resets that
     * adapter's one-time Health Connect check.
     */
    private void loadDataSources() {

        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        RetrofitClient.getApiRetrofit().create(AlvaRenApi.class).getPersonDataSourceList("Bearer " + PreferenceUtils.getString(getActivity(), "token", "")).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            // The data object is turned back into a string and parsed again into
                            // the model; a missing data field throws and is caught below, leaving
                            // the old list.
                            deviceSources = new Gson().fromJson(response.body().getAsJsonObject("data").toString(), PersonalDeviceSources.class);
                            if (deviceSources != null) {
                                notifySources();
                            }
                            // Runs after the null check above, so a null result throws here and is
                            // caught by the inner handler.
                            infoDescription = deviceSources.getInfo().getDescription();
                            dataSources = deviceSources.getPersonDataSources();
                            if (dataSources.size() >= 0) {
                                adapter = new DeviceSourceAdapter(0);
                                recyclerView.setAdapter(adapter);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppUtils.handleApiError(getActivity(), response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                try {
                    progressDialog.dismiss();
                    if (getActivity() != null) {
                        AppUtils.showNetworkError(getActivity(), throwable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(android.view.View view) {
        // Every click is locked for 500 ms against double taps before dispatch.
        AppUtils.disableClickFor500Ms(view);
        if (view == backButton) {
            getActivity().onBackPressed();
            return;
        }
        if (view == description) {
            // The info dialog opens only when the loaded info has both a title and a description;
            // before the list arrives the icon does nothing.
            if (deviceSources != null && deviceSources.getInfo()!=null && deviceSources.getInfo().getTitle()!= null && deviceSources.getInfo().getDescription()!= null) {
                AppUtils.enableViewFor1Second(description);
                ScrollableMessageDialog scrollableMessageDialog = new ScrollableMessageDialog(getActivity(), deviceSources.getInfo().getTitle(), deviceSources.getInfo().getDescription());
                scrollableMessageDialog.show();
            }

        }

    }

    /**
     * One row per source plus one extra "Add a Device" row at the end. The row index i passed to
     * the click handlers is captured at bind time and reused when the click happens.
     */
    class DeviceSourceAdapter extends RecyclerView.Adapter<DeviceSourceAdapter.DeviceSourceViewHolder> {
        /**
         * Per adapter instance, so each reload of the list allows one more automatic Health
         * Connect permission check.
         */
        private boolean healthConnectChecked;

        public DeviceSourceAdapter(int type) {
            System.out.print(false);
        }

        /**
         * The position equal to the list size is the extra last row, view type 0; every real row
         * is type 1. With three sources, positions 0 to 2 are type 1 and 3 is type 0.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == dataSources.size())
                return 0;
            return 1;
        }

        @NonNull
        @Override
        public DeviceSourceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // -1 marks an unknown view type; getItemViewType only produces 0 or 1, so a holder is
            // always created.
            int layoutId = -1;
            if (viewType == 0)
                layoutId = R.layout.item_add_device;
            else if (viewType == 1)
                layoutId = R.layout.item_device_source;

            if (layoutId != -1) {
                return new DeviceSourceViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false), viewType);
            }

            return null;
        }

        @Override
        public void onBindViewHolder(final DeviceSourceViewHolder holder, final int i) {
            // Positions below the list size are real sources; the last position is the add row,
            // handled in the else branch.
            if (i < dataSources.size()) {

                if (dataSources.get(i).getLogo() != null) {
                    // Logo loading errors are swallowed, so the row still binds without the image.
                    try {
                        Picasso.get().load(dataSources.get(i).getLogo()).into(holder.logoView);

                    } catch (Exception e) {

                    }
                }
                holder.nameView.setText(dataSources.get(i).getName());
                holder.descriptionView.setText(dataSources.get(i).getDescription());
                // Singular wording only for exactly one goal; 0 reads "Active on 0 goals".
                if (dataSources.get(i).getGoals() != 1) {
                    holder.goalsView.setText("Active on " + dataSources.get(i).getGoals() + " goals");

                } else {
                    holder.goalsView.setText("Active on " + dataSources.get(i).getGoals() + " goal");
                }

                // The goal icon is the delete control: it is visible and clickable only when the
                // source feeds no goals, and hidden otherwise.
                if (dataSources.get(i).getGoals() != 0) {
                    holder.goalIconView.setColorFilter(ContextCompat.getColor(getActivity(), R.color.icon_inactive));
                    holder.goalIconView.setClickable(true);
                    holder.goalIconView.setVisibility(View.INVISIBLE);

                } else {
                    holder.goalIconView.setColorFilter(ContextCompat.getColor(getActivity(), R.color.icon_active));
                    holder.goalIconView.setClickable(false);
                    holder.goalIconView.setVisibility(View.VISIBLE);
                }

                // Values other than 0 and 1 leave the error views as the recycled holder had them.
                if (dataSources.get(i).getIsDeviceError() == 0) {
                    holder.errorView.setVisibility(View.GONE);
                    holder.errorIconView.setVisibility(View.GONE);
                    holder.errorLayout.setVisibility(View.GONE);
                } else if (dataSources.get(i).getIsDeviceError() == 1) {
                    holder.errorLayout.setVisibility(View.VISIBLE);
                    holder.errorView.setVisibility(View.VISIBLE);
                    holder.errorIconView.setVisibility(View.VISIBLE);
                }
                // createdAt and lastSyncAt are strings of seconds, maybe with a fraction; the part
                // before the dot is taken and turned into milliseconds. With now 5,000,000 ms and
                // createdAt "4000.25", createdTime becomes 4,000,000 and diffTime 1,000,000 ms.
                long currentTime = System.currentTimeMillis();
                String createdAt = dataSources.get(i).getCreatedAt();
                String lastSyncAt = dataSources.get(i).getLastSyncAt();
                // A null timestamp uses now in whole seconds, so the difference is only the
                // leftover milliseconds, under one second.
                long createdTime = createdAt != null ? Long.parseLong(createdAt.split("\\.")[0]) : currentTime / 1000;
                createdTime = createdTime * 1000;
                long diffTime = currentTime - createdTime;
                String created = AppUtils.getRelativeTimeAgo(diffTime, false);

                long syncTime = lastSyncAt != null ? Long.parseLong(dataSources.get(i).getLastSyncAt().split("\\.")[0]) : currentTime / 1000;
                syncTime = syncTime * 1000;
                long diffLastSync = currentTime - syncTime;
                String synced = AppUtils.getRelativeTimeAgo(diffLastSync, false);

                // The sync part is added only when a last sync time exists.
                if (dataSources.get(i).getLastSyncAt() != null)
                    holder.syncView.setText("Added " + created + ". Last synced " + synced + ".");
                else
                    holder.syncView.setText("Added " + created + ".");

                // Health Connect
                if (dataSources.get(i).getDataSourceId() == 18) {
                    // An unavailable Health Connect marks the row as failed. This comes after the
                    // error views were set, so on this bind it changes only the button text below.
                    HealthConnectHelper connectHelper = new HealthConnectHelper();
                    if (!connectHelper.isAvailable(getContext())) {
                        dataSources.get(i).setIsDeviceError(1);
                    } else if (!healthConnectChecked) {
                        // Checked once per loaded list; a row bound again asks nothing until the user taps Reconnect.
                        healthConnectChecked = true;
                        startFitSync();
                    }

                }

                // The button text follows the error flag: a healthy source offers Disconnect, a
                // failed one Reconnect.
                if (dataSources.get(i).getIsDeviceError() == 0) {
                    holder.deviceStatusButton.setText("Disconnect Device");
                } else if (dataSources.get(i).getIsDeviceError() == 1) {
                    holder.deviceStatusButton.setText("Reconnect Device");

                }

                holder.deviceStatusButton.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {

                        AppUtils.disableClickFor500Ms(view);
                        // Read from the list at click time, so the flag reflects any change made
                        // by a disconnect or reconnect since this row was bound.
                        PersonalDeviceSources.PersonDataSources selectedSource = dataSources.get(i);

                        if (selectedSource.getIsDeviceError() == 0) {

                            AppUtils.disableClickFor500Ms(holder.deviceStatusButton);
                            showDisconnectDialog(i);

                            // The disconnect dialog has not been answered yet, so lastResult still
                            // holds the value kept from an earlier disconnect.
                            if (lastResult == 1) {
                                holder.deviceStatusButton.setText("Reconnect Device");
                            }
                        } else if (selectedSource.getIsDeviceError() == 1) {
                            // The attempt is logged before choosing a route, whichever route is
                            // taken.
                            AppUtils.sendUserActivityLog(getContext(), 54,"Reconnect Datasource Attempted", selectedSource.getDataSourceId(), selectedSource.getDeviceId());
                            // Source 9 goes through the permission and sign-in chain in
                            // onConnected; the sign-in result ends in onAccountPicked.
                            if (selectedSource.getDataSourceId() == 9) {
                                DeviceSourcesFragment.this.selectedSource = selectedSource;
                                position = i;
                                onConnected();
                            } else if (selectedSource.getDataSourceId() == 18) {
                                DeviceSourcesFragment.this.selectedSource = selectedSource;
                                position = i;
                                // Health Connect asks for permissions again; a failed sync ends in
                                // onSyncFailed, which reconnects selectedSource.
                                startFitSync();
                            } else if (selectedSource.getDataSourceId() == 14) {
                                DeviceSourcesFragment.this.selectedSource = selectedSource;
                                position = i;
                                // Creating the helper with this fragment as listener starts its
                                // connection; onRefreshed then reconnects selectedSource.
                                sourceHelper = new SamsungHealthManager(getActivity(), DeviceSourcesFragment.this);
                            } else if (selectedSource.getVersion().equalsIgnoreCase("2.0")) {
                                Intent intent = new Intent(getActivity(), ConnectDeviceActivity.class);
                                intent.putExtra("connectDeviceURL", selectedSource.getAuthorizationURL());
                                intent.putExtra("Position", i);
                                startActivityForResult(intent, BundleKeys.Code29);
                            } else if (selectedSource.getVersion().equalsIgnoreCase("1.0")) {
                                try {
                                    loadAuthPage(selectedSource);
                                } catch (Exception e) {
                                }
                                // Set after loadAuthPage returns; the page loads asynchronously,
                                // so the bridge callbacks that read position see the new value.
                                position = i;
                            }

                            int reconnectState = reconnectResult;

                        }


                    }
                });

                holder.replaceButton.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        AppUtils.disableClickFor500Ms(view);

                        AppUtils.disableClickFor500Ms(holder.replaceButton);
                        showReplaceDialog(i);
                    }
                });

                holder.goalIconView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        AppUtils.disableClickFor500Ms(view);

                        // Checked again at click time, since the icon may have been bound while
                        // the source still had no goals.
                        if (dataSources.get(i).getGoals() == 0) {

                            AppUtils.disableClickFor500Ms(holder.goalIconView);
                            showDeleteDialog(i);
                        }

                    }
                });
            } else {
                if (i == dataSources.size()) {
                    holder.addSourceButton.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View view) {
                            AppUtils.disableClickFor500Ms(view);

                            // Without a network a message dialog is shown instead of opening
                            // setup.
                            if (AppUtils.isNetworkConnected(getActivity())) {
                                Intent intent = new Intent(getActivity(), DeviceSetUpActivity.class);
                                startActivityForResult(intent, 39);
                            } else {
                                MessageDialogue messageDialogue = new MessageDialogue(getActivity(), true);
                                messageDialogue.show();
                            }

                        }
                    });
                }

            }


        }

        @Override
        public int getItemCount() {
            // One extra for the add-device row, so an empty list still shows that row.
            return dataSources.size() + 1;
        }


        class DeviceSourceViewHolder extends RecyclerView.ViewHolder {


            TextView nameView;

            Button replaceButton;

            Button deviceStatusButton;
            TextView descriptionView;
            TextView goalsView;
            TextView syncView;
            TextView errorView;
            ImageView logoView;

            ImageView errorIconView;
            ImageView goalIconView;

            RelativeLayout errorLayout;

            Button addSourceButton;

            /**
             * id is the view type: 1 binds the source row views, any other value binds only the
             * add button.
             */
            public DeviceSourceViewHolder(android.view.View itemView, int id) {
                super(itemView);


                if (id == 1) {
                    logoView = (ImageView) itemView.findViewById(R.id.logo_image);
                    nameView = (TextView) itemView.findViewById(R.id.name_text);

                    deviceStatusButton = (Button) itemView.findViewById(R.id.status_button);
                    replaceButton = (Button) itemView.findViewById(R.id.replace_button);
                    descriptionView = (TextView) itemView.findViewById(R.id.description_text);
                    goalsView = (TextView) itemView.findViewById(R.id.goals_text);
                    syncView = (TextView) itemView.findViewById(R.id.sync_text);
                    errorView = (TextView) itemView.findViewById(R.id.error_text);
                    errorIconView = (ImageView) itemView.findViewById(R.id.error_icon);
                    goalIconView = (ImageView) itemView.findViewById(R.id.goal_icon);
                    errorLayout = (RelativeLayout) itemView.findViewById(R.id.error_layout);
                } else {
                    addSourceButton = (Button) itemView.findViewById(R.id.add_device_button);
                    addSourceButton.setText("Add a Device");
                }

            }


        }

    }

    /**
     * Listens for the "PersonDeviceId" local broadcast: true shows a "Saving" progress dialog,
     * false or a missing extra dismisses it. It is registered in onResume and unregistered in
     * onPause, so broadcasts sent while paused are not seen.
     */
    public BroadcastReceiver savingReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (progressDialog != null) {
                    if (intent.getBooleanExtra("PersonDeviceId", false)) {
                        progressDialog.setMessage("Saving");
                        progressDialog.show();

                    } else {
                        progressDialog.dismiss();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    };

    /**
     * Full-screen, non-cancelable result dialog: i 1 shows the reconnect message, i 2 the add
     * message, and any other value keeps the layout's text. Its button replaces the container with
     * the dashboard and then runs the battery optimization check.
     */
    private void showResultDialog(final int i, final boolean isGoogleFit) {
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialog.getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
        dialog.setContentView(R.layout.dialog_device_result);
        TextView messageTextView = (TextView) dialog.findViewById(R.id.message_text);

        if (i == 1) {
            messageTextView.setText("Device reconnected successfully.");
        } else if (i == 2) {
            messageTextView.setText(" Device added successfully.");
        }

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Button saveBtn;
        saveBtn = (Button) dialog.findViewById(R.id.positive_button);
        saveBtn.setText(getString(R.string.gotit));


        dialog.show();

        saveBtn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                AppUtils.disableClickFor500Ms(view);
                getActivity();
                try {
                    // Errors here are swallowed, so a detached fragment leaves the dialog open.
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    DashboardHomeFragment homeFragment = new DashboardHomeFragment();
                    fragmentTransaction.replace(R.id.container, homeFragment, "Dashboard");
                    fragmentTransaction.commit();
                    dialog.dismiss();
                    AppUtils.checkBatteryOptimization(getContext());
                } catch (Exception e) {

                }
            }
        });

    }

    /**
     * Confirms deletion of row i; the row and its ids are read from dataSources when Remove is
     * tapped, not when the dialog opens.
     */
    private void showDeleteDialog(final int i) {
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialog.getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
        dialog.setContentView(R.layout.dialog_delete_device);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Button removeBtn, cancelBtn;
        removeBtn = (Button) dialog.findViewById(R.id.positive_button);
        cancelBtn = (Button) dialog.findViewById(R.id.negative_button);


        dialog.show();

        removeBtn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {

                try {
                    AppUtils.disableClickFor500Ms(view);
                    deleteDevice2(dataSources.get(i).getPersonDataSourceId(),
                            dataSources.get(i).getPersonDeviceId(),
                            dataSources.get(i).getDataSourceId(),
                            dataSources.get(i).getDeviceId(),
                            dataSources.get(i).getDeviceTypeId(), i);
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        cancelBtn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Confirms disconnection of row i; the value disconnectDevice returns is stored in lastResult
     * for the next tap on the status button.
     */
    private void showDisconnectDialog(final int i) {
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialog.getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
        dialog.setContentView(R.layout.dialog_disconnect_device);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Button disconnectButton, cancelButton;
        disconnectButton = (Button) dialog.findViewById(R.id.positive_button);
        cancelButton = (Button) dialog.findViewById(R.id.negative_button);


        dialog.show();

        disconnectButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                try {
                    AppUtils.disableClickFor500Ms(view);
                    lastResult = disconnectDevice(dataSources.get(i).getPersonDataSourceId(),
                            dataSources.get(i).getPersonDeviceId(),
                            dataSources.get(i).getDataSourceId(),
                            dataSources.get(i).getDeviceId(),
                            dataSources.get(i).getDeviceTypeId(), i);
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        cancelButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Confirms replacement of row i; the dialog is dismissed even if opening the setup screen
     * throws.
     */
    private void showReplaceDialog(final int i) {
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialog.getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
        dialog.setContentView(R.layout.dialog_replace_device);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Button replaceBtn, cancelBtn;
        replaceBtn = (Button) dialog.findViewById(R.id.positive_button);
        cancelBtn = (Button) dialog.findViewById(R.id.negative_button);


        dialog.show();

        replaceBtn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                AppUtils.disableClickFor500Ms(view);

                try {
                    openDeviceSetup(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }



            }
        });

        cancelBtn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Opens the setup screen in replace mode with the row's ids and model as extras; the result
     * comes back under request code 99.
     */
    private void openDeviceSetup(int i) throws Exception {

        if (AppUtils.isNetworkConnected(getActivity())) {
            Intent intent = new Intent(getActivity(), DeviceSetUpActivity.class);
            intent.putExtra("fromDeviceSources", 1);
            intent.putExtra("PersonDataSourceId", dataSources.get(i).getPersonDataSourceId());
            intent.putExtra("PersonDeviceId", dataSources.get(i).getPersonDeviceId());
            intent.putExtra("DataSourceId", dataSources.get(i).getDataSourceId());
            intent.putExtra("DeviceId", dataSources.get(i).getDeviceId());
            intent.putExtra("DeviceTypeId", dataSources.get(i).getDeviceTypeId());
            intent.putExtra("DeviceDetails", dataSources.get(i));
            intent.putExtra("IsReplace", 1);
            startActivityForResult(intent, 99);

        } else {
            MessageDialogue messageDialogue = new MessageDialogue(getActivity(), true);
            messageDialogue.show();
        }
    }

    /**
     * WebView must be used on its UI thread, and this is called from the bridge thread, so the
     * script call is posted to the view.
     */
    private void runStep2(final String oauth_token, final PersonalDeviceSources.PersonDataSources personDataSources) {

        webView.post(new Runnable() {
            public void run() {

                Gson gson = new Gson();
                String params = gson.toJson(personDataSources);
                JsonObject paramsObj = (JsonObject) new JsonParser().parse(params);
                // the token is passed as an escaped JavaScript string literal
                webView.evaluateJavascript("javascript:step2(" + gson.toJson(oauth_token) + "," + paramsObj + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Log.d("LogName", value); // Log the response coming from JavaScript
                    }
                });

            }
        });
    }

    /**
     * Called from onActivityResult with the returned code and the secret saved by cb2; the two
     * strings are Gson-encoded so quotes and backslashes reach the script as valid string
     * literals.
     */
    private void runStep3(final String oauth_token, final String oauth_token_secret, final PersonalDeviceSources.PersonDataSources personDataSources) {
        webView.post(new Runnable() {
            public void run() {
                Gson gson = new Gson();
                String params = gson.toJson(personDataSources);
                JsonObject paramsObj = (JsonObject) new JsonParser().parse(params);
                webView.evaluateJavascript("javascript:step3(" + gson.toJson(oauth_token) + "," + gson.toJson(oauth_token_secret) + "," + paramsObj + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Log.d("LogName", value); // Log the response coming from JavaScript
                    }
                });

            }
        });
    }

    /**
     * Deletes the source on the server. On success it clears local data for sources 9, 14 and 18
     * and removes row position from the list; the position parameter hides the field of the same
     * name.
     */
    private void deleteDevice2(long PersonDataSourceId, long PersonDeviceId, final int dataSourceId, int DeviceId, int DeviceTypeId, final int position) {
        progressDialog.setMessage("Deleting");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PersonDataSourceId", PersonDataSourceId);
        jsonObject.addProperty("PersonDeviceId", PersonDeviceId);
        jsonObject.addProperty("DataSourceId", dataSourceId);
        jsonObject.addProperty("DeviceId", DeviceId);
        jsonObject.addProperty("DeviceTypeId", DeviceTypeId);


        RetrofitClient.getApiRetrofit().create(AlvaRenApi.class).deleteDevice("Bearer " + PreferenceUtils.getString(getActivity(), "token", ""), jsonObject).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        AppUtils.setShouldFetchNotification(getActivity());
                        clearSelection(dataSourceId);
                        // Cleanup uses the application instance, so it runs even if the fragment
                        // has lost its Activity.
                        if (dataSourceId == 9) {
                            try {
                                com.talrevo.alvaren.utils.AppUtils.clearGoogleFitData(AlvaRenApp.instance);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (dataSourceId == 14) {
                            try {
                                com.talrevo.alvaren.utils.AppUtils.cancelSHealthAlarm(AlvaRenApp.instance);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (dataSourceId == 18) {
                            try {
                                com.talrevo.alvaren.utils.AppUtils.disconnectHealthConnect(AlvaRenApp.instance);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        getActivity();
                        response.body().getAsJsonObject("data").get("message");
                        // Removing by index assumes the list was not reloaded while the request
                        // ran, otherwise another row is removed.
                        dataSources.remove(position);
                        adapter.notifyDataSetChanged();
                    } else {
                        AppUtils.handleApiError(getActivity(), response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                try {
                    progressDialog.dismiss();
                    AppUtils.showNetworkError(getActivity(), throwable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Disconnects on the server. On success the local sync for sources 9, 14 and 18 is cleared and
     * the row is flagged as failed, so the refreshed list shows Reconnect. The return value is
     * disconnectResult as it stood before the request was queued.
     */
    private int disconnectDevice(long PersonDataSourceId, long PersonDeviceId, final int dataSourceId, int DeviceId, int DeviceTypeId, final int position) {
        progressDialog.setMessage("Saving");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        try {
            Bundle params = new Bundle();
            params.putInt("DatasourceId", dataSourceId);
            params.putInt("DeviceId", DeviceId);
            params.putString("DataSourceName", dataSources.get(position).getDataSourceName());
            params.putString("DeviceName", dataSources.get(position).getName());
            com.talrevo.alvaren.utils.AppUtils.logFirebaseEvent(getActivity(), "Disconnect_device", params);
        } catch (Exception e) {
            e.printStackTrace();
        }


        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PersonDataSourceId", PersonDataSourceId);
        jsonObject.addProperty("PersonDeviceId", PersonDeviceId);
        jsonObject.addProperty("DataSourceId", dataSourceId);
        jsonObject.addProperty("DeviceId", DeviceId);
        jsonObject.addProperty("DeviceTypeId", DeviceTypeId);

        RetrofitClient.getApiRetrofit().create(AlvaRenApi.class).disConnectDevice("Bearer " + PreferenceUtils.getString(getActivity(), "token", ""), jsonObject).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        AppUtils.setShouldFetchNotification(getActivity());
                        // Unlike deleteDevice2, cleanup here needs the Activity and is skipped if
                        // the fragment is detached.
                        if (getActivity() != null) {
                            clearSelection(dataSourceId);
                            if (dataSourceId == 9) {
                                try {
                                    AppUtils.clearGoogleFitData(getActivity());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (dataSourceId == 14) {
                                try {
                                    AppUtils.cancelSHealthAlarm(getActivity());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (dataSourceId == 18) {
                                try {
                                    AppUtils.disconnectHealthConnect(getActivity());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }


                        response.body().getAsJsonObject("data").get("message");
                        disconnectResult = 1;
                        dataSources.get(position).setIsDeviceError(1);
                        adapter.notifyDataSetChanged();

                    } else {
                        AppUtils.handleApiError(getActivity(), response);
                        disconnectResult = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                try {
                    progressDialog.dismiss();
                    disconnectResult = 0;
                    AppUtils.showNetworkError(getActivity(), throwable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return disconnectResult;
    }

    /**
     * Blocking GET, run only from the bridge thread; an error status still gives a body, which is
     * passed on as is.
     */
    private void fetchUrl(String url) throws IOException {

        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .build();
        okhttp3.Response response = client.newCall(request).execute();
        final String postData = response.body().string();

        parseUrlParams(postData);
    }

    /**
     * Has the page parse the fetched text, then sends the resulting parameters to the server as
     * the reconnect Code. pendingIntent must already hold the request 69 result, since its extras
     * pick the row.
     */
    private void parseUrlParams(final String url) {


        webView.post(new Runnable() {
            public void run() {

                webView.evaluateJavascript("javascript:parseURLParams(" + new Gson().toJson(url) + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Log.d("LogName", value); // Log the response coming from JavaScript

                        // the script returns the parameters as a JSON-encoded string
                        JsonElement jsonElement = new JsonParser().parse(value);
                        JsonObject parameterObj = (JsonObject) new JsonParser().parse(jsonElement.getAsString());
                        if (pendingIntent.getExtras() != null && pendingIntent.getExtras().get("Code") != null) {
                            reconnectResult = reconnectDeviceWithResponse(dataSources.get(pendingIntent.getExtras().getInt("Position")).getPersonDataSourceId(),
                                    dataSources.get(pendingIntent.getExtras().getInt("Position")).getPersonDeviceId(),
                                    dataSources.get(pendingIntent.getExtras().getInt("Position")).getDataSourceId(),
                                    dataSources.get(pendingIntent.getExtras().getInt("Position")).getDeviceId(),
                                    dataSources.get(pendingIntent.getExtras().getInt("Position")).getDeviceTypeId(),
                                    pendingIntent.getExtras().getString("Code"),
                                    pendingIntent.getExtras().getInt("Position"), parameterObj);
                        }
                    }
                });
            }
        });
    }

    /**
     * Blocking GET called from cb1 on the bridge thread; the body is passed to step2 along with
     * the row at position, which must have been set by the reconnect tap.
     */
    private void fetchAndRunStep2(String url) throws IOException {

        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .build();

        okhttp3.Response response = client.newCall(request).execute();
        android.util.Log.v("Response", "" + response);
        String userData = response.body().string();
        PersonalDeviceSources.PersonDataSources dataSource = dataSources.get(position);
        runStep2(userData, dataSource);
    }

    private void onConnected(String connected) {
    }

    /**
     * Posts a replace request with IsReplace sent as a string property and on success clears the
     * row's error flag; it does not refresh the adapter.
     */
    private void replaceDevice(long PersonDataSourceId, long PersonDeviceId, final int dataSourceId, int DeviceId, int DeviceTypeId, String isReplace, final int position) {
        progressDialog.setMessage("Reconnecting");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PersonDataSourceId", PersonDataSourceId);
        jsonObject.addProperty("PersonDeviceId", PersonDeviceId);
        jsonObject.addProperty("DataSourceId", dataSourceId);
        jsonObject.addProperty("DeviceId", DeviceId);
        jsonObject.addProperty("DeviceTypeId", DeviceTypeId);
        jsonObject.addProperty("IsReplace", isReplace);

        RetrofitClient.getApiRetrofit().create(AlvaRenApi.class).rePlaceDevice("Bearer " + PreferenceUtils.getString(getActivity(), "token", ""), jsonObject).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        AppUtils.updateLastForegroundTime(getContext());
                        response.body().getAsJsonObject("data").get("message");
                        dataSources.get(position).setIsDeviceError(0);
                    } else {
                        AppUtils.handleApiError(getActivity(), response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                try {
                    progressDialog.dismiss();
                    AppUtils.showNetworkError(getActivity(), throwable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onSyncFinished() {

    }

    /**
     * Asks for Health Connect permissions only when the SDK is available, allowing an update, and
     * fitService already has a client; otherwise nothing happens and no callback follows.
     */
    public void startFitSync() {
        HealthConnectHelper helper2 = new HealthConnectHelper();
        if (helper2.isAvailableWithUpdate(getContext())) {
            if (fitService.getHealthConnectClient() != null) {
                PermissionActionsKt.launchPermissionCheck(fitService);
            }
        }
    }

    /**
     * Google Fit reconnect entry point: when the fitness app is installed it asks for location,
     * body sensors and activity recognition one at a time, and signs in once all three are
     * granted. Each request code is answered in handlePermissionResult, which asks for the next
     * missing permission.
     */
    @Override
    public void onConnected() {

        if (com.talrevo.alvaren.utils.AppUtils.isPackageInstalled(getActivity(), "com.google.android.apps.fitness")) {
            PermissionChecker checker = new PermissionChecker(getActivity());
            if (checker.hasLocationPermission() && checker.hasBodySensors() && checker.hasActivityRecognition()) {
                com.talrevo.alvaren.utils.AppUtils.signInToGoogleFit(null, this, googleAuthHelper);
            } else {
                // Only the first missing permission is requested here; the others follow from the
                // grant results.
                if (!checker.hasLocationPermission())
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 7);
                else if (!checker.hasBodySensors()) {
                    try {
                        requestPermissions(new String[]{Manifest.permission.BODY_SENSORS}, 8);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (!checker.hasActivityRecognition())
                    requestPermissions(new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, 9);
                else {
                    try {
                        com.talrevo.alvaren.utils.AppUtils.signInToGoogleFit(null, this, googleAuthHelper);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        } else {
            // Without the fitness app installed a dialog is shown instead and no sign-in starts.
            try {
                FitPermissionDialog dialog = new FitPermissionDialog(getActivity());
                dialog.showGoogleFitDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onAccountPicked(String authCode) {
        if (selectedSource != null) {
            reconnectResult = reconnectDevice(selectedSource.getPersonDataSourceId(),
                    selectedSource.getPersonDeviceId(),
                    selectedSource.getDataSourceId(),
                    selectedSource.getDeviceId(),
                    selectedSource.getDeviceTypeId(), authCode, position);
        }
    }

    @Override
    public void onRefreshed() {
        if (selectedSource != null) {
            reconnectResult = reconnectDevice(selectedSource.getPersonDataSourceId(),
                    selectedSource.getPersonDeviceId(),
                    selectedSource.getDataSourceId(),
                    selectedSource.getDeviceId(),
                    selectedSource.getDeviceTypeId(), "SamsungHealth", this.position);
        }

        if (sourceHelper != null) {
            sourceHelper.disconnect();
        }
    }

    @Override
    public void onSuspended() {
        com.talrevo.alvaren.utils.AppUtils.signInToGoogleFit(null, this, googleAuthHelper);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(savingReceiver);
    }

    @Override
    public void onSyncFailed() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                onHealthConnectRetry();
            }
        },1000);
    }

    /**
     * Reconnects the stored selection with a fixed code string; with no selection, as when the
     * check came from binding a row rather than a tap, only the battery optimization check runs.
     */
    public void onHealthConnectRetry() {
        if (selectedSource != null) {
            reconnectResult = reconnectDevice(selectedSource.getPersonDataSourceId(),
                    selectedSource.getPersonDeviceId(),
                    selectedSource.getDataSourceId(),
                    selectedSource.getDeviceId(),
                    selectedSource.getDeviceTypeId(), "HeathConnect", this.position);
        } else {
            com.talrevo.alvaren.utils.AppUtils.checkBatteryOptimization(getContext());
        }
    }

    /**
     * Each code checks the two other permissions in a fixed order and asks for the first one
     * missing, or signs in when none is. For 7 the order is body sensors then activity
     * recognition; for 8 and 9 location comes first. A denial, or an empty result from a cancelled
     * request, ends the chain.
     */
    private void handlePermissionResult(int requestCode, @NonNull int[] grantResults) throws Exception {
        if (requestCode == 7) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PermissionChecker checker = new PermissionChecker(getActivity());
                    if (!checker.hasBodySensors()) {
                        requestPermissions(new String[]{Manifest.permission.BODY_SENSORS}, 8);
                    } else {
                        if (!checker.hasActivityRecognition())
                            requestPermissions(new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, 9);
                        else
                            com.talrevo.alvaren.utils.AppUtils.signInToGoogleFit(null, this, googleAuthHelper);
                    }
                }
            }
        } else if (requestCode == 8) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PermissionChecker checker = new PermissionChecker(getActivity());
                    if (!checker.hasLocationPermission()) {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 7);
                    } else {
                        if (!checker.hasActivityRecognition())
                            requestPermissions(new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, 9);
                        else
                            com.talrevo.alvaren.utils.AppUtils.signInToGoogleFit(null, this, googleAuthHelper);
                    }
                }
            }
        } else if (requestCode == 9) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PermissionChecker checker = new PermissionChecker(getActivity());
                    if (!checker.hasLocationPermission()) {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 7);
                    } else {
                        if (!checker.hasBodySensors())
                            requestPermissions(new String[]{Manifest.permission.BODY_SENSORS}, 8);
                        else
                            com.talrevo.alvaren.utils.AppUtils.signInToGoogleFit(null, this, googleAuthHelper);
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Exceptions from the chain, such as a detached fragment, are caught so the permission
            // callback never crashes.
            handlePermissionResult(requestCode, grantResults);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onAttach already sets healthClient when the SDK is available, so this branch runs only
        // if it became available later, for example after an install while paused; the client is
        // made once and then the reconnect chain starts.
        if (HealthConnectClient.getSdkStatus(getContext()) == HealthConnectClient.SDK_AVAILABLE) {
            if (healthClient == null) {
                healthClient = HealthConnectClient.getOrCreate(getContext());
                fitService.setHealthConnectClient(healthClient);
                onConnected();
            }
        }

        // Registered on every resume and removed in onPause, so it is never registered twice.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(savingReceiver, (new IntentFilter("PersonDeviceId")));

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        try {
            // Resolution results come back under request code 100, which onActivityResult does not
            // handle.
            connectionResult.startResolutionForResult(getActivity(), 100);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Created here rather than in onCreateView because onResume and startFitSync use it;
        // getContext is valid once super.onAttach has returned.
        fitService = new HealthPermissionManager2(getContext(), this, this);

        if (HealthConnectClient.getSdkStatus(getContext()) == HealthConnectClient.SDK_AVAILABLE) {
            healthClient = HealthConnectClient.getOrCreate(context);
            fitService.setHealthConnectClient(healthClient);
        }

    }

}
