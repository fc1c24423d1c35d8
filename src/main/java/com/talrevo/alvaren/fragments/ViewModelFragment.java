package com.talrevo.alvaren.fragments;

import android.os.Bundle;

import androidx.fragment.app.d_2;
import androidx.lifecycle.p0_2;

import com.talrevo.alvaren.viewmodels.GoalDetailsViewModel;

public class ViewModelFragment extends d_2 {
    public GoalDetailsViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to the activity, so fragments of the same activity share one
        // GoalDetailsViewModel.
        viewModel = p0_2.e(getActivity()).a(GoalDetailsViewModel.class);
    }

}
