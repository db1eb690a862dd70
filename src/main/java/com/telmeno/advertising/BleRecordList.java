package com.telmeno.advertising;

import java.util.ArrayList;

/**
 * This class represents an array of {@link BleRecord}.
 * <p>
 * A {@link BleRecordList} is instantiated by {@link BleRecordParser} as it is the structure returned by the parsing.
 *
 * @see BleRecordParser
 */
public class BleRecordList extends ArrayList<BleRecord> {

}
