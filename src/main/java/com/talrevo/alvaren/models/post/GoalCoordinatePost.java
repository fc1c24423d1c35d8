/*
 * Bundles a game id string with a list of GoalCoordinate entries. With no @SerializedName, Gson's
 * default naming uses the field names PersonGameId and GoalCoordinates as keys.
 */
package com.talrevo.alvaren.models.post;

import com.talrevo.alvaren.models.GoalCoordinate;

import java.io.Serializable;
import java.util.ArrayList;

public class GoalCoordinatePost implements Serializable {


    private String PersonGameId;

    /**
     * The setter stores the given list itself, so later changes to that list show up here.
     */
    private ArrayList<GoalCoordinate> GoalCoordinates;

    public ArrayList<GoalCoordinate> getGoalCoordinates() {
        return GoalCoordinates;
    }

    public String getPersonGameId() {
        return PersonGameId;
    }

    public void setGoalCoordinates(ArrayList<GoalCoordinate> goalCoordinates) {
        GoalCoordinates = goalCoordinates;
    }

    public void setPersonGameId(String personGameId) {
        PersonGameId = personGameId;
    }
}
