/*
 * Models a response envelope with a numeric code, a status string and a data object that wraps a
 * list of per-user limit records. Callers reach the records through getData().getUserLimits(), and
 * each step may be null when the matching JSON key is absent. Every limit, every timestamp and the
 * IsLimitUpdatedManually value are kept as text, so comparing or summing limits needs parsing
 * first; only code and the id fields are numeric.
 */
package com.talrevo.alvaren.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unlike the other models here, neither this class nor its nested types implement Serializable, so
 * they cannot be passed where Java serialization is required.
 */
public class UserLimitsModel {

    /**
     * Primitive int, so a missing code key reads as 0, which callers cannot tell apart from a real
     * 0.
     */
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("status")
    @Expose
    private String status;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * Non-static inner class, so Java code that builds one needs an enclosing instance, as in
     * model.new Data().
     */
    public class Data {

        @SerializedName("UserLimits")
        @Expose
        private List<UserLimit> userLimits = null;

        public List<UserLimit> getUserLimits() {
            return userLimits;
        }

        public void setUserLimits(List<UserLimit> userLimits) {
            this.userLimits = userLimits;
        }

    }

    public class UserLimit {

        @SerializedName("CreatedAt")
        @Expose
        private String createdAt;
        /**
         * Daily, monthly, weekly and yearly limits are separate strings, with no check that they
         * agree or are numeric.
         */
        @SerializedName("DailyLimit")
        @Expose
        private String dailyLimit;
        /**
         * Id and UserId are primitive longs, so absent keys read as 0.
         */
        @SerializedName("Id")
        @Expose
        private long id;
        @SerializedName("IsLimitUpdatedManually")
        @Expose
        private String isLimitUpdatedManually;
        @SerializedName("MonthlyLimit")
        @Expose
        private String monthlyLimit;
        @SerializedName("UpdatedAt")
        @Expose
        private String updatedAt;
        @SerializedName("UserId")
        @Expose
        private long userId;
        @SerializedName("WeeklyLimit")
        @Expose
        private String weeklyLimit;
        @SerializedName("YearlyLimit")
        @Expose
        private String yearlyLimit;

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getDailyLimit() {
            return dailyLimit;
        }

        public void setDailyLimit(String dailyLimit) {
            this.dailyLimit = dailyLimit;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getIsLimitUpdatedManually() {
            return isLimitUpdatedManually;
        }

        public void setIsLimitUpdatedManually(String isLimitUpdatedManually) {
            this.isLimitUpdatedManually = isLimitUpdatedManually;
        }

        public String getMonthlyLimit() {
            return monthlyLimit;
        }

        public void setMonthlyLimit(String monthlyLimit) {
            this.monthlyLimit = monthlyLimit;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getWeeklyLimit() {
            return weeklyLimit;
        }

        public void setWeeklyLimit(String weeklyLimit) {
            this.weeklyLimit = weeklyLimit;
        }

        public String getYearlyLimit() {
            return yearlyLimit;
        }

        public void setYearlyLimit(String yearlyLimit) {
            this.yearlyLimit = yearlyLimit;
        }
    }
}
