/*
 * Holds an achievements payload: ids, labels, progress details and several values kept as raw JSON
 * trees. Because JsonElement is not Serializable, Java serialization is customised:
 * serialPersistentFields limits the default pass to the six plain fields, writeObject then appends
 * the six JsonElement fields as JSON strings, and readObject reads them back in the same order and
 * parses each string into a tree. Gson, by contrast, maps all twelve fields through their
 * @SerializedName keys.
 */
package com.talrevo.alvaren.models.achievementsModel;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;

public class AchievementsData implements Serializable {

    @SerializedName("ChallengeId")
    @Expose
    private long challengeid;
    @SerializedName("PersonGameId")
    @Expose
    private long persongameid;
    @SerializedName("ProgressData")
    @Expose
    private JsonElement progressData;
    @SerializedName("ProgressDetailData")
    @Expose
    private ProgressDetailDataModel progressDetailDataModel;
    @SerializedName("Label1")
    @Expose
    private String label1;
    @SerializedName("Label2")
    @Expose
    private String label2;
    /**
     * Label3 to Label7 are JSON trees, unlike Label1 and Label2, so an object or array is accepted
     * here where a String field would fail to parse.
     */
    @SerializedName("Label3")
    @Expose
    private JsonElement label3;
    @SerializedName("Label4")
    @Expose
    private JsonElement label4;
    @SerializedName("Label5")
    @Expose
    private JsonElement label5;
    @SerializedName("Label6")
    @Expose
    private JsonElement label6;
    @SerializedName("Label7")
    @Expose
    private JsonElement label7;
    /**
     * A string, not a boolean, so callers compare its text.
     */
    @SerializedName("IsTeamChallenge")
    @Expose
    private String isteamchallenge;

    /**
     * @return The challengeid
     */
    public long getChallengeid() {
        return challengeid;
    }


    /**
     *
     * @return
     * The isteamchallenge
     */
    public String getIsteamchallenge() {
        return isteamchallenge;
    }
    /**
     * @return The label1
     */
    public String getLabel1() {
        return label1;
    }

    /**
     * @return The label2
     */
    public String getLabel2() {
        return label2;
    }

    /**
     * @return The label3
     */
    public JsonElement getLabel3() {
        return label3;
    }

    /**
     * @return The label4
     */
    public JsonElement getLabel4() {
        return label4;
    }

    /**
     * @return The label5
     */
    public JsonElement getLabel5() {
        return label5;
    }

    /**
     * @return The label6
     */
    public JsonElement getLabel6() {
        return label6;
    }

    /**
     * @return The label7
     */
    public JsonElement getLabel7() {
        return label7;
    }

    /**
     * @return The persongameid
     */
    public long getPersongameid() {
        return persongameid;
    }

    /**
     * @return The progressData
     */
    public JsonElement getProgressData() {
        return progressData;
    }

    /**
     * @return The progressDetailDataModel
     */
    public ProgressDetailDataModel getProgressDetailDataModel() {
        return progressDetailDataModel;
    }

    /**
     * @param challengeid The ChallengeId
     */
    public void setChallengeid(long challengeid) {
        this.challengeid = challengeid;
    }


    /**
     * @param isteamchallenge The IsTeamChallenge
     */
    public void setIsteamchallenge(String isteamchallenge) {
        this.isteamchallenge = isteamchallenge;
    }

    /**
     * @param label1 The Label1
     */
    public void setLabel1(String label1) {
        this.label1 = label1;
    }

    /**
     * @param label2 The Label2
     */
    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    /**
     * @param label3 The Label3
     */
    public void setLabel3(JsonElement label3) {
        this.label3 = label3;
    }

    /**
     * @param label4 The Label4
     */
    public void setLabel4(JsonElement label4) {
        this.label4 = label4;
    }

    /**
     * @param label5 The Label5
     */
    public void setLabel5(JsonElement label5) {
        this.label5 = label5;
    }

    /**
     * @param label6 The Label6
     */
    public void setLabel6(JsonElement label6) {
        this.label6 = label6;
    }

    /**
     * @param label7 The Label7
     */
    public void setLabel7(JsonElement label7) {
        this.label7 = label7;
    }

    /**
     * @param persongameid The PersonGameId
     */
    public void setPersongameid(long persongameid) {
        this.persongameid = persongameid;
    }

    /**
     * @param progressData The ProgressData
     */
    public void setProgressData(JsonElement progressData) {
        this.progressData = progressData;
    }

    /**
     * @param progressDetailDataModel The ProgressDetailDataModel
     */
    public void setProgressDetailDataModel(ProgressDetailDataModel progressDetailDataModel) {
        this.progressDetailDataModel = progressDetailDataModel;
    }

    /**
     * Names the only fields the default write covers; each name and type must match a declared
     * field, and a field added later is skipped by Java serialization unless it is listed here or
     * written in writeObject.
     */
    private static final ObjectStreamField[] serialPersistentFields = {
            new ObjectStreamField("challengeid", long.class),
            new ObjectStreamField("persongameid", long.class),
            new ObjectStreamField("progressDetailDataModel", ProgressDetailDataModel.class),
            new ObjectStreamField("label1", String.class),
            new ObjectStreamField("label2", String.class),
            new ObjectStreamField("isteamchallenge", String.class)
    };

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Writes the six listed fields first, so readObject must call defaultReadObject before
        // reading the JSON strings.
        out.defaultWriteObject();
        // The array order fixes the stream layout: progressData, then label3 through label7,
        // exactly the order readObject assigns them.
        for (JsonElement e : new JsonElement[]{progressData, label3, label4, label5, label6, label7}) {
            // toString gives compact JSON, so a JsonPrimitive 5 becomes "5"; a Java null is
            // written as null so it reads back as null rather than as a JsonNull.
            out.writeObject(e == null ? null : e.toString());
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Each call consumes the next string from the stream, so reordering these lines would put
        // values into the wrong fields.
        progressData = readJson(in);
        label3 = readJson(in);
        label4 = readJson(in);
        label5 = readJson(in);
        label6 = readJson(in);
        label7 = readJson(in);
    }

    private static JsonElement readJson(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // The cast relies on writeObject having written a String or null at this position; any
        // other object here fails with ClassCastException.
        String s = (String) in.readObject();
        // Parsing "5" yields a JsonPrimitive 5 again, the text "null" yields JsonNull, and
        // malformed text throws Gson's JsonSyntaxException.
        return s == null ? null : new JsonParser().parse(s);
    }

}
