/*
 * Holds the detail of one goal as Gson decodes it from a JSON response. Each annotated field is
 * filled from the JSON key named in its @SerializedName, and the nested classes model the objects
 * and array elements inside that response. No accessor computes or checks anything: each getter
 * returns its field as stored and each setter replaces it, so what the flag-like numbers and
 * strings mean is left to the code that reads them. Lists and nested objects are held by reference
 * and never copied. Because the class and its nested types implement Serializable, an instance can
 * go through Java serialization, provided every object it references is serializable too.
 */
package com.talrevo.alvaren.models.goal;

import com.talrevo.alvaren.models.CommonData;
import com.talrevo.alvaren.models.GoalCoordinate;
import com.talrevo.alvaren.models.GoalProgressList;
import com.talrevo.alvaren.models.dashboard.Donations;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Keys missing from the JSON leave their fields at Java defaults after decoding: 0 for the int and
 * long fields, false for the boolean, and null for strings, lists and nested objects. Callers
 * therefore have to check for null before reading nested data.
 */
public class DetailData implements Serializable {

    /**
     * Read as a JSON number into an int, so a whole value such as 1.0 is accepted, but 1.5 or a
     * value beyond int range makes the parse fail instead of truncating.
     */
    @SerializedName("CanEdit")
    @Expose
    private int CanEdit;

    public int getCanEdit() {
        return CanEdit;
    }

    public void setCanEdit(int CanEdit) {
        this.CanEdit = CanEdit;
    }

    /**
     * Kept apart from CanEdit, and nothing here ties the two together, so either can be set
     * without the other.
     */
    @SerializedName("CanEditCharity")
    @Expose
    private int CanEditCharity;

    public int getCanEditCharity() {
        return CanEditCharity;
    }

    public void setCanEditCharity(int CanEditCharity) {
        this.CanEditCharity = CanEditCharity;
    }

    /**
     * Held as text rather than a number, so matching it against other ids needs String equality,
     * not ==.
     */
    @SerializedName("ChallengeId")
    @Expose
    private String ChallengeId;

    public String getChallengeId() {
        return ChallengeId;
    }

    public void setChallengeId(String ChallengeId) {
        this.ChallengeId = ChallengeId;
    }

    /**
     * Declared as the concrete ArrayList type, so the setter only takes an ArrayList. The getter
     * hands out this same instance, so edits to the returned list change this object.
     */
    @SerializedName("GoalCoordinates")
    @Expose
    private ArrayList<GoalCoordinate> GoalCoordinates;

    public ArrayList<GoalCoordinate> getGoalCoordinates() {
        return GoalCoordinates;
    }

    public void setGoalCoordinates(ArrayList<GoalCoordinate> GoalCoordinates) {
        this.GoalCoordinates = GoalCoordinates;
    }

    /**
     * A long, unlike the int flags above. Reading it as achieved or not, for example by testing
     * for nonzero, is up to the caller.
     */
    @SerializedName("IsGoalAchieved")
    @Expose
    private long IsGoalAchieved;

    public long getIsGoalAchieved() {
        return IsGoalAchieved;
    }

    public void setIsGoalAchieved(long IsGoalAchieved) {
        this.IsGoalAchieved = IsGoalAchieved;
    }

    /**
     * A flag stored as text, unlike the numeric flags, so it must be compared as a string. If the
     * key is absent it stays null rather than holding any default text.
     */
    @SerializedName("IsPledgeSet")
    @Expose
    private String IsPledgeSet;

    public String getIsPledgeSet() {
        return IsPledgeSet;
    }

    public void setIsPledgeSet(String IsPledgeSet) {
        this.IsPledgeSet = IsPledgeSet;
    }

    /**
     * A long, so sponsor counts above int range still decode. Nothing keeps this count in step
     * with the size of the Sponsors list below.
     */
    @SerializedName("NumberOfSponsors")
    @Expose
    private long NumberOfSponsors;

    public long getNumberOfSponsors() {
        return NumberOfSponsors;
    }

    public void setNumberOfSponsors(long NumberOfSponsors) {
        this.NumberOfSponsors = NumberOfSponsors;
    }

    /**
     * Null when the response omits the key, so check it before sharing or opening it.
     */
    @SerializedName("ShortUrl")
    @Expose
    private String ShortUrl;

    public String getShortUrl() {
        return ShortUrl;
    }

