/*
 * Wraps the AchievementsData that Gson reads from the top-level Achievements key; Java
 * serialization of this wrapper hands the nested object to AchievementsData's own writeObject and
 * readObject.
 */
package com.talrevo.alvaren.models.achievementsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AchievementsResponse implements Serializable {

    @SerializedName("Achievements")
    @Expose
    public AchievementsData achievementsData;

    /**
     * @return The achievementsData
     */
    public AchievementsData getAchievementsData() {
        return achievementsData;
    }

    /**
     * @param achievementsData The AchievementsData
     */
    public void setAchievementsData(AchievementsData achievementsData) {
        this.achievementsData = achievementsData;
    }

}
