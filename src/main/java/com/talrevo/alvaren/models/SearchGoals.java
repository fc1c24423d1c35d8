/*
 * Holds goal search results read from JSON: a name, a quote, an Info title block and a list of
 * Result groups. Each Result pairs a SearchTerms string with a list of goal entries, each given as
 * Id and Goal text. The nested List class also has public indexStart, indexEnd and isContainsMatch
 * fields, with accessors and no @SerializedName. Fields carry @SerializedName but not @Expose, so
 * a Gson built with excludeFieldsWithoutExposeAnnotation would skip every one of them.
 */
package com.talrevo.alvaren.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchGoals implements Serializable {


    /**
     * Fields are public, so code can read and write them directly as well as through the
     * accessors.
     */
    @SerializedName("Name")
    public String Name;
    @SerializedName("Info")
    public Info Info;
    @SerializedName("Quote")
    public String Quote;
    @SerializedName("Result")
    public ArrayList<Result> Result;


    public Info getInfo() {
        return Info;
    }

    public String getName() {
        return Name;
    }

    public String getQuote() {
        return Quote;
    }

    public ArrayList<Result> getResult() {
        return Result;
    }

    public void setInfo(Info info) {
        Info = info;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setQuote(String quote) {
        Quote = quote;
    }

    public void setResult(ArrayList<Result> result) {
        Result = result;
    }

    /**
     * This class named List hides java.util.List inside SearchGoals. Only ArrayList is imported,
     * so every List written here means SearchGoals.List.
     */
    public class List implements Serializable {
        @SerializedName("Id")
        public String Id;
        @SerializedName("Goal")
        public String Goal;

        /**
         * Under the default naming policy these match the keys indexStart, indexEnd and
         * isContainsMatch if present. When those keys are absent, the fields stay 0, 0 and false.
         */
        public int indexStart;

        public int getIndexEnd() {
            return indexEnd;
        }

        public int getIndexStart() {
            return indexStart;
        }

        public int indexEnd;

        public void setIndexEnd(int indexEnd) {
            this.indexEnd = indexEnd;
        }

        public void setIndexStart(int indexStart) {
            this.indexStart = indexStart;
        }

        /**
         * The field and its getter share the name isContainsMatch, which Java allows because
         * fields and methods are looked up separately. The setter is named setContainsMatch.
         */
        public boolean isContainsMatch;

        public boolean isContainsMatch() {
            return isContainsMatch;
        }

        public void setContainsMatch(boolean containsMatch) {
            isContainsMatch = containsMatch;
        }

        public String getGoal() {
            return Goal;
        }

        public String getId() {
            return Id;
        }

        public void setGoal(String goal) {
            Goal = goal;
        }

        public void setId(String id) {
            Id = id;
        }
    }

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

    public class Result implements Serializable {
        /**
         * The field List holds an ArrayList of the inner List class. The field name and the type
         * name coincide, and Java tells them apart by context.
         */
        @SerializedName("List")
        public ArrayList<List> List;
        @SerializedName("SearchTerms")
        public String SearchTerms;

        public ArrayList<List> getList() {
            return List;
        }

        public String getSearchTerms() {
            return SearchTerms;
        }

        public void setList(ArrayList<List> list) {
            List = list;
        }

        public void setSearchTerms(String searchTerms) {
            SearchTerms = searchTerms;
        }
    }


}
