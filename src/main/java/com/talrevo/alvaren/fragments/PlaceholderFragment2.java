/*
 * Inflates a static placeholder layout and returns it as is, with no arguments, bindings or
 * listeners.
 */
package com.talrevo.alvaren.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrevo.alvaren.AppResources;

public class PlaceholderFragment2 extends ViewModelFragment2 {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(AppResources.LayoutIds.fragment_placeholder,
                container, false);

        return rootView;
    }
}
