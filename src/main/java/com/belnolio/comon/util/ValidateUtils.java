package com.belnolio.comon.util;

import android.text.TextUtils;

import com.priredex.network.net.bean.GlobalNetDataHolder;

import java.util.Collection;
import java.util.regex.Pattern;

/**
 * Checks on input and values.
 */
public class ValidateUtils {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    public static boolean isEmptyString(String s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isNotEmptyString(String s) {
        return !isEmptyString(s);
    }

    public static boolean isEmptyCollection(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isNotEmptyCollection(Collection<?> c) {
        return !isEmptyCollection(c);
    }

    public static boolean isEmptyObjectOrString(Object o) {
        return o == null || (o instanceof CharSequence && ((CharSequence) o).length() == 0);
    }

    public static boolean isNotEmptyObjectOrString(Object o) {
        return !isEmptyObjectOrString(o);
    }

    public static boolean isNumeric(String s) {
        return s != null && s.matches("\\d+");
    }

    /**
     * Only Chinese characters.
     */
    public static boolean isGB2312(String s) {
        return s != null && s.matches("[\\u4e00-\\u9fa5]+");
    }

    /**
     * 11 digits starting with 1.
     */
    public static boolean isMobilPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    public static boolean isEmail(String s) {
        return s != null && s.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    public static boolean isVerificationCode(String s) {
        return s != null && s.matches("\\d{4,6}");
    }

    public static boolean isContainSpecialChar(String s) {
        return s != null && Pattern.compile("[^\\w\\u4e00-\\u9fa5]").matcher(s).find();
    }

    /**
     * An 18-character resident ID: 17 digits, a valid birth date and the ISO 7064 check character.
     */
    public static boolean IdentityCardVerification(String s) {
        if (s == null || !s.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        String birth = s.substring(6, 14);
        if (!birth.matches("(19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (s.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(s.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }

    public static boolean isLogin() {
        return isNotEmptyString(GlobalNetDataHolder.getInstance().getToken());
    }
}
