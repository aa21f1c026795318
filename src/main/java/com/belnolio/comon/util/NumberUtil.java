/*
 * Spells 0 to 99 in Chinese digits; 100 and above come back as Arabic numerals.
 */
package com.belnolio.comon.util;

/**
 * Numbers in Chinese words, e.g. 1 → 一, 10 → 十, 12 → 十二, 21 → 二十一.
 */
public class NumberUtil {

    private static final String DIGITS = "零一二三四五六七八九";

    public static String int2chineseNum(int n) {
        if (n < 10) {
            return String.valueOf(DIGITS.charAt(n));
        }
        if (n < 100) {
            // A tens digit of 1 is dropped and a zero units digit is left out: for example, 30
            // becomes 三十.
            return (n / 10 == 1 ? "" : String.valueOf(DIGITS.charAt(n / 10))) + "十"
                    + (n % 10 == 0 ? "" : String.valueOf(DIGITS.charAt(n % 10)));
        }
        return String.valueOf(n);
    }
}
