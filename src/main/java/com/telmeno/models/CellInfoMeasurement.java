/*
 * Collects snapshots of visible cells and packs them into a length-prefixed binary message.
 * addCells wraps each CellInfo in a CellInfoSnapshot and appends it; computeSize predicts the byte
 * count, and toBytes writes a header followed by one block per cell of tagged items, each an id
 * byte, a two-byte length and the value. computeSize and toBytes must agree item for item, since
 * the predicted size goes into the header and is checked at the end.
 */
package com.telmeno.models;

import android.telephony.CellInfo;

import com.telmeno.helpers.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CellInfoMeasurement extends BaseAdvertisement {
    private List<CellInfoSnapshot> cells = new ArrayList<>();

    public CellInfoMeasurement() {
        clear();
    }

    /**
     * @return The number of bytes needed to serialize this object
     */
    public int computeSize() {
        // 4 bytes for the header's two shorts, total size and cell count. Each cell adds a fixed
        // 36 bytes, then 3 plus the string length for each non-empty networkType or operator; one
        // cell with "LTE" and a 5-character operator gives 4 + 36 + 6 + 8 = 54.
        int size = 4;
        for (CellInfoSnapshot cell : cells) {
            size += 8; // timestamp
            size += 1; // registered
            size += 1; // # item blocks

            size += 1; // dbm
            size += 2; // length dbm data
            size += 2; // dbm data

            size += 1; // cid
            size += 2; // length cid data
            size += 4; // cid data

            size += 1; // psc
            size += 2; // length psc data
            size += 4; // psc data

            size += 1; // uarfcn
            size += 2; // length uarfcn data
            size += 4; // uarfcn data

            // networkType
            if (cell.networkType != null && !cell.networkType.equalsIgnoreCase("")) {
                size += 1;
                size += 2;
                // Counts one byte per char, matching writeBytes, which writes only the low byte of
                // each char.
                size += cell.networkType.length();
            }
            if (cell.operator != null && !cell.operator.equalsIgnoreCase("")) {
                size += 1;
                size += 2;
                size += cell.operator.length();
            }
        }
        return size;
    }

    public void clear() {
        if (cells != null)
            cells.clear();
    }
    /**
     * A null list returns false and leaves the cells unchanged; otherwise the result is true
     * whenever any cells are held, including ones from earlier calls, so an empty list still
     * returns true after a previous add.
     */
    public boolean addCells(List<CellInfo> mCells) {
        if (mCells == null)
            return false;
        for (CellInfo cell : mCells) {
            cells.add(new CellInfoSnapshot(cell));
        }
        return cells.size() > 0;
    }

    public byte[] toBytes() {
        int expectedSize = computeSize();
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(expectedSize);
        DataOutputStream  dataStream = new DataOutputStream(byteStream);

        try {
            // Overall data size
            dataStream.writeShort(expectedSize);

            dataStream.writeShort(getCellCount());

            for (CellInfoSnapshot cell : cells) {
                // Timestamp
                dataStream.writeLong(cell.timestamp);

                // Registered
                dataStream.writeByte(cell.registered ? 0x01 : 0x00);

                // Number of item blocks
                int nbBlocks = 4;

                // The four numeric items are always written and each non-empty string adds one
                // more, so the count is 4 to 6.
                if (cell.operator!= null && !cell.operator.equalsIgnoreCase(""))
                    nbBlocks ++;

                if (cell.networkType!= null && !cell.networkType.equalsIgnoreCase(""))
                    nbBlocks ++;

                // The dbm item that follows is written as its absolute value, so -95 dBm goes out
                // as 95 in two bytes.
                dataStream.writeByte(nbBlocks);

                // Item id
                dataStream.writeByte(0x01);
                // Item data size
                dataStream.writeShort(2);
                // Item data
                dataStream.writeShort(Math.abs(cell.dbm));

                // Item id
                dataStream.writeByte(0x03);
                // Item data size
                dataStream.writeShort(4);
                // Item data
                dataStream.writeInt(cell.cid);

                // Item id
                dataStream.writeByte(0x04);
                // Item data size
                dataStream.writeShort(4);
                // Item data
                dataStream.writeInt(cell.psc);

                // Item id
                dataStream.writeByte(0x05);
                // Item data size
                dataStream.writeShort(4);
                // Item data
                dataStream.writeInt(cell.uarfcn);

                // String items follow the numeric ones: id 0x02 for networkType, then id 0x06 for
                // operator, each with its character count as length.
                if (cell.networkType!= null && !cell.networkType.equalsIgnoreCase("")) {
                    // Item id
                    dataStream.writeByte(0x02);
                    // String size
                    dataStream.writeShort(cell.networkType.length());
                    // String value
                    dataStream.writeBytes(cell.networkType);
                }

                if (cell.operator!= null && !cell.operator.equalsIgnoreCase("")) {
                // Item id
                dataStream.writeByte(0x06);
                // String size
                dataStream.writeShort(cell.operator.length());
                // String value
                dataStream.writeBytes(cell.operator);
            }
            }

            // A size mismatch is only logged; the bytes written are still returned.
            if (dataStream.size() != expectedSize)
                Log.alwaysWarn("CellInfoMeasurement", " We only send "
                                + dataStream.size() + "/" + expectedSize + " bytes, something's wrong!");
        }
        catch (IOException e) {
            // An IOException returns null instead of a partial message.
            return null;
        }

        return byteStream.toByteArray();
    }

    public int getCellCount() {
        return (cells==null)?0:cells.size();
    }

    @Override
    public String toString() {
        // Logs each cell as a warning and returns an empty string, so the details appear only in
        // the log.
        for (CellInfoSnapshot cell : cells) {
            Log.alwaysWarn(
                    "CellInfoMeasurement",
                    "CellInfo : ["
                            +cell.networkType+"] :  id:"
                            +cell.cid+" psc:"
                            +cell.psc+" ["
                            +cell.dbm+"dbm]...Reigstred : "
                            +cell.registered);
        }
        return "";
    }
}
