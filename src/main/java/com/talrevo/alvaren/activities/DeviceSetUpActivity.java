/*
 * Lets the user pick a health data source from a server-supplied list, connect it, report the
 * result to the calling screen and finish. The list comes from deviceSetup, or from rePlaceDevice
 * when the intent's fromDeviceSources extra is 1. DataSourceAdapter shows it, with a name filter
 * driven by the search box. Tapping a row stores selectedDataSource, which the later callbacks
 * read, and picks a flow by id or version: runtime permissions and account sign-in for id 9, a
 * SamsungHealthManager for id 14, a Health Connect permission check for id 18,
 * ConnectDeviceActivity for version "2.0", and a local HTML page calling back through
 * JavascriptBridge for version "1.0". Codes that come back are posted to authenticateDataSource,
 * and on success the activity finishes with RESULT_OK.
 */
package com.talrevo.alvaren.activities;

import android.Manifest;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.health.connect.client.HealthConnectClient;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevo.alvaren.AlvaRenApp;
import com.talrevo.alvaren.R;
import com.talrevo.alvaren.commons.FitPermissionDialog;
import com.talrevo.alvaren.dialogues.InfoDialog;
import com.talrevo.alvaren.dialogues.ProgressOverlayDialog;
import com.talrevo.alvaren.dialogues.ScrollableMessageDialog;
import com.talrevo.alvaren.models.DeviceSetUp;
import com.talrevo.alvaren.models.PersonalDeviceSources;
import com.talrevo.alvaren.services.PermissionActionsKt;
import com.talrevo.alvaren.services.HealthPermissionManager2;
import com.talrevo.alvaren.services.UploadListener;
import com.talrevo.alvaren.utils.ApiResponseUtils;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.GoogleFitManager;
import com.talrevo.alvaren.utils.HealthConnectHelper;
import com.talrevo.alvaren.utils.PermissionChecker;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.talrevo.alvaren.utils.SamsungHealthManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.tasks.Task;
import com.google.api.client.googleapis.auth.oauth2.GoogleAuthorizationCodeTokenRequest;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.callbacks.ConnectionListener;
import app.callbacks.RefreshListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Several of the listener callbacks below end in sendAuthCode with selectedDataSource:
 * onAccountPicked, onRefreshed, and onSyncFailed through onAccountPicked. The View.OnClickListener
 * part handles only the info and back icons; row taps are handled inside DataSourceAdapter.
 */
public class DeviceSetUpActivity extends BaseActivity implements View.OnClickListener, ConnectionListener, UploadListener, RefreshListener {
    private ImageView infoIcon, backIcon;
    private WebView webView;
    private String title;
    private String description;
    /**
     * Filled by JavascriptBridge.cb2 before ConnectDeviceActivity starts with request code 69. It
     * is read back in onActivityResult and passed to runStep3Script, so it must outlive that round
     * trip.
     */
    private String tokenSecret;

    private EditText searchEditText;
    private RecyclerView recyclerView;
    private DataSourceAdapter adapter;
    private ProgressOverlayDialog progressDialog;
    private ImageView searchIcon;
    private TextView listTitle;
    private TextView emptyView;
    /**
     * Null until a row is tapped. The row click sets it before starting any connection flow, and
     * sendAuthCode, fetchAndRunStep2, parseUrlParams, onActivityResult and the adapter's highlight
     * all read it afterwards.
     */
    private DeviceSetUp.DataSource selectedDataSource;
    /**
     * Null until loadDeviceSetup or replaceDevice parses a successful response. The info icon
     * reads getInfo() from it, and that click catches the exception thrown while it is still null.
     */
    private DeviceSetUp deviceSetUp;
    private ConstraintLayout rootLayout;
    private int clickedPosition;
    /**
     * Null until a source with id 14 is tapped. Each such tap assigns a new manager, and onDestroy
     * disconnects whichever one is held at that time.
     */
    private SamsungHealthManager activityHelper;
    /**
     * Replaced as a whole by each successful list response. populateAdapter hands this same list
     * to a new DataSourceAdapter, which keeps it as its unfiltered list.
     */
    List<DeviceSetUp.DataSource> dataSources;
    Drawable background;
    List<PersonalDeviceSources.PersonDataSources> personDataSources;
    /**
     * Deserialized from the "DeviceDetails" extra only when fromDeviceSources is 1. It supplies
     * the "_Old" fields of the replace analytics event, so in the other modes it stays null.
     */
    PersonalDeviceSources.PersonDataSources personDataSource;

