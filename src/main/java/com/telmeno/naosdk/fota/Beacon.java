/*
 * Immutable value holder for one beacon: an int id, a MAC address string, a long factory
 * identifier, a label and a number, all fixed at construction.
 * IBeaconConfService.synchronizeBeaconWithConf takes it as an argument and getBeaconsFromMission
 * returns it in lists. Nothing is validated, so null strings are stored and print as "null".
 */
package com.telmeno.naosdk.fota;

public final class Beacon {

    final int id;
    final String macAddress;
    final long factoryBabid;
    final String label;
    final int number;

    public Beacon(final int id, final String macAddress, final long factoryBabid, final String label, final int number) {
        this.id = id;
        this.macAddress = macAddress;
        this.factoryBabid = factoryBabid;
        this.label = label;
        this.number = number;
    }
    public long getFactoryBabid() {  return this.factoryBabid; }
    public int getId() {  return this.id; }
    public String getLabel() {  return this.label; }
    public String getMacAddress() {  return this.macAddress; }
    public int getNumber() {  return this.number; }

    @Override
    public String toString() {
        return "Beacon{" +
            "id=" + id +
            ",macAddress=" + macAddress +
            ",factoryBabid=" + factoryBabid +
            ",label=" + label +
            ",number=" + number +
            "}";
    }
}
