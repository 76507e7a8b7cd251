/*
 * Strips input to digits and lays digits into a mask where each '#' takes the next digit. Other
 * mask characters are copied only while the input is longer than the padding, and filling stops at
 * the first '#' with no input left, so empty input gives "".
 */
package com.ixvodex.util;

public class TextFormatterHelper {

    public static String HEIGHT_MASK = "#,##m";
    public static String WEIGHT_MASK = "###kg";

    TextFormatterHelper(){

    }

    public String removeMask(String str) {
        return str.replaceAll("[.]", "").replaceAll("[-]", "").replaceAll("[/]", "")
                .replaceAll("[(]", "").replaceAll("[)]", "").replaceAll(" ", "").replaceAll(" ","").replaceAll("\u00A0", "")
                .replaceAll("\\D", "");
    }

    public String addMask(String mask, String plainText) {
        return applyMask(mask, plainText, "");
    }

    /**
     * With the height mask, "123" gives "1,23m" and "12" gives "1,2", because the third '#' finds
     * no character and ends the loop.
     */
    private String applyMask(String mask, String value, String padding) {
        StringBuilder maskedValue = new StringBuilder();
        int i = 0;
        for (char m : mask.toCharArray()) {
            if (m != '#' && value.length() > padding.length()) {
                maskedValue.append(m);
                continue;
            }
            try {
                maskedValue.append(value.charAt(i));
            } catch (Exception e) {
                break;
            }
            i++;
        }
        return maskedValue.toString();
    }
}
