/*
 * Pairs a customer id with an error text. Both are given to the constructor and can be replaced
 * through setters, but neither field has a getter.
 */
package com.pritalia.datas.bean.LPE;

public class LPEBankError {
    private int customerId;
    private String error;


    public LPEBankError(int customerId, String error) {
        this.customerId = customerId;
        this.error = error;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setError(String error) {
        this.error = error;
    }
}
