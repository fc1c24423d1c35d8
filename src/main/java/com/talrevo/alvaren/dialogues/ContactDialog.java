/*
 * Builds the card from constructor values and wires three clicks. Cancel closes the dialog, and
 * the website opens a WebViewFragment on the caller's fragment manager, with popupAction passed as
 * keytype. The phone row starts the dialer with a tel: URI. An empty website or phone hides its
 * row, so those clicks cannot happen for missing values.
 */
package com.talrevo.alvaren.dialogues;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.binding.OrganizationInfoBinding;
import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.fragments.WebViewFragment;
import com.talrevo.alvaren.utils.AppUtils;

/**
 * Contact card of an organization: name, description, website and phone. The website opens in
 * WebViewFragment on the given fragment manager; that page broadcasts popupAction when it closes,
 * and the caller's receiver reopens this dialog. The phone number opens the dialer.
 */
public class ContactDialog extends Dialog {

    Context context;
    String name;
    String description;
    String website;
    String phone;
    /**
     * May be null; tapping the website then does nothing and the dialog stays open.
     */
    FragmentManager fragmentManager;
    String popupAction;

    public ContactDialog(Context context, String name, String description, String website, String phone,
                         FragmentManager fragmentManager, String popupAction) {
        super(context, android.R.style.Theme_Black_NoTitleBar);
        this.context = context;
        this.name = name;
        this.description = description;
        this.website = website;
        this.phone = phone;
        this.fragmentManager = fragmentManager;
        this.popupAction = popupAction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Same translucent black backdrop and see-through status bar setup as ActionDialog.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
        OrganizationInfoBinding binding = OrganizationInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleText.setText(name);
        binding.organizationText.setText(description);
        binding.websiteText.setText(website);
        // TextUtils.isEmpty treats null and the empty string alike, so either one hides the
        // website.
        binding.websiteText.setVisibility(TextUtils.isEmpty(website) ? View.GONE : View.VISIBLE);
        // A missing phone hides the whole row, including its click target.
        if (TextUtils.isEmpty(phone)) {
            binding.phoneNumberLayout.setVisibility(View.GONE);
        } else {
            binding.phoneNumberText.setText(phone);
        }

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.disableClickFor500Ms(v);
                dismiss();
            }
        });
        binding.websiteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.disableClickFor500Ms(v);
                openWebsite();
            }
        });
        binding.phoneNumberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.disableClickFor500Ms(v);
                try {
                    // On a device with no dialer app, startActivity throws; the catch keeps the
                    // dialog open instead of crashing.
                    context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void openWebsite() {
        if (fragmentManager == null) {
            return;
        }
        // Addresses without a scheme are opened over https.
        String url = website.startsWith("http") ? website : "https://" + website;
        Fragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("weburl", url);
        bundle.putString("Name", name);
        bundle.putString("keytype", popupAction);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The page goes into the view with id fragmentContainer, so the hosting activity must
        // contain such a view or the transaction fails.
        transaction.add(AppResources.ViewIds.fragmentContainer, fragment, "contactWebsite");
        // Added to the back stack, so back removes the page and returns to the screen underneath.
        transaction.addToBackStack(null);
        transaction.commit();
        // Dismissed only after the commit is queued; on the early null return above, the dialog
        // stays showing.
        dismiss();
    }
}
