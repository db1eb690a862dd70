/*
 * Write-only set of customer contact fields and card fields. Every member is a setter and there
 * are no getters, so values are filled in field by field and nothing here reads them back.
 */
package com.pritalia.datas.bean.LPE;

public class LPECustomer {

    private String phoneNumber;
    private int customerId;
    /**
     * String, separate from the int customerId above; the two are set independently and nothing
     * here keeps them in step.
     */
    private String customerIdTransactionConnect;
    private int centerId;
    private String email;

    /* CARD FIELDS */
    private String bankId;
    private String bankConnectionId;
    /**
     * Kept as raw text with no parsing or format check, so whatever the caller passes is what the
     * object holds.
     */
    private String datePremium;
    private String cardType;


    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setCustomerIdTransactionConnect(String customerIdTransactionConnect) {
        this.customerIdTransactionConnect = customerIdTransactionConnect;
    }

    /**
     * centerId and customerId are primitive ints, so one that is never set reads as 0 rather than
     * null.
     */
    public void setCenterId(int centerId) {
        this.centerId = centerId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankConnectionId(String bankConnectionId) {
        this.bankConnectionId = bankConnectionId;
    }

    public void setDatePremium(String datePremium) {
        this.datePremium = datePremium;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
