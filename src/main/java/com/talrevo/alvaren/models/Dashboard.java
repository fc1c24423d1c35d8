/*
 * Holds the dashboard response as a Gson-mapped bean. Each field takes its value from the JSON key
 * named in its @SerializedName, and every getter and setter only reads or replaces that field,
 * with no checks or conversion. Keys absent from the JSON leave object and list fields null and
 * int fields 0, so lists and nested objects need null checks before use. Several flag-like values
 * are typed int or String rather than boolean. Implementing Serializable lets a whole instance go
 * through Java serialization, which also requires every object it references to be serializable.
 */
package com.talrevo.alvaren.models;

import com.talrevo.alvaren.models.Challenges.ChallengeDetails;
import com.talrevo.alvaren.models.Challenges.MultipurposeBox;
import com.talrevo.alvaren.models.Challenges.PendingAction;
import com.talrevo.alvaren.models.dashboard.DashboardMessage;
import com.talrevo.alvaren.models.dashboard.DashboardSupport;
import com.talrevo.alvaren.models.dashboard.DashboardTip;
import com.talrevo.alvaren.models.dashboard.AlvarenPartner;
import com.talrevo.alvaren.models.socialnotifications.SocialNotification;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Dashboard implements Serializable {

	/**
	 * The field name matches its type's simple name. In an expression inside this class, bare Card
	 * means the field, so the type is always written as ProfileDetails.Card.
	 */
	@SerializedName("Card")
	@Expose
	private ProfileDetails.Card Card;

	@SerializedName("Name")
	@Expose
	private String name;

	@SerializedName("Quote")
	@Expose
	private String quote;

	@SerializedName("Pledged")
	@Expose
	private String pledged;

	/**
	 * Declared as ArrayList rather than List, so Gson builds an ArrayList here and the setter
	 * accepts only ArrayList instances. pendingUserActions works the same way.
	 */
	@SerializedName("MultipurposeBox")
	@Expose
	private ArrayList<MultipurposeBox> multipurposeBox;

	/**
	 * Stored as an int, not a boolean. Gson reads a JSON number under IsShowCard, and a missing
	 * key leaves 0.
	 */
	@SerializedName("IsShowCard")
	@Expose
	private int IsShowCard;

	@SerializedName("PendingUserActions")
	@Expose
	private ArrayList<PendingAction> pendingUserActions;

	/**
	 * The count is held as a String. Numeric use needs parsing such as Integer.parseInt, which
	 * throws NumberFormatException on null or non-numeric text.
	 */
	@SerializedName("NotificationCount")
	@Expose
	private String notificationCount;

	@SerializedName("Photo")
	@Expose
	private String Photo;

	@SerializedName("TimeZone")
	@Expose
	private String TimeZone;

	@SerializedName("Support")
	@Expose
	private DashboardSupport support;

	/**
	 * Messages and MessageImages both hold DashboardMessage items but come from separate keys.
	 * They are filled independently, so either can be null while the other has entries.
	 */
	@SerializedName("Messages")
	@Expose
	private List<DashboardMessage> messages;

	@SerializedName("MessageImages")
	@Expose
	private List<DashboardMessage> messagesImages;

	/**
	 * The explicit null matches the implicit default. The field stays null when Promotions is
	 * missing or is JSON null.
	 */
	@SerializedName("Promotions")
	@Expose
	private List<Promotion> Promotions = null;

	@SerializedName("Tips")
	@Expose
	private List<DashboardTip> tips;

	@SerializedName("Goals")
	@Expose
	private List<GameDetail> goals = null;

	@SerializedName("Donations")
	@Expose
	private com.talrevo.alvaren.models.dashboard.Donations donations;

	/**
	 * goalCount is read from its own key and is not derived from goals. The two can disagree, for
	 * example goalCount 3 while goals is empty or null.
	 */
	@SerializedName("GoalCount")
	@Expose
	private int goalCount;

	@SerializedName("UserNotifications")
	@Expose
	private List<SocialNotification> userNotifications;

	/**
	 * An int like the other flag-like fields. It is 0 whenever FIRTokenAvailable is absent from
	 * the JSON.
	 */
	@SerializedName("FIRTokenAvailable")
	@Expose
	private int FIRTokenAvailable;

	@SerializedName("Debug")
	@Expose
	private int Debug;


	@SerializedName("AlvarenPartner")
	@Expose
	private AlvarenPartner alvarenPartner;

	@SerializedName("ChallengeDetails")
	@Expose
	private ChallengeDetails challengeDetails;

	/**
	 * HasHealthKitOrGoogleFit and HasDataSource are separate int keys. Nothing here links them, so
	 * one can be 1 while the other is 0.
	 */
	@SerializedName("HasHealthKitOrGoogleFit")
	@Expose
	private int HasHealthKitOrGoogleFit;

	@SerializedName("HasDataSource")
	@Expose
	private int HasDataSource;

	@SerializedName("TeamInfoTitle")
	@Expose
	private String TeamInfoTitle;

	@SerializedName("TeamInfoDescription")
	@Expose
	private String TeamInfoDescription;

	@SerializedName("TeamDefaultDescription")
	@Expose
	private String TeamDefaultDescription;

	@SerializedName("WhitelistMessage")
	@Expose
	private String WhitelistMessage;

	@SerializedName("WhitelistTitle")
	@Expose
	private String WhitelistTitle;

	/**
	 * Unlike IsShowCard and HasDataSource, this flag-like value is a String. Compare it with
	 * equals, since == on strings tests identity, not content.
	 */
	@SerializedName("AllowTeam")
	@Expose
	private String AllowTeam;

	/**
	 * Also a String, so any yes/no reading of it is a string comparison made by the caller.
	 */
	@SerializedName("ForceUpdateProfile")
	@Expose
	private String forceUpdateProfile;

	/**
	 * An int read from ShowOrganizationLogo. It is 0 when the key is missing.
	 */
	@SerializedName("ShowOrganizationLogo")
	@Expose
	private int showOrganizationLogo;

	public String getAllowTeam() {
		return AllowTeam;
	}

	public ProfileDetails.Card getCard() {
		return Card;
	}

	public ChallengeDetails getChallengeDetails() {
		return challengeDetails;
	}

	public int getDebug() {
		return Debug;
	}

	public com.talrevo.alvaren.models.dashboard.Donations getDonations() {
		return donations;
	}

	public int getFIRTokenAvailable() {
		return FIRTokenAvailable;
	}

	public String getForceUpdateProfile() {
		return forceUpdateProfile;
	}

	public AlvarenPartner getAlvarenPartner() {
		return alvarenPartner;
	}

	public int getGoalCount() {
		return goalCount;
	}

	/**
	 * Returns the stored list reference itself. Adding or removing items through it changes this
	 * object's goals.
	 */
	public List<GameDetail> getGoals() {
		return goals;
	}

	public int getHasDataSource() {
		return HasDataSource;
	}

	public int getHasHealthKitOrGoogleFit() {
		return HasHealthKitOrGoogleFit;
	}

	public int getIsShowCard() {
		return IsShowCard;
	}

	public List<DashboardMessage> getMessages() {
		return messages;
	}

	public List<DashboardMessage> getMessagesImages() {
		return messagesImages;
	}

	/**
	 * Returns the live ArrayList, not a copy. Edits made by the caller show up in this Dashboard.
	 */
	public ArrayList<MultipurposeBox> getMultipurposeBox() {
		return multipurposeBox;
	}

	public String getName() {
		return name;
	}

	public String getNotificationCount() {
		return notificationCount;
	}

	public ArrayList<PendingAction> getPendingUserActions() {
		return pendingUserActions;
	}

	public String getPhoto() {
		return Photo;
	}

	public String getPledged() {
		return pledged;
	}

	public List<Promotion> getPromotions() {
		return Promotions;
	}

	public String getQuote() {
		return quote;
	}

	public int getShowOrganizationLogo() {
		return showOrganizationLogo;
	}

	public DashboardSupport getSupport() {
		return support;
	}

	public String getTeamDefaultDescription() {
		return TeamDefaultDescription;
	}

	public String getTeamInfoDescription() {
		return TeamInfoDescription;
	}

	public String getTeamInfoTitle() {
		return TeamInfoTitle;
	}

	public String getTimeZone() {
		return TimeZone;
	}

	public List<DashboardTip> getTips() {
		return tips;
	}

	public List<SocialNotification> getUserNotifications() {
		return userNotifications;
	}

	public String getWhitelistMessage() {
		return WhitelistMessage;
	}

	public String getWhitelistTitle() {
		return WhitelistTitle;
	}

	public void setAllowTeam(String allowTeam) {
		AllowTeam = allowTeam;
	}

	public void setCard(ProfileDetails.Card card) {
		Card = card;
	}

	public void setChallengeDetails(ChallengeDetails challengeDetails) {
		this.challengeDetails = challengeDetails;
	}

	public void setDebug(int debug) {
		Debug = debug;
	}

	public void setDonations(com.talrevo.alvaren.models.dashboard.Donations donations) {
		this.donations = donations;
	}

	public void setFIRTokenAvailable(int FIRTokenAvailable) {
		this.FIRTokenAvailable = FIRTokenAvailable;
	}

	public void setForceUpdateProfile(String forceUpdateProfile) {
		this.forceUpdateProfile = forceUpdateProfile;
	}

	public void setAlvarenPartner(AlvarenPartner alvarenPartner) {
		this.alvarenPartner = alvarenPartner;
	}

	public void setGoalCount(int goalCount) {
		this.goalCount = goalCount;
	}

	/**
	 * Stores the caller's list without copying. Later changes to that list are visible here, and
	 * passing null clears the goals.
	 */
	public void setGoals(List<GameDetail> goals) {
		this.goals = goals;
	}

	public void setHasDataSource(int hasDataSource) {
		HasDataSource = hasDataSource;
	}

	public void setHasHealthKitOrGoogleFit(int hasHealthKitOrGoogleFit) {
		HasHealthKitOrGoogleFit = hasHealthKitOrGoogleFit;
	}

	public void setIsShowCard(int isShowCard) {
		IsShowCard = isShowCard;
	}

	public void setMessages(List<DashboardMessage> messages) {
		this.messages = messages;
	}

	public void setMessagesImages(List<DashboardMessage> messagesImages) {
		this.messagesImages = messagesImages;
	}

	/**
	 * Keeps the given ArrayList reference. Only an ArrayList is accepted, matching the field's
	 * declared type.
	 */
	public void setMultipurposeBox(ArrayList<MultipurposeBox> multipurposeBox) {
		this.multipurposeBox = multipurposeBox;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNotificationCount(String notificationCount) {
		this.notificationCount = notificationCount;
	}

	public void setPendingUserActions(ArrayList<PendingAction> pendingUserActions) {
		this.pendingUserActions = pendingUserActions;
	}

	public void setPhoto(String photo) {
		Photo = photo;
	}

	public void setPledged(String pledged) {
		this.pledged = pledged;
	}

	public void setPromotions(List<Promotion> promotions) {
		Promotions = promotions;
	}

	public void setQuote(String quote) {
		this.quote = quote;
	}

	public void setShowOrganizationLogo(int showOrganizationLogo) {
		this.showOrganizationLogo = showOrganizationLogo;
	}

	public void setSupport(DashboardSupport support) {
		this.support = support;
	}

	public void setTeamDefaultDescription(String teamDefaultDescription) {
		TeamDefaultDescription = teamDefaultDescription;
	}

	public void setTeamInfoDescription(String teamInfoDescription) {
		TeamInfoDescription = teamInfoDescription;
	}

	public void setTeamInfoTitle(String teamInfoTitle) {
		TeamInfoTitle = teamInfoTitle;
	}

	/**
	 * Stores the text as given. Nothing here parses it into or validates it as a time zone.
	 */
	public void setTimeZone(String timeZone) {
		TimeZone = timeZone;
	}

	public void setTips(List<DashboardTip> tips) {
		this.tips = tips;
	}

	public void setUserNotifications(List<SocialNotification> userNotifications) {
		this.userNotifications = userNotifications;
	}

	public void setWhitelistMessage(String whitelistMessage) {
		WhitelistMessage = whitelistMessage;
	}

	/**
	 * Set independently of WhitelistMessage, so a title can exist without a message or the
	 * reverse.
	 */
	public void setWhitelistTitle(String whitelistTitle) {
		WhitelistTitle = whitelistTitle;
	}

	}
