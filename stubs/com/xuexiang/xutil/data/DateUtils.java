// Stand-in for XUtil DateUtils (no reachable registry serves XUtil): the members this app calls, formatting through java.text.
package com.xuexiang.xutil.data;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** "yyyy-MM-dd", one formatter per thread. */
    public static final ThreadLocal<SimpleDateFormat> yyyyMMdd =
            ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));

    /** Formats {@code date}; a null date gives "". */
    public static String date2String(Date date, DateFormat format) {
        return date == null ? "" : format.format(date);
    }

    /** Re-writes {@code time} from {@code fromFormat} to {@code toFormat}; text that does not parse gives "". */
    public static String translateDateFormat(String time, String fromFormat, String toFormat) {
        if (time == null) return "";
        try {
            Date date = new SimpleDateFormat(fromFormat, Locale.getDefault()).parse(time);
            return new SimpleDateFormat(toFormat, Locale.getDefault()).format(date);
        } catch (ParseException | IllegalArgumentException e) {
            return "";
        }
    }
}
