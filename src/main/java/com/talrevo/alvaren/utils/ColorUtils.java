/*
 * Maps a colour name, ignoring case, to a colour int from the app resources, with gray as the
 * fallback for null, empty or unknown names.
 */
package com.talrevo.alvaren.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.talrevo.alvaren.AppResources;

public class ColorUtils {

    public static int getColorForName(Context c, String colorName) {
        // Null is turned into empty so it takes the gray branch instead of throwing on
        // equalsIgnoreCase.
        if (colorName == null) colorName = "";

        if (colorName.equalsIgnoreCase("Red"))
            return ContextCompat.getColor(c, AppResources.ColorRes.red);
        else if (colorName.equalsIgnoreCase("Blue"))
            return ContextCompat.getColor(c, AppResources.ColorRes.blue);
        else if (colorName.equalsIgnoreCase("Green"))
            return ContextCompat.getColor(c, AppResources.ColorRes.green);
        else if (colorName.equalsIgnoreCase("Gray") || colorName.equalsIgnoreCase(""))
            return ContextCompat.getColor(c, AppResources.ColorRes.gray);
        else
            return ContextCompat.getColor(c, AppResources.ColorRes.gray);

    }
}
