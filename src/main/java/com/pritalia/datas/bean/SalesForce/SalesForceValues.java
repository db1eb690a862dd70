/*
 * Bundles a center identifier, a source string and a step-one completion flag; the center ID is
 * kept as text even though the constructor takes an Integer.
 */
package com.pritalia.datas.bean.SalesForce;

public class SalesForceValues {

    private String c_CenterID;
    private String c_Source;
    private boolean complete_step1;

    public SalesForceValues(Integer centerId, String c_Source, boolean complete_step1) {
        // Converts the Integer to decimal text, so 42 becomes "42"; a null centerId throws
        // NullPointerException here.
        c_CenterID = centerId.toString();
        this.c_Source= c_Source;
        this.complete_step1 =  complete_step1;
    }

    public void setC_CenterID(String c_CenterID) {
        this.c_CenterID = c_CenterID;
    }

    public void setC_Source(String c_Source) {
        this.c_Source = c_Source;
    }

    public void setComplete_step1(boolean complete_step1) {
        this.complete_step1 = complete_step1;
    }

}