    public void setShortUrl(String ShortUrl) {
        this.ShortUrl = ShortUrl;
    }

    @SerializedName("GameSetting")
    @Expose
    private CommonData.GameSetting gameSetting;

    public CommonData.GameSetting getGameSetting() {
        return gameSetting;
    }

    public void setGameSetting(CommonData.GameSetting gameSetting) {
        this.gameSetting = gameSetting;
    }

    /**
     * GameActivity is a non-static inner class, so each instance also holds a hidden reference to
     * an enclosing DetailData, and Java serialization writes that outer object along with it.
     */
    @SerializedName("GameActivity")
    @Expose
    private GameActivity gameActivity;

    public GameActivity getGameActivity() {
        return gameActivity;
    }

    public void setGameActivity(GameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }

    /**
     * One status object holding paired value and colour strings, modelled by the inner class
     * GameDetailStatus.
     */
    @SerializedName("GameDetailStatus")
    @Expose
    private GameDetailStatus gameDetailStatus;

    public GameDetailStatus getGameDetailStatus() {
        return gameDetailStatus;
    }

    public void setGameDetailStatus(GameDetailStatus gameDetailStatus) {
        this.gameDetailStatus = gameDetailStatus;
    }

    /**
     * The explicit null is the same as the default. A missing key leaves null, not an empty list,
     * so a loop over getGameProgress() needs a null check first.
     */
    @SerializedName("GameProgress")
    @Expose
    private List<GameProgress> gameProgress = null;

    public List<GameProgress> getGameProgress() {
        return gameProgress;
    }

    public void setGameProgress(List<GameProgress> gameProgress) {
        this.gameProgress = gameProgress;
    }

    /**
     * The element type is the static nested class Orginizations. The field is spelled
     * "organizations" and fed from the "Organizations" key.
     */
    @SerializedName("Organizations")
    @Expose
    private List<Orginizations> organizations = null;

    public List<Orginizations> getOrganizations() {
        return organizations;
    }

    public void setOrganizations(List<Orginizations> organizations) {
        this.organizations = organizations;
    }

    /**
     * Uses the Donations type from the dashboard models rather than a type nested here.
     */
    @SerializedName("Donations")
    @Expose
    private Donations donations;

    public Donations getDonations() {
        return donations;
    }

    public void setDonations(Donations donations) {
        this.donations = donations;
    }

    /**
     * A pledge amount kept as a String. Any arithmetic on it has to parse the text first, and a
     * null or non-numeric value must be handled there.
     */
    @SerializedName("Pledged")
    @Expose
    private String pledged;


    public String getPledged() {
        return pledged;
    }

    public void setPledged(String pledged) {
        this.pledged = pledged;
    }

    /**
     * The element type is the inner class SponsorModel. As with the other lists, an absent key
     * leaves null.
     */
    @SerializedName("Sponsors")
    @Expose
    private List<SponsorModel> sponsors = null;

    public List<SponsorModel> getSponsors() {
        return sponsors;
    }

    public void setSponsors(List<SponsorModel> sponsors) {
        this.sponsors = sponsors;
    }

    /**
     * Separate from Pledged. Both are plain strings and neither is derived from the other here.
     */
    @SerializedName("SponsorPledge")
    @Expose
    private String sponsorPledge;

    public String getSponsorPledge() {
        return sponsorPledge;
    }

    public void setSponsorPledge(String sponsorPledge) {
        this.sponsorPledge = sponsorPledge;
    }

    /**
     * Unlike the other top-level keys, this one is camelCase. Gson matches names case-sensitively,
     * so a response sending "CodeForHistoryList" would leave this at 0.
     */
    @SerializedName("codeForHistoryList")
    @Expose
    private int codeForHistoryList;

    public int getCodeForHistoryList() {
        return codeForHistoryList;
    }

    public void setCodeForHistoryList(int codeForHistoryList) {
        this.codeForHistoryList = codeForHistoryList;
    }

    /**
     * Also a camelCase key: "HistoryList" in the response would leave the list null.
     */
    @SerializedName("historyList")
    @Expose
    private List<GoalProgressList> historyList;

    public List<GoalProgressList> getHistoryList() {
        return historyList;
    }

    public void setHistoryList(List<GoalProgressList> historyList) {
        this.historyList = historyList;
    }

    /**
     * An int flag. Like CanEdit, it decodes only whole numbers within int range.
     */
    @SerializedName("IsShowCard")
    @Expose
    private int isShowCard;

