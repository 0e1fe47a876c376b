/*
 * Carries one price quote decoded from JSON by Gson, with each field bound through SerializedName
 * to a JSON key of the same spelling, so renaming a Java field does not change the key it reads.
 * Numeric values are boxed Float, which lets a missing or null key stay null instead of becoming
 * zero. The date stays as raw text and is never parsed here. Fields are public and also have
 * getters and setters, so they can be read or written either way, and toString gives a one-line
 * dump for logging.
 */
package com.obdevel.aym.zry.newspapers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * With no constructor declared, the default no-argument one is used, so every field starts null
 * until Gson or a caller assigns it.
 */
public class DPojo {

    /**
     * Expose only has an effect when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation. In that case a field added later without it would be
     * skipped in both reading and writing.
     */
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("code")
    @Expose
    public String code;
    /**
     * Float holds about seven significant digits, so a price with more digits in the JSON is
     * rounded when parsed; for example, 1234.5678912 is stored as roughly 1234.5679.
     */
    @SerializedName("todayLowestBuyPrice")
    @Expose
    public Float todayLowestBuyPrice;
    @SerializedName("todayHighestBuyPrice")
    @Expose
    public Float todayHighestBuyPrice;
    @SerializedName("todayLowestSellPrice")
    @Expose
    public Float todayLowestSellPrice;
    @SerializedName("todayHighestSellPrice")
    @Expose
    public Float todayHighestSellPrice;
    @SerializedName("yesterdayClosingBuyPrice")
    @Expose
    public Float yesterdayClosingBuyPrice;
    @SerializedName("yesterdayClosingSellPrice")
    @Expose
    public Float yesterdayClosingSellPrice;
    /**
     * buyPrice and sellPrice are read independently, and nothing here checks that one is below the
     * other or that they fall within the day's lowest and highest values.
     */
    @SerializedName("buyPrice")
    @Expose
    public Float buyPrice;
    @SerializedName("sellPrice")
    @Expose
    public Float sellPrice;
    @SerializedName("dailyChange")
    @Expose
    public Float dailyChange;
    /**
     * Like dailyChange, this is stored as received and not computed from the prices here, so it
     * can disagree with buyPrice and the closing prices if the feed does.
     */
    @SerializedName("dailyChangePercentage")
    @Expose
    public Float dailyChangePercentage;
    /**
     * Kept as the raw JSON string, so any date format or time zone handling is left to the code
     * that reads it.
     */
    @SerializedName("lastUpdateDate")
    @Expose
    public String lastUpdateDate;

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The code
     */
    public String getCode() {
        return code;
    }

    /**
     * 
     * @param code
     *     The code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 
     * @return
     *     The todayLowestBuyPrice
     */
    public Float getTodayLowestBuyPrice() {
        // Returns the boxed value, which is null when the key was absent. Assigning that straight
        // to a float unboxes it and throws NullPointerException.
        return todayLowestBuyPrice;
    }

    /**
     * 
     * @param todayLowestBuyPrice
     *     The todayLowestBuyPrice
     */
    public void setTodayLowestBuyPrice(Float todayLowestBuyPrice) {
        this.todayLowestBuyPrice = todayLowestBuyPrice;
    }

    /**
     * 
     * @return
     *     The todayHighestBuyPrice
     */
    public Float getTodayHighestBuyPrice() {
        return todayHighestBuyPrice;
    }

    /**
     * 
     * @param todayHighestBuyPrice
     *     The todayHighestBuyPrice
     */
    public void setTodayHighestBuyPrice(Float todayHighestBuyPrice) {
        this.todayHighestBuyPrice = todayHighestBuyPrice;
    }

    /**
     * 
     * @return
     *     The todayLowestSellPrice
     */
    public Float getTodayLowestSellPrice() {
        return todayLowestSellPrice;
    }

    /**
     * 
     * @param todayLowestSellPrice
     *     The todayLowestSellPrice
     */
    public void setTodayLowestSellPrice(Float todayLowestSellPrice) {
        this.todayLowestSellPrice = todayLowestSellPrice;
    }

