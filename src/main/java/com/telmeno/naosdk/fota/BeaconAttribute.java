/*
 * Holds one named attribute: a uuid string, an AttributeType and a raw byte value.
 * BeaconConfiguration groups these into its attribute list.
 */
package com.telmeno.naosdk.fota;

public final class BeaconAttribute {

    final String name;
    final String uuid;
    final AttributeType type;
    /**
     * The array is stored and returned by reference, so writes through getValue change this
     * object. toString prints the array's identity, not its bytes.
     */
    final byte[] value;

    public BeaconAttribute(final String name, final String uuid, final AttributeType type, final byte[] value) {
        this.name = name;
        this.uuid = uuid;
        this.type = type;
        this.value = value;
    }
    public String getName() {  return this.name; }
    public AttributeType getType() {  return this.type; }
    public String getUuid() {  return this.uuid; }
    public byte[] getValue() {  return this.value; }

    @Override
    public String toString() {
        return "BeaconAttribute{" +
            "name=" + name +
            ",uuid=" + uuid +
            ",type=" + type +
            ",value=" + value +
            "}";
    }
}