    public int getIsShowCard() {
        return isShowCard;
    }

    public void setIsShowCard(int isShowCard) {
        this.isShowCard = isShowCard;
    }

    /**
     * Every measurement is kept as text, and most value fields have a matching "Color" field: for
     * example, WeeklyAverage pairs with WeeklyAverageColor. When adding a measurement, add its
     * colour field and both accessor pairs so the pairing stays complete.
     */
    public class GameDetailStatus implements Serializable {

        /**
         * Pulse, CurrentWeight, TargetWeight and TargetWeightAchieveDate have no colour partner,
         * unlike the progress fields that follow.
         */
        @SerializedName("Pulse")
        @Expose
        private String pulse;

        @SerializedName("CurrentWeight")
        @Expose
        private String currentWeight;

        /**
         * Paired with CurrentWeightProgressColor further down, which a caller reads alongside it.
         */
        @SerializedName("CurrentWeightProgress")
        @Expose
        private String currentWeightProgress;
        /**
         * The systolic and diastolic weekly progress come as two separate strings, each with its
         * own colour field.
         */
        @SerializedName("WeeklyProgressSystolic")
        @Expose
        private String weeklyProgressSystolic;
        @SerializedName("WeeklyProgressDiastolic")
        @Expose
        private String weeklyProgressDiastolic;
        /**
         * Hypo and Hyper are two independent weekly values, each with its own colour field.
         */
        @SerializedName("WeeklyProgressHypo")
        @Expose
        private String weeklyProgressHypo;
        @SerializedName("WeeklyProgressHyper")
        @Expose
        private String weeklyProgressHyper;
        @SerializedName("WeeklyAverage")
        @Expose
        private String weeklyAverage;
        /**
         * Increase and decrease are two separate strings, not one signed number. A caller has to
         * read both to learn the direction of change.
         */
        @SerializedName("WeeklyWeightIncreased")
        @Expose
        private String weeklyWeightIncreased;
        @SerializedName("WeeklyWeightDecreased")
        @Expose
        private String weeklyWeightDecreased;
        @SerializedName("TargetWeight")
        @Expose
        private String targetWeight;
        /**
         * A date held as raw text. Nothing here parses it, so its format is whatever the response
         * sends.
         */
        @SerializedName("TargetWeightAchieveDate")
        @Expose
        private String targetWeightAchieveDate;
        /**
         * The colour fields are plain strings, and nothing in this class checks their content.
         */
        @SerializedName("CurrentWeightProgressColor")
        @Expose
        private String currentWeightProgressColor;
        @SerializedName("WeeklyProgressSystolicColor")
        @Expose
        private String weeklyProgressSystolicColor;
        @SerializedName("WeeklyProgressDiastolicColor")
        @Expose
        private String weeklyProgressDiastolicColor;
        @SerializedName("WeeklyProgressHypoColor")
        @Expose
        private String weeklyProgressHypoColor;
        @SerializedName("WeeklyProgressHyperColor")
        @Expose
        private String weeklyProgressHyperColor;
        @SerializedName("WeeklyAverageColor")
        @Expose
        private String weeklyAverageColor;
        @SerializedName("WeeklyWeightIncreasedColor")
        @Expose
        private String weeklyWeightIncreasedColor;
        @SerializedName("WeeklyWeightDecreasedColor")
        @Expose
        private String weeklyWeightDecreasedColor;

        /**
         * The accessors below do not follow the field order. Each pair simply reads or replaces
         * the field it is named after.
         */
        public String getPulse() {
            return pulse;
        }

        public void setPulse(String pulse) {
            this.pulse = pulse;
        }

        public String getCurrentWeight() {
            return currentWeight;
        }

        public void setCurrentWeight(String currentWeight) {
            this.currentWeight = currentWeight;
        }

        public String getCurrentWeightProgress() {
            return currentWeightProgress;
        }

        public void setCurrentWeightProgress(String currentWeightProgress) {
            this.currentWeightProgress = currentWeightProgress;
        }

        public String getTargetWeight() {
            return targetWeight;
        }

        public void setTargetWeight(String targetWeight) {
            this.targetWeight = targetWeight;
        }

        public String getTargetWeightAchieveDate() {
            return targetWeightAchieveDate;
        }

        public void setTargetWeightAchieveDate(String targetWeightAchieveDate) {
            this.targetWeightAchieveDate = targetWeightAchieveDate;
        }

