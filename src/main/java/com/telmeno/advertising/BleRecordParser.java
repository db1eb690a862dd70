package com.telmeno.advertising;

/**
 * Utility class to parse byte array and create {@link BleRecord}
 * objects.
 */
public final class BleRecordParser {


    /**
     * Filter the specified {@link BleRecordList} and returns all {@link BleRecord} having a certain type.
     * <p>
     * Notice that returned list may be empty if no AD with the specified type have been found in the {@link BleRecordList}.
     *
     * @param rList list in which we are looking for specific AD type
     * @param type  type we look for
     * @return list containing all {@link BleRecord} found with the specified type (may be empty)
     */
    public static BleRecordList filterByType(BleRecordList rList, int type) {
        BleRecordList rListRet = new BleRecordList();

        for (BleRecord r : rList) {
            if (r.getType() == type) {
                rListRet.add(r);
            }
        }

        return rListRet;
    }

    /**
     * Returns the first {@link BleRecord} having a certain type.
     *
     * @param rList list in which we are looking for specific AD type
     * @param type  type we are looking for
     * @return null if type cannot be found, otherwise the first {@link BleRecord} having required type
     */
    public static BleRecord findByType(BleRecordList rList, int type) {

        for (BleRecord r : rList) {
            if (r.getType() == type) {
                return r;
            }
        }

        return null;
    }

    /**
     * Parses the bytes of an advertisement and extracts all its {@link BleRecord}.
     *
     * @param adv a byte array containing the advertisement bytes
     * @return the array of {@link BleRecord} obtained
     * @throws UnsupportedOperationException      if AD does not respect the AD Type format
     */
    public static BleRecordList parse(byte[] adv) {

        BleRecordList rList = new BleRecordList();

        int idx = 0;
        while (idx < adv.length) {

            int len = BleByteUtils.toUnsigned(adv[idx++]);

            if (len == 0) {
                break;
            }

            try {

                int type = BleByteUtils.toUnsigned(adv[idx++]);
                if (type == 0) {
                    break;
                }

                byte[] data = new byte[len - 1];
                System.arraycopy(adv, idx, data, 0, len - 1);
                rList.add(new BleRecord(len, type, data));
                idx += len - 1;

            } catch (ArrayIndexOutOfBoundsException e) {
                throw new UnsupportedOperationException("Advertisement does not respect AD type format, thus cannot be correctly parsed");
            }

        }

        return rList;

    }
}
