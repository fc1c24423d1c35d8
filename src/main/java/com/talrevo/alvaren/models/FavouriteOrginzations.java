package com.talrevo.alvaren.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The user's favourite charities, and whether searching for more is offered (SearchMoreCharities
 * 0 hides it).
 */
public class FavouriteOrginzations implements Serializable {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        @SerializedName("FavouriteOrganization")
        private List<FavouriteOrganizationObject> favouriteOrganization;
        @SerializedName("SearchMoreCharities")
        private Integer searchMoreCharities;

        public List<FavouriteOrganizationObject> getFavouriteOrganization() {
            return favouriteOrganization;
        }

        public Integer getSearchMoreCharities() {
            return searchMoreCharities;
        }
    }
}
