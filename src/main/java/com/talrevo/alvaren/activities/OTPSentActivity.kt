/*
 * Shows a screen where the user enters a six-digit code sent by email, then sends it to the signup
 * or the login verification endpoint depending on the isNewUser intent extra. onCreate reads the
 * email and resend delay from preferences, shows the prompt, starts a ResendCountdownTimer that
 * keeps the resend control disabled until it finishes, and wires the click and text listeners.
 * Resend calls either email-validation resend or login recovery; each shows the progress overlay,
 * dismisses it in the callback and restarts the countdown on success. Successful verification
 * writes user flags to preferences and opens DashboardActivity in a cleared task, while failures
 * show InfoDialog or ActionDialog, whose confirm opens FeedbackActivity.
 */
package com.talrevo.alvaren.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import app.binding.VerifyEmailBinding
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.AlvaRenApp
import com.talrevo.alvaren.dialogues.ConfirmListener
import com.talrevo.alvaren.dialogues.InfoDialog
import com.talrevo.alvaren.dialogues.ProgressOverlayDialog
import com.talrevo.alvaren.models.post.TokenPost
import com.talrevo.alvaren.models.post.UserRegisterPost
import com.talrevo.alvaren.utils.ApiResponseUtils
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.AlvaRenApi
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.RetrofitClient
import com.google.gson.JsonObject
import java.util.TimeZone
import java.util.UUID
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Registers itself as the click listener, a text watcher and the ConfirmListener, so confirming an
 * ActionDialog built with this activity lands in onConfirm.
 */
class OTPSentActivity : BaseActivity(), View.OnClickListener, TextWatcher, ConfirmListener {

    /**
     * Public so ResendCountdownTimer can update timerView and the resend control.
     */
    lateinit var binding: VerifyEmailBinding
    var progressOverlay: ProgressOverlayDialog? = null
    var email: String? = null
    var isNewUser = false
    var userName: String? = null
    /**
     * Seconds, not milliseconds. onCreate replaces it from the "resendtime" preference, and a
     * successful login recovery replaces it from the server's OTPTimerExpiry.
     */
    var resendTimeSeconds = 60
    /**
     * Kept so startResendCountdown can cancel the running countdown before starting a new one.
     */
    private var resendTimer: CountDownTimer? = null

    /**
     * Checks only the length, not the characters: "12345" gives false and "123456" gives true.
     */
    private fun isSixDigitCode(): Boolean {
        return binding.emailEditText.text.toString().length == 6
    }

    // ---------------------------------------------------------
    // CONFIRM DIALOG CALLBACK
    // ---------------------------------------------------------
    override fun onConfirm() {
        // Reached from ActionDialog, which showActionError creates with this activity as its
        // listener. This activity is not finished, so back returns to the code screen.
        val intent = Intent(this, FeedbackActivity::class.java)
        intent.putExtra("name", userName)
        intent.putExtra("email", email)
        intent.putExtra("isfromotp", true)
        startActivity(intent)
    }

    // ---------------------------------------------------------
    // CLICK HANDLER
    // ---------------------------------------------------------
    override fun onClick(view: View) {
        when (view) {
            binding.verifyButton -> {
                AppUtils.disableClickFor500Ms(view)
                // The length check repeats here, so a click with a short code does nothing and
                // shows no error.
                if (isSixDigitCode()) {
                    // isNewUser comes from the intent in onCreate and chooses which endpoint
                    // checks the code.
                    if (isNewUser) verifySignup() else verifyLogin()
                }
            }

            binding.back, binding.backtext -> {
                AppUtils.disableClickFor500Ms(view)
                onBackPressed()
            }

            binding.resend -> {
                // Reads the same extra with the same default as onCreate, so it picks the same
                // branch that isNewUser would.
                val isNew = intent.getBooleanExtra("isNewUser", false)
                if (isNew) resendEmailVerification() else sendLoginRecovery()
            }
        }
    }

    // ---------------------------------------------------------
    // ON CREATE
    // ---------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requestWindowFeature must run before setContentView, so it stays above the layout
        // inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = VerifyEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        progressOverlay = ProgressOverlayDialog(this, false)

        isNewUser = intent.getBooleanExtra("isNewUser", false)
        binding.backtext.text = if (isNewUser) "Sign up " else "Sign in "

