/*
 * Holds one JSON record as Gson builds it: each field takes the value of the key named in its
 * @SerializedName, and @Expose keeps the field in play when Gson is set to require that
 * annotation. Flags and amounts sit on the outer object. Nested keys go down into GameSetting,
 * which in turn holds the Goal list, GPSSetting, Marathon, Reward (with RewardAmounts of
 * GoalsReward entries) and Info, beside a TeamDetail from the teams package. No type here has
 * logic: getters and setters only read and write fields, so any parsing of string-typed numbers or
 * dates falls to whoever reads them. CommonData and each of its nested types implement
 * Serializable.
 */
package com.talrevo.alvaren.models;

import com.talrevo.alvaren.models.teams.TeamDetail;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The JSON types differ from field to field, which sets the defaults. Primitive int fields stay 0
 * when a key is missing or null, because Gson skips null for primitives. The boolean stays false,
 * and String or object fields stay null. For example, a record with no IsArchived key yields
 * getIsArchived() == 0, while a record with no CanDelete key yields getCanDelete() == null.
 */
public class CommonData implements Serializable {
    /**
     * Held as text, not as a boolean or int. Reading it as a flag means comparing the string, and
     * a missing key gives null rather than a default.
     */
    @Expose
    @SerializedName("CanDelete")
    private String canDelete;
    @Expose
    @SerializedName("CanEditFrequency")
    private String CanEditFrequency;
    @Expose
    @SerializedName("Donated")
    private String donated;

    @Expose
    @SerializedName("GoalProgress")
    private String goalProgress;
    /**
     * Primitive int, so 0 from a missing key cannot be told apart from an explicit 0 sent in the
     * JSON.
     */
    @Expose
    @SerializedName("IsArchived")
    private int isArchived;
    @Expose
    @SerializedName("IsDeleted")
    private String isDeleted;
    /**
     * The same int default rule as isArchived holds here and for isPaymentPause, isGamePublic and
     * isDeviceError.
     */
    @Expose
    @SerializedName("IsGamePause")
    private int isGamePause;

    @Expose
    @SerializedName("IsPaymentPause")
    private int isPaymentPause;
    /**
     * Held as a String like donated and goalProgress, so arithmetic on it requires parsing first,
     * and it may be null.
     */
    @Expose
    @SerializedName("Raised")
    private String raised;

    /**
     * Filled from the nested GameSetting object. Null when the key is absent, so callers chaining
     * into getGameSetting() need a null check.
     */
    @Expose
    @SerializedName("GameSetting")
    private GameSetting gameSetting;

    @Expose
    @SerializedName("Team")
    private TeamDetail teamDetail;
    @Expose
    @SerializedName("IsGamePublic")
    private int isGamePublic;


    /**
     * Read as a String here. GameSetting maps a key of the same name to a boolean, and the two are
     * separate values at different levels of the JSON.
     */
    @Expose
    @SerializedName("TeamId")
    private String TeamId;
    @Expose
    @SerializedName("TeamUserId")
    private String TeamUserId;

    /**
     * A second IsTeamGoalAverage lives in GameSetting. The two come from different JSON levels,
     * and setting one leaves the other unchanged.
     */
    @Expose
    @SerializedName("IsTeamGoalAverage")
    private String IsTeamGoalAverage;

    @Expose
    @SerializedName("IsOrganizationHiddenInApp")
    private String IsOrganizationHiddenInApp;
    /**
     * Primitive boolean: Gson accepts JSON true or false, and the value stays false when the key
     * is missing.
     */
    @Expose
    @SerializedName("CanShowProgress")
    private boolean CanShowProgress;

    @Expose
    @SerializedName("IsDeviceError")
    private int isDeviceError;

    /**
     * Package-private rather than private, so other classes in this package can read or write it
     * directly as well as through getRoute and setRoute.
     */
    @Expose
    @SerializedName("Route")
    String Route;

    public String getCanDelete() {
        return canDelete;
    }

    public String getCanEditFrequency() {
        return CanEditFrequency;
    }

    public String getDonated() {
        return donated;
    }

    public GameSetting getGameSetting() {
        return gameSetting;
    }

