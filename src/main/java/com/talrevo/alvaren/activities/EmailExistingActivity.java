/*
 * Lets a returning user enter an email address and asks the server, through loginRecovery, to
 * start sign-in for it. The activity is also the field's text watcher, which keeps submit enabled
 * and opaque only while the trimmed text passes AppUtils.isValidEmail. A tap disables submit,
 * shows the progress overlay and posts device details with the lowercased address. A successful
 * reply stores the server's name, timer expiry and UUID, then opens OTPSentActivity. An error
 * reply picks a dialog by status code and re-enables submit, and a network failure goes to
 * AppUtils.showNetworkError.
 */
package com.talrevo.alvaren.activities;

import android.app.Dialog;
import android.content.Intent;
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
import android.widget.ImageView;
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

/**
 * Serves as its own click listener for back and submit and as the email field's text watcher;
 * bindViews wires both.
 */
@SuppressWarnings("ALL")
public class EmailExistingActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    private ImageView backButton;
    private EditText emailField;
    private Button submitButton;
    private TextView messageText;
    /**
     * Built once in onCreate and shared by submitAccountRecovery and both callbacks, which dismiss
     * it first so it is gone before an error dialog appears or the next screen opens.
     */
    ProgressOverlayDialog progressDialog;

    /**
     * Must run after setContentView, because every lookup reads the inflated layout; registering
     * the activity as watcher is what ties submit to typing.
     */
    private void bindViews() {
        backButton = findViewById(R.id.backButtonId);
        emailField = findViewById(R.id.emailFieldId);
        submitButton = findViewById(R.id.submitButtonId);
        messageText = findViewById(R.id.messageTextId);
        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        emailField.addTextChangedListener(this);
    }

    private boolean isEmailValid() {

        if(AppUtils.isValidEmail(emailField.getText().toString().trim()) ) {
            return true;
        }

        return false;
    }

    /**
     * Reached only from onClick, after the address has passed isEmailValid and with submit already
     * disabled.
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
        registerPost.setDynamicLink(PreferenceUtils.getPreference(EmailExistingActivity.this, "inviteLink", ""));
        // A random UUID is stored now; a successful reply overwrites it with the server's value
        // under the same key.
        PreferenceUtils.putPreference(EmailExistingActivity.this,"saveuuid", UUID.randomUUID().toString());
        registerPost.setPlatform("android");

        AlvaRenApi buddyNativeApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        buddyNativeApi.loginRecovery(registerPost).enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    progressDialog.dismiss();
                    // Both calls re-run the validity check, so submit comes back only if the field
                    // still holds a valid address.
                    submitButton.setEnabled(isEmailValid());
                    submitButton.setAlpha(isEmailValid() ? 1f : 0.5f);
                    AppUtils.showNetworkError(EmailExistingActivity.this, t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    progressDialog.dismiss();

                    if (response.isSuccessful()) {
                        String name="";
                        // The inner try keeps a missing or malformed data object from stopping the
                        // Email save and navigation below. Fields are read in order: if
                        // OTPTimerExpiry is absent, the name is kept but the server UUID is not
                        // stored, which leaves the random one from before the request.
                        try{

                            JsonObject resultObject = (JsonObject) response.body().get("data");

                            name = resultObject.get("name").getAsString();
                            PreferenceUtils.putPreference(EmailExistingActivity.this,"resendtime", resultObject.get("OTPTimerExpiry").getAsString());
                            PreferenceUtils.putPreference(EmailExistingActivity.this,"saveuuid",resultObject.get("UUID").getAsString());
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // The stored address is the lowercased request value, not the raw field
                        // text.
                        PreferenceUtils.putPreference(EmailExistingActivity.this, "Email",
                                registerPost.getUserName());

                        AppUtils.saveDeviceRegistrationToken(EmailExistingActivity.this);

                        // Submit is left disabled on success; this activity stays on the back
                        // stack, and only a later edit runs afterTextChanged to restore it.
                        openOtpScreen(name);
                    } else {
                        showRecoveryErrorDialog(response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Logs the Login analytics event in its own try, so an exception there does not block
     * navigation. It then opens the code screen without finishing this one, so back returns here.
     */
    private void openOtpScreen(String name){

        try{
            Bundle params = new Bundle();
            params.putString("Login_method", "email");
            AppUtils.logFirebaseEvent(EmailExistingActivity.this, "Login", params);
        }catch (Exception e){
            e.printStackTrace();
        }

        Intent intent = new Intent(EmailExistingActivity.this, OTPSentActivity.class);
        intent.putExtra("Email", emailField.getText().toString().trim());
        intent.putExtra("UserName", name);
        // name is empty when the reply's data could not be read.
        intent.putExtra("isNewUser", false);
        startActivity(intent);

    }

    /**
     * Full-screen, non-cancelable dialog on a 150/255 black scrim with a transparent status bar,
     * so OK is its only exit. OK logs the same Login event and opens OTPSentActivity without a
     * UserName extra. Unlike openOtpScreen, it then finishes this activity.
     */
    private void showExistingAccountDialog(){
        final Dialog dialog = new Dialog(EmailExistingActivity.this, android.R.style.Theme_Black_NoTitleBar);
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
        final TextView dialogMessage = dialog.findViewById(R.id.dialogMessageId);
        dialogMessage.setText(getString(R.string.existing_account_message));

        dialog.show();

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AppUtils.disableClickFor500Ms(v);
                    dialog.dismiss();

                    try{
                        Bundle params = new Bundle();
                        params.putString("Login_method", "email");
                        AppUtils.logFirebaseEvent(EmailExistingActivity.this, "Login", params);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    Intent intent = new Intent(EmailExistingActivity.this, OTPSentActivity.class);
                    intent.putExtra("Email", emailField.getText().toString().trim());
                    intent.putExtra("isNewUser", false);
                    startActivity(intent);
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Status 422 reads the message with ApiResponseUtils.parseErrorMessage, 412 with
     * parseMessageField, and any other code shows the HTTP reason phrase. A parse exception leaves
     * an empty message in the dialog. Submit is then restored from the current validity, because
     * onClick left it disabled.
     */
    private void showRecoveryErrorDialog(final Response<JsonObject> response){
        if (response.code() == 422) {
            String errorMessage = "";
            try{errorMessage = ApiResponseUtils.parseErrorMessage(response, "");} catch (Exception e){}
            (new InfoDialog(EmailExistingActivity.this, getString(R.string.error_title), errorMessage, "Ok")).show();
        } else if (response.code() == 412) {
            String errorMessage = "";
            try{errorMessage = ApiResponseUtils.parseMessageField(response);} catch (Exception e){}
            InfoDialog dialog = new InfoDialog(EmailExistingActivity.this, getString(R.string.error_title), errorMessage);
            dialog.show();
        } else {
            (new InfoDialog(EmailExistingActivity.this, getString(R.string.error_title), response.message(), "Ok")).show();
        }
        if (isEmailValid()) {
            submitButton.setEnabled(true);
            submitButton.setAlpha(1f);
        } else {
            submitButton.setEnabled(false);
            submitButton.setAlpha(0.5f);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Runs after every edit, programmatic ones included; alpha 0.5 marks the disabled state.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (isEmailValid()) {
            submitButton.setEnabled(true);
            submitButton.setAlpha(1f);
        } else {
            submitButton.setEnabled(false);
            submitButton.setAlpha(0.5f);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == submitButton) {
            AppUtils.disableClickFor500Ms(view);
            // Submit is disabled before the request to stop a second submit. An invalid address,
            // an error response or a failed request turns it back on.
            submitButton.setEnabled(false);
            submitButton.setAlpha(0.5f);

            if (isEmailValid()) {
                submitAccountRecovery();
            } else {
                submitButton.setEnabled(true);
                submitButton.setAlpha(1f);
            }
        } else if (view == backButton) {
            AppUtils.disableClickFor500Ms(view);
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which Android enforces by
        // throwing.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.email_existing_layout);
        bindViews();

        progressDialog = new ProgressOverlayDialog(EmailExistingActivity.this,false);
    }
}