        public String getCurrentWeightProgressColor() {
            return currentWeightProgressColor;
        }

        public void setCurrentWeightProgressColor(String currentWeightProgressColor) {
            this.currentWeightProgressColor = currentWeightProgressColor;
        }

        public String getWeeklyProgressSystolic() {
            return weeklyProgressSystolic;
        }

        public void setWeeklyProgressSystolic(String weeklyProgressSystolic) {
            this.weeklyProgressSystolic = weeklyProgressSystolic;
        }

        public String getWeeklyProgressDiastolic() {
            return weeklyProgressDiastolic;
        }

        public void setWeeklyProgressDiastolic(String weeklyProgressDiastolic) {
            this.weeklyProgressDiastolic = weeklyProgressDiastolic;
        }

        public String getWeeklyProgressHypo() {
            return weeklyProgressHypo;
        }

        public void setWeeklyProgressHypo(String weeklyProgressHypo) {
            this.weeklyProgressHypo = weeklyProgressHypo;
        }

        public String getWeeklyProgressHyper() {
            return weeklyProgressHyper;
        }

        public void setWeeklyProgressHyper(String weeklyProgressHyper) {
            this.weeklyProgressHyper = weeklyProgressHyper;
        }

        public String getWeeklyAverage() {
            return weeklyAverage;
        }

        public void setWeeklyAverage(String weeklyAverage) {
            this.weeklyAverage = weeklyAverage;
        }

        public String getWeeklyWeightIncreased() {
            return weeklyWeightIncreased;
        }

        public void setWeeklyWeightIncreased(String weeklyWeightIncreased) {
            this.weeklyWeightIncreased = weeklyWeightIncreased;
        }

        public String getWeeklyWeightDecreased() {
            return weeklyWeightDecreased;
        }

        public void setWeeklyWeightDecreased(String weeklyWeightDecreased) {
            this.weeklyWeightDecreased = weeklyWeightDecreased;
        }

        public String getWeeklyProgressSystolicColor() {
            return weeklyProgressSystolicColor;
        }

        public void setWeeklyProgressSystolicColor(String weeklyProgressSystolicColor) {
            this.weeklyProgressSystolicColor = weeklyProgressSystolicColor;
        }

        public String getWeeklyProgressDiastolicColor() {
            return weeklyProgressDiastolicColor;
        }

        public void setWeeklyProgressDiastolicColor(String weeklyProgressDiastolicColor) {
            this.weeklyProgressDiastolicColor = weeklyProgressDiastolicColor;
        }

        public String getWeeklyProgressHypoColor() {
            return weeklyProgressHypoColor;
        }

        public void setWeeklyProgressHypoColor(String weeklyProgressHypoColor) {
            this.weeklyProgressHypoColor = weeklyProgressHypoColor;
        }

        public String getWeeklyProgressHyperColor() {
            return weeklyProgressHyperColor;
        }

        public void setWeeklyProgressHyperColor(String weeklyProgressHyperColor) {
            this.weeklyProgressHyperColor = weeklyProgressHyperColor;
        }

        public String getWeeklyAverageColor() {
            return weeklyAverageColor;
        }

        public void setWeeklyAverageColor(String weeklyAverageColor) {
            this.weeklyAverageColor = weeklyAverageColor;
        }

        public String getWeeklyWeightIncreasedColor() {
            return weeklyWeightIncreasedColor;
        }

        public void setWeeklyWeightIncreasedColor(String weeklyWeightIncreasedColor) {
            this.weeklyWeightIncreasedColor = weeklyWeightIncreasedColor;
        }

        public String getWeeklyWeightDecreasedColor() {
            return weeklyWeightDecreasedColor;
        }

        public void setWeeklyWeightDecreasedColor(String weeklyWeightDecreasedColor) {
            this.weeklyWeightDecreasedColor = weeklyWeightDecreasedColor;
        }
    }

    /**
     * One activity entry: a creation time kept as text, an int type id, and a title and message.
     * Like the other inner classes, it holds a reference to its enclosing DetailData.
     */
    public class GameActivity implements Serializable {

        @SerializedName("CreatedAt")
        @Expose
        private String createdAt;
        /**
         * An int, so a non-whole or out-of-range number in the response fails the decode.
         */
        @SerializedName("NotificationTypeId")
        @Expose
        private int notificationTypeId;
        @SerializedName("Title")
        @Expose
        private String title;
        @SerializedName("Message")
        @Expose
        private String message;

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public int getNotificationTypeId() {
            return notificationTypeId;
        }

