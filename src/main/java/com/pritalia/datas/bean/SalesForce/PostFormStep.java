/*
 * Holds one SalesForceValues object, stored and returned through a plain setter and getter.
 */
package com.pritalia.datas.bean.SalesForce;

public class PostFormStep {

    private SalesForceValues values;

    public void setValues(SalesForceValues values) {
        this.values = values;
    }

    public SalesForceValues getValues() {
        return values;
    }
}
