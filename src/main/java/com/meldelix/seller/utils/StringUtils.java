/*
 * Validates user-entered strings. It covers blank checks, bank card numbers by the Luhn sum,
 * parsing as a number, phone numbers through CommonTools.isMobile, and 18-digit ID numbers by a
 * birth-date range and a weighted check character.
 */
package com.meldelix.seller.utils;

import java.util.regex.Pattern;

/**
 * 字符串判断与校验(空串, 银行卡号, 手机号, 身份证号)
 */
public class StringUtils {

    /**
     * null 或只有空白时为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 银行卡号: 13-19 位数字, 末位符合 Luhn 校验
     */
    public static boolean checkBankCard(String cardId) {
        if (cardId == null || !Pattern.matches("^\\d{13,19}$", cardId)) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        // Works from the last digit and doubles every second digit; subtracting 9 from a doubled
        // value over 9 equals adding its two digits. For "4111111111111111" the sum is 8 from the
        // leading 4, plus 14 from seven doubled ones, plus 8 from the other ones, which is 30, so
        // the number is valid.
        for (int i = cardId.length() - 1; i >= 0; i--) {
            int n = cardId.charAt(i) - '0';
            if (twice) {
                n *= 2;
                if (n > 9) n -= 9;
            }
            sum += n;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    /**
     * 能解析为数字时为真, 如 "4.50"; 只有 "." 时为假
     */
    public static boolean isNumber(String str) {
        // Double.parseDouble also accepts forms such as "1e3", "NaN" and " 7 ", so these count as
        // numbers.
        try {
            Double.parseDouble(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isPhone(String phone) {
        return CommonTools.isMobile(phone);
    }

    /**
     * 18 位身份证号: 出生日期合法, 末位为 ISO 7064 MOD 11-2 校验码
     */
    public static boolean checkIDCard(String idCard) {
        if (idCard == null || !Pattern.matches("^\\d{17}[\\dXx]$", idCard)) {
            return false;
        }
        // Indexes 10-13 hold the month and day of birth, and each is checked against a simple
        // range only.
        int month = Integer.parseInt(idCard.substring(10, 12));
        int day = Integer.parseInt(idCard.substring(12, 14));
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            return false;
        }
        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] codes = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weight[i];
        }
        // The weighted sum mod 11 selects the expected character from codes; for example, a
        // remainder of 2 needs a final 'X'. toUpperCase lets a lowercase 'x' pass.
        return Character.toUpperCase(idCard.charAt(17)) == codes[sum % 11];
    }
}
