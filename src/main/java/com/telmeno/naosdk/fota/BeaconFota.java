/*
 * Value holder for a beacon record that, unlike Beacon, stores its identifier as an int babid and
 * adds a confId. Every field is final and set once in the constructor.
 */
package com.telmeno.naosdk.fota;

public final class BeaconFota {

    final int id;
    final String macAddress;
    final int babid;
    final String label;
    final int number;
    /**
     * confId is a plain int with no reference to a BeaconConfiguration object, so matching it to a
     * configuration's id is up to the code that reads it.
     */
    final int confId;

    public BeaconFota(final int id, final String macAddress, final int babid, final String label, final int number, final int confId) {
        this.id = id;
        this.macAddress = macAddress;
        this.babid = babid;
        this.label = label;
        this.number = number;
        this.confId = confId;
    }
    public int getBabid() {  return this.babid; }
    public int getConfId() {  return this.confId; }
    public int getId() {  return this.id; }
    public String getLabel() {  return this.label; }
    public String getMacAddress() {  return this.macAddress; }
    public int getNumber() {  return this.number; }

    @Override
    public String toString() {
        return "BeaconFota{" +
            "id=" + id +
            ",macAddress=" + macAddress +
            ",babid=" + babid +
            ",label=" + label +
            ",number=" + number +
            ",confId=" + confId +
            "}";
    }
}
