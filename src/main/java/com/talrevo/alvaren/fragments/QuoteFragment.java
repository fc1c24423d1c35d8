/*
 * Shows a quote passed in the Quote argument, together with a set-goal prompt and a search button.
 * The host must implement ToggleListener. A tap on the button tells the host to select goals, then
 * hides the quote, prompt and button. The view binding is created in onCreateView and used from
 * onViewCreated on.
 */
package com.talrevo.alvaren.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.utils.AppUtils;

import app.binding.GoalQuoteBinding;

import app.callbacks.ToggleListener;

public class QuoteFragment extends ViewModelFragment2
{
    private GoalQuoteBinding binding = null;
    private ToggleListener listener;

    /**
     * Called only from the search button's click listener, which onViewCreated sets after the
     * binding exists.
     */
    private void onCloseClicked(View v)
    {
        // Blocks a second tap within 500 ms so onSelectGoals is not sent twice.
        AppUtils.disableClickFor500Ms(binding.searchButton);

        listener.onSelectGoals();

        setInfoVisible(false);
    }

    /**
     * INVISIBLE keeps the space of the three views in the layout when they are hidden.
     */
    private void setInfoVisible(Boolean makeInfoVisible)
    {
        if (makeInfoVisible)
        {
            binding.setGoalText.setVisibility(View.VISIBLE);
            binding.searchButton.setVisibility(View.VISIBLE);
            binding.quoteText.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.setGoalText.setVisibility(View.INVISIBLE);
            binding.searchButton.setVisibility(View.INVISIBLE);
            binding.quoteText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Fails at attach time when the host lacks ToggleListener, so onCloseClicked can call
        // listener without a null check while attached.
        if (context instanceof ToggleListener)
        {
            listener = (ToggleListener) context;
        }
        else
        {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(AppResources.LayoutIds.fragment_quote, container, false);
        binding = GoalQuoteBinding.bind(view);

        return binding.getRoot();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Cleared so that the fragment holds no reference to the activity after detaching.
        listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // getArguments must be non-null here; a missing Quote key shows an empty string.
        binding.quoteText.setText(getArguments().getString("Quote", ""));

        setInfoVisible(true);

        QuoteFragment quoteFragment = this;

        // Each newly created view starts with the info visible and wires onCloseClicked through a
        // method reference.
        binding.searchButton.setOnClickListener(quoteFragment::onCloseClicked);

    }
}
