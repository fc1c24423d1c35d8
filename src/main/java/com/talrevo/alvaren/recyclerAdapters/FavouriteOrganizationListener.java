/*
 * Callback contract for favourite-organization rows, covering a favourite toggle, an action on one
 * organization, a row removal and a search toggle.
 */
package com.talrevo.alvaren.recyclerAdapters;

import com.talrevo.alvaren.models.FavouriteOrganizationObject;

import androidx.annotation.NonNull;

public interface FavouriteOrganizationListener {
    void onFavouriteChanged(boolean value, @NonNull FavouriteOrganizationObject object);
    /**
     * The team flag arrives as a String, not a boolean.
     */
    void onOrganizationAction(@NonNull String id, @NonNull String name, @NonNull String type, @NonNull String isTeam);
    /**
     * The count arrives as text and the position as an int.
     */
    void onItemRemoved(@NonNull String count, int position);
    void onSearchToggled(boolean value);
}