    public String getGoalProgress() {
        return goalProgress;
    }

    public int getIsArchived() {
        return isArchived;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public int getIsDeviceError() {
        return isDeviceError;
    }

    public int getIsGamePause() {
        return isGamePause;
    }

    public int getIsGamePublic() {
        return isGamePublic;
    }

    public String getIsOrganizationHiddenInApp() {
        return IsOrganizationHiddenInApp;
    }

    public int getIsPaymentPause() {
        return isPaymentPause;
    }

    public String getIsTeamGoalAverage() {
        return IsTeamGoalAverage;
    }

    public String getRaised() {
        return raised;
    }

    public String getRoute() {
        return Route;
    }

    public TeamDetail getTeamDetail() {
        return teamDetail;
    }

    public String getTeamId() {
        return TeamId;
    }

    public String getTeamUserId() {
        return TeamUserId;
    }

    /**
     * Boolean getter named with the is prefix, returning the CanShowProgress field as stored.
     */
    public boolean isCanShowProgress() {
        return CanShowProgress;
    }

    public void setCanDelete(String canDelete) {
        this.canDelete = canDelete;
    }

    public void setCanEditFrequency(String canEditFrequency) {
        CanEditFrequency = canEditFrequency;
    }

    public void setCanShowProgress(boolean canShowProgress) {
        CanShowProgress = canShowProgress;
    }

    public void setDonated(String donated) {
        this.donated = donated;
    }

    public void setGameSetting(GameSetting gameSetting) {
        this.gameSetting = gameSetting;
    }

    public void setGoalProgress(String goalProgress) {
        this.goalProgress = goalProgress;
    }

    public void setIsArchived(int isArchived) {
        this.isArchived = isArchived;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsDeviceError(int isDeviceError) {
        this.isDeviceError = isDeviceError;
    }

    public void setIsGamePause(int isGamePause) {
        this.isGamePause = isGamePause;
    }

    public void setIsGamePublic(int isGamePublic) {
        this.isGamePublic = isGamePublic;
    }

    public void setIsOrganizationHiddenInApp(String isOrganizationHiddenInApp) {
        IsOrganizationHiddenInApp = isOrganizationHiddenInApp;
    }

    public void setIsPaymentPause(int isPaymentPause) {
        this.isPaymentPause = isPaymentPause;
    }

    public void setIsTeamGoalAverage(String isTeamGoalAverage) {
        IsTeamGoalAverage = isTeamGoalAverage;
    }

    public void setRaised(String raised) {
        this.raised = raised;
    }

    public void setRoute(String route) {
        Route = route;
    }

    public void setTeamDetail(TeamDetail teamDetail) {
        this.teamDetail = teamDetail;
    }

    public void setTeamId(String teamId) {
        TeamId = teamId;
    }

    public void setTeamUserId(String teamUserId) {
        TeamUserId = teamUserId;
    }

    /**
     * Shape of each entry in GameSetting.goals. As a non-static inner class, each instance carries
     * a hidden reference to an enclosing CommonData, so `new` needs an outer instance, as in
     * outer.new Goal().
     */
    public class Goal implements Serializable {

        @Expose
        @SerializedName("Id")
        private int id;
        @Expose
        @SerializedName("Name")
        private String name;
        /**
         * Declared as List<Object>, so Gson fills it with its generic forms (JSON objects become
         * maps, numbers become Double) rather than typed objects. The list is null when the key is
         * absent.
         */
        @Expose
        @SerializedName("Parameter")
        private List<Object> parameter = null;
        /**
         * Int selection marker with the usual rule: 0 when missing.
         */
        @Expose
        @SerializedName("Selected")
        private int selected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<Object> getParameter() {
            return parameter;
        }

        public int getSelected() {
            return selected;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParameter(List<Object> parameter) {
            this.parameter = parameter;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

    }

    /**
     * The bounds, step and value all arrive as Strings and are returned unparsed, so numeric
     * comparisons on them need conversion first.
     */
    public class Parameter implements Serializable {

        @Expose
        @SerializedName("Id")
        private int id;
        @Expose
        @SerializedName("Interval")
        private String interval;
        @Expose
        @SerializedName("Max")
        private String max;
        @Expose
        @SerializedName("Min")
        private String min;
        @Expose
        @SerializedName("Name")
        private String name;
        @Expose
        @SerializedName("Recommended")
        private int Recommended;
        @Expose
        @SerializedName("Selected")
        private int selected;
        @Expose
        @SerializedName("Value")
        private String value;

        public int getId() {
            return id;
        }

        public String getInterval() {
            return interval;
        }

        public String getMin() {
            return min;
        }

        public String getName() {
            return name;
        }

        public int getRecommended() {
            return Recommended;
        }

        public int getSelected() {
            return selected;
        }

        public String getValue() {
            return value;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInterval(String interval) {
            this.interval = interval;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRecommended(int recommended) {
            Recommended = recommended;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }

    /**
     * Nested settings object reached through CommonData.getGameSetting(). It is also an inner
     * class tied to an enclosing CommonData, and its fields follow the same default rules by type.
     */
    public class GameSetting implements Serializable {

        @Expose
        @SerializedName("CanEdit")
        private boolean CanEdit;
        /**
         * An int here, while CanEdit just above is a boolean. The two flags need different
         * comparisons.
         */
        @Expose
        @SerializedName("CanEditCharity")
        private int CanEditCharity;

        @Expose
        @SerializedName("ChallengeId")
        private String ChallengeId;
        /**
         * The JSON key contains a space, so the incoming name must be exactly "Custom Title". Gson
         * matches keys by exact, case-sensitive text.
         */
        @Expose
        @SerializedName("Custom Title")
        private String CustomTitle;
        @Expose
        @SerializedName("DashboardIcon")
        private String DashboardIcon;
        @Expose
        @SerializedName("IsTeamGoalAverage")
        private String IsTeamGoalAverage;
        /**
         * Boolean under the key TeamId, while the outer class maps TeamId to a String. Gson reads
         * a JSON string here through Boolean.parseBoolean, so any text other than "true" (in any
         * case) becomes false.
         */
        @Expose
        @SerializedName("TeamId")
        private boolean TeamId;
        /**
         * Null when the JSON has no GPSSetting object. The getter keeps the lowercase g prefix of
         * the field name.
         */
        @Expose
        @SerializedName("GPSSetting")
        private GPSSetting gPSSetting;
        @Expose
        @SerializedName("CanEditFrequency")
        private String canEditFrequency;
        @Expose
        @SerializedName("Goal")
        private String goal;
        @Expose
        @SerializedName("GoalDetailIcon")
        private String goalDetailIcon;
        @Expose
        @SerializedName("GoalListIcon")
        private String goalListIcon;

        @Expose
        @SerializedName("Icon")
        private String icon;
        @Expose
        @SerializedName("Id")
        private int id;
        @Expose
        @SerializedName("Info")
        private Info info;
        /**
         * The key is the lowercase "isEdit", unlike its neighbours. A JSON key spelled "IsEdit"
         * would not fill it, since matching is case-sensitive.
         */
        @Expose
        @SerializedName("isEdit")
        private boolean isEdit;
        @Expose
        @SerializedName("Marathon")
        private Marathon marathon;
        /**
         * A list of Goal objects, null when the key is absent. RewardAmounts also uses a "Goals"
         * key, but there it maps to GoalsReward entries.
         */
        @Expose
        @SerializedName("Goals")
        private List<Goal> goals = null;

        @Expose
        @SerializedName("Reward")
        private Reward reward;
        @Expose
        @SerializedName("Title")
        private String title;

        public int getCanEditCharity() {
            return CanEditCharity;
        }

        public String getCanEditFrequency() {
            return canEditFrequency;
        }

        public String getCustomTitle() {
            return CustomTitle;
        }

        public String getDashboardIcon() {
            return DashboardIcon;
        }

        public String getGoal() {
            return goal;
        }

        public String getGoalDetailIcon() {
            return goalDetailIcon;
        }

        public String getGoalListIcon() {
            return goalListIcon;
        }

        public List<Goal> getGoals() {
            return goals;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public Info getInfo() {
            return info;
        }

        public String getIsTeamGoalAverage() {
            return IsTeamGoalAverage;
        }

        public Marathon getMarathon() {
            return marathon;
        }

        public Reward getReward() {
            return reward;
        }

        public String getTitle() {
            return title;
        }

        public GPSSetting getgPSSetting() {
            return gPSSetting;
        }

        public boolean isCanEdit() {
            return CanEdit;
        }

        /**
         * Returns the ChallengeId String as stored, despite the is prefix usually used for
         * booleans.
         */
        public String isChallengeId() {
            return ChallengeId;
        }

        public boolean isEdit() {
            return isEdit;
        }

        /**
         * Returns this class's boolean TeamId, not the String TeamId held on the outer CommonData.
         */
        public boolean isTeamId() {
            return TeamId;
        }

        public void setCanEdit(boolean canEdit) {
            CanEdit = canEdit;
        }

        public void setCanEditCharity(int canEditCharity) {
            CanEditCharity = canEditCharity;
        }

        public void setCanEditFrequency(String canEditFrequency) {
            this.canEditFrequency = canEditFrequency;
        }

        public void setChallengeId(String challengeId) {
            ChallengeId = challengeId;
        }

        public void setCustomTitle(String customTitle) {
            CustomTitle = customTitle;
        }

        public void setDashboardIcon(String dashboardIcon) {
            DashboardIcon = dashboardIcon;
        }

        /**
         * Writes the isEdit field, which is read back through isEdit().
         */
        public void setEdit(boolean edit) {
            isEdit = edit;
        }

        public void setGoal(String goal) {
            this.goal = goal;
        }

        public void setGoalDetailIcon(String goalDetailIcon) {
            this.goalDetailIcon = goalDetailIcon;
        }

        public void setGoalListIcon(String goalListIcon) {
            this.goalListIcon = goalListIcon;
        }

        public void setGoals(List<Goal> goals) {
            this.goals = goals;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInfo(Info info) {
            this.info = info;
        }

        public void setIsTeamGoalAverage(String isTeamGoalAverage) {
            IsTeamGoalAverage = isTeamGoalAverage;
        }

        public void setMarathon(Marathon marathon) {
            this.marathon = marathon;
        }

        public void setReward(Reward reward) {
            this.reward = reward;
        }

        public void setTeamId(boolean teamId) {
            TeamId = teamId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setgPSSetting(GPSSetting gPSSetting) {
            this.gPSSetting = gPSSetting;
        }
    }

    /**
     * One float setting under the key DistanceFilter. A missing key leaves 0.0f.
     */
    public class GPSSetting implements Serializable {
        @Expose
        @SerializedName("DistanceFilter")
        private float DistanceFilter;

        public float getDistanceFilter() {
            return DistanceFilter;
        }

        public void setDistanceFilter(float distanceFilter) {
            DistanceFilter = distanceFilter;
        }
    }

    /**
     * Location fields come as Strings (latitude, longitude, date, MarathonDateString) and are kept
     * as received. Use as coordinates or dates requires parsing by the reader.
     */
    public class Marathon implements Serializable {

        @Expose
        @SerializedName("City")
        private String city;
        @Expose
        @SerializedName("Date")
        private String date;
        @Expose
        @SerializedName("Id")
        private int id;
        /**
         * Int flag: 0 when the key is missing.
         */
        @Expose
        @SerializedName("IsUserEntry")
        private int IsUserEntry;
        @Expose
        @SerializedName("Latitude")
        private String latitude;
        @Expose
        @SerializedName("Longitude")
        private String longitude;
        @Expose
        @SerializedName("MarathonDateString")
        private String MarathonDateString;
        @Expose
        @SerializedName("State")
        private String state;
        @Expose
        @SerializedName("StateShortCode")
        private String stateShortCode;
        @Expose
        @SerializedName("Title")
        private String title;
        /**
         * Type holds text while typeId holds an int. Both are filled independently from their own
         * keys.
         */
        @Expose
        @SerializedName("Type")
        private String Type;
        @Expose
        @SerializedName("TypeId")
        private int typeId;

        public String getCity() {
            return city;
        }

        public String getDate() {
            return date;
        }

        public int getId() {
            return id;
        }

        public int getIsUserEntry() {
            return IsUserEntry;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getMarathonDateString() {
            return MarathonDateString;
        }

        public String getState() {
            return state;
        }

        public String getStateShortCode() {
            return stateShortCode;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return Type;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsUserEntry(int isUserEntry) {
            IsUserEntry = isUserEntry;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setMarathonDateString(String marathonDateString) {
            MarathonDateString = marathonDateString;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStateShortCode(String stateShortCode) {
            this.stateShortCode = stateShortCode;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            Type = type;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

    }

    /**
     * Amount fields use boxed Float rather than float, so a missing key leaves null instead of 0.
     * Unboxing such a null into a float throws NullPointerException.
     */
    public class Reward implements Serializable {

        /**
         * Primitive int, so it stays 0 when absent, unlike the Float fields below.
         */
        @Expose
        @SerializedName("AchieveWithOneActivity")
        private int AchieveWithOneActivity;
        /**
         * Held as a String, so a day count has to be parsed before arithmetic.
         */
        @Expose
        @SerializedName("NumberofDays")
        private String numberofDays;
        @Expose
        @SerializedName("RewardAmount")
        private Float rewardAmount;
        /**
         * Nested object whose "Goals" key holds GoalsReward entries with per-goal amounts.
         */
        @Expose
        @SerializedName("RewardAmounts")
        private RewardAmounts rewardAmounts;
        @Expose
        @SerializedName("RewardCurrency")
        private String rewardCurrency;
        @Expose
        @SerializedName("RewardFrequency")
        private String rewardFrequency;
        @Expose
        @SerializedName("RewardType")
        private String rewardType;
        /**
         * Boxed Float like rewardAmount, with the same null-on-missing rule.
         */
        @Expose
        @SerializedName("SplitEvenly")
        private Float splitEvenly;

        public int getAchieveWithOneActivity() {
            return AchieveWithOneActivity;
        }

        public String getNumberofDays() {
            return numberofDays;
        }

        public Float getRewardAmount() {
            return rewardAmount;
        }

        public RewardAmounts getRewardAmounts() {
            return rewardAmounts;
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

        public Float getSplitEvenly() {
            return splitEvenly;
        }

        public void setAchieveWithOneActivity(int achieveWithOneActivity) {
            AchieveWithOneActivity = achieveWithOneActivity;
        }

        public void setNumberofDays(String numberofDays) {
            this.numberofDays = numberofDays;
        }

        public void setRewardAmount(Float rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public void setRewardAmounts(RewardAmounts rewardAmounts) {
            this.rewardAmounts = rewardAmounts;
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

        public void setSplitEvenly(Float splitEvenly) {
            this.splitEvenly = splitEvenly;
        }

    }

    /**
     * Wrapper around the per-goal reward list. The list stays null when its key is missing.
     */
    public class RewardAmounts implements Serializable {
        @Expose
        @SerializedName("Goals")
        private List<GoalsReward> goals = null;

        public List<GoalsReward> getGoals() {
            return goals;
        }

        public void setGoals(List<GoalsReward> goals) {
            this.goals = goals;
        }

    }

    /**
     * Static nested class, so unlike the other nested types it has no enclosing CommonData. Code
     * outside can create it with new CommonData.GoalsReward().
     */
    public static class GoalsReward implements Serializable {
        /**
         * Amount arrives as a String, like other money values in this model.
         */
        @Expose
        @SerializedName("Amount")
        private String amount;
        @Expose
        @SerializedName("Id")
        private int id;
        @Expose
        @SerializedName("Name")
        private String name;
        @Expose
        @SerializedName("Selected")
        private int selected;

        public String getAmount() {
            return amount;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSelected() {
            return selected;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

    }

    /**
     * Title and description pair under GameSetting's Info key. It is its own type, separate from
     * the Info classes of the other response models.
     */
    public class Info implements Serializable {
        @Expose
        @SerializedName("Description")
        private String description;
        @Expose
        @SerializedName("Title")
        private String title;

        public String getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
