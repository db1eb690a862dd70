/*
 * Customer summary holding identifiers, contact and premium date, message strings and loyalty
 * totals for balance, threshold, points and cashback. Most fields have both accessors. centerId,
 * email and datePremium are write-only, and messages is read-only.
 */
package com.pritalia.datas.bean.LPE;

import java.util.List;

public class LPECustomerResponse {
    private int customerId;
    private int centerId;
    private String email;
    private String datePremium;
    /**
     * Plain strings, unlike the structured messages in LPECustomerMessagesResponse. There is no
     * setter, so this stays null unless filled from outside.
     */
    private List<String> messages;
    /**
     * currentBalance and threshold are plain ints; nothing in this class compares them or records
     * a unit.
     */
    private int currentBalance;
    private int threshold;
    /**
     * Date kept as text; no parsing or format check happens here.
     */
    private String lastPurchaseDate;
    private int totalPoint;
    /**
     * The int amount carries no currency of its own, so read totalCashbackCurrency alongside it
     * when showing or summing it.
     */
    private int totalCashbackAmount;
    private String totalCashbackCurrency;

    public int getCustomerId() {
        return customerId;
    }

    public List<String> getMessages() {
        return messages;
    }

    public int getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(int currentBalance) {
        this.currentBalance = currentBalance;
    }

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public String getLastPurchaseDate() {
        return lastPurchaseDate;
    }

    public void setLastPurchaseDate(String lastPurchaseDate) {
        this.lastPurchaseDate = lastPurchaseDate;
    }

    public int getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(int totalPoint) {
        this.totalPoint = totalPoint;
    }

    public int getTotalCashbackAmount() {
        return totalCashbackAmount;
    }

    public void setTotalCashbackAmount(int totalCashbackAmount) {
        this.totalCashbackAmount = totalCashbackAmount;
    }

    public String getTotalCashbackCurrency() {
        return totalCashbackCurrency;
    }

    public void setTotalCashbackCurrency(String totalCashbackCurrency) {
        this.totalCashbackCurrency = totalCashbackCurrency;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setCenterId(int centerId) {
        this.centerId = centerId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setDatePremium(String datePremium) {
        this.datePremium = datePremium;
    }
}
