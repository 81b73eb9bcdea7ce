package com.zennedor.library.utils;

import java.util.Calendar;

/**
 * 身份证号码校验
 */
public class IDCard {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * An 18-character number (17 digits, a birth date yyyyMMdd at 7-14 that is a real day not
     * after today, and the ISO 7064 MOD 11-2 check character, X in either case), or a 15-digit
     * number of the old form (birth date yyMMdd of the 1900s at 7-12).
     */
    public static boolean IDCardValidate(String idNo) {
        if (idNo == null) return false;
        idNo = idNo.trim();
        if (idNo.matches("\\d{15}")) {
            return isBirthDate(1900 + Integer.parseInt(idNo.substring(6, 8)),
                    Integer.parseInt(idNo.substring(8, 10)), Integer.parseInt(idNo.substring(10, 12)));
        }
        if (!idNo.matches("\\d{17}[\\dXx]")) return false;
        if (!isBirthDate(Integer.parseInt(idNo.substring(6, 10)),
                Integer.parseInt(idNo.substring(10, 12)), Integer.parseInt(idNo.substring(12, 14)))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNo.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(idNo.charAt(17)) == CHECK_CODES[sum % 11];
    }

    private static boolean isBirthDate(int year, int month, int day) {
        if (year < 1900 || month < 1 || month > 12 || day < 1) return false;
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, 1);
        if (day > date.getActualMaximum(Calendar.DAY_OF_MONTH)) return false;
        date.set(Calendar.DAY_OF_MONTH, day);
        return !date.after(Calendar.getInstance());
    }
}