    /**
     * 
     * @return
     *     The todayHighestSellPrice
     */
    public Float getTodayHighestSellPrice() {
        return todayHighestSellPrice;
    }

    /**
     * 
     * @param todayHighestSellPrice
     *     The todayHighestSellPrice
     */
    public void setTodayHighestSellPrice(Float todayHighestSellPrice) {
        this.todayHighestSellPrice = todayHighestSellPrice;
    }

    /**
     * 
     * @return
     *     The yesterdayClosingBuyPrice
     */
    public Float getYesterdayClosingBuyPrice() {
        return yesterdayClosingBuyPrice;
    }

    /**
     * 
     * @param yesterdayClosingBuyPrice
     *     The yesterdayClosingBuyPrice
     */
    public void setYesterdayClosingBuyPrice(Float yesterdayClosingBuyPrice) {
        this.yesterdayClosingBuyPrice = yesterdayClosingBuyPrice;
    }

    /**
     * 
     * @return
     *     The yesterdayClosingSellPrice
     */
    public Float getYesterdayClosingSellPrice() {
        return yesterdayClosingSellPrice;
    }

    /**
     * 
     * @param yesterdayClosingSellPrice
     *     The yesterdayClosingSellPrice
     */
    public void setYesterdayClosingSellPrice(Float yesterdayClosingSellPrice) {
        this.yesterdayClosingSellPrice = yesterdayClosingSellPrice;
    }

    /**
     * 
     * @return
     *     The buyPrice
     */
    public Float getBuyPrice() {
        return buyPrice;
    }

    /**
     * 
     * @param buyPrice
     *     The buyPrice
     */
    public void setBuyPrice(Float buyPrice) {
        this.buyPrice = buyPrice;
    }

    /**
     * 
     * @return
     *     The sellPrice
     */
    public Float getSellPrice() {
        return sellPrice;
    }

    /**
     * 
     * @param sellPrice
     *     The sellPrice
     */
    public void setSellPrice(Float sellPrice) {
        this.sellPrice = sellPrice;
    }

    /**
     * 
     * @return
     *     The dailyChange
     */
    public Float getDailyChange() {
        return dailyChange;
    }

    /**
     * 
     * @param dailyChange
     *     The dailyChange
     */
    public void setDailyChange(Float dailyChange) {
        this.dailyChange = dailyChange;
    }

    /**
     * 
     * @return
     *     The dailyChangePercentage
     */
    public Float getDailyChangePercentage() {
        return dailyChangePercentage;
    }

    /**
     * 
     * @param dailyChangePercentage
     *     The dailyChangePercentage
     */
    public void setDailyChangePercentage(Float dailyChangePercentage) {
        this.dailyChangePercentage = dailyChangePercentage;
    }

    /**
     * 
     * @return
     *     The lastUpdateDate
     */
    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    /**
     * 
     * @param lastUpdateDate
     *     The lastUpdateDate
     */
    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    @Override
    public String toString() {
        // Floats print through Float.toString without quotes, and null ones print as null, while
        // name, code and the date are wrapped in single quotes.
        return "DPojo{" +
                "name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", todayLowestBuyPrice=" + todayLowestBuyPrice +
                ", todayHighestBuyPrice=" + todayHighestBuyPrice +
                ", todayLowestSellPrice=" + todayLowestSellPrice +
                ", todayHighestSellPrice=" + todayHighestSellPrice +
                ", yesterdayClosingBuyPrice=" + yesterdayClosingBuyPrice +
                ", yesterdayClosingSellPrice=" + yesterdayClosingSellPrice +
                ", buyPrice=" + buyPrice +
                ", sellPrice=" + sellPrice +
                ", dailyChange=" + dailyChange +
                ", dailyChangePercentage=" + dailyChangePercentage +
                ", lastUpdateDate='" + lastUpdateDate + '\'' +
                '}';
    }
}
