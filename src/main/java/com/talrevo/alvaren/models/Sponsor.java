/*
 * Holds one sponsor entry with name, photo, location, amounts, several Is-prefixed settings and a
 * list of charity entries. Almost every value arrives as text, so callers must parse the amounts
 * and compare the Is-prefixed values as strings themselves; only the two ids are numeric. Each
 * accessor just returns or assigns its field, with no conversion or validation. Each element of
 * the SupportedCharities array maps by key onto the nested type's three fields.
 */
package com.talrevo.alvaren.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Only silences the IDE spell-check inspection for the JSON-style field names; javac ignores the
 * unknown key and runtime behaviour is unchanged.
 */
@SuppressWarnings("SpellCheckingInspection")
public class Sponsor implements Serializable
{
    @SerializedName("CreatedAt")
    @Expose
    private String createdAt;

    @SerializedName("Donated")
    @Expose
    private String donated;

    /**
     * Kept as a String, not a boolean, so code must compare its text; the same holds for
     * IsMatchingGift and IsSponsorshipPause.
     */
    @SerializedName("IsDonationPublic")
    @Expose
    private String isDonationPublic;

    @SerializedName("IsMatchingGift")
    @Expose
    private String isMatchingGift;

    @SerializedName("IsSponsorshipPause")
    @Expose
    private String isSponsorshipPause;

    /**
     * Capitalised field name; its setter assigns it without this, which works only because the
     * parameter is named location in lower case.
     */
    @SerializedName("Location")
    @Expose
    private String Location;

    @SerializedName("Name")
    @Expose
    private String name;

    @SerializedName("Photo")
    @Expose
    private String photo;

    @SerializedName("Pledged")
    @Expose
    private String pledged;

    /**
     * Primitive long, so a key missing from the JSON leaves 0 rather than null; the same holds for
     * sponsorshipId.
     */
    @SerializedName("SponsorUserId")
    @Expose
    private long sponsorUserId;

    @SerializedName("SponsorshipId")
    @Expose
    private long sponsorshipId;

    @SerializedName("SponsorshipPledge")
    @Expose
    private String SponsorshipPledge;

    /**
     * The field shares its name with the nested type; a missing key leaves it null, not an empty
     * list.
     */
    @SerializedName("SupportedCharities")
    @Expose
    private ArrayList<SupportedCharities> SupportedCharities;

    public String getCreatedAt( ) {
        return createdAt;
    }

    public String getDonated( ) {
        return donated;
    }

    public String getIsDonationPublic( ) {
        return isDonationPublic;
    }

    public String getIsMatchingGift( ) {
        return isMatchingGift;
    }

    public String getIsSponsorshipPause( ) {
        return isSponsorshipPause;
    }

    public String getLocation( ) {
        return Location;
    }

    public String getName( ) {
        return name;
    }

    public String getPhoto( ) {
        return photo;
    }

    public String getPledged( ) {
        return pledged;
    }

    public long getSponsorUserId( ) {
        return sponsorUserId;
    }

    public long getSponsorshipId( ) {
        return sponsorshipId;
    }

    public String getSponsorshipPledge( ) {
        return SponsorshipPledge;
    }

    /**
     * The return type is spelled out in full so it names the nested SupportedCharities type next
     * to the field of the same name.
     */
    public ArrayList<com.talrevo.alvaren.models.Sponsor.SupportedCharities> getSupportedCharities( ) {
        return SupportedCharities;
    }

    public void setCreatedAt( String createdAt ) {
        this.createdAt = createdAt;
    }

    public void setDonated( String donated ) {
        this.donated = donated;
    }

    public void setIsDonationPublic( String isDonationPublic ) {
        this.isDonationPublic = isDonationPublic;
    }

    public void setIsMatchingGift( String isMatchingGift ) {
        this.isMatchingGift = isMatchingGift;
    }

    public void setIsSponsorshipPause( String isSponsorshipPause ) {
        this.isSponsorshipPause = isSponsorshipPause;
    }

    public void setLocation( String location ) {
        Location = location;
    }

    public void setName( String name ) {
        this.name = name;
    }

    public void setPhoto( String photo ) {
        this.photo = photo;
    }

    public void setPledged( String pledged ) {
        this.pledged = pledged;
    }

    public void setSponsorUserId( long sponsorUserId ) {
        this.sponsorUserId = sponsorUserId;
    }

    public void setSponsorshipId( long sponsorshipId ) {
        this.sponsorshipId = sponsorshipId;
    }

    public void setSponsorshipPledge( String sponsorshipPledge ) {
        SponsorshipPledge = sponsorshipPledge;
    }

    public void setSupportedCharities( ArrayList<com.talrevo.alvaren.models.Sponsor.SupportedCharities> supportedCharities ) {
        SupportedCharities = supportedCharities;
    }

    /**
     * Non-static inner class, so code that builds one directly needs an enclosing Sponsor, as in
     * sponsor.new SupportedCharities(); DonationPercentage is text like the outer amounts.
     */
    public class SupportedCharities implements Serializable
    {
        @SerializedName("DonationPercentage")
        @Expose
        private String DonationPercentage;
        @SerializedName("Logo")
        @Expose
        private String Logo;
        @SerializedName("Name")
        @Expose
        private String Name;

        public String getDonationPercentage( ) {
            return DonationPercentage;
        }

        public String getLogo( ) {
            return Logo;
        }

        public String getName( ) {
            return Name;
        }

        public void setDonationPercentage( String donationPercentage ) {
            DonationPercentage = donationPercentage;
        }

        public void setLogo( String logo ) {
            Logo = logo;
        }

        public void setName( String name ) {
            Name = name;
        }
    }
}
