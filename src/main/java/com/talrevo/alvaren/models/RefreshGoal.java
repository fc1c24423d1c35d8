/*
 * Carries a person game id together with an error text and a UserGoalsList, using plain fields and
 * accessors without Gson annotations.
 */
package com.talrevo.alvaren.models;

import java.io.Serializable;

public class RefreshGoal implements Serializable {

    private String personGameId;
    /**
     * error and goalsList both start null, and nothing here stops both or neither from being set.
     */
    private String error;
    private UserGoalsList goalsList;

    public String getError() {
        return error;
    }

    public UserGoalsList getGoalsList() {
        return goalsList;
    }

    public String getPersonGameId() {
        return personGameId;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setGoalsList(UserGoalsList goalsList) {
        this.goalsList = goalsList;
    }

    public void setPersonGameId(String personGameId) {
        this.personGameId = personGameId;
    }
}
