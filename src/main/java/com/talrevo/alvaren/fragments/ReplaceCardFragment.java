/*
 * Shows the user's saved payment card and lets them start replacing it. onCreateView inflates the
 * layout, binds the views, builds the progress overlay and then fetches the card over Retrofit
 * using the bearer token from preferences. A successful reply is parsed into CreditCardDetails,
 * and bindCardDetails fills the masked number, expiry, name, brand and logo. The replace button
 * opens a confirmation dialog: Ok swaps in AddCardFragment, while Cancel goes back. The privacy
 * text gets a colored clickable span that opens WebViewActivity.
 */
package com.talrevo.alvaren.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.activities.WebViewActivity;
import com.talrevo.alvaren.dialogues.ProgressOverlayDialog;
import com.talrevo.alvaren.dialogues.ScrollableMessageDialog;
import com.talrevo.alvaren.models.CreditCardDetails;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.callbacks.GameScreenView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReplaceCardFragment extends ViewModelFragment2 implements View.OnClickListener, TextWatcher {

    private TextView titleText, privacyText;
    private EditText expiryField, cardNumberField, nameField, brandField;
    private ImageView backButton, visaLogo, masterCardLogo, amexLogo;
    private Dialog replaceDialog;
    private Button replaceButton;
    private ProgressOverlayDialog progressDialog;
    private CreditCardDetails cardDetails;
    private RelativeLayout cardLayout;
    private ImageButton infoButton;

    GameScreenView callback;


    /**
     * The cast throws ClassCastException when the host activity does not implement GameScreenView.
     * The catch swallows it and leaves callback null, which is why onCreateView checks callback
     * before using it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            callback = (GameScreenView) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before loadCardDetails and the privacy span setup, since both use the fields
     * assigned here. The brand logos start invisible and only appear once bindCardDetails has a
     * card to show.
     */
    private void bindViews(View view) {
        titleText = view.findViewById(AppResources.ViewIds.toolbarTitle);
        titleText.setText("Card Details");

        expiryField = view.findViewById(AppResources.ViewIds.expiryDateField);
        expiryField.setOnClickListener(ReplaceCardFragment.this);

        privacyText = view.findViewById(AppResources.ViewIds.privacyPolicyText);

        backButton = view.findViewById(AppResources.ViewIds.backButton);
        backButton.setOnClickListener(this);

        infoButton = view.findViewById(AppResources.ViewIds.infoButton);
        infoButton.setOnClickListener(this);

        cardNumberField = view.findViewById(AppResources.ViewIds.cardNumberField);
        cardNumberField.addTextChangedListener(this);

        nameField = view.findViewById(AppResources.ViewIds.cardHolderNameField);
        nameField.addTextChangedListener(this);

        brandField = view.findViewById(AppResources.ViewIds.cardBrandField);
        brandField.addTextChangedListener(this);

        visaLogo = view.findViewById(AppResources.ViewIds.visaLogo);
        masterCardLogo = view.findViewById(AppResources.ViewIds.masterCardLogo);
        amexLogo = view.findViewById(AppResources.ViewIds.amexLogo);


        replaceButton = view.findViewById(AppResources.ViewIds.replaceCardButton);
        replaceButton.setOnClickListener(this);

        cardLayout = view.findViewById(AppResources.ViewIds.cardLayout);
        cardLayout.setOnClickListener(this);

        visaLogo.setVisibility(View.INVISIBLE);
        masterCardLogo.setVisibility(View.INVISIBLE);
        amexLogo.setVisibility(View.INVISIBLE);


    }

    /**
     * The overlay is shown before the request and dismissed in both callbacks. The token is read
     * under the key "token", defaulting to an empty string, and is sent with the "Bearer " prefix.
     */
    private void loadCardDetails() {
        progressDialog.setMessage(getString(AppResources.StringIds.progressMessage));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        AlvaRenApi apiService = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);

        apiService.getCard("Bearer " + PreferenceUtils.getString(getActivity(), "token", "")).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Dismissed first so the overlay closes whichever branch follows, including
                    // when parsing fails.
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            // A null body or missing data throws here. The inner catch absorbs it,
                            // so the fields stay empty and replaceButton is not enabled by
                            // bindCardDetails.
                            cardDetails = new Gson().fromJson(response.body().toString(), CreditCardDetails.class);
                            if (cardDetails.getData().getCardDetails() != null) {
                                bindCardDetails();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The reply can arrive after the fragment has detached, when getActivity
                        // returns null, so error handling is skipped then.
                        if (getActivity() != null) {
                            AppUtils.handleApiError(getActivity(), response);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    progressDialog.dismiss();
                    if (getActivity() != null) {
                        AppUtils.showNetworkError(getActivity(), t);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Precondition: cardDetails and its nested card details are non-null, as checked by the
     * caller. All three logos are made visible first, and a recognised brand then narrows them to
     * one. Any other brand leaves all three showing.
     */
    private void bindCardDetails() {
        visaLogo.setVisibility(View.VISIBLE);
        masterCardLogo.setVisibility(View.VISIBLE);
        amexLogo.setVisibility(View.VISIBLE);

        // Only the last four digits come from the server; the rest of the number is a fixed mask.
        cardNumberField.setText("**** **** **** " + cardDetails.getData().getCardDetails().getLast4());

        // The expiry is expected as "month/year". For example, "3/2027" gives month 3 and year
        // 2027, which the code below shows as "03/27". A missing slash or a non-numeric part
        // throws here, and the catch in the response callback absorbs it.
        String[] expiry = cardDetails.getData().getCardDetails().getExpireDate().split("/");

        int expryMonth = Integer.parseInt(expiry[0]);
        int expryYear = Integer.parseInt(expiry[1]);

        // Shown as MM/YY: single-digit months get a leading zero, the year keeps its last two digits
        if (expryMonth <= 9) {
            expiryField.setText("0" + expryMonth + "/" + expryYear % 100);
        } else {
            expiryField.setText("" + expryMonth + "/" + expryYear % 100);
        }

        nameField.setText(cardDetails.getData().getCardDetails().getName());
        brandField.setText(cardDetails.getData().getCardDetails().getBrand());

        String brand = cardDetails.getData().getCardDetails().getBrand();
        // Matching ignores case, so "visa" and "VISA" both select the Visa logo.
        if (brand.equalsIgnoreCase("VISA")) {
            visaLogo.setVisibility(View.VISIBLE);
            masterCardLogo.setVisibility(View.GONE);
            amexLogo.setVisibility(View.GONE);
        } else if (brand.equalsIgnoreCase("MasterCard")) {
            visaLogo.setVisibility(View.GONE);
            masterCardLogo.setVisibility(View.VISIBLE);
            amexLogo.setVisibility(View.GONE);
        } else if (brand.equalsIgnoreCase("American Express")) {
            visaLogo.setVisibility(View.GONE);
            masterCardLogo.setVisibility(View.GONE);
            amexLogo.setVisibility(View.VISIBLE);
        }
        // Replacing is only offered after an existing card has been shown.
        replaceButton.setEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View replaceCardView;

        replaceCardView = inflater.inflate(AppResources.LayoutIds.replaceCardFragmentLayout, container, false);
        bindViews(replaceCardView);
        // Must be created before loadCardDetails, which shows it straight away.
        progressDialog = new ProgressOverlayDialog(getActivity(), true);
        loadCardDetails();
        if (callback != null) {
            callback.showProgress();
        }

        SpannableString string = new SpannableString(privacyText.getText().toString());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppUtils.disableClickFor500Ms(widget);
                Intent webViewIntent = new Intent(getActivity(), WebViewActivity.class);
                startActivity(webViewIntent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the default link drawing and only turns off the underline.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // Makes the "Privacy Policy" part of the text a colored link
        int start = privacyText.getText().toString().split("Privacy Policy")[0].length();
        // start is the length of the text before the first "Privacy Policy", which is that
        // phrase's index. For "Read our Privacy Policy", start is 9 and end is 23. The layout text
        // must contain the phrase, or end runs past the text and setSpan throws.
        int end = start + "Privacy Policy".length();

        string.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FE5751"));
        string.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        privacyText.setText(string);
        // Without LinkMovementMethod the ClickableSpan receives no taps. The transparent highlight
        // hides the press color on the span.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        privacyText.setHighlightColor(Color.TRANSPARENT);
        return replaceCardView;
    }

    /**
     * Picks the action by comparing view identity with the bound fields. Each branch throttles
     * repeated taps before acting.
     */
    @Override
    public void onClick(View v) {
        if (v == replaceButton) {
            AppUtils.disableClickFor500Ms(v);
            showReplaceDialog();
        } else if (v == infoButton) {
            AppUtils.enableViewFor1Second(v);
            new ScrollableMessageDialog(getActivity(), getString(AppResources.StringIds.cardInfoTitle), getString(AppResources.StringIds.cardInfoMessage)).show();
        } else if (v == backButton) {
            AppUtils.disableClickFor500Ms(v);
            // Pops this fragment's back-stack entry, returning to the previous screen.
            requireActivity().getSupportFragmentManager().popBackStack();
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * A full-screen themed dialog is drawn with a translucent black background (alpha 150 of 255)
     * and a transparent status bar. It cannot be cancelled by an outside touch or the back key, so
     * only Ok or Cancel closes it.
     */
    private void showReplaceDialog() {
        replaceDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
        replaceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        replaceDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        replaceDialog.getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
        replaceDialog.setContentView(AppResources.LayoutIds.confirmationDialogLayout);
        replaceDialog.setCanceledOnTouchOutside(false);
        replaceDialog.setCancelable(false);
        TextView headerText = (TextView) replaceDialog.findViewById(AppResources.ViewIds.dialogTitle);
        headerText.setText("Replace A Card");
        TextView contentText = (TextView) replaceDialog.findViewById(AppResources.ViewIds.dialogMessage);
        contentText.setText(getContext().getResources().getString(AppResources.StringIds.replaceCardMessage));

        Button okButton = (Button) replaceDialog.findViewById(AppResources.ViewIds.dialogOkButton);
        okButton.setText("Ok");
        replaceDialog.show();

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AppUtils.disableClickFor500Ms(v);
                    // The dialog is dismissed before the fragment transaction so it does not
                    // remain over the new screen.
                    replaceDialog.dismiss();
                    showAddCardFragment();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        Button cancelButton = (Button) replaceDialog.findViewById(AppResources.ViewIds.dialogCancelButton);

        cancelButton.setText("Cancel");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.disableClickFor500Ms(v);
                // Cancel does more than close the dialog: the activity's back press also leaves
                // this screen.
                getActivity().onBackPressed();
                replaceDialog.dismiss();
            }
        });
    }

    /**
     * The new fragment receives the key "fromReplaceCard" set to 1. The transaction replaces the
     * container contents and is added to the back stack, so pressing back returns to this
     * fragment.
     */
    private void showAddCardFragment() {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment newFragment = new AddCardFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("fromReplaceCard", 1);
        newFragment.setArguments(bundle);

        ft.replace(AppResources.ViewIds.fragmentContainer, newFragment, "AddCardFragment");
        ft.addToBackStack("GoalDetailsNewFragment");

        ft.commit();
    }
}
