/*
 * Base fragment that, in onCreate, obtains the GoalDetailsViewModel scoped to the hosting
 * activity, so fragments in the same activity share one instance.
 */
package com.talrevo.alvaren.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.talrevo.alvaren.viewmodels.GoalDetailsViewModel;

public class ViewModelFragment extends Fragment {
    public GoalDetailsViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity()).get(GoalDetailsViewModel.class);
    }

}
