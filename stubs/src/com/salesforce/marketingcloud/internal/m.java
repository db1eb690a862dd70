// Stand-in for the Salesforce Marketing Cloud SDK's internal date formatter (obfuscated name "m", not served):
// ISO-8601 in UTC, as the PI analytics events carry their timestamps.
package com.salesforce.marketingcloud.internal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class m {
    private m() {
    }

    public static String a(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
