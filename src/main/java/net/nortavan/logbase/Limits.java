/*
 * Shared input limits: the allowed tag-name characters as a regex, plus maximum lengths for tag
 * names, tag values and currency names.
 */
package net.nortavan.logbase;

import java.util.regex.Pattern;

public interface Limits {
    /** タグ名に使える文字 */
    Pattern TAG_NAME_PATTERN = Pattern.compile("[a-zA-Z0-9_]*");

    /** タグ名文字列の最大文字数 */
    int MAX_TAG_NAME_CHARS = 64;

    /** タグの値文字列の最大文字数 */
    int MAX_TAG_VALUE_CHARS = 128;

    /** 通貨名の最大文字数 */
    int MAX_CURRENCY_NAME_CHARS = 32;
}
