/*
 * Mirrors a profile response: a top-level code and status, plus a Data object that groups an Info
 * title block, a CompanySetting and the user's Profile. Profile in turn holds a Card, a
 * SpreadTheWord share block and a list of Genders, next to many text and number fields mapped from
 * JSON keys by @SerializedName. Every nested class is a non-static inner class of ProfileDetails.
 * Instances made outside Gson therefore need an enclosing ProfileDetails, and Java serialization
 * of any of them also writes that enclosing object. Each method only reads or writes one field.
 */
package com.talrevo.alvaren.models;

import com.talrevo.alvaren.models.companysettings.CompanySetting;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProfileDetails implements Serializable {

    @Expose
    @SerializedName("data")
    private Data data;

    /**
     * Primitive int, so a missing code key leaves 0, which looks the same as a 0 that was sent. A
     * missing status stays null.
     */
    @Expose
    @SerializedName("code")
    private int code;

    @Expose
    @SerializedName("status")
    private String status;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Payload under the key data. If that key is absent or null, getData returns null, and every
     * lookup through it must check first.
     */
    public class Data implements Serializable {
        @Expose
        @SerializedName("Info")
        private Info info;

        /**
         * Gson fills this from the JSON object using the imported CompanySetting type from the
         * companysettings package.
         */
        @Expose
        @SerializedName("CompanySetting")
        private CompanySetting companySetting;
        @Expose
        @SerializedName("Profile")
        private Profile profile;

        public CompanySetting getCompanySetting() {
            return companySetting;
        }

        public Info getInfo() {
            return info;
        }

        public Profile getProfile() {
            return profile;
        }

        public void setCompanySetting(CompanySetting companySetting) {
            this.companySetting = companySetting;
        }

        public void setInfo(Info info) {
            this.info = info;
        }

        public void setProfile(Profile profile) {
            this.profile = profile;
        }
    }

    /**
     * Title and description block. It shares only its name with PersonalDeviceSources.Info and
     * SearchGoals.Info; the three are separate types and are not assignable to each other.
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

    /**
     * Share block that Profile holds under the key SpreadTheWord. It carries a short URL, a
     * message and a subject.
     */
    public class SpreadTheWord implements Serializable {
        /**
         * The field keeps the capital S of its key, while its accessors are spelled getShortUrl
         * and setShortUrl.
         */
        @Expose
        @SerializedName("ShortUrl")
        private String ShortUrl;

        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("Subject")
        private String subject;

        public String getMessage() {
            return message;
        }

        public String getShortUrl() {
            return ShortUrl;
        }

        public String getSubject() {
            return subject;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setShortUrl(String shortUrl) {
            this.ShortUrl = shortUrl;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }
    }

    /**
     * User profile fields. Several numeric-looking values, such as Pledged, NumberOfSponsors,
     * Height and Weight, are Strings. Gson stores a JSON number there as its text, so 5 becomes
     * "5", and any arithmetic needs a parse first. The int fields, such as unitId, totalGoals,
     * genderId and achieved, default to 0 when their key is missing.
     */
    public class Profile implements Serializable {
        @Expose
        @SerializedName("DateOfBirth")
        private String dateOfBirth;
        @Expose
        @SerializedName("Route")
        private String Route;
        @Expose
        @SerializedName("TimeZone")
        private String TimeZone;


        @Expose
        @SerializedName("UnitId")
        private int unitId;

        @Expose
        @SerializedName("AllowTeam")
        private String AllowTeam;
        @Expose
        @SerializedName("LastName")
        private String lastName;
        /**
         * The field is named Card like its type. In the getter body, Card means this field, and
         * the setter spells the parameter type fully qualified as ProfileDetails.Card.
         */
        @Expose
        @SerializedName("Card")
        private Card Card;
        @Expose
        @SerializedName("Donation")
        private String donation;
        @Expose
        @SerializedName("Email")
        private String Email;
        /**
         * List of the separately defined Genders type, null when the key is missing. It and
         * genderId below are independent values, and nothing in this class ties one to the other.
         */
        @Expose
        @SerializedName("Genders")
        private List<Genders> genders;
        @Expose
        @SerializedName("PublicProfile")
        private String publicProfile;
        @Expose
        @SerializedName("Public")
        private int _public;
        @Expose
        @SerializedName("SpreadTheWord")
        private SpreadTheWord spreadTheWord;
        @Expose
        @SerializedName("Copyright")
        private String Copyright;
        @Expose
        @SerializedName("ForceUpdateProfile")
        private String forceUpdateProfile;
        /**
         * An int flag, so a missing IsShowCard key reads as 0.
         */
        @Expose
        @SerializedName("IsShowCard")
        private int IsShowCard;
        @Expose
        @SerializedName("Address")
        private String address;
        @Expose
        @SerializedName("Photo")
        private String photo;
        @Expose
        @SerializedName("TotalGoals")
        private int totalGoals;
        @Expose
        @SerializedName("CreatedAt")
        private String createdAt;
        @Expose
        @SerializedName("GenderId")
        private int genderId;
        @Expose
        @SerializedName("Height")
        private String height;
        @Expose
        @SerializedName("Pledged")
        private String Pledged;
        @Expose
        @SerializedName("FirstName")
        private String firstName;
        @Expose
        @SerializedName("Achieved")
        private int achieved;
        @Expose
        @SerializedName("Department")
        private String department;
        /**
         * Typed Object, so Gson picks the Java type from the JSON value. A string gives a String,
         * a number such as 2 gives the Double 2.0, an object gives a map and null gives null.
         * Callers must check the runtime type before casting.
         */
        @Expose
        @SerializedName("MiddleName")
        private Object middleName;
        @Expose
        @SerializedName("NumberOfSponsors")
        private String NumberOfSponsors;
        @Expose
        @SerializedName("Weight")
        private String weight;
        @Expose
        @SerializedName("FullAddress")
        private String FullAddress;

        public int getAchieved() {
            return achieved;
        }

        public String getAddress() {
            return address;
        }

        public String getAllowTeam() {
            return AllowTeam;
        }

        public Card getCard() {
            return Card;
        }

        public String getCopyright() {
            return Copyright;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public String getDepartment() {
            return department;
        }

        public String getDonation() {
            return donation;
        }

        public String getEmail() {
            return Email;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getForceUpdateProfile() {
            return forceUpdateProfile;
        }

        public String getFullAddress() {
            return FullAddress;
        }

        public int getGenderId() {
            return genderId;
        }

        public List<Genders> getGenders() {
            return genders;
        }

        public String getHeight() {
            return height;
        }

        public int getIsShowCard() {
            return IsShowCard;
        }

        public String getLastName() {
            return lastName;
        }

        public Object getMiddleName() {
            return middleName;
        }

        public String getNumberOfSponsors() {
            return NumberOfSponsors;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPledged() {
            return Pledged;
        }

        public int getPublic() {
            return _public;
        }

        public String getPublicProfile() {
            return publicProfile;
        }

        public String getRoute() {
            return Route;
        }

        public SpreadTheWord getSpreadTheWord() {
            return spreadTheWord;
        }

        public String getTimeZone() {
            return TimeZone;
        }

        public int getTotalGoals() {
            return totalGoals;
        }

        public int getUnitId() {
            return unitId;
        }

        public String getWeight() {
            return weight;
        }

        public int get_public() {
            return _public;
        }

        public void setAchieved(int achieved) {
            this.achieved = achieved;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAllowTeam(String allowTeam) {
            AllowTeam = allowTeam;
        }

        public void setCard(com.talrevo.alvaren.models.ProfileDetails.Card card) {
            Card = card;
        }

        public void setCopyright(String copyright) {
            Copyright = copyright;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public void setDonation(String donation) {
            this.donation = donation;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setForceUpdateProfile(String forceUpdateProfile) {
            this.forceUpdateProfile = forceUpdateProfile;
        }

        public void setFullAddress(String fullAddress) {
            FullAddress = fullAddress;
        }

        public void setGenderId(int genderId) {
            this.genderId = genderId;
        }

        public void setGenders(List<Genders> genders) {
            this.genders = genders;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setIsShowCard(int isShowCard) {
            IsShowCard = isShowCard;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        /**
         * Accepts any object, so nothing here forces the value to be text. Gson writes it back out
         * according to its runtime type.
         */
        public void setMiddleName(Object middleName) {
            this.middleName = middleName;
        }

        public void setNumberOfSponsors(String numberOfSponsors) {
            NumberOfSponsors = numberOfSponsors;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setPledged(String pledged) {
            Pledged = pledged;
        }

        public void setPublic(int _public) {
            this._public = _public;
        }

        public void setPublicProfile(String publicProfile) {
            this.publicProfile = publicProfile;
        }

        public void setRoute(String route) {
            Route = route;
        }

        public void setSpreadTheWord(SpreadTheWord spreadTheWord) {
            this.spreadTheWord = spreadTheWord;
        }

        public void setTimeZone(String timeZone) {
            TimeZone = timeZone;
        }

        public void setTotalGoals(int totalGoals) {
            this.totalGoals = totalGoals;
        }

        public void setUnitId(int unitId) {
            this.unitId = unitId;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void set_public(int _public) {
            this._public = _public;
        }
    }

    /**
     * Card reference holding only the last four digits as text and a long id, read from LastFour
     * and CardId.
     */
    public class Card implements Serializable {
        /**
         * Stored as a String, so leading zeros survive: 0042 stays "0042", while a number field
         * would hold 42.
         */
        @Expose
        @SerializedName("LastFour")
        private String lastFour;

        /**
         * A missing CardId leaves 0.
         */
        @Expose
        @SerializedName("CardId")
        private long cardId;

        public long getCardId() {
            return cardId;
        }

        public String getLastFour() {
            return lastFour;
        }

        public void setCardId(long cardId) {
            this.cardId = cardId;
        }

        public void setLastFour(String lastFour) {
            this.lastFour = lastFour;
        }
    }
}
