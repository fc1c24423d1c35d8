/*
 * Runs the onboarding flow: a three-page ViewPager of OnboardingPageFragment instances, with an
 * image indicator that switches drawables as the selected page changes. On start, intent extras
 * may open an email-verified dialog or an error dialog, and a stored invite link triggers
 * AlvaRenRemoteActions.syncRegistrationSettings. The LifecycleListener callbacks drive navigation:
 * onNextPage advances the pager, and onGetStarted routes the user to the dashboard or to login
 * depending on the verification extra and stored preference flags.
 */
package com.talrevo.alvaren.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.callbacks.LifecycleListener;
import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.dialogues.InfoDialog;
import com.talrevo.alvaren.fragments.OnboardingPageFragment;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.AlvaRenRemoteActions;
import com.talrevo.alvaren.utils.PreferenceUtils;

public class GetStartedActivity extends BaseActivity implements LifecycleListener {
    private ViewPager viewPager;
    private ImageView pageIndicator;
    private OnboardingPagerAdapter pagerAdapter;

    private void bindViews() {
        viewPager = findViewById(AppResources.ViewIds.getStartedPager);
        pageIndicator = findViewById(AppResources.ViewIds.pageIndicator);
    }

    /**
     * Method used to show a dialog when the email is verified.
     */
    private void showSplashDialog() {
        // Full-screen dialog whose window background is black at alpha 150 of 255, so the screen
        // behind stays partly visible.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        try {
            dialog.getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.setContentView(AppResources.LayoutIds.dialogEmailVerified);
        // The dialog can't be dismissed by the back key or by an outside touch, so the OK button
        // is the only way to close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        final Button button = dialog.findViewById(AppResources.ViewIds.dialogOkButton);
        dialog.show();
        button.setOnClickListener(new View.OnClickListener() {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // These flags let the layout extend behind the status bar while its insets stay stable.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setBackgroundDrawable(null);
        setContentView(AppResources.LayoutIds.activityGetStarted);

        /*
         * The below line will call the constructor of OnboardingPagerAdapter inner class.
         * The Pager adapters are used to manage the instances of Fragments that can be rendered in ViewPager.
         */
        pagerAdapter = new OnboardingPagerAdapter(getSupportFragmentManager());

        bindViews();

        viewPager.setAdapter(pagerAdapter);

        /*
         * Shows the verification dialog when the email has been verified,
         * otherwise an error dialog when errors were passed in.
         */
        if (getIntent().getBooleanExtra("isEmailVerified", false)) {
            showSplashDialog();
        } else if (getIntent().getBooleanExtra("errors", false)) {
            final InfoDialog infoDialog = new InfoDialog(this, getString(AppResources.StringIds.errorTitle), getIntent().getStringExtra("message"));
            infoDialog.show();
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Cases 0 to 2 match the adapter's three pages, so every page index gets an
                // indicator image.
                switch (i) {
                    case 0:
                        pageIndicator.setImageResource(AppResources.DrawableIds.pageIndicatorFirst);
                        break;

                    case 1:
                        pageIndicator.setImageResource(AppResources.DrawableIds.pageIndicatorSecond);
                        break;

                    case 2:
                        pageIndicator.setImageResource(AppResources.DrawableIds.pageIndicatorThird);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        pageIndicator.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppUtils.copyDeviceTokenToClipboard(GetStartedActivity.this);
                // Returning false leaves the long press unconsumed after the token is copied.
                return false;
            }
        });

        // Handles a pending invite link.
        if (!PreferenceUtils.getString(this, "inviteLink", "").isEmpty()) {
            AlvaRenRemoteActions.syncRegistrationSettings(this);
        }
    }

    @Override
    public void onNextPage() {
        // Moves on to the next page; the last page stays where it is.
        if (viewPager.getCurrentItem() < pagerAdapter.getCount() - 1)
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    @Override
    public void onGetStarted() {
        // A verified user goes to the dashboard if any one of three stored flags is set, and this
        // activity finishes so that back does not return here. Every other case opens login
        // without finishing, so back comes back to onboarding.
        if (getIntent().getBooleanExtra("isEmailVerified", false)) {
            if (PreferenceUtils.getBoolean(this, "IsUserExisted", false)) {
                startActivity(new Intent(this, DashboardActivity.class));
                finish();
            } else if (PreferenceUtils.getFlag(this, "isSearchGoalsSet")) {
                startActivity(new Intent(this, DashboardActivity.class));
                finish();
            } else if (PreferenceUtils.getFlag(this, "isDeviceConnected")) {
                startActivity(new Intent(this, DashboardActivity.class));
                finish();
            } else {
                Intent loginIntent = new Intent(this, LoginActivity.class);
                startActivity(loginIntent);
            }
        } else {
            Intent loginIntent = new Intent(this, LoginActivity.class);
            startActivity(loginIntent);
        }
    }

    /**
     * Provides the three onboarding pages, each an OnboardingPageFragment told its index through
     * the "Position" argument.
     */
    public class OnboardingPagerAdapter extends FragmentPagerAdapter {

        /*
         * It has only 3 screens with Bundle param for each page.
         */
        public OnboardingPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it has no fragment for that position
            // yet, and it reuses fragments it has already made, so a page's arguments are set
            // once.
            Fragment fragment = new OnboardingPageFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("Position", position);
            fragment.setArguments(bundle);
            return fragment;
        }

    }
}
