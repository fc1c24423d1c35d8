/*
 * Watches the email field so that submit stays enabled only for a valid address. On click it posts
 * a signup record describing the address, device and install, then routes on the server's answer.
 * Response fields (resend timer, UUID, token) and the email are written to preferences before the
 * next screen starts, so later screens read them from there. One progress overlay, created in
 * onCreate, is shown for the request and dismissed in both callbacks, and each callback also
 * re-evaluates the button.
 */
package com.talrevo.alvaren.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;

import app.binding.SignUpBinding;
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
 * Email entry. The address goes to auth/v2.1/signup; an address with an account continues on
 * EmailExistingActivity (sign in by code), a new one on OTPSentActivity (sign up with the mailed
 * code; the mail also carries the link VerifyLinkActivity opens). Opened with "errors" it first
 * shows the "message" extra.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    private SignUpBinding binding;
    private ProgressOverlayDialog progressDialog;

    /**
     * The text is trimmed, so surrounding spaces never make an address invalid. The same check
     * drives the button state, the click guard and the callbacks.
     */
    private boolean isEmailValid() {
        return AppUtils.isValidEmail(binding.emailEditText.getText().toString().trim());
    }

    private void setSubmitEnabled(boolean enabled) {
        binding.submitButton.setEnabled(enabled);
        binding.submitButton.setAlpha(enabled ? 1f : 0.5f);
    }

    private void submitEmail() {
        progressDialog.setMessage(getString(R.string.loading_message));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        final UserRegisterPost registerPost = new UserRegisterPost();
        registerPost.setUserName(binding.emailEditText.getText().toString().trim().toLowerCase());
        registerPost.setOSType("android");
        registerPost.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        registerPost.setTimeZone(TimeZone.getDefault().getID());
        registerPost.setDeviceRegistrationToken(AlvaRenApp.deviceRegistrationToken);
        registerPost.setOSVersion(Build.VERSION.RELEASE);
        registerPost.setAppVersion(String.valueOf(364));
        registerPost.setManufacturer(Build.MANUFACTURER);
        registerPost.setModel(Build.MODEL);
        // A fresh random UUID is stored and then read back, so every submit sends a new one. A
        // successful response may replace it.
        PreferenceUtils.putPreference(LoginActivity.this, "saveuuid", UUID.randomUUID().toString());
        registerPost.setUUID(PreferenceUtils.getPreference(LoginActivity.this, "saveuuid", ""));
        registerPost.setPlatform("android");
        // This is an empty string when no invite link was stored.
        registerPost.setDynamicLink(PreferenceUtils.getPreference(LoginActivity.this, "inviteLink", ""));

        AlvaRenApi api = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        api.signup(registerPost).enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    progressDialog.dismiss();
                    // The button state is recomputed from the current text rather than simply
                    // re-enabled, so it matches the field as it is now.
                    setSubmitEnabled(isEmailValid());
                    AppUtils.showNetworkError(LoginActivity.this, t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    progressDialog.dismiss();
                    setSubmitEnabled(isEmailValid());
                    if (response.isSuccessful()) {
                        boolean existing = false;
                        try {
                            // A missing body or "data" object throws here and the error is only
                            // logged. existing then stays false, so the flow falls back to the
                            // new-user screen.
                            JsonObject data = response.body().getAsJsonObject("data");
                            // Only the integer 1 counts as an existing account. A value of 0 or an
                            // absent flag means a new user, and a non-numeric flag throws into the
                            // catch below.
                            existing = data.has("IsUserExisted") && data.get("IsUserExisted").getAsInt() == 1;
                            if (data.has("OTPTimerExpiry")) {
                                PreferenceUtils.putPreference(LoginActivity.this, "resendtime", data.get("OTPTimerExpiry").getAsString());
                            }
                            if (data.has("UUID")) {
                                PreferenceUtils.putPreference(LoginActivity.this, "saveuuid", data.get("UUID").getAsString());
                            }
                            // A new account's session starts here: resending its code sends this token.
                            if (data.has("token")) {
                                PreferenceUtils.putPreference(LoginActivity.this, "token", data.get("token").getAsString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This is stored even if parsing failed, because it comes from the request
                        // rather than the response.
                        PreferenceUtils.putPreference(LoginActivity.this, "Email", registerPost.getUserName());
                        AppUtils.saveDeviceRegistrationToken(LoginActivity.this);
                        openNextScreen(existing);
                    } else {
                        showResponseError(response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void openNextScreen(boolean existing) {
        Intent intent;
        if (existing) {
            intent = new Intent(LoginActivity.this, EmailExistingActivity.class);
        } else {
            intent = new Intent(LoginActivity.this, OTPSentActivity.class);
            // Only the new-user route carries the isNewUser flag; both routes carry the address.
            intent.putExtra("isNewUser", true);
        }
        intent.putExtra("Email", binding.emailEditText.getText().toString().trim());
        startActivity(intent);
    }

    /**
     * 422 reads the validation text, 412 the message field, anything else the HTTP reason.
     */
    private void showResponseError(Response<JsonObject> response) {
        // If parsing a 422 or 412 body throws, the HTTP reason set here is what the dialog shows.
        String errorMessage = response.message();
        try {
            if (response.code() == 422) {
                errorMessage = ApiResponseUtils.parseErrorMessage(response, "");
            } else if (response.code() == 412) {
                errorMessage = ApiResponseUtils.parseMessageField(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new InfoDialog(LoginActivity.this, getString(R.string.error_title), errorMessage).show();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // This runs after every edit, so the button follows validity as the user types.
        setSubmitEnabled(isEmailValid());
    }

    @Override
    public void onClick(View view) {
        if (view == binding.submitButton) {
            AppUtils.disableClickFor500Ms(view);
            // Disabled while the request runs; the callbacks turn it back on.
            setSubmitEnabled(false);
            if (isEmailValid()) {
                submitEmail();
            } else {
                // With an invalid address no request is made, and the button is turned back on.
                setSubmitEnabled(true);
            }
        } else if (view == binding.back) {
            AppUtils.disableClickFor500Ms(view);
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because requesting a window feature after content
        // has been added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = SignUpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The overlay is created once here and reused for every submit.
        progressDialog = new ProgressOverlayDialog(LoginActivity.this, false);

        binding.submitButton.setOnClickListener(this);
        binding.back.setOnClickListener(this);
        binding.emailEditText.addTextChangedListener(this);
        // The button starts disabled until afterTextChanged sees a valid address.
        setSubmitEnabled(false);

        if (getIntent().getBooleanExtra("errors", false)) {
            new InfoDialog(this, getString(R.string.error_title), getIntent().getStringExtra("message")).show();
        }
    }
}
