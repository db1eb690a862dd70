/*
 * Carries a customer update: the customer id, an outside opt-in flag, bank identifiers, and card
 * types to add or remove.
 */
package com.pritalia.datas.bean.LPE;

public class LPEUpdateCustomer {

    /**
     * Primitive int, so an instance from the no-argument constructor has customerId 0 until it is
     * set.
     */
    private int customerId;
    private boolean outsideOptIn;
    private String bankId;
    private String bankConnectionId;

    /**
     * addCardType and removeCardType are separate fields; both can be set at once, and nothing
     * here checks that they differ.
     */
    private String addCardType;
    private String removeCardType;

    public String getAddCardType() {
        return addCardType;
    }

    public void setAddCardType(String addCardType) {
        this.addCardType = addCardType;
    }

    public String getRemoveCardType() {
        return removeCardType;
    }

    public void setRemoveCardType(String removeCardType) {
        this.removeCardType = removeCardType;
    }

    public LPEUpdateCustomer() {
    }

    /**
     * Integer.valueOf parses the text and the result is unboxed into the int field. For example,
     * "42" gives 42, while null or non-numeric text throws NumberFormatException.
     */
    public LPEUpdateCustomer(String customerId) {
        this.customerId = Integer.valueOf(customerId);
    }

    /**
     * Same parsing as the one-argument form, plus the opt-in flag, which the one-argument form
     * leaves false.
     */
    public LPEUpdateCustomer(String customerId, boolean outsideOptIn) {
        this.customerId = Integer.valueOf(customerId);
        this.outsideOptIn = outsideOptIn;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public boolean isOutsideOptIn() {
        return outsideOptIn;
    }

    public void setOutsideOptIn(boolean outsideOptIn) {
        this.outsideOptIn = outsideOptIn;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankConnectionId() {
        return bankConnectionId;
    }

    public void setBankConnectionId(String bankConnectionId) {
        this.bankConnectionId = bankConnectionId;
    }
}
