/*
 * Joins iterables into text and converts HTML markup to styled or plain text.
 */
package com.fenbedor.sspsmartconnect.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/**
 * Utility class for strings
 */
public class StringUtils {
    private StringUtils() {
    }

    /**
     * Items go through String.valueOf, so nulls appear as "null"; the trailing separator is cut
     * off and an empty iterable gives "".
     */
    public static String toString(Iterable objects, String seperator) {
        StringBuilder builder = new StringBuilder();
        for (Object obj : objects) {
            builder.append(String.valueOf(obj));
            builder.append(seperator);
        }

        // drop the separator appended after the last item
        return builder.length() > 0 ? builder.substring(0, builder.length() - seperator.length()) : builder.toString();

    }

    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    /**
     * Always uses the one-argument fromHtml, then trims and collapses doubled newlines in one
     * pass, so "a\n\n\n\nb" becomes "a\n\nb".
     */
    public static String fromHtmlWithoutExtraNewline(String html) {
        return Html.fromHtml(html).toString().trim().replace("\n\n", "\n");
    }
}