        // Initial disabled states
        binding.verifyButton.apply { isEnabled = false; isClickable = false; alpha = 0.5f }
        // Only ResendCountdownTimer.onFinish turns this back on, so the user cannot resend until
        // the first countdown ends.
        binding.resend.apply { isEnabled = false; isClickable = false; alpha = 0.3f }

        // Load resend time and email from preferences
        try {
            // The preference is stored as a string. A value that is not a number makes toInt
            // throw, the catch swallows it, and resendTimeSeconds keeps 60.
            val time = PreferenceUtils.getPreference(
                this,
                "resendtime",
                "60"
            )
            resendTimeSeconds = time.toInt()
        } catch (e: Exception) { e.printStackTrace() }

        try {
            email = PreferenceUtils.getPreference(this, "Email", "")
        } catch (e: Exception) { e.printStackTrace() }

        try {
            userName = intent.getStringExtra("UserName")
            println("recived text is $userName")
        } catch (e: Exception) { e.printStackTrace() }

        // showVerificationPrompt needs a non-null email. The !! throws here if the preference read
        // left email null.
        showVerificationPrompt(email!!)

        // Converts seconds to milliseconds for the timer, so 60 becomes 60000 ms, ticking once per
        // second.
        startResendCountdown(resendTimeSeconds * 1000L)

