/*
 * Copies the redirection arguments under the keys weburl and Name before WebViewFragment builds
 * its view.
 */
package com.talrevo.alvaren.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the page a redirection points at in the in-app web viewer; the page comes in the
 * "REDIRECTIONURL" argument and its title in "Lable".
 */
public class RedirectionFragment extends WebViewFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The same Bundle is changed in place before super reads it; a missing REDIRECTIONURL
            // or Lable puts null under the new key.
            arguments.putString("weburl", arguments.getString("REDIRECTIONURL"));
            arguments.putString("Name", arguments.getString("Lable"));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
