/*
 * Holds regex patterns for phone-number and digit checks and builds an input filter for text
 * fields.
 */
package app.common;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFilters {
    /**
     * Matches exactly eight digits beginning with 5, 6, 8 or 9.
     */
    public static final Pattern hkPhonePattern = Pattern.compile("^(5|6|8|9)\\d{7}$");
    /**
     * Every prefix alternative is three characters, so a full match is exactly 11 digits.
     */
    public static final Pattern mobilePattern = Pattern.compile("^((13[0-9])|(17[0-9])|(147)|(145)|(199)|(166)|(15[^4,\\D])|(18[0,0-9]))\\d{8}$");
    public static final Pattern digitsPattern = Pattern.compile("[0-9]+");

    public static InputFilter alphanumericFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Each edit drops every character outside ASCII letters, digits and the CJK range,
                // then trims; returning the result always replaces the inserted text.
                Pattern emoji = Pattern.compile("[^a-zA-Z0-9\u4E00-\u9FA5]");
                Matcher emojiMatcher = emoji.matcher(source.toString());
                return emojiMatcher.replaceAll("").trim();
            }
        };
    }
}
