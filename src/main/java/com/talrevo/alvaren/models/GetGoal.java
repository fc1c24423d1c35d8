/*
 * Models a goal payload that Gson fills from JSON. The top level keeps the definition as raw text,
 * next to an Info title and description pair and a team-average flag. The nested Definition class
 * lays out the structured form: goal lists with parameters, a reward, a marathon reference and GPS
 * settings. Each @SerializedName value is the exact JSON key, so renaming a Java field is
 * harmless, but changing an annotation string breaks the mapping. The nested types are inner, not
 * static, classes, so code outside a GetGoal instance creates them through an enclosing object, as
 * in goal.new Info().
 */
package com.talrevo.alvaren.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetGoal implements Serializable {

    /**
     * Gson expects a JSON string here. A null leaves the field null, while a JSON object under
     * this key makes parsing fail instead of filling the Definition class below.
     */
    @SerializedName("Definition")
    public String definition;
    /**
     * The field reuses its type's name. Java tells the two apart by position: in a declaration
     * "Info" means the nested type, and in an expression it means this field.
     */
    @SerializedName("Info")
    public Info Info;
    /**
     * Kept as text rather than a boolean, so callers compare the string the server sends. It is
     * null when the key is absent.
     */
    @SerializedName("IsTeamGoalAverage")
    public String IsTeamGoalAverage;

    public String getDefinition() {
        return definition;
    }

    public Info getInfo() {
        return Info;
    }

    public String getIsTeamGoalAverage() {
        return IsTeamGoalAverage;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public void setInfo(Info info) {
        // Assigns the field named Info. The parameter is lower-case, so no "this." is needed,
        // unlike in setDefinition.
        Info = info;
    }

    public void setIsTeamGoalAverage(String isTeamGoalAverage) {
        IsTeamGoalAverage = isTeamGoalAverage;
    }

    public class Definition {
        @Expose
        @SerializedName("ChallengeId")
        private String ChallengeId;
        /**
         * Boxed Integer, so it stays null when the key is missing. The int CanEditCharity below
         * falls back to 0 in the same case.
         */
        @Expose
        @SerializedName("CanEditFrequency")
        private Integer canEditFrequency;
        @Expose
        @SerializedName("Goal")
        private String goal;
        /**
         * Each element is a Goals entry with its own parameter list. The null initializer equals
         * the default, so a missing key leaves null, not an empty list, and loops need a null
         * check.
         */
        @Expose
        @SerializedName("Goals")
        private List<Goals> goals = null;
        @Expose
        @SerializedName("Icon")
        private String icon;
        @Expose
        @SerializedName("Id")
        private Integer id;
        @Expose
        @SerializedName("Info")
        private Info info;
        @Expose
        @SerializedName("Marathon")
        private MarathonGoal marathon;
        @Expose
        @SerializedName("Reward")
        private Rewards reward;
        @Expose
        @SerializedName("Title")
        private String title;
        /**
         * The "GPSSetting" key maps onto a private nested type, which can be named only inside
         * GetGoal.
         */
        @Expose
        @SerializedName("GPSSetting")
        private GPSSettings gPSSetting;
        /**
         * Primitive boolean, so a response without "CanEdit" reads as false.
         */
        @Expose
        @SerializedName("CanEdit")
        private boolean CanEdit;
        /**
         * Primitive int, so a response without "CanEditCharity" reads as 0, the same as a real 0
         * from the server.
         */
        @Expose
        @SerializedName("CanEditCharity")
        private int CanEditCharity;

        public int getCanEditCharity() {
            return CanEditCharity;
        }

        public Integer getCanEditFrequency() {
            return canEditFrequency;
        }

        public String getGoal() {
            return goal;
        }

        public List<Goals> getGoals() {
            return goals;
        }

        public String getIcon() {
            return icon;
        }

        public Integer getId() {
            return id;
        }

        public Info getInfo() {
            return info;
        }

        public MarathonGoal getMarathon() {
            return marathon;
        }

        public Rewards getReward() {
            return reward;
        }

        public String getTitle() {
            return title;
        }

        public boolean isCanEdit() {
            return CanEdit;
        }

        /**
         * Despite the is- prefix, this returns the ChallengeId string, or null when the key was
         * absent.
         */
        public String isChallengeId() {
            return ChallengeId;
        }

        public void setCanEdit(boolean canEdit) {
            CanEdit = canEdit;
        }

        public void setCanEditCharity(int canEditCharity) {
            CanEditCharity = canEditCharity;
        }

        public void setCanEditFrequency(Integer canEditFrequency) {
            this.canEditFrequency = canEditFrequency;
        }

        public void setChallengeId(String challengeId) {
            ChallengeId = challengeId;
        }

        public void setGoal(String goal) {
            this.goal = goal;
        }

        public void setGoals(List<Goals> goals) {
            this.goals = goals;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setInfo(Info info) {
            this.info = info;
        }

        public void setMarathon(MarathonGoal marathon) {
            this.marathon = marathon;
        }

        public void setReward(Rewards reward) {
            this.reward = reward;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public GPSSettings getgPSSetting() {
            return gPSSetting;
        }

        public void setgPSSetting(GPSSettings gPSSetting) {
            this.gPSSetting = gPSSetting;
        }

        /**
         * Holds only the value from "DistanceFilter". It is an Integer, so absence shows as null
         * rather than 0.
         */
        private class GPSSettings {
            @Expose
            @SerializedName("DistanceFilter")
            private Integer distanceFilter;

            public Integer getDistanceFilter() {
                return distanceFilter;
            }

            public void setDistanceFilter(Integer distanceFilter) {
                this.distanceFilter = distanceFilter;
            }
        }

        /**
         * One element of the "Goals" array: an id, a name and a list of ParametersGoal entries,
         * each of which may be null when its key is missing.
         */
        public class Goals {

            @Expose
            @SerializedName("Id")
            private Integer id;
            @Expose
            @SerializedName("Name")
            private String name;
            @Expose
            @SerializedName("Parameter")
            private List<ParametersGoal> parameter = null;

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<ParametersGoal> getParameter() {
                return parameter;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParameter(List<ParametersGoal> parameter) {
                this.parameter = parameter;
            }

        }

        /**
         * One parameter of a goal. Selected is a primitive int, so an entry without "Selected"
         * reads as 0.
         */
        public class ParametersGoal {

            @Expose
            @SerializedName("Id")
            private Integer id;
            @Expose
            @SerializedName("Name")
            private String name;
            @Expose
            @SerializedName("Metric")
            private String Metric;
            @Expose
            @SerializedName("Selected")
            private int selected;
            /**
             * Declared as Object, so Gson picks the Java type from the JSON token. A number such
             * as 5 arrives as Double 5.0, text as String, an object as a Map and an array as a
             * List, so callers must check the type before casting.
             */
            @Expose
            @SerializedName("Value")
            private Object value;

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getSelected() {
                return selected;
            }

            public Object getValue() {
                return value;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSelected(int selected) {
                this.selected = selected;
            }

            public void setValue(Object value) {
                this.value = value;
            }

        }

        /**
         * Reward terms mixing boxed and primitive numbers. When their keys are absent,
         * rewardAmount and splitEvenly read as null, while AchieveWithOneActivity reads as 0.
         * Currency, type and frequency stay as the strings received.
         */
        public class Rewards {

            @Expose
            @SerializedName("RewardAmount")
            private Integer rewardAmount;
            @Expose
            @SerializedName("RewardCurrency")
            private String rewardCurrency;
            @Expose
            @SerializedName("RewardType")
            private String rewardType;
            @Expose
            @SerializedName("RewardFrequency")
            private String rewardFrequency;
            @Expose
            @SerializedName("SplitEvenly")
            private Integer splitEvenly;
            @Expose
            @SerializedName("AchieveWithOneActivity")
            private int AchieveWithOneActivity;

            public int getAchieveWithOneActivity() {
                return AchieveWithOneActivity;
            }

            public Integer getRewardAmount() {
                return rewardAmount;
            }

            public String getRewardCurrency() {
                return rewardCurrency;
            }

            public String getRewardFrequency() {
                return rewardFrequency;
            }

            public String getRewardType() {
                return rewardType;
            }

            public Integer getSplitEvenly() {
                return splitEvenly;
            }

            public void setAchieveWithOneActivity(int achieveWithOneActivity) {
                AchieveWithOneActivity = achieveWithOneActivity;
            }

            public void setRewardAmount(Integer rewardAmount) {
                this.rewardAmount = rewardAmount;
            }

            public void setRewardCurrency(String rewardCurrency) {
                this.rewardCurrency = rewardCurrency;
            }

            public void setRewardFrequency(String rewardFrequency) {
                this.rewardFrequency = rewardFrequency;
            }

            public void setRewardType(String rewardType) {
                this.rewardType = rewardType;
            }

            public void setSplitEvenly(Integer splitEvenly) {
                this.splitEvenly = splitEvenly;
            }

        }
        /**
         * Marathon reference. id and typeId are public fields with no accessors, so they are read
         * directly. MarathonDateString keeps the server's text with no date parsing here.
         */
        public class MarathonGoal {
            @Expose
            @SerializedName("Id")
            public Integer id;
            @Expose
            @SerializedName("TypeId")
            public Integer typeId;
            @Expose
            @SerializedName("MarathonDateString")
            public String MarathonDateString;

            public String getMarathonDateString() {
                return MarathonDateString;
            }

            public void setMarathonDateString(String marathonDateString) {
                MarathonDateString = marathonDateString;
            }
        }

    }

    /**
     * Title and description pair, used both by GetGoal's top level and by Definition.info. Because
     * it is an inner class, Java serialization of an Info created through a GetGoal also writes
     * that enclosing GetGoal.
     */
    public class Info implements Serializable {

        @SerializedName("Description")
        public String Description;
        @SerializedName("Title")
        public String Title;

        public String getDescription() {
            return Description;
        }

        public String getTitle() {
            return Title;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public void setTitle(String title) {
            Title = title;
        }
    }

}
