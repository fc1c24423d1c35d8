/*
 * Base fragment that, on creation, takes the GoalDetailsViewModel scoped to its activity, so
 * fragments in the same activity share one instance through teamViewModel.
 */
package com.talrevo.alvaren.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.callbacks.GameScreenView;
import com.talrevo.alvaren.viewmodels.GoalDetailsViewModel;

public class ViewModelFragment2 extends Fragment {

    public GoalDetailsViewModel teamViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        teamViewModel = ViewModelProviders.of(getActivity()).get(GoalDetailsViewModel.class);
        boolean isGameScreen = getActivity() instanceof GameScreenView;
    }

}