        // Listen for verify button enable
        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, i: Int, c: Int, a: Int) {}

            override fun onTextChanged(s: CharSequence, i: Int, b: Int, c: Int) {
                // An empty field and any length other than six give the same disabled state. The
                // separate empty branch produces nothing different.
                if (s.isEmpty()) {
                    binding.verifyButton.apply { isEnabled = false; isClickable = false; alpha = 0.5f }
                } else if (isSixDigitCode()) {
                    binding.verifyButton.apply { isEnabled = true; isClickable = true; alpha = 1f }
                } else {
                    binding.verifyButton.apply { isEnabled = false; isClickable = false; alpha = 0.5f }
                }
            }
        })

        binding.apply {
            back.setOnClickListener(this@OTPSentActivity)
            backtext.setOnClickListener(this@OTPSentActivity)
            resend.setOnClickListener(this@OTPSentActivity)
            verifyButton.setOnClickListener(this@OTPSentActivity)
            emailEditText.addTextChangedListener(this@OTPSentActivity)

            // Opens feedback directly with the same extras that onConfirm uses, without any error
            // dialog first.
            contactsupport.setOnClickListener {
                val i = Intent(this@OTPSentActivity, FeedbackActivity::class.java)
                i.putExtra("name", userName)
                i.putExtra("email", email)
                i.putExtra("isfromotp", true)
                startActivity(i)
            }
        }
    }

    /**
     * Asks the server to send a new code to an existing user, sending the email together with
     * device, OS and app details.
     */
    private fun sendLoginRecovery() {

        // progressOverlay is created in onCreate, so the !! holds for any call made after
        // onCreate.
        progressOverlay!!.apply {
            message = getString(AppResources.StringIds.resendProgress)
            setCanceledOnTouchOutside(false)
            show()
        }

        val post = UserRegisterPost().apply {
            setUserName(email)
            setOSType("android")
            setDeviceId(Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID))
            setTimeZone(TimeZone.getDefault().id)
            setDeviceRegistrationToken(AlvaRenApp.deviceRegistrationToken)
            setOSVersion(Build.VERSION.RELEASE)
            setAppVersion("362")
            setManufacturer(Build.MANUFACTURER)
            setModel(Build.MODEL)

            // Each call stores a new random UUID and then reads it back, so the request carries
            // the value just saved. A successful response may overwrite it with the server's UUID.
            PreferenceUtils.setPreference(
                this@OTPSentActivity,
                "saveuuid",
                UUID.randomUUID().toString()
            )

            setUUID(
                PreferenceUtils.getPreference(this@OTPSentActivity, "saveuuid", "")
            )

            setPlatform("android")
            setDynamicLink(PreferenceUtils.getPreference(this@OTPSentActivity, "inviteLink", ""))
        }

        // enqueue returns at once. The callbacks run later, after the overlay has been shown.
        RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
            .loginRecovery(post)
            .enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    progressOverlay!!.dismiss()
                    try { AppUtils.showNetworkError(this@OTPSentActivity, t) } catch (e: Exception) { e.printStackTrace() }
                }

                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    progressOverlay!!.dismiss()

                    try {
                        if (response.isSuccessful) {

                            // Saves the email only when the server accepts the request.
                            PreferenceUtils.setPreference(this@OTPSentActivity, "Email", post.getUserName())

                            showVerificationSentDialog()

                            // If the body has no data object or lacks OTPTimerExpiry or UUID, the
                            // catch swallows the error and resendTimeSeconds keeps its previous
                            // value. The countdown below still restarts.
                            try {
                                val body = response.body()!!
                                val data = body["data"] as JsonObject

                                AppUtils.handleDashboardResponse(this@OTPSentActivity)

                                PreferenceUtils.setPreference(
                                    this@OTPSentActivity,
                                    "resendtime",
                                    data["OTPTimerExpiry"].asString
                                )
                                PreferenceUtils.setPreference(
                                    this@OTPSentActivity,
                                    "saveuuid",
                                    data["UUID"].asString
                                )
                                // For example, OTPTimerExpiry "120" becomes 120 seconds here and a
                                // 120000 ms countdown below. The string copy saved above is what
                                // the next onCreate reads.
                                resendTimeSeconds = data["OTPTimerExpiry"].asInt
                            } catch (_: Exception) { }

                            startResendCountdown(resendTimeSeconds * 1000L)

                            // Runs whether or not the parsing block above succeeded.
                            AppUtils.handleDashboardResponse(this@OTPSentActivity)

                        } else {
                            showInfoError(response)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }
    /**
     * Both callers pass false, false, false and an empty error string. NEW_TASK with CLEAR_TASK
     * removes the existing activities, so back from the dashboard cannot return to this screen.
     */
    private fun navigateToDashboard(isShowDeviceConnected: Boolean, isShowEmailVerify: Boolean, isAlreadyConnected: Boolean, error: String) {
        val intent = Intent(this, DashboardActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        intent.putExtra("isDeviceConnected", isShowDeviceConnected)
        intent.putExtra("isEmailVerified", isShowEmailVerify)
        intent.putExtra("isAlreadyConnected", isAlreadyConnected)

        intent.putExtra("errors", error)

        startActivity(intent)
        finish()
    }

    /**
     * Resends the signup validation email, authenticated with the stored bearer token, using a
     * plain JSON body instead of UserRegisterPost.
     */
    private fun resendEmailVerification() {

        progressOverlay!!.apply {
            message = getString(AppResources.StringIds.resendProgress)
            setCanceledOnTouchOutside(false)
            show()
        }

        val body = JsonObject().apply {
            addProperty("UserName", email)
            addProperty("DynamicLink", PreferenceUtils.getPreference(this@OTPSentActivity, "inviteLink", ""))
        }

        RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
            .resendEmailValidation(AppUtils.getBearerToken(this), body)
            .enqueue(object : Callback<JsonObject> {

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    try {
                        progressOverlay!!.dismiss()
                        AppUtils.showNetworkError(this@OTPSentActivity, t)
                    } catch (e: Exception) { e.printStackTrace() }
                }

                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    try {
                        progressOverlay!!.dismiss()
                        if (response.isSuccessful) {

                            showVerificationSentDialog()
                            AppUtils.handleDashboardResponse(this@OTPSentActivity)

                            // The email is read back from the request body that was sent, so the
                            // stored value matches what the server received.
                            PreferenceUtils.setPreference(
                                this@OTPSentActivity,
                                "Email",
                                body["UserName"].asString
                            )

                            // Unlike login recovery, this path takes no expiry from the server and
                            // restarts with the current resendTimeSeconds.
                            startResendCountdown(resendTimeSeconds * 1000L)

                        } else showInfoError(response)

                    } catch (e: Exception) { e.printStackTrace() }
                }
            })
    }

    /**
     * Full-screen dialog on a black backdrop with alpha 150 of 255. Outside touches and back are
     * both blocked, so only the OK button closes it.
     */
    private fun showVerificationSentDialog() {
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.argb(150, 0, 0, 0)))
        dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        try { dialog.window!!.statusBarColor = Color.argb(0, 0, 0, 0) }
        catch (e: Exception) { e.printStackTrace() }

        dialog.setContentView(AppResources.LayoutIds.verificationSentDialog)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        val confirm = dialog.findViewById<TextView>(AppResources.ViewIds.dialogTitle)
        val message = dialog.findViewById<TextView>(AppResources.ViewIds.dialogMessage)!!
        message.text = "Verification code has been successfully sent to your email. Please make sure that you check your inbox and spam folder."
        val okButton = dialog.findViewById<Button>(AppResources.ViewIds.dialogButton)!!

        dialog.show()

        okButton.setOnClickListener { v ->
            try {
                AppUtils.disableClickFor500Ms(v)
                dialog.dismiss()
            } catch (e: Exception) { e.printStackTrace() }
        }
    }

    /**
     * Picks how to read the error text from the status code. If a parser throws, the dialog shows
     * an empty message. Codes other than 422, 412 and 406 show the HTTP reason phrase. Used by
     * both resend paths.
     */
    private fun showInfoError(response: Response<JsonObject>) {
        when (response.code()) {

            422 -> {
                val msg = try { ApiResponseUtils.parseErrorMessage(response, "") }
                catch (_: Exception) { "" }
                InfoDialog(this, getString(AppResources.StringIds.errorDialogTitle), msg).show()
            }

            412 -> {
                val msg = try { ApiResponseUtils.parseMessageField(response) }
                catch (_: Exception) { "" }
                InfoDialog(this, getString(AppResources.StringIds.errorDialogTitle), msg).show()
            }

            406 -> {
                val msg = try { ApiResponseUtils.parseDataMessage(response) }
                catch (_: Exception) { "" }
                InfoDialog(this, getString(AppResources.StringIds.errorDialogTitle), msg).show()
            }

            else -> InfoDialog(this, getString(AppResources.StringIds.errorDialogTitle), response.message()).show()
        }
    }

    /**
     * Same status-code mapping as showInfoError, but shows an ActionDialog with this activity as
     * listener. Its confirm therefore runs onConfirm and opens FeedbackActivity. Used by both
     * verify paths.
     */
    private fun showActionError(response: Response<JsonObject>) {
        when (response.code()) {

            422 -> {
                val msg = try {
                    ApiResponseUtils.parseErrorMessage(response, "")
                } catch (_: Exception) { "" }

                com.talrevo.alvaren.dialogues.ActionDialog(
                    this@OTPSentActivity,
                    getString(AppResources.StringIds.errorDialogTitle),
                    msg,
                    this
                ).show()
            }

            412 -> {
                val msg = try {
                    ApiResponseUtils.parseMessageField(response)
                } catch (_: Exception) { "" }

                com.talrevo.alvaren.dialogues.ActionDialog(
                    this@OTPSentActivity,
                    getString(AppResources.StringIds.errorDialogTitle),
                    msg,
                    this
                ).show()
            }

            406 -> {
                val msg = try {
                    ApiResponseUtils.parseDataMessage(response)
                } catch (_: Exception) { "" }

                com.talrevo.alvaren.dialogues.ActionDialog(
                    this@OTPSentActivity,
                    getString(AppResources.StringIds.errorDialogTitle),
                    msg,
                    this
                ).show()
            }

            else -> {
                com.talrevo.alvaren.dialogues.ActionDialog(
                    this@OTPSentActivity,
                    getString(AppResources.StringIds.errorDialogTitle),
                    response.message(),
                    this
                ).show()
            }
        }
    }

    private fun startResendCountdown(duration: Long) {
        binding.resend.apply { isEnabled = false; isClickable = false; alpha = 0.3f }
        // Makes the timer visible again, because onFinish hid it at the end of the previous
        // countdown.
        binding.timerView.visibility = View.VISIBLE

        // The running timer is cancelled first, so only one countdown updates the views.
        resendTimer?.cancel()
        // start() returns the timer itself, so resendTimer holds the instance that is now running.
        resendTimer = ResendCountdownTimer(duration, this).start()
    }

    /**
     * Checks the code for an existing user, sending the entered code, the email, the device id and
     * a UUID.
     */
    private fun verifyLogin() {
        progressOverlay!!.apply {
            message = getString(AppResources.StringIds.verifyProgress)
            setCanceledOnTouchOutside(false)
            show()
        }

        val post = UserRegisterPost().apply {
            setVerificationCode(binding.emailEditText.text.toString())
            setUserName(email)
            setDeviceId(Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID))
            // When isNewUser is true, a fresh UUID is stored and sent. Otherwise the UUID saved by
            // the last login recovery or server response is reused.
            if (isNewUser) {
                PreferenceUtils.setPreference(this@OTPSentActivity, "saveuuid", UUID.randomUUID().toString())
                setUUID(PreferenceUtils.getPreference(this@OTPSentActivity, "saveuuid", ""))
            } else {
                setUUID(PreferenceUtils.getPreference(this@OTPSentActivity, "saveuuid", ""))
            }
        }

        RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
            .verifylogin(post)
            .enqueue(object : Callback<JsonObject> {

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    progressOverlay!!.dismiss()
                    try { AppUtils.showNetworkError(this@OTPSentActivity, t) }
                    catch (e: Exception) { e.printStackTrace() }
                }

                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    progressOverlay!!.dismiss()
                    try {
                        if (response.isSuccessful) {

                            AppUtils.handleDashboardResponse(this@OTPSentActivity)

                            PreferenceUtils.setBooleanPreference(
                                this@OTPSentActivity,
                                "isNewUser",
                                isNewUser
                            )

                            PreferenceUtils.setBooleanPreference(
                                this@OTPSentActivity,
                                "isEmailVerified",
                                true
                            )

                            // If the body lacks data.token, this line throws. The outer catch
                            // swallows it, so the flags above are already saved but no navigation
                            // happens.
                            PreferenceUtils.setPreference(
                                this@OTPSentActivity,
                                "token",
                                response.body()!!.getAsJsonObject("data").get("token").asString
                            )

                            // Always stored as the opposite of the isNewUser flag written above.
                            PreferenceUtils.setBooleanPreference(
                                this@OTPSentActivity,
                                "IsUserExisted",
                                !isNewUser
                            )

                            navigateToDashboard(false, false, false, "")

                        } else showActionError(response)

                    } catch (e: Exception) { e.printStackTrace() }
                }
            })
    }

    /**
     * Checks the code for a new account using TokenPost with the invite link. Unlike verifyLogin,
     * it stores no token and does not set isEmailVerified.
     */
    private fun verifySignup() {
        progressOverlay!!.apply {
            setCanceledOnTouchOutside(false)
            message = getString(AppResources.StringIds.verifyProgress)
            show()
        }

        val post = TokenPost().apply {
            setDynamicLink(PreferenceUtils.getPreference(this@OTPSentActivity, "inviteLink", ""))
            setVerificationCode(binding.emailEditText.text.toString())
            setUserName(email)
        }

        RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
            .verifySignup(post)
            .enqueue(object : Callback<JsonObject> {

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    try {
                        progressOverlay!!.dismiss()
                        AppUtils.showNetworkError(this@OTPSentActivity, t)
                    } catch (e: Exception) { e.printStackTrace() }
                }

                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    progressOverlay!!.dismiss()
                    try {
                        if (response.isSuccessful) {

                            AppUtils.handleDashboardResponse(this@OTPSentActivity)

                            PreferenceUtils.setBooleanPreference(
                                this@OTPSentActivity,
                                "isNewUser",
                                isNewUser
                            )

                            PreferenceUtils.setBooleanPreference(
                                this@OTPSentActivity,
                                "IsUserExisted",
                                !isNewUser
                            )

                            navigateToDashboard(false, false, false, "")

                        } else showActionError(response)

                    } catch (e: Exception) { e.printStackTrace() }
                }
            })
    }

    /**
     * Builds the prompt text and colours the email inside it.
     */
    fun showVerificationPrompt(email: String) {

        val fullText = "Before you start using Kindstep, we need you to verify your email address. " +
                "Enter the 6-digit code we sent to $email to verify your account."

        val spannable = SpannableString(fullText)

        // indexOf finds the first match, so the span covers the email's position after the fixed
        // sentence unless that sentence already contains the same text.
        val start = fullText.indexOf(email)
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(AppResources.ColorRes.emailHighlight)),
            start,
            start + email.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.messagetwo.text = spannable
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    /**
     * Sets only isEnabled. The anonymous watcher in onCreate also handles clickable and alpha on
     * the same edit.
     */
    override fun afterTextChanged(s: Editable) {
        if (isSixDigitCode()) {
            binding.verifyButton.isEnabled = true
        } else binding.verifyButton.isEnabled = false
    }
}