        public void setNotificationTypeId(int notificationTypeId) {
            this.notificationTypeId = notificationTypeId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * One element of the GameProgress array, with two int ids, several display strings and one
     * boolean. Because it is a non-static inner class, building one in code needs an existing
     * DetailData, as in detail.new GameProgress().
     */
    public class GameProgress implements Serializable {

        @SerializedName("GoalId")
        @Expose
        private int goalId;
        @SerializedName("ParameterId")
        @Expose
        private int parameterId;
        @SerializedName("Icon")
        @Expose
        private String icon;
        @SerializedName("Title")
        @Expose
        private String title;
        @SerializedName("DisplayText")
        @Expose
        private String displayText;
        /**
         * Progress and Target are both strings. A ratio such as "3" of "10" needs both parsed
         * before dividing, and a Target of "0" or null has to be handled by the caller.
         */
        @SerializedName("Progress")
        @Expose
        private String progress;
        @SerializedName("Target")
        @Expose
        private String target;
        @SerializedName("Display")
        @Expose
        private String display;
        /**
         * A flag kept as text, unlike IsPassedGoal below, which is a true boolean, so the two are
         * tested in different ways.
         */
        @SerializedName("DontShowProgress")
        @Expose
        private String dontShowProgress;
        @SerializedName("ProgressColor")
        @Expose
        private String progressColor;
        /**
         * A missing key leaves this false, the same value as a goal not passed.
         */
        @SerializedName("IsPassedGoal")
        @Expose
        private boolean isPassedGoal;

        public int getGoalId() {
            return goalId;
        }

        public void setGoalId(int goalId) {
            this.goalId = goalId;
        }

        public int getParameterId() {
            return parameterId;
        }

        public void setParameterId(int parameterId) {
            this.parameterId = parameterId;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDisplayText() {
            return displayText;
        }

        public void setDisplayText(String displayText) {
            this.displayText = displayText;
        }

        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getDisplay() {
            return display;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public String getDontShowProgress() {
            return dontShowProgress;
        }

        public void setDontShowProgress(String dontShowProgress) {
            this.dontShowProgress = dontShowProgress;
        }

        public String getProgressColor() {
            return progressColor;
        }

        public void setProgressColor(String progressColor) {
            this.progressColor = progressColor;
        }

        /**
         * The getter is named getIsPassedGoal rather than isPassedGoal, so code that looks up
         * accessors by name must use this form.
         */
        public boolean getIsPassedGoal() {
            return isPassedGoal;
        }

        public void setIsPassedGoal(boolean isPassedGoal) {
            this.isPassedGoal = isPassedGoal;
        }
    }

    /**
     * The only static nested class here, so it can be created without a DetailData, for example
     * new DetailData.Orginizations(), and it carries no hidden outer reference.
     */
    public static class Orginizations implements Serializable {

        @SerializedName("Id")
        @Expose
        private String id;
        @SerializedName("Name")
        @Expose
        private String name;
        /**
         * A percentage kept as text. Nothing here checks its range or that the percentages across
         * the list add up to any total.
         */
        @SerializedName("Percentage")
        @Expose
        private String percentage;
        @SerializedName("Logo")
        @Expose
        private String logo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPercentage() {
            return percentage;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }

    /**
     * One sponsor entry. It is a non-static inner class, so each instance keeps a reference to the
     * DetailData it belongs to.
     */
    public class SponsorModel implements Serializable {

        /**
         * A long user id, so ids beyond int range still decode.
         */
        @SerializedName("UserId")
        @Expose
        private long userId;
        @SerializedName("Photo")
        @Expose
        private String photo;
        @SerializedName("FirstName")
        @Expose
        private String firstName;
        @SerializedName("LastName")
        @Expose
        private String lastName;
        /**
         * A pause flag kept as a string, not a boolean, so it has to be compared as text, and a
         * missing key leaves it null.
         */
        @SerializedName("IsSponsorshipPause")
        @Expose
        private String isSponsorshipPause;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getIsSponsorshipPause() {
            return isSponsorshipPause;
        }

        public void setIsSponsorshipPause(String isSponsorshipPause) {
            this.isSponsorshipPause = isSponsorshipPause;
        }
    }
}
