package com.telmeno.naosdk.gatt;

/**
 * <br>Holds detailed information about the actions.</br>
 * <br>GattAction中保存了GATT操作的详细信息</br>
 */
public final class GattAction {

    /**
     * Stores the byte array reference as given, so later changes to the caller's array show in
     * value.
     */
    public GattAction(String deviceId, String characteristicUUID, byte[] value, TGATTACTION type) {
        this.deviceId = deviceId;
        this.characteristicUUID = characteristicUUID;
        this.value = value;
        this.type = type;
    }

    /**
     * <br>uuid of characteristic</br>
     * <br>Characteristic的UUID</br>
     */
    final String characteristicUUID;

    /**
     * <br>identifier of the bluetooth device</br>
     * <br>蓝牙设备的标识</br>
     */
    final String deviceId;

    /**
     * <br>the type of the action</br>
     * <br>操作类型</br>
     */
    final TGATTACTION type;

    /**
     * <br>the value of the action</br>
     * <br>操作的数据</br>
     */
    final byte[] value;

    public String getCharacteristicUUID() {
        return characteristicUUID;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public TGATTACTION getType() {
        return type;
    }

    public byte[] getValue() {
        return value;
    }

    @Override
    public String toString() {
        // value prints as the array's type and identity hash, not its bytes.
        return "GattAction{" +
                "deviceId=" + deviceId + ",characteristicUUID=" + characteristicUUID + ",value=" + value + ",type=" + type + "}";
    }
}
