/*
 * Gson reads the favourites reply into data, a Data holding the list of
 * FavouriteOrganizationObject and the SearchMoreCharities flag, both exposed only through getters.
 */
package com.talrevo.alvaren.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Envelope of the favourite charities reply. SearchMoreCharities 0 hides the way to search more
 * charities; the list is null when the key is absent.
 */
public class FavouriteOrginzations {

    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @Expose
        @SerializedName("FavouriteOrganization")
        private ArrayList<FavouriteOrganizationObject> favouriteOrganization;
        /**
         * Boxed Integer, so an absent key stays null and can be told apart from an explicit 0.
         */
        @Expose
        @SerializedName("SearchMoreCharities")
        private Integer searchMoreCharities;

        public ArrayList<FavouriteOrganizationObject> getFavouriteOrganization() {
            return favouriteOrganization;
        }

        public Integer getSearchMoreCharities() {
            return searchMoreCharities;
        }
    }
}
