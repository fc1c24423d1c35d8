/*
 * Describes a sponsor invitation: contacts to invite, supported charities, goal text, marathon
 * details, team details and the sender's name. Values are set through setters and mapped by Gson
 * under the annotated keys. The IsMarathon, IsTeam and IsTeamGoal booleans mark which group of
 * text fields applies, though no shown code ties a flag to the fields it governs.
 */
package com.talrevo.alvaren.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InviteSponsor implements Serializable {
    /**
     * Null until set. Gson leaves out null fields when writing JSON unless the instance enables
     * serializeNulls, so an unset list drops the key rather than sending an empty array.
     */
    @Expose
    @SerializedName("CharitiesSupported")
    private List<String> charitiesSupported = null;
    @Expose
    @SerializedName("Contacts")
    private List<SendContact> contacts = null;
    @Expose
    @SerializedName("GoalInformation")
    private String goalInformation;
    /**
     * Primitive flags are always written, as false when never set. This differs from the String
     * fields, which are left out while null.
     */
    @Expose
    @SerializedName("IsMarathon")
    private boolean isMarathon;
    @Expose
    @SerializedName("IsTeam")
    private boolean IsTeam;
    @Expose
    @SerializedName("IsTeamGoal")
    private boolean IsTeamGoal;
    @Expose
    @SerializedName("MarathonCityAndState")
    private String marathonCityAndState;
    /**
     * Date text passed through as given. Nothing here checks or formats it.
     */
    @Expose
    @SerializedName("MarathonDate")
    private String marathonDate;
    @Expose
    @SerializedName("MarathonTitle")
    private String marathonTitle;
    @Expose
    @SerializedName("MarathonType")
    private String marathonType;
    @Expose
    @SerializedName("Message")
    private String message;
    /**
     * A String here, while InviteEmailStatus holds the same key as a long, so a value taken from
     * there must be turned into text first.
     */
    @Expose
    @SerializedName("PersonGameId")
    private String personGameId;
    @Expose
    @SerializedName("Source")
    private String source;
    @Expose
    @SerializedName("TeamDescription")
    private String TeamDescription;
    @Expose
    @SerializedName("TeamName")
    private String TeamName;
    @Expose
    @SerializedName("TeamUserId")
    private String TeamUserId;
    @Expose
    @SerializedName("UserName")
    private String userName;

    public List<String> getCharitiesSupported() {
        return charitiesSupported;
    }

    public List<SendContact> getContacts() {
        return contacts;
    }

    public String getGoalInformation() {
        return goalInformation;
    }

    /**
     * Reads the same field as isMarathon(). Both return the one value stored by setMarathon.
     */
    public boolean getMarathon() {
        return isMarathon;
    }

    public String getMarathonCityAndState() {
        return marathonCityAndState;
    }

    public String getMarathonDate() {
        return marathonDate;
    }

    public String getMarathonTitle() {
        return marathonTitle;
    }

    public String getMarathonType() {
        return marathonType;
    }

    public String getMessage() {
        return message;
    }

    public String getPersonGameId() {
        return personGameId;
    }

    public String getSource() {
        return source;
    }

    public String getTeamDescription() {
        return TeamDescription;
    }

    public String getTeamName() {
        return TeamName;
    }

    public String getTeamUserId() {
        return TeamUserId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isMarathon() {
        return isMarathon;
    }

    public boolean isTeam() {
        return IsTeam;
    }

    public boolean isTeamGoal() {
        return IsTeamGoal;
    }

    public void setCharitiesSupported(List<String> charitiesSupported) {
        this.charitiesSupported = charitiesSupported;
    }

    public void setContacts(List<SendContact> contacts) {
        this.contacts = contacts;
    }

    public void setGoalInformation(String goalInformation) {
        this.goalInformation = goalInformation;
    }

    /**
     * The only setter for the "IsMarathon" flag. Its name drops the "is" prefix, unlike the field.
     */
    public void setMarathon(boolean marathon) {
        isMarathon = marathon;
    }

    public void setMarathonCityAndState(String marathonCityAndState) {
        this.marathonCityAndState = marathonCityAndState;
    }

    public void setMarathonDate(String marathonDate) {
        this.marathonDate = marathonDate;
    }

    public void setMarathonTitle(String marathonTitle) {
        this.marathonTitle = marathonTitle;
    }

    public void setMarathonType(String marathonType) {
        this.marathonType = marathonType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPersonGameId(String personGameId) {
        this.personGameId = personGameId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTeam(boolean team) {
        IsTeam = team;
    }

    public void setTeamDescription(String teamDescription) {
        TeamDescription = teamDescription;
    }

    public void setTeamGoal(boolean teamGoal) {
        IsTeamGoal = teamGoal;
    }

    public void setTeamName(String teamName) {
        TeamName = teamName;
    }

    public void setTeamUserId(String teamUserId) {
        TeamUserId = teamUserId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Static nested, unlike the inner classes in the other models. It can therefore be created on
     * its own with new InviteSponsor.SendContact() and filled through its setters or public fields
     * before being passed to setContacts.
     */
    public static class SendContact implements Serializable {
        @Expose
        @SerializedName("Email")
        public String email;
        @Expose
        @SerializedName("FirstName")
        public String firstName;
        @Expose
        @SerializedName("LastName")
        public String lastName;

        public String getEmail() {
            return email;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }
    }
}
