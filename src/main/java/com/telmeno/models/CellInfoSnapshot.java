/*
 * Copies the identity and signal fields of one CellInfo into plain public fields that
 * CellInfoMeasurement serializes. The copying constructor picks a branch by runtime type, WCDMA,
 * LTE or GSM, and reads each field only on API levels that provide its getter, leaving 0
 * otherwise.
 */
package com.telmeno.models;

import android.os.Build;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;

public class CellInfoSnapshot {

    public static String networkLte = "LTE";
    public static String networkWcdma = "WCDMA";
    public static String networkGsm = "GSM";

    public long timestamp;
    public String operator;
    public int dbm;
    public String networkType;
    public boolean registered;
    public int uarfcn;
    public int cid;
    public int psc;

    /**
     * Empty strings here make the serializer leave out the networkType and operator items.
     */
    public CellInfoSnapshot() {
        timestamp = 0;
        operator = "";
        dbm = 0;
        networkType = "";
        registered = false;
        uarfcn = 0;
        cid = 0;
        psc = 0;
    }

    /**
     * For a CellInfo of any other type, networkType and operator stay null and the numbers stay 0,
     * so only the four numeric items are serialized.
     */
    public CellInfoSnapshot(CellInfo cellInfo) {
        // Set the timestamp
        timestamp = System.currentTimeMillis();
        registered = cellInfo.isRegistered();

        if (cellInfo instanceof CellInfoWcdma) {
            networkType = networkWcdma;
            CellInfoWcdma cell = (CellInfoWcdma)cellInfo;
            CellIdentityWcdma id = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                id = cell.getCellIdentity();
                cid = id.getCid();
                psc = id.getPsc();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uarfcn = id.getUarfcn();
                }
                dbm = cell.getCellSignalStrength().getDbm();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and up, id was already set by the block above, since P is later than
                // JELLY_BEAN_MR2; a null operator is skipped by the serializer.
                operator = id.getMobileNetworkOperator();
            }
        }
        else if (cellInfo instanceof CellInfoLte) {
            networkType = networkLte;
            CellInfoLte cell = (CellInfoLte)cellInfo;
            CellIdentityLte id = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                id = cell.getCellIdentity();
                // LTE values map onto the shared names: cell identity into cid, physical cell id
                // into psc, and EARFCN into uarfcn.
                cid = id.getCi();
                psc = id.getPci();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uarfcn = id.getEarfcn();
                }
                dbm = cell.getCellSignalStrength().getDbm();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                operator = id.getMobileNetworkOperator();
            }
        }
        else if ((cellInfo instanceof CellInfoGsm)) {
            networkType = networkGsm;
            CellInfoGsm cell = (CellInfoGsm)cellInfo;
            CellIdentityGsm id = null;
            // GSM sets no uarfcn, so it stays 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                id = cell.getCellIdentity();
                cid = id.getCid();
                psc = id.getPsc();
                dbm = cell.getCellSignalStrength().getDbm();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                operator = id.getMobileNetworkOperator();
            }
        }
    }
}
