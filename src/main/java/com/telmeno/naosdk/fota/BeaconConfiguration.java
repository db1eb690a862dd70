/*
 * Groups a configuration id, a name and a firmware id with the list of BeaconAttribute entries.
 * IBeaconConfService.getBeaconConfToSynchronize returns this type and synchronizeBeaconWithConf
 * takes it.
 */
package com.telmeno.naosdk.fota;

import java.util.ArrayList;

public final class BeaconConfiguration {

    final int id;
    final String name;
    final int firmwareId;
    /**
     * Only the reference is final. The list is shared with the caller and returned by the getter,
     * so adding or removing attributes through either one changes this configuration.
     */
    final ArrayList<BeaconAttribute> attributeSet;

    public BeaconConfiguration(final int id, final String name, final int firmwareId, final ArrayList<BeaconAttribute> attributeSet) {
        this.id = id;
        this.name = name;
        this.firmwareId = firmwareId;
        this.attributeSet = attributeSet;
    }
    public ArrayList<BeaconAttribute> getAttributeSet() {  return this.attributeSet; }
    public int getFirmwareId() {  return this.firmwareId; }
    public int getId() {  return this.id; }
    public String getName() {  return this.name; }

    @Override
    public String toString() {
        return "BeaconConfiguration{" +
            "id=" + id +
            ",name=" + name +
            ",firmwareId=" + firmwareId +
            ",attributeSet=" + attributeSet +
            "}";
    }
}