    @Override
    public void onConnected() {

        // The fitness app's package must be installed before any permission is asked; otherwise
        // FitPermissionDialog is shown and the flow stops here.
        if (AppUtils.isPackageInstalled(DeviceSetUpActivity.this, "com.google.android.apps.fitness")) {

            PermissionChecker permissionChecker = new PermissionChecker(DeviceSetUpActivity.this);

            // Permissions are requested one at a time, each with its own request code.
            // onRequestPermissionsResult calls onConnected again on a grant, so the chain walks
            // location (7), then body sensors (8), then activity recognition (9). Example: with
            // none granted, the first pass asks for location; after that grant, the second pass
            // asks for body sensors. Once all three are held, onSuspended starts sign-in.
            if (permissionChecker.hasLocationPermission() && permissionChecker.hasBodySensorsPermission() && permissionChecker.hasActivityRecognitionPermission()) {
                onSuspended();
            } else if (!permissionChecker.hasLocationPermission()) {
                ActivityCompat.requestPermissions(DeviceSetUpActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 7);

            } else if (!permissionChecker.hasBodySensorsPermission()) {
                try {
                    ActivityCompat.requestPermissions(DeviceSetUpActivity.this, new String[]{Manifest.permission.BODY_SENSORS}, 8);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (!permissionChecker.hasActivityRecognitionPermission()){
                ActivityCompat.requestPermissions(DeviceSetUpActivity.this, new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, 9);
            } else{
                try {
                    onSuspended();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            try {
                FitPermissionDialog dialog = new FitPermissionDialog(this);
                dialog.showGoogleFitDialog();
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }
    }

    @SuppressLint("TimberArgCount")
    @Override
    public void onSuspended() {
        // Access is revoked only when the device is online; the sign-in call below runs either
        // way. A result that arrives under AppUtils.REQUEST_CODE_SIGN_IN is handled in
        // onActivityResult, which stores the account email and forwards its server auth code to
        // onAccountPicked.
        try {
            if (AppUtils.isNetworkConnected(DeviceSetUpActivity.this)) {
                googleFitAuth.obtainSignInClient().revokeAccess();
            }
            AppUtils.signInToGoogleFit(DeviceSetUpActivity.this, null, googleFitAuth);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("TimberArgCount")
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        try {
            // Lets the platform try to resolve the failed connection. Its result arrives in
            // onActivityResult under fitRequestCode (100), which stores the account name and calls
            // obtainSignInClient again.
            connectionResult.startResolutionForResult(this, fitRequestCode);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("TimberArgCount")
    @Override
    public void onAccountPicked(final String authCode) {

        try {
            // The code is sent together with whatever row is currently selected. Any exception
            // from building or sending the request is printed and swallowed, so the activity stays
            // open.
            sendAuthCode(authCode, selectedDataSource);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefreshed() {
        try {
            // Samsung manager success path: a fixed string is sent as the Code field in place of
            // an authorization code from a sign-in flow.
            sendAuthCode("SamsungHealth", selectedDataSource);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSyncFinished() {

    }

    @SuppressLint("TimberArgCount")
    @Override
    public void onSyncFailed() {

        System.out.println("DeviceSetUpActivity.permissionAcess this is called ");
        // Posting to the main looper puts the call on the UI thread whatever thread reported the
        // failure, because sendAuthCode shows a dialog. After a 1000 ms delay, onAccountPicked is
        // called with the fixed string given here as the code.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                onAccountPicked("HeathConnect");
            }
        }, 1000);
    }


    /**
     * Keeps two list references. allDataSources is the full list the filter searches, and
     * dataSources is the list being shown. Both start as the same list; publishResults later swaps
     * dataSources for a freshly built list.
     */
    class DataSourceAdapter extends RecyclerView.Adapter<DataSourceAdapter.DataSourceViewHolder> implements Filterable {
        private Context context;
        private List<DeviceSetUp.DataSource> dataSources;
        private DataSourceFilter filter;
        private List<DeviceSetUp.DataSource> allDataSources;

        public DataSourceAdapter(Context context, List<DeviceSetUp.DataSource> results) {
            this.context = context;
            dataSources = results;
            allDataSources = results;
            filter = new DataSourceFilter(this);
        }

        @NonNull
        @Override
        public DataSourceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Each row is inflated from item_connected_sources with attachToRoot false, because
            // the RecyclerView attaches the row itself.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_connected_sources, viewGroup, false);
            return new DataSourceViewHolder(v);
        }

        @Override
        public Filter getFilter() {
            return filter;
        }

        @Override
        public int getItemCount() {
            // Counts only the currently shown, possibly filtered list, so positions passed to
            // onBindViewHolder index into dataSources and not allDataSources.
            return dataSources.size();
        }


        class DataSourceViewHolder extends RecyclerView.ViewHolder {
            ImageView logoView;
            TextView nameView;
            Button actionButton;
            View itemView;

            public DataSourceViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                logoView = itemView.findViewById(R.id.imageView);
                nameView = itemView.findViewById(R.id.textView);
                actionButton = itemView.findViewById(R.id.manageButton);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull final DataSourceViewHolder holder, final int position) {
            holder.nameView.setText(dataSources.get(position).getName());

            if (dataSources.get(position).getLogo() != null) {
                try {
                    // Picasso loads the logo asynchronously and shows ic_placeholder_activity if
                    // loading fails. Exceptions thrown while starting the load are swallowed so
                    // that one bad logo cannot stop the row from binding.
                    Picasso.get().load(dataSources.get(position).getLogo()).error(R.drawable.ic_placeholder_activity).into(holder.logoView);
                } catch (Exception e) {
                }
            }


            // The highlighted background marks the row equal to selectedDataSource, using
            // DataSource.equals. After a tap, notifyDataSetChanged rebinds every row, so the
            // highlight moves to the new selection.
            if (dataSources.get(position).equals(selectedDataSource)) {
                holder.actionButton.setBackground(ContextCompat.getDrawable(DeviceSetUpActivity.this, R.drawable.bg_connect_device_selected));
            } else {
                holder.actionButton.setBackground(ContextCompat.getDrawable(DeviceSetUpActivity.this, R.drawable.bg_connect_device));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        AppUtils.disableClickFor2Seconds(holder.itemView);
                        // The selection is stored before any flow starts, because the asynchronous
                        // callbacks of every branch below read selectedDataSource and not this
                        // position.
                        selectedDataSource = dataSources.get(position);
                        DataSourceAdapter.this.notifyDataSetChanged();
                        try {
                            // An IsReplace extra of 1 logs the replace attempt with event id 53;
                            // otherwise the add attempt is logged with 52. Failures in either log
                            // call are ignored.
                            if (getIntent().getIntExtra("IsReplace", 0) == 1) {
                                AppUtils.sendUserActivityLog(DeviceSetUpActivity.this, 53, "Replace Datasource Attempted", dataSources.get(position).getId(), dataSources.get(position).getDeviceId());
                            } else {
                                AppUtils.sendUserActivityLog(DeviceSetUpActivity.this, 52, "Add Datasource Attempted", dataSources.get(position).getId(), dataSources.get(position).getDeviceId());
                            }
                        } catch (Exception e) {
                        }

                        try {
                            Bundle params=new Bundle();
                            params.putInt("DatasourceId",dataSources.get(position).getId());
                            params.putLong("DeviceId",dataSources.get(position).getPersonDeviceId());
                            params.putString("DataSourceName",dataSources.get(position).getDataSourceName());
                            params.putString("DeviceName",dataSources.get(position).getName());
                            // The analytics bundle carries the source id, the person device id and
                            // both names. Logging errors are printed but do not block the
                            // connection flow below.
                            AppUtils.logFirebaseEvent(DeviceSetUpActivity.this,"Add_device",params);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Ids 9, 14 and 18 each have an on-device flow. Every other id is
                        // dispatched on getVersion: "2.0" opens ConnectDeviceActivity, "1.0" runs
                        // the WebView scripts, and any other version does nothing. Each branch
                        // briefly disables the tapped view through AppUtils.disableClickFor500Ms,
                        // except the "1.0" branch, which relies on openAuthPage's own 3 s
                        // throttle.
                        if (dataSources.get(position).getId() == 9) { // Google Fit
                            AppUtils.disableClickFor500Ms(v);
                            onConnected();

                        }
                        else if (dataSources.get(position).getId() == 14){
                            AppUtils.disableClickFor500Ms(v);
                            // The new manager is kept so onDestroy can disconnect it. Success is
                            // reported through onRefreshed.
                            activityHelper = new SamsungHealthManager(DeviceSetUpActivity.this);
                        }
                        else if(dataSources.get(position).getId() == 18){
                            AppUtils.disableClickFor500Ms(v);
                            startHealthConnect();
                        }
                        else {
                            // A null version throws here, and the outer catch prints it, so that
                            // row then does nothing.
                            if (dataSources.get(position).getVersion().equalsIgnoreCase("2.0")) {
                                AppUtils.disableClickFor500Ms(v);
                                Intent intent = new Intent(DeviceSetUpActivity.this, ConnectDeviceActivity.class);
                                intent.putExtra("connectDeviceURL", dataSources.get(position).getAuthorizationURL());
                                intent.putExtra("Position", position);
                                intent.putExtra("PersonGameId", getIntent().getLongExtra("PersonGameId", 0));
                                // Request code 99 is matched in onActivityResult, which takes the
                                // "Code" extra and posts it through sendAuthCode for
                                // selectedDataSource.
                                startActivityForResult(intent, 99);
                            } else if (dataSources.get(position).getVersion().equalsIgnoreCase("1.0")) {
                                // openAuthPage ignores calls that come less than 3 s after the
                                // previous one, so a quick second tap has no effect.
                                // clickedPosition records the tapped row for the "1.0" flow.
                                openAuthPage(dataSources.get(position));
                                clickedPosition = position;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });

        }


        public class DataSourceFilter extends Filter {
            private DataSourceAdapter adapter;

            private DataSourceFilter(DataSourceAdapter dataSourceAdapter) {
                this.adapter = dataSourceAdapter;
            }

            /**
             * Filter runs performFiltering on a worker thread and publishResults on the UI thread,
             * so this method only reads allDataSources and touches no views.
             */
            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                // Builds a new list for the adapter to show, so allDataSources is never
                // changed by filtering.
                List<DeviceSetUp.DataSource> dataSources = new ArrayList<>();
                Filter.FilterResults results = new Filter.FilterResults();
                // An empty constraint restores the full list. Callers trim the text first, so a
                // query of only spaces also shows everything.
                if (constraint.length() == 0) {
                    dataSources.addAll(allDataSources);
                } else {
                    // Matching is a case-insensitive substring test, first on getName and then on
                    // getDataSourceName. Example: input " Wat " becomes "wat", which matches a
                    // name "Smart Watch". The else-if adds each source at most once, even when
                    // both fields match.
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for (DeviceSetUp.DataSource dataSource : allDataSources) {

                        if (dataSource.getName().toLowerCase().contains(filterPattern)) {
                            dataSources.add(dataSource);
                        } else if (dataSource.getDataSourceName().toLowerCase().contains(filterPattern)) {
                            dataSources.add(dataSource);
                        }
                    }
                }

                results.values = dataSources;
                results.count = dataSources.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, Filter.FilterResults results) {

                // Zero matches hide the list title and show emptyView. emptyView becomes INVISIBLE
                // rather than GONE when results exist, so it keeps its space in the layout.
                if (results.count == 0) {
                    listTitle.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    listTitle.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.INVISIBLE);
                }

                // The adapter's displayed list is replaced by the new one, while allDataSources
                // keeps the full list for the next query.
                adapter.dataSources = (List<DeviceSetUp.DataSource>) results.values;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @SuppressLint("TimberArgCount")
    @SuppressWarnings("TimberArgTypes")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_device_setup);
        // The permission manager receives this activity for all three constructor arguments. It
        // gets a client only if the Health Connect SDK reports SDK_AVAILABLE now; onResume covers
        // the case where it becomes available later.
        healthConnectHelper = new HealthPermissionManager2(this, this, this);
        if(HealthConnectClient.getSdkStatus(this) == HealthConnectClient.SDK_AVAILABLE){
            healthConnectClient = HealthConnectClient.getOrCreate(this);
            healthConnectHelper.setHealthConnectClient(healthConnectClient);
        }
        rootLayout = findViewById(R.id.rootLayout);
        getWindow()
                .setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_gradient));

            // Built before loadDeviceSetup or replaceDevice run, because both show this dialog
            // immediately.
            progressDialog = new ProgressOverlayDialog(this, true);
            TextView headerText = findViewById(R.id.headerText);
            searchEditText = findViewById(R.id.searchEditText);

            headerText.setText(getString(R.string.setup));
            listTitle = findViewById(R.id.listTitle);
            webView = findViewById(R.id.webView);
            // JavaScript must stay enabled: the local auth page runs getUrl, step2, step3 and
            // parseURLParams, which the activity evaluates, and it calls back into the bridge
            // registered below.
            final WebSettings webSettings = webView.getSettings();
            webSettings.setSaveFormData(false);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            webView.setWebChromeClient(new WebChromeClient());
            // Remote WebView debugging follows the app's FLAG_DEBUGGABLE bit, so it is on only for
            // debuggable builds.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            String newUA = "Mozilla/5.0 AppleWebKit/535.19 Chrome/56.0.0 Mobile Safari/535.19";
            // A fixed user agent string replaces the WebView's default for every page this WebView
            // loads.
            webSettings.setUserAgentString(newUA);
            // The bridge is exposed to page scripts as the global object named "Android", so its
            // methods are called as Android.cb1 and so on.
            webView.addJavascriptInterface(new JavascriptBridge(this), "Android");
            emptyView = findViewById(R.id.emptyView);
            emptyView.setVisibility(View.INVISIBLE);
            infoIcon = findViewById(R.id.infoIcon);
            infoIcon.setOnClickListener(this);
            backIcon = findViewById(R.id.backIcon);
            backIcon.setOnClickListener(this);
            searchIcon = findViewById(R.id.searchIcon);
            recyclerView = findViewById(R.id.recyclerView);

            // The search action hides the keyboard, stops any fling and filters at once.
            // afterTextChanged also filters on every edit. Both check adapter for null, because
            // the adapter exists only after a non-empty list has loaded.
            searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                        pendingPosition = -1;
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        recyclerView.stopScroll();
                        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
                        if (adapter != null) {
                            adapter.getFilter().filter(searchEditText.getText().toString().trim());
                        }
                    }
                    return false;
                }
            });

            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (adapter != null) {
                        adapter.getFilter().filter(s.toString().trim());
                    }

                }
            });


            // The search icon repeats the search action: it hides the keyboard, stops scrolling,
            // then filters on the trimmed text.
            searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.disableClickFor500Ms(v);
                    pendingPosition = -1;

                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    recyclerView.stopScroll();
                    imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
                    if (adapter != null) {
                        adapter.getFilter().filter(searchEditText.getText().toString().trim());
                    }
                }
            });


            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            // Starts empty so populateAdapter and the listeners can read it before any response
            // arrives; a successful load replaces it.
            dataSources = new ArrayList<>();


            // Only fromDeviceSources == 1 takes the replace path, which calls replaceDevice with
            // ids from the extras, each defaulting to 0. Intents with no extras or any other flag
            // value load the normal list and read Title and Description.
            if (getIntent().getExtras() != null) {
                if (getIntent().getIntExtra("fromDeviceSources", 0) == 1) {
                    personDataSource = (PersonalDeviceSources.PersonDataSources) getIntent().getSerializableExtra("DeviceDetails");
                    replaceDevice(getIntent().getLongExtra("PersonDataSourceId", 0), getIntent().getLongExtra("PersonDeviceId", 0), getIntent().getIntExtra("DataSourceId", 0), getIntent().getIntExtra("DeviceId", 0), getIntent().getIntExtra("DeviceTypeId", 0), getIntent().getIntExtra("IsReplace", 0));

                } else {
                    loadDeviceSetup();
                    title = getIntent().getStringExtra("Title");
                    description = getIntent().getStringExtra("Description");
                }
            } else {
                loadDeviceSetup();
                title = getIntent().getStringExtra("Title");
                description = getIntent().getStringExtra("Description");
            }

            // Read by onSuspended and by the fitRequestCode and REQUEST_CODE_FIT_ACCOUNT branches
            // of onActivityResult.
            googleFitAuth = new GoogleFitManager(this);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(activityHelper!=null) {
            // Only the manager from the most recent id-14 tap is held, so this disconnects that
            // one.
            activityHelper.disconnect();
        }
    }

    private static final int REQUEST_CODE_FIT_ACCOUNT = 109;

    /**
     * Methods marked with JavascriptInterface are called by WebView on a background thread, not
     * the UI thread. That is why cb1 and cb3 can run blocking OkHttp calls directly, and why the
     * script runners post back to webView before touching it.
     */
    public class JavascriptBridge {
        Context context;

        // The method names are called by the JavaScript of the loaded auth page.
        @JavascriptInterface
        public void cb1() throws IOException {
            // The no-argument overload only writes a debug log.
            Log.d(AlvaRenApp.TAG, "EMptyMethodHit");
        }

        @JavascriptInterface
        public void cb1(String condition, String url, String oauth_token_secret) throws IOException {
            // A null condition means the page has an auth URL. Its body is fetched synchronously
            // and passed to step2 as the token secret argument. Any non-null condition is ignored.
            if (condition == null) {
                fetchAndRunStep2(url);
            }
        }


        JavascriptBridge(Context context) {

            this.context = context;
        }

        @JavascriptInterface
        public void cb2(String condition, String url, String oauth_token_secret) {
            // Only a null condition continues. The secret is saved for the later step3 call, and
            // ConnectDeviceActivity opens the page's URL with request code 69, whose "Code" result
            // reaches runStep3Script.
            if (condition == null) {
                tokenSecret = oauth_token_secret;
                Intent intent = new Intent(DeviceSetUpActivity.this, ConnectDeviceActivity.class);
                intent.putExtra("connectDeviceURL", url);
                intent.putExtra("Position", 6);
                intent.putExtra("PersonGameId", getIntent().getLongExtra("PersonGameId", 0));
                startActivityForResult(intent, 69);
            }
        }


        @JavascriptInterface
        public void cb3(final String authUrl) throws IOException {
            // Fetches the URL body on the bridge thread and hands it to the page's parseURLParams.
            // The result is then posted as a JSON code.
            downloadUrlBody(authUrl);
        }
    }

    private void sendAuthCode(String authCode, final DeviceSetUp.DataSource dataSource) throws Exception {
        // The dialog cannot be dismissed by touching outside it; it is dismissed again in both
        // Retrofit callbacks.
        progressDialog.setMessage(getString(R.string.connecting_device));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        JsonObject object = new JsonObject();
        object.addProperty("DataSourceId", dataSource.getId());
        object.addProperty("DeviceId", dataSource.getDeviceId());
        object.addProperty("DeviceTypeId", dataSource.getDeviceTypeId());
        object.addProperty("Code", authCode);
        // In replace mode the request also names the person data source and device being replaced,
        // taken from the intent extras with 0 as the default.
        if (getIntent().getExtras() != null) {
            if (getIntent().getIntExtra("fromDeviceSources", 0) == 1) {
                object.addProperty("PersonDataSourceId", getIntent().getLongExtra("PersonDataSourceId", 0));
                object.addProperty("PersonDeviceId", getIntent().getLongExtra("PersonDeviceId", 0));
            }
        }

        AlvaRenApi service = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        // The bearer token is read from preferences under "token", with an empty default. enqueue
        // runs the call off the UI thread and delivers both callbacks on the main thread.
        service.authenticateDataSource("Bearer " + PreferenceUtils.getString(DeviceSetUpActivity.this, "token", ""), object).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {
                    progressDialog.dismiss();

                    if (response.isSuccessful()) {
                        AppUtils.updateLastForegroundTime(DeviceSetUpActivity.this);
                        // On success, the old integrations are cleared first (replace mode only),
                        // then sync keys and alarms are set for the new source.
                        clearPreviousResources(dataSource);
                        configureDataSource(dataSource);

                        if (getIntent().getExtras() != null) {
                            // Replace callers get RESULT_OK with no data. Every other caller
                            // receives data.RedirectTo from the body; if that field is missing,
                            // the exception is caught and the activity stays open with the dialog
                            // already dismissed.
                            if (getIntent().getIntExtra("fromDeviceSources", 0) == 1) {
                                Intent resultIntent = new Intent();
                                setResult(RESULT_OK, resultIntent);
                                finish();
                            } else {

                                Intent resultIntent = new Intent();
                                resultIntent.putExtra("redirect", response.body().getAsJsonObject("data").get("RedirectTo").getAsString());
                                setResult(RESULT_OK, resultIntent);
                                finish();
                            }
                        } else {
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("redirect", response.body().getAsJsonObject("data").get("RedirectTo").getAsString());
                            setResult(RESULT_OK, resultIntent);
                            finish();
                        }

                    } else {
                        handleErrorResponse(response);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    progressDialog.dismiss();
                    AppUtils.showNetworkError(DeviceSetUpActivity.this, t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Code path for "1.0" web sources. The code is a JSON object from the page. Broadcasting
     * PersonDeviceId=true makes broadcastReceiver show the connecting dialog, and a
     * PersonDeviceId=false broadcast dismisses it when the response arrives.
     */
    private void authenticateDataSourceWithCode(JsonObject authCode, final DeviceSetUp.DataSource dataSource) {
        // Unlike sendAuthCode, the progress is shown through a local broadcast, which
        // broadcastReceiver handles only while this activity is resumed.
        Intent progressIntent = new Intent("PersonDeviceId");
        progressIntent.putExtra("PersonDeviceId", true);
        LocalBroadcastManager.getInstance(AlvaRenApp.appContext).sendBroadcast(progressIntent);

        logReplaceDeviceEvent(dataSource);
        JsonObject object = new JsonObject();
        object.addProperty("DataSourceId", dataSource.getId());
        object.addProperty("DeviceId", dataSource.getDeviceId());
        object.addProperty("DeviceTypeId", dataSource.getDeviceTypeId());
        // The code is added as a nested JSON object, not a string, because parseUrlParams builds
        // it from the page's parsed result.
        object.add("Code", authCode);
        if (getIntent().getExtras() != null) {
            if (getIntent().getIntExtra("fromDeviceSources", 0) == 1) {
                object.addProperty("PersonDataSourceId", getIntent().getLongExtra("PersonDataSourceId", 0));
                object.addProperty("PersonDeviceId", getIntent().getLongExtra("PersonDeviceId", 0));
            }
        }

        AlvaRenApi service = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        service.authenticateDataSource("Bearer " + PreferenceUtils.getString(DeviceSetUpActivity.this, "token", ""), object).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                Intent progressIntent = new Intent("PersonDeviceId");
                progressIntent.putExtra("PersonDeviceId", false);
                LocalBroadcastManager.getInstance(AlvaRenApp.appContext).sendBroadcast(progressIntent);
                if (response.isSuccessful()) {
                    AppUtils.updateLastForegroundTime(DeviceSetUpActivity.this);
                    clearPreviousResources(dataSource);
                    if (getIntent().getExtras() != null) {
                        // fromDeviceSources == 3 starts DashboardActivity instead of returning a
                        // result. In the other modes the redirect extra is copied from the
                        // incoming intent, not taken from the response.
                        if (getIntent().getIntExtra("fromDeviceSources", 0) == 3) {
                            Intent dashboardIntent = new Intent(DeviceSetUpActivity.this, DashboardActivity.class);
                            startActivity(dashboardIntent);
                            finish();
                        } else {
                            if (getIntent().getIntExtra("fromDeviceSources", 0) == 1) {
                                Intent resultIntent = new Intent();
                                setResult(RESULT_OK, resultIntent);
                                finish();
                            } else {
                                Intent resultIntent = new Intent();
                                resultIntent.putExtra("redirect", getIntent().getStringExtra("redirect"));
                                setResult(RESULT_OK, resultIntent);
                                finish();
                            }
                        }
                    } else {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("redirect", getIntent().getStringExtra("redirect"));
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    }
                } else {
                    handleErrorResponse(response);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    // The failure path dismisses progressDialog directly instead of sending the
                    // false broadcast.
                    progressDialog.dismiss();
                    AppUtils.showNetworkError(DeviceSetUpActivity.this, t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void runStep3Script(final String pin, final String tokenSecret, final DeviceSetUp.DataSource dataSource) {
        webView.post(new Runnable() {
            @Override
            public void run() {

                final Gson gson = new Gson();
                JsonParser parser = new JsonParser();
                // The data source is serialized with Gson and re-parsed, so its toString yields a
                // JSON object literal that can be placed inside the script. Example: pin 1234 and
                // secret ab"c produce step3("1234","ab\"c",{...}).
                JsonObject jsonDataSource = (JsonObject) parser.parse(gson.toJson(dataSource));
                // The values are passed as escaped JavaScript string literals.
                String functionToEval = "javascript:step3(" + gson.toJson(pin) + "," + gson.toJson(tokenSecret) + "," + jsonDataSource + ")";
                // The script's return value is only logged; step3 reports its outcome through the
                // bridge, not through this callback.
                webView.evaluateJavascript(functionToEval, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        Log.d("LogName", s);
                    }
                });
            }
        });
    }

    private void runStep2Script(final String tokenSecret, final DeviceSetUp.DataSource dataSource) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                final Gson gson = new Gson();
                JsonParser parser = new JsonParser();
                // As in runStep3Script, the data source becomes a JSON object literal. Example:
                // secret xyz produces step2("xyz",{...}).
                JsonObject jsonDataSource = (JsonObject) parser.parse(gson.toJson(dataSource));
                // The value is passed as an escaped JavaScript string literal.
                String functionToEval = "javascript:step2(" + gson.toJson(tokenSecret) + "," + jsonDataSource + ")";

                webView.evaluateJavascript(functionToEval, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        Log.d("LogName", s);
                    }
                });
            }
        });
    }

    private void fetchAndRunStep2(String authUrl) throws IOException {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(authUrl).build();
        // execute blocks the calling thread, which here is the JavaScript bridge thread. An
        // IOException propagates to cb1's throws clause.
        okhttp3.Response response = client.newCall(request).execute();
        Log.v("Response", "" + response);
        // The whole response body is passed as the token secret argument of step2, paired with the
        // row stored in selectedDataSource.
        runStep2Script(response.body().string(), selectedDataSource);
    }

    private void downloadUrlBody(String authUrl) throws IOException {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(authUrl).build();
        // Blocks the bridge thread like fetchAndRunStep2. The body string is passed on unchanged.
        okhttp3.Response response = client.newCall(request).execute();
        parseUrlParams(response.body().string());
    }

    private void parseUrlParams(final String urlParams) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                // The value is passed as an escaped JavaScript string literal.
                webView.evaluateJavascript("javascript:parseURLParams(" + new Gson().toJson(urlParams) + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        Log.d("LogName", s);
                        try{
                            // evaluateJavascript hands back the result JSON-encoded, so a string
                            // returned by the page arrives quoted and escaped. It is parsed twice:
                            // first to recover the string, then to read it as an object. Example:
                            // the page returns {"a":1} as text, s holds "{\"a\":1}", the first
                            // parse yields {"a":1}, and the second yields the object. A non-object
                            // result throws and is printed.
                            JsonParser parser = new JsonParser();
                            JsonObject jsonResp = (JsonObject) parser.parse(parser.parse(s).getAsString());
                            authenticateDataSourceWithCode(jsonResp, selectedDataSource);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private void fetchGoogleAccessToken(final String serverAuthCode) {

        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                String CLIENT_ID = getResources().getString(R.string.google_client_id);
                String CLIENT_SECRET = getResources().getString(R.string.google_client_secret);
                String redirectUrl = "";

                NetHttpTransport httpTransport = new NetHttpTransport();
                JacksonFactory jsonFactory = JacksonFactory.getDefaultInstance();

                try {
                    new GoogleAuthorizationCodeTokenRequest(
                            httpTransport,
                            jsonFactory,
                            CLIENT_ID,
                            CLIENT_SECRET,
                            serverAuthCode,
                            redirectUrl)
                            .execute().getAccessToken();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return null;
            }

        };

        task.execute();
    }

    private void clearPreviousResources(DeviceSetUp.DataSource dataSource) {
        // The old source's id comes from the intent extras, not from the dataSource argument.
        // Cleanup runs only in replace mode and only when that id is 9, 14 or 18, and then all
        // three integrations are cleared. Each call has its own try so that one failure does not
        // skip the rest.
        int dataSOurceId = getIntent().getIntExtra("DataSourceId", 0);
        if (getIntent().getExtras() != null) {
            if (getIntent().getIntExtra("fromDeviceSources", 0) == 1) {
                if (dataSOurceId == 9 || dataSOurceId == 14 || dataSOurceId == 18) {
                    try{
                        AppUtils.clearGoogleFitData(this);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try{
                        AppUtils.cancelSHealthAlarm(this);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try{
                        AppUtils.disconnectHealthConnect(this);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void configureDataSource(DeviceSetUp.DataSource dataSource) {

        try {
            // Ids 9 and 18 write the same unsuffixed preference keys, while id 14 writes keys
            // ending in "SHealth". Any other id changes nothing. Each branch then starts the
            // background sync alarms.
            if (dataSource.getId() == 9) {
                logStatus("Initiating google Fit connection");
                Calendar currentTime = Calendar.getInstance();
                // Only the hour and minute are reset; seconds and milliseconds are kept. Example:
                // 14:37:25.500 becomes 00:00:25.500 on the same day, and that value is stored as
                // both the first-install and last-fetch time.
                currentTime.set(Calendar.HOUR_OF_DAY, 0);
                currentTime.set(Calendar.MINUTE, 0);
                PreferenceUtils.putLong(DeviceSetUpActivity.this, "fitFirstInstallMillis", currentTime.getTimeInMillis());
                PreferenceUtils.putLong(DeviceSetUpActivity.this, "activitesLastFetchMillis", currentTime.getTimeInMillis());
                PreferenceUtils.putBoolean(DeviceSetUpActivity.this, "isGoogleFitLogin", true);
                PreferenceUtils.putBoolean(DeviceSetUpActivity.this, "isWhiteListShown", false);
                // Removing the previous fetch markers and report sets makes the next sync treat
                // the source as new.
                PreferenceUtils.remove(this, "heightWeighhtLastFetchMillis");
                PreferenceUtils.remove(this, "lastGoogleFitDataReport");
                PreferenceUtils.remove(this, "sessionsSet");
                PreferenceUtils.remove(this, "datesSet");

                logStatus("Previous Google Fit Resources deleted");

                AppUtils.startBackgroundSyncAlarms(DeviceSetUpActivity.this);
                logStatus("Alarm Started");
            } else if (dataSource.getId() == 14) {

                logStatus("Initiating google Fit connection");
                Calendar currentTime = Calendar.getInstance();
                currentTime.set(Calendar.HOUR_OF_DAY, 0);
                currentTime.set(Calendar.MINUTE, 0);
                PreferenceUtils.putLong(DeviceSetUpActivity.this, "fitFirstInstallMillisSHealth", currentTime.getTimeInMillis());
                PreferenceUtils.putLong(DeviceSetUpActivity.this, "activitesLastFetchMillisSHealth", currentTime.getTimeInMillis());
                PreferenceUtils.putBoolean(DeviceSetUpActivity.this, "isLoginSHealth", true);
                PreferenceUtils.putBoolean(DeviceSetUpActivity.this, "isWhiteListShown", false);
                PreferenceUtils.remove(this, "heightWeighhtLastFetchMillisSHealth");
                PreferenceUtils.remove(this, "lastSHEalthDataReport");
                PreferenceUtils.remove(this, "sessionsSetSHealth");
                PreferenceUtils.remove(this, "datesSetSHealth");

                logStatus("Previous SHEALTH Resources deleted");

                AppUtils.startBackgroundSyncAlarms(DeviceSetUpActivity.this);
                logStatus("Alarm Started");
            } else if (dataSource.getId() == 18) {
                logStatus("Initiating Heath connect connection");
                Calendar currentTime = Calendar.getInstance();
                currentTime.set(Calendar.HOUR_OF_DAY, 0);
                currentTime.set(Calendar.MINUTE, 0);
                PreferenceUtils.putLong(DeviceSetUpActivity.this, "fitFirstInstallMillis", currentTime.getTimeInMillis());
                PreferenceUtils.putLong(DeviceSetUpActivity.this, "activitesLastFetchMillis", currentTime.getTimeInMillis());
                PreferenceUtils.putBoolean(DeviceSetUpActivity.this, "isHealthConnectLogin", true);
                PreferenceUtils.putBoolean(DeviceSetUpActivity.this, "isWhiteListShown", false);
                PreferenceUtils.remove(this, "heightWeighhtLastFetchMillis");
                PreferenceUtils.remove(this, "lastGoogleFitDataReport");
                PreferenceUtils.remove(this, "sessionsSet");
                PreferenceUtils.remove(this, "datesSet");


                logStatus("Previous Health Resources deleted");

                AppUtils.startBackgroundSyncAlarms(DeviceSetUpActivity.this);
                logStatus("Alarm Started");
            }


        } catch (Exception e) {
            // Exceptions go to logStatus, so a failure part-way leaves the keys written so far in
            // place.
            logStatus(e.getMessage());
        }
    }

    private void logStatus(String message) {
        // Status logging is disabled.
    }

    private void populateAdapter() {
        // A new adapter is built on each call, with dataSources as both its full and its shown
        // list. An empty list hides the RecyclerView and title and shows emptyView instead.
        if (dataSources.size() > 0) {
            listTitle.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new DataSourceAdapter(this, dataSources);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.INVISIBLE);
            listTitle.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sends the ids of the device being replaced together with the IsReplace flag. A successful
     * response is parsed into DeviceSetUp exactly as in loadDeviceSetup, so the same list screen
     * follows.
     */
    private void replaceDevice(long personDataSourceId, long personDeviceId, int dataSourceId, int deviceId, int deviceTypeId, int isReplace) {
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        JsonObject object = new JsonObject();
        object.addProperty("PersonDataSourceId", personDataSourceId);
        object.addProperty("PersonDeviceId", personDeviceId);
        object.addProperty("DataSourceId", dataSourceId);
        object.addProperty("DeviceId", deviceId);
        object.addProperty("DeviceTypeId", deviceTypeId);
        object.addProperty("IsReplace", isReplace);

        AlvaRenApi service = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        service.rePlaceDevice("Bearer " + PreferenceUtils.getString(DeviceSetUpActivity.this, "token", ""), object).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            AppUtils.updateLastForegroundTime(DeviceSetUpActivity.this);
                            // Parsing a missing "data" object throws; the inner catch prints it
                            // and leaves the previous list on screen.
                            deviceSetUp = new Gson().fromJson(response.body().getAsJsonObject("data").toString(), DeviceSetUp.class);
                            dataSources = deviceSetUp.getDataSources();
                            populateAdapter();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        handleErrorResponse(response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
                AppUtils.showNetworkError(DeviceSetUpActivity.this, t);
            }
        });
    }

    final int fitRequestCode = 100;

    private void loadDeviceSetup() {
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCanceledOnTouchOutside(false);
        // The isFinishing checks avoid showing or dismissing the dialog while the activity is
        // closing, because the response can arrive after finish.
        if (!isFinishing()) {
            progressDialog.show();
        }
        AlvaRenApi service = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        service.deviceSetup("Bearer " + PreferenceUtils.getString(this, "token", "")).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        try {
                            // The "data" object is converted to its string form and parsed again
                            // by Gson into DeviceSetUp; its data sources become the list shown.
                            deviceSetUp = new Gson().fromJson(response.body().getAsJsonObject("data").toString(), DeviceSetUp.class);
                            dataSources = deviceSetUp.getDataSources();
                            populateAdapter();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else {
                        handleErrorResponse(response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    progressDialog.dismiss();
                    AppUtils.showNetworkError(DeviceSetUpActivity.this, t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    long lastClickMillis = 0;

    private void openAuthPage(final DeviceSetUp.DataSource dataSource) {
        // Calls within 3000 ms of the last accepted call are ignored. Example: accepted at
        // t=10000; a call at 12500 (difference 2500) is skipped, and one at 13001 runs and becomes
        // the new reference time.
        if ((System.currentTimeMillis() - lastClickMillis) > 3 * 1000) {
            lastClickMillis = System.currentTimeMillis();
            // The auth page is a bundled asset. The WebViewClient is set in a posted runnable,
            // which queues that setup behind this load request on the UI thread.
            webView.loadUrl("file:///android_asset/html/Auth1.html");
            webView.post(new Runnable() {
                @Override
                public void run() {
                    Gson gson = new Gson();
                    JsonParser parser = new JsonParser();
                    JsonObject json = (JsonObject) parser.parse(gson.toJson(dataSource));
                    webView.setWebViewClient(new BaseWebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            System.out.println("DeviceSetUpActivity.onPageFinished " + url);
                            // Once the page has loaded, getUrl receives the selected source as a
                            // JSON object; the page then continues through the bridge callbacks.
                            webView.evaluateJavascript("javascript:getUrl(" + json + ")", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    Log.d("LogName", s);
                                }
                            });
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, final WebResourceRequest request) {
                            String requestedUrl = request.getUrl().toString();
                            System.out.println("DeviceSetUpActivity.shouldOverrideUrlLoading " + requestedUrl);
                            // Navigation is kept to the bundled html folder. Returning true
                            // cancels any other URL, while asset URLs are loaded explicitly and
                            // allowed.
                            if (!requestedUrl.startsWith("file:///android_asset/html/")) {
                                return true;
                            }
                            view.loadUrl(requestedUrl);
                            return false;
                        }
                    });
                }
            });


        }
    }

    private int pendingPosition = -1;

    private void handleErrorResponse(Response<JsonObject> response) {
        // AppUtils.handleAuthError gets the first chance at the response. Only when it returns
        // false is a dialog chosen by status: 422 parses field errors, 412 reads the message
        // field, 500 uses a default message with response.message() as fallback, and any other
        // status shows response.message().
        if (!AppUtils.handleAuthError(DeviceSetUpActivity.this, response)) {
            if (response.code() == 422) {
                String errorMsg = "";
                try {
                    String nonFieldErrors = "";

                    errorMsg = ApiResponseUtils.parseErrorMessage(response, nonFieldErrors);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Unlike the 500 and fallback branches, the 422 and 412 branches show the dialog
                // without checking isFinishing.
                new InfoDialog(DeviceSetUpActivity.this, getString(R.string.wrong), errorMsg)
                        .show();
            } else if (response.code() == 412) {
                String msg = "";
                try {
                    msg = ApiResponseUtils.parseMessageField(response);
                } catch (Exception ignored) {
                }
                new InfoDialog(DeviceSetUpActivity.this, getString(R.string.wrong), msg).show();
            } else if (response.code() == 500) {
                String message = "";
                try {
                    message = ApiResponseUtils.defaultErrorMessage(response);
                } catch (Exception e) {
                    message = response.message();
                }
                if (!isFinishing()) {
                    new InfoDialog(DeviceSetUpActivity.this, getString(R.string.wrong), message).show();
                }
            } else if (!isFinishing()) {
                new InfoDialog(DeviceSetUpActivity.this, getString(R.string.wrong), response.message()).show();
            }
        }
    }

    private void logReplaceDeviceSelection(int pos) {
        try {
            Bundle params = new Bundle();
            params.putInt("DatasourceId_New", dataSources.get(pos).getId());
            params.putString("DataSourceName_New", dataSources.get(pos).getDataSourceName());
            params.putString("DeviceName_New", dataSources.get(pos).getName());
            params.putInt("DeviceId_New", dataSources.get(pos).getDeviceId());
            params.putInt("DatasourceId_Old", personDataSource.getDataSourceId());
            params.putString("DataSourceName_Old", personDataSource.getDataSourceName());
            params.putString("DeviceName_Old", personDataSource.getName());
            params.putInt("DeviceId_Old", personDataSource.getDeviceId());
            AppUtils.logFirebaseEvent(this, "replacedevice_device", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void logReplaceDeviceEvent(DeviceSetUp.DataSource dataSource) {
        // Logged only in replace mode, where personDataSource came from the intent. If that extra
        // was absent, the exception is caught and nothing is logged.
        if (getIntent().getExtras() != null) {
            if (getIntent().getIntExtra("fromDeviceSources", 0) == 1) {
                try {
                    Bundle params = new Bundle();
                    params.putInt("DatasourceId_New", dataSource.getId());
                    params.putString("DataSourceName_New", dataSource.getDataSourceName());
                    params.putString("DeviceName_New", dataSource.getName());
                    params.putInt("DeviceId_New", dataSource.getDeviceId());
                    params.putInt("DatasourceId_Old", personDataSource.getDataSourceId());
                    params.putString("DataSourceName_Old", personDataSource.getDataSourceName());
                    params.putString("DeviceName_Old", personDataSource.getName());
                    params.putInt("DeviceId_Old", personDataSource.getDeviceId());
                    AppUtils.logFirebaseEvent(this, "replacedevice_device", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @SuppressLint("TimberArgCount")
    @Override
    public void onClick(View v) {
        if (v == infoIcon) {
            AppUtils.enableViewFor1Second(infoIcon);
            try {
                // The info text comes from the loaded setup. Before the list loads, deviceSetUp is
                // null; the catch then means nothing is shown.
                ScrollableMessageDialog dialog = new ScrollableMessageDialog(DeviceSetUpActivity.this, deviceSetUp.getInfo().getTitle(), deviceSetUp.getInfo().getDescription());
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == backIcon) {
            AppUtils.enableViewFor1Second(backIcon);
            // Focus is removed and the keyboard hidden before onBackPressed, which may finish the
            // activity or open the dashboard.
            searchEditText.setFocusable(false);
            AppUtils.hideKeyboard(backIcon, DeviceSetUpActivity.this);
            onBackPressed();
        }
    }

    private HealthPermissionManager2 healthConnectHelper;
    /**
     * Registered in onResume and unregistered in onPause, so "PersonDeviceId" broadcasts change
     * the dialog only while this activity is resumed. A true extra shows the connecting message;
     * false or a missing extra dismisses it.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (progressDialog != null) {
                    if (intent.getBooleanExtra("PersonDeviceId", false)) {
                        progressDialog.setMessage(getString(R.string.connecting_device));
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
    private HealthConnectClient healthConnectClient;
    GoogleFitManager googleFitAuth;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 99 comes from the "2.0" flow: a "Code" extra is posted through sendAuthCode. A
        // cancel rebinds the rows without changing selectedDataSource.
        if (requestCode == 99) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.getExtras() != null && data.getExtras().get("Code") != null) {
                    try {
                        sendAuthCode(data.getExtras().getString("Code"), selectedDataSource);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (resultCode == RESULT_CANCELED) {
                try {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 69) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.getExtras() != null && data.getExtras().get("Code") != null) {
                    runStep3Script(data.getExtras().getString("Code"), tokenSecret, selectedDataSource);
                }
            }
            if (resultCode == RESULT_CANCELED) {
                try {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == REQUEST_CODE_FIT_ACCOUNT) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // Both account-chooser codes store the chosen account name as fitEmail, then
                    // call obtainSignInClient again.
                    PreferenceUtils.putString(DeviceSetUpActivity.this, "fitEmail", data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
                    try {
                        googleFitAuth.obtainSignInClient();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        } else if (requestCode == fitRequestCode) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    PreferenceUtils.putString(DeviceSetUpActivity.this, "fitEmail", data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
                    try {
                        googleFitAuth.obtainSignInClient();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (requestCode == AppUtils.REQUEST_CODE_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            // Only a successful task is used; its email is saved and its server auth code goes to
            // onAccountPicked, which posts it for selectedDataSource. A failed sign-in does
            // nothing.
            if(task.isSuccessful()) {
                GoogleSignInAccount account = task.getResult();
                PreferenceUtils.putString(DeviceSetUpActivity.this, "fitEmail", account.getEmail());
                onAccountPicked(account.getServerAuthCode());
            }

        }
    }

    @SuppressLint("TimberArgCount")
    @Override
    public void onBackPressed() {
        // When this activity is the task's root, back opens DashboardActivity instead of leaving
        // the app.
        if (isTaskRoot()) {
            startActivity(new Intent(DeviceSetUpActivity.this, DashboardActivity.class));
            finish();
        }else {
            super.onBackPressed();
        }
    }




    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each of the three request codes re-enters onConnected on a grant so the next missing
        // permission is requested. An empty or denied result stops the chain with no message.
        if(requestCode==7){
            if(grantResults.length>0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){
                onConnected();
            }
        }else if(requestCode==8){
            if(grantResults.length>0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){
                onConnected();
            }
        }else if(requestCode==9){
            if(grantResults.length>0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){
                onConnected();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume; leaving it registered while paused would let
        // progress broadcasts touch the dialog of a hidden activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onResume() {
        // The client is created here if the SDK became available after onCreate, for example after
        // an update; an existing client is kept.
        if(HealthConnectClient.getSdkStatus(this) == HealthConnectClient.SDK_AVAILABLE){
            if(healthConnectClient == null) {
                healthConnectClient = HealthConnectClient.getOrCreate(this);
                healthConnectHelper.setHealthConnectClient(healthConnectClient);
            }
        }
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("PersonDeviceId"));
    }
    public void startHealthConnect() {
        // Runs only when HealthConnectHelper reports availability. The check is then started
        // through PermissionActionsKt on the manager, which received this activity as its
        // constructor arguments in onCreate.
        if (new HealthConnectHelper().isAvailableWithUpdate(this)) {
            if (healthConnectHelper != null) {
                System.out.println("DeviceSetUpActivity.startHeathConnect healthconnectPermission is not null");
                PermissionActionsKt.launchPermissionCheck(healthConnectHelper);
            } else {
                System.out.println("DeviceSetUpActivity.startHeathConnect healthconnectPermission is null");

            }

        } else {
            System.out.println("DeviceSetUpActivity.startHeathConnect line no 915 condition failed ");
        }
    }
}
