// Stand-in for XUtil StringUtils (no reachable registry serves XUtil): the members this app calls.
package com.xuexiang.xutil.common;

public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
