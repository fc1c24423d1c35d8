/*
 * Renders one of three onboarding pages chosen by the Position argument, setting the heading and
 * description, and the image on pages 1 and 2. The host activity drives paging: a tap on the image
 * asks it for the next page, and the next button, visible only on page 2, asks it to get started.
 * Both calls cast the activity to LifecycleListener.
 */
package com.talrevo.alvaren.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.views.AutoFitTextViewSplash;

import app.callbacks.LifecycleListener;

public class OnboardingPageFragment
        extends ViewModelFragment2
{
    private Button nextButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(
                AppResources.LayoutIds.fragment_onboarding_page,
                container, false);
        // getArguments must be non-null here; a missing Position key gives 0, the first page.
        int position = getArguments().getInt("Position", 0);
        ImageView splashImage = (ImageView) rootView.findViewById(AppResources.ViewIds.splash_image);
        // The view is cast to the auto-fitting text view type, so the layout must use that class
        // for this id.
        TextView splashHeading = (AutoFitTextViewSplash) rootView.findViewById(AppResources.ViewIds.splash_heading);
        TextView splashDescription = (TextView) rootView.findViewById(AppResources.ViewIds.splash_description);
        this.nextButton = ((Button) rootView.findViewById(AppResources.ViewIds.next_button));

        // Positions outside 0 to 2 match no case, so the page keeps the layout's own text, image
        // and next-button visibility.
        switch (position)
        {
            case 0:
                // Page 0 keeps the image set in the layout; only pages 1 and 2 replace it.
                this.nextButton.setVisibility(View.INVISIBLE);
                splashHeading.setText("Set Goals.\nBe Active.\nBe Well.");
                splashDescription.setText(
                        "Set a goal for yourself. Or join a challenge, and go the distance with other heroes.");
                break;
            case 1:
                this.nextButton.setVisibility(View.INVISIBLE);
                splashHeading.setText("Become\na Giving\nHero.");
                splashDescription.setText(
                        "Select a charity. Invite friends, family, even your employer, to sponsor you.");
                splashImage.setImageResource(AppResources.DrawableIds.onboarding_giving_hero);
                break;
            case 2:
                this.nextButton.setVisibility(View.VISIBLE);
                splashHeading.setText("Make It\na Friendly\nCompetition.");
                splashDescription.setText(
                        "Get friends and family on board the app. Compete to raise the most money for charity.");
                splashImage.setImageResource(AppResources.DrawableIds.onboarding_competition);
                break;
        }
        // Tapping the image calls onNextPage on the host, which must implement LifecycleListener or
        // the cast throws.
        splashImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ((LifecycleListener) OnboardingPageFragment.this.getActivity()).onNextPage();
            }
        });
        this.nextButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A debounce so a double tap does not call onGetStarted twice.
                AppUtils.disableClickFor500Ms(v);
                ((LifecycleListener) OnboardingPageFragment.this.getActivity()).onGetStarted();
            }
        });
        return rootView;
    }
}
