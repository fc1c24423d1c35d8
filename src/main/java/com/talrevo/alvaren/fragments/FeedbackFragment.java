/*
 * Shows a feedback form that sends the typed message and device details to the server. Views are
 * bound in onCreateView. When the device is online, device details are gathered and the keyboard
 * opens on the message field. Typing enables the send button, and a tap with a non-blank message
 * opens a Yes/No dialog whose answer is sent as SupportContact. A successful reply opens a
 * thank-you dialog whose OK either closes the activity or swaps in the profile screen. The
 * isfromotp argument picks between those two outcomes, picks the endpoint without a token and adds
 * the Name and Email arguments to the request.
 */
package com.talrevo.alvaren.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.facebook.FacebookSdk;
import com.talrevo.alvaren.dialogues.MessageDialogue;
import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.callbacks.GameScreenView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment listens for clicks on the header buttons and status views and watches the message
 * field's text, so onClick and onTextChanged dispatch on which view fired.
 */
public class FeedbackFragment
        extends ViewModelFragment2
        implements View.OnClickListener, TextWatcher
{
    private TextView titleView;
    private ImageButton backButton;
    private EditText messageInput;
    /**
     * Created in bindViews and shown while a send is in flight; each network callback dismisses
     * it.
     */
    private ProgressDialog progressDialog;
    private ImageButton sendButton;
    private TextView connectedText;
    private RelativeLayout connectedLayout;
    private RelativeLayout offlineLayout;
    /**
     * Starts as the empty string from the constructor and becomes ANDROID_ID in collectDeviceInfo.
     * The other device fields stay null or zero until that method runs, which happens only when
     * online at view creation or on request code 6.
     */
    String deviceId;
    String deviceModel;
    String osVersion;
    String manufacturer;
    int sdkVersion;
    int appVersion;
    /**
     * Set in onAttach only when the host is a GameScreenView; otherwise it stays null and is still
     * passed to updateGameScreen.
     */
    GameScreenView listener;

    public FeedbackFragment()
    {
        this.deviceId = "";
    }

    /**
     * Looks up every view the fragment uses and wires its listeners. It must run before
     * onCreateView touches connectedText and the layouts, and before a text change can reach
     * onTextChanged.
     */
    private void bindViews(View view)
    {
        this.progressDialog = new ProgressDialog(getActivity());
        this.backButton = ((ImageButton) view.findViewById(AppResources.ViewIds.back_button));
        this.backButton.setOnClickListener(this);
        this.sendButton = ((ImageButton) view.findViewById(AppResources.ViewIds.header_action_button));
        this.sendButton.setVisibility(View.VISIBLE);
        this.sendButton.setImageResource(AppResources.DrawableIds.ic_send);
        this.sendButton.setColorFilter(getResources().getColor(AppResources.ColorRes.icon_tint));
        this.sendButton.setOnClickListener(this);
        // The send button starts disabled and dimmed (alpha 100 of 255) until onTextChanged sees
        // text.
        this.sendButton.setEnabled(false);
        this.sendButton.setImageAlpha(100);
        this.connectedText = ((TextView) view.findViewById(AppResources.ViewIds.connected_text));
        this.connectedText.setOnClickListener(this);
        this.connectedLayout = ((RelativeLayout) view.findViewById(AppResources.ViewIds.connected_layout));
        this.connectedLayout.setOnClickListener(this);
        this.titleView = ((TextView) view.findViewById(AppResources.ViewIds.title_text));
        this.titleView.setText(getString(AppResources.StringIds.feedback_title));
        this.messageInput = ((EditText) view.findViewById(AppResources.ViewIds.message_input));
        this.messageInput.requestFocus();
        this.messageInput.addTextChangedListener(this);
        this.offlineLayout = ((RelativeLayout) view.findViewById(AppResources.ViewIds.offline_layout));
        // The settings popup may be absent from the layout, so its listener is set only when the
        // view exists.
        View popupersettings = view.findViewById(AppResources.ViewIds.popup_settings);
        if (popupersettings != null) {
            popupersettings.setOnClickListener(this);
        }
    }

    /**
     * Fills the device fields that sendFeedback reads, from Build constants and the secure
     * ANDROID_ID setting; AppVersion is always the fixed value 364. It needs an attached activity
     * because it calls getActivity.
     */
    private void collectDeviceInfo()
    {
        this.deviceModel = Build.MODEL;
        this.osVersion = Build.VERSION.RELEASE;
        this.manufacturer = Build.MANUFACTURER;
        this.sdkVersion = Build.VERSION.SDK_INT;
        this.appVersion = 364;
        TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        this.deviceId = Settings.Secure.getString(
                FacebookSdk.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Builds the request body, shows the progress dialog and enqueues the call; supportContact
     * comes from the button chosen in the support dialog. The body holds Message (trimmed text),
     * SupportContact and DeviceDetails (UUID, Model, Platform fixed to Android, OSVersion,
     * Manufacturer, AppVersion), plus Name and Email when isfromotp is set.
     */
    private void sendFeedback(boolean supportContact)
    {
        this.progressDialog.setMessage("Sending ...");
        // Touches outside are ignored, so the dialog stays until a callback dismisses it or the
        // user presses back.
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.show();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Message", this.messageInput.getText().toString().trim());
        jsonObject.addProperty("SupportContact", Boolean.valueOf(supportContact));
        JsonObject deviceObject = new JsonObject();
        deviceObject.addProperty("UUID", this.deviceId);
        deviceObject.addProperty("Model", this.deviceModel);
        deviceObject.addProperty("Platform", "Android");
        deviceObject.addProperty("OSVersion", this.osVersion);
        deviceObject.addProperty("Manufacturer", this.manufacturer);
        deviceObject.addProperty("AppVersion", Integer.valueOf(this.appVersion));
        jsonObject.add("DeviceDetails", deviceObject);

        // A new API proxy is created for each send. On Android, Retrofit's enqueue runs the call
        // off the main thread and delivers both callbacks on the main thread.
        AlvaRenApi api = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        // From the code screen (FeedbackActivity) the user is not signed in yet: the feedback goes
        // without a token, with the name and email that screen hands on.
        boolean fromOtp = getArguments() != null && getArguments().getBoolean("isfromotp", false);
        if (fromOtp) {
            // The values are read with getString, so a missing name or email key becomes a null
            // property value.
            jsonObject.addProperty("Name", getArguments().getString("name"));
            jsonObject.addProperty("Email", getArguments().getString("email"));
        }
        (fromOtp ? api.appUserFeedback(jsonObject)
                : api.userFeedback("Bearer " + PreferenceUtils.getString(getActivity(), "token", ""), jsonObject))
                .enqueue(new Callback<JsonObject>()
                {
                    // Transport failures such as no connection or a timeout land here; the dialog
                    // is closed and AppUtils shows the error.
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t)
                    {
                        try
                        {
                            FeedbackFragment.this.progressDialog.dismiss();
                            AppUtils.showNetworkError(FeedbackFragment.this.getActivity(), t);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // HTTP error statuses arrive here too; isSuccessful separates 2xx replies from
                    // the rest.
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response)
                    {
                        try
                        {
                            FeedbackFragment.this.progressDialog.dismiss();
                            if (response.isSuccessful())
                            {
                                // A successful body must hold a data object; without one, the next
                                // lookup throws into the outer catch and no thank-you dialog
                                // appears.
                                JsonObject responseObject = response.body().getAsJsonObject("data");
                                JsonElement message = responseObject.get("message");
                                try
                                {
                                    // The fragment may have been detached by the time the reply
                                    // arrives, so the dialog is built only while an activity is
                                    // still attached.
                                    if (FeedbackFragment.this.getActivity() != null) {
                                        FeedbackFragment.this.showThankYouDialog();
                                    }
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                            else if (!AppUtils.handleAuthError(
                                    FeedbackFragment.this.getActivity(), response))
                            {
                                // The generic error dialog appears only when handleAuthError
                                // returns false for this response.
                                new MessageDialogue(FeedbackFragment.this
                                        .getActivity(), "Error!", "Something went wrong")
                                        .show();
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Asks whether the user wants to be contacted. The dialog cannot be cancelled by back or by an
     * outside touch, so the send goes ahead only through Yes (true) or No Thanks (false); each
     * dismisses the dialog before sending.
     */
    private void showSupportContactDialog()
    {
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
        // A full-screen theme with a black background at 150 of 255 alpha dims the screen behind
        // the dialog content, and the transparent status bar lets the dim reach the top edge.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        // setStatusBarColor requires this flag.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialog.getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
        dialog.setContentView(AppResources.LayoutIds.dialog_support_contact);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Button okButton = (Button) dialog.findViewById(AppResources.ViewIds.positive_button);
        okButton.setAllCaps(false);
        okButton.setText("Yes");
        TextView tv_1 = (TextView) dialog.findViewById(AppResources.ViewIds.dialog_title);
        tv_1.setText(getString(AppResources.StringIds.feedback_title));
        TextView tv_2 = (TextView) dialog.findViewById(AppResources.ViewIds.dialog_message);
        tv_2.setText(getActivity().getString(AppResources.StringIds.support_contact_message));

        dialog.show();
        okButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    AppUtils.disableClickFor500Ms(v);
                    dialog.dismiss();
                    FeedbackFragment.this.sendFeedback(true);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        Button cancelButton = (Button) dialog.findViewById(AppResources.ViewIds.negative_button);
        cancelButton.setText("No Thanks");
        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    AppUtils.disableClickFor500Ms(v);
                    dialog.dismiss();
                    FeedbackFragment.this.sendFeedback(false);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shown after a successful send; OK replaces this screen with the profile screen (from the
     * code screen it closes FeedbackActivity).
     */
    private void showThankYouDialog()
            throws Exception
    {
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialog.getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
        dialog.setContentView(AppResources.LayoutIds.dialog_thank_you);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled, so OK is the only way out of it.
        dialog.setCancelable(false);
        Button okButton = (Button) dialog.findViewById(AppResources.ViewIds.positive_button);
        okButton.setText("OK");
        TextView tv = (TextView) dialog.findViewById(AppResources.ViewIds.dialog_message);
        dialog.show();
        okButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    AppUtils.disableClickFor500Ms(v);
                    dialog.dismiss();
                    // Not signed in yet (from the code screen): back to that screen, not the profile.
                    if (getArguments() != null && getArguments().getBoolean("isfromotp", false)) {
                        getActivity().finish();
                        return;
                    }
                    // Uses replace without addToBackStack, so back from the profile screen does
                    // not return to this form; any exception in this handler is ignored.
                    FragmentTransaction fragmentTransaction = FeedbackFragment.this.getFragmentManager().beginTransaction();
                    ProfileFragment fragment = new ProfileFragment();
                    fragmentTransaction.replace(AppResources.ViewIds.fragment_container, fragment, "Profile");
                    fragmentTransaction.commit();
                }
                catch (Exception localException) {}
            }
        });
    }

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Request code 6 re-reads the device details; the result code and data are not checked.
        if (requestCode == 6) {
            collectDeviceInfo();
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        try
        {
            // If the host is not a GameScreenView the cast throws; the exception is swallowed and
            // listener stays null.
            this.listener = ((GameScreenView) context);
        }
        catch (Exception localException) {}
    }

    @Override
    public void onClick(View v)
    {
        // Dispatches by identity on the back and send buttons; the other views registered here
        // match neither branch.
        if (v == this.backButton)
        {
            AppUtils.disableClickFor500Ms(v);
            this.messageInput.setFocusable(false);
            AppUtils.hideKeyboard(v, getActivity());
            getActivity().onBackPressed();
        }
        else if (v == this.sendButton)
        {
            AppUtils.disableClickFor500Ms(v);
            AppUtils.hideKeyboard(v, getActivity());
            // The check uses trimmed text, but onTextChanged enables the button on any character.
            // For example, typing two spaces enables send (length 2), yet the tap shows the
            // required-field error (trimmed length 0).
            int size = this.messageInput.getText().toString().trim().length();
            if (size != 0) {
                showSupportContactDialog();
            } else {
                new MessageDialogue(getActivity(), "Error!", "The message field is required.").show();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // When offline, the connected views hide and the offline layout shows, and neither the
        // keyboard step nor collectDeviceInfo runs.
        View rootView = inflater.inflate(AppResources.LayoutIds.fragment_feedback, container, false);
        bindViews(rootView);
        if (!AppUtils.isNetworkConnected(getActivity()))
        {
            this.connectedText.setVisibility(View.GONE);
            this.connectedLayout.setVisibility(View.GONE);
            this.offlineLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            this.connectedText.setVisibility(View.VISIBLE);
            this.connectedLayout.setVisibility(View.VISIBLE);
            this.offlineLayout.setVisibility(View.GONE);
            // Focus the message field and open the keyboard shortly after layout
            this.messageInput.post(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        // post waits until the field has been laid out. The Handler, created on
                        // the main thread inside that runnable, then adds 500 ms before focusing
                        // the field and toggling the keyboard.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                try
                                {
                                    FeedbackFragment.this.messageInput.requestFocus();
                                    InputMethodManager inputMethodManager =
                                            (InputMethodManager) FeedbackFragment.this
                                                    .getActivity()
                                                    .getSystemService(Context.INPUT_METHOD_SERVICE);

                                    // toggleSoftInputFromWindow flips the keyboard state, so it
                                    // opens the keyboard only if it is currently hidden.
                                    inputMethodManager
                                            .toggleSoftInputFromWindow(FeedbackFragment.this.messageInput.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        }, 500L);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
            // Guarded because collectDeviceInfo calls getActivity to get the telephony service.
            if (getActivity() != null) {
                collectDeviceInfo();
            }
        }
        // fromWhichFragment equal to 1 hides the back button but keeps its space (INVISIBLE); any
        // other value, or no arguments, shows it.
        if ((getArguments() != null) && (getArguments().getInt("fromWhichFragment", 0) == 1)) {
            this.backButton.setVisibility(View.INVISIBLE);
        } else {
            this.backButton.setVisibility(View.VISIBLE);
        }
        try
        {
            // Pushes a screen update to the host through a listener that may be null; failures are
            // only logged.
            AppUtils.updateGameScreen(this.listener, getActivity());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Reads the field itself, so any character, whitespace included, enables the button at
        // alpha 250, and an empty field returns it to disabled at alpha 100.
        String inputText = this.messageInput.getText().toString();
        if (inputText.length() >= 1)
        {
            this.sendButton.setEnabled(true);
            this.sendButton.setImageAlpha(250);
        }
        else
        {
            this.sendButton.setEnabled(false);
            this.sendButton.setImageAlpha(100);
        }
    }
}
