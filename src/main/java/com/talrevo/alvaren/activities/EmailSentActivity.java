/*
 * Shows an email address handed in by the previous screen and, on submit, sends it to the server
 * through one of two requests. The isNewUser intent extra picks the request: resendEmailValidation
 * with the bearer token and a small JSON body, or loginRecovery with full device details. Either
 * success stores the lowercased address, saves the device token and shows a verification dialog
 * that leaves the user on this screen. Errors show an InfoDialog chosen by status code. Two text
 * watchers drive the submit button: the activity itself and an anonymous one added in onCreate.
 */
package com.talrevo.alvaren.activities;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.talrevo.alvaren.AlvaRenApp;
import com.talrevo.alvaren.R;
import com.talrevo.alvaren.dialogues.InfoDialog;
import com.talrevo.alvaren.dialogues.ProgressOverlayDialog;
import com.talrevo.alvaren.models.post.UserRegisterPost;
import com.talrevo.alvaren.utils.ApiResponseUtils;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.google.gson.JsonObject;

import java.util.TimeZone;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class EmailSentActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    private ImageButton backButton;
    private EditText emailField;
    private Button submitButton;
    private TextView newUserTitleText;
    private TextView newUserSubtitleText;
    /**
     * Created in onCreate and shared by both request methods and their callbacks, which dismiss it
     * before showing anything else.
     */
    ProgressOverlayDialog progressDialog;

    /**
     * The two title views are changed only in onCreate, and only for new users.
     */
    private void bindViews() {
        backButton = findViewById(R.id.backButtonId);
        emailField = findViewById(R.id.emailFieldId);
        submitButton = findViewById(R.id.submitButtonIdAlt);
        newUserTitleText = findViewById(R.id.messageTextId);
        newUserSubtitleText = findViewById(R.id.newUserSubtitleId);
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        emailField.addTextChangedListener(this);
    }

    /**
     * Surrounding spaces are ignored before AppUtils.isValidEmail gives the verdict.
     */
    private boolean isEmailValid() {



        if(AppUtils.isValidEmail(emailField.getText().toString().trim())) {
            return true;
        }

        return false;
    }

    /**
     * Reached from onClick only when isNewUser is absent or false.
     */
    private void submitAccountRecovery() {
        progressDialog.setMessage(getString(R.string.loading_message));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        final UserRegisterPost registerPost = new UserRegisterPost();
        registerPost.setUserName(emailField.getText().toString().trim().toLowerCase());
        registerPost.setOSType("android");
        registerPost.setDeviceId(Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID));
        registerPost.setTimeZone(TimeZone.getDefault().getID());
        registerPost.setDeviceRegistrationToken(AlvaRenApp.deviceRegistrationToken);
        registerPost.setOSVersion(Build.VERSION.RELEASE);
        registerPost.setAppVersion(String.valueOf(364));
        registerPost.setManufacturer(Build.MANUFACTURER);
        registerPost.setModel(Build.MODEL);

        // A fresh UUID is stored and then read back as the request's UUID, so each submit on this
        // path sends a new value.
        PreferenceUtils.putPreference(EmailSentActivity.this,"saveuuid",UUID.randomUUID().toString());

        registerPost.setUUID(PreferenceUtils.getPreference(EmailSentActivity.this,"saveuuid",""));

        registerPost.setPlatform("android");
        registerPost.setDynamicLink(PreferenceUtils.getPreference(EmailSentActivity.this, "inviteLink", ""));
        AlvaRenApi buddyNativeApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        Call<JsonObject> recoveryCall = buddyNativeApi.loginRecovery(registerPost);
        // Submit is turned back on as soon as the call is queued, not in the callbacks, so a
        // failure or error reply leaves it enabled.
        submitButton.setEnabled(true);
        recoveryCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    progressDialog.dismiss();
                    AppUtils.showNetworkError(EmailSentActivity.this, t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponse(final Call<JsonObject> call, final Response<JsonObject> response) {
                try {
                    progressDialog.dismiss();

                    // The stored Email is the lowercased request address. The activity is not
                    // finished, so the user stays here after closing the dialog.
                    if (response.isSuccessful()) {
                        PreferenceUtils.putPreference(EmailSentActivity.this, "Email",
                                registerPost.getUserName());

                        showVerificationDialog();
                        AppUtils.saveDeviceRegistrationToken(EmailSentActivity.this);
                    } else {
                        showResponseError(response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Used for new users. The body holds the lowercased UserName and the stored inviteLink as
     * DynamicLink, and it is sent with AppUtils.getBearerToken. Like submitAccountRecovery, it
     * re-enables submit right after queuing.
     */
    private void resendEmailValidation2() {
        progressDialog.setMessage(getString(R.string.loading_message));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        final JsonObject requestObject = new JsonObject();
        requestObject.addProperty("UserName", emailField.getText().toString().trim().toLowerCase());
        requestObject.addProperty("DynamicLink", PreferenceUtils.getPreference(EmailSentActivity.this, "inviteLink", ""));

        AlvaRenApi buddyNativeApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        Call<JsonObject> resendEmail = buddyNativeApi.resendEmailValidation(AppUtils.getBearerToken(EmailSentActivity.this),
                requestObject);
        submitButton.setEnabled(true);
        resendEmail.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    progressDialog.dismiss();
                    AppUtils.showNetworkError(EmailSentActivity.this, t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponse(final Call<JsonObject> call, final Response<JsonObject> response) {

                try {
                    progressDialog.dismiss();

                    if (response.isSuccessful()) {
                        showVerificationDialog();
                        AppUtils.saveDeviceRegistrationToken(EmailSentActivity.this);
                        // The address is read back from the request body, so it matches what was
                        // sent even if the field changed while waiting.
                        PreferenceUtils.putPreference(EmailSentActivity.this, "Email",
                                requestObject.get("UserName").getAsString());
                    } else {
                        showResponseError(response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same scrim and non-cancelable window as the recovery screen's dialog, but its message is
     * whatever the layout holds. OK only dismisses it and keeps the user here to submit again.
     */
    private void showVerificationDialog(){
        final Dialog dialog = new Dialog(EmailSentActivity.this, android.R.style.Theme_Black_NoTitleBar);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        try {
            dialog.getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.setContentView(R.layout.verification_dialog_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        final Button okButton = dialog.findViewById(R.id.dialogOkButtonId);

        dialog.show();

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AppUtils.disableClickFor500Ms(v);
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same status mapping as the recovery screen: 422 via parseErrorMessage, 412 via
     * parseMessageField, and others the HTTP reason phrase, with empty text if parsing throws.
     * Submit is not touched, since both request paths already re-enabled it.
     */
    private void showResponseError(final Response<JsonObject> response){
        if (response.code() == 422) {
            String errorMessage = "";
            try{errorMessage = ApiResponseUtils.parseErrorMessage(response, "");} catch (Exception e){}
            (new InfoDialog(EmailSentActivity.this, getString(R.string.error_title), errorMessage)).show();
        } else if (response.code() == 412) {
            String errorMessage = "";
            try{errorMessage = ApiResponseUtils.parseMessageField(response);} catch (Exception e){}
            InfoDialog dialog = new InfoDialog(EmailSentActivity.this, getString(R.string.error_title), errorMessage);
            dialog.show();
        } else {
            InfoDialog alertDialog = new InfoDialog(EmailSentActivity.this, getString(R.string.error_title), response.message());
            alertDialog.show();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Changes only enabled, not alpha or clickable. For user edits it runs after the anonymous
     * watcher's onTextChanged and reaches the same enabled state.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (isEmailValid()) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        // The button is disabled first and turned back on at once if the address fails the check.
        // A valid address goes to a request method, and each re-enables submit after queuing.
        if (view == submitButton) {
            AppUtils.disableClickFor500Ms(view);
            submitButton.setEnabled(false);

            if (isEmailValid()) {
                // A missing extra counts as false, so the default path is account recovery.
                if (getIntent().getBooleanExtra("isNewUser", false)) {
                    resendEmailValidation2();
                } else {
                    submitAccountRecovery();
                }
            }else{
                submitButton.setEnabled(true);
            }
        } else if (view == backButton) {
            AppUtils.disableClickFor500Ms(view);
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.email_sent_layout);
        bindViews();
        progressDialog = new ProgressOverlayDialog(EmailSentActivity.this,false);
        // Setting the text fires the activity's own watcher added in bindViews, so submit starts
        // enabled only for a valid address. The anonymous watcher below is added afterwards and
        // misses this change, so alpha keeps its layout value.
        emailField.setText(getIntent().getStringExtra("Email"));
        if (getIntent().getBooleanExtra("isNewUser", false)) {
            newUserTitleText.setText(R.string.new_user_title);
            newUserSubtitleText.setText(R.string.new_user_subtitle);
        }

        emailField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {

                // Empty text and an invalid address both leave submit disabled, unclickable and at
                // alpha 0.5; only a valid address restores all three.
                if (s.toString().length()==0)
                {
                    submitButton.setEnabled(false);
                    submitButton.setClickable(false);
                    submitButton.setAlpha(0.5f);
                }
                else if(isEmailValid())
                {
                    submitButton.setEnabled(true);
                    submitButton.setClickable(true);
                    submitButton.setAlpha(1f);
                }
                else
                {
                    submitButton.setEnabled(false);
                    submitButton.setClickable(false);
                    submitButton.setAlpha(0.5f);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
