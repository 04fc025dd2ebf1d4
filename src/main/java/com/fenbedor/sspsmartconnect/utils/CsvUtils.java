package com.fenbedor.sspsmartconnect.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * This class parses a string into a list of values split by a separator.
 * The utility methods in this class can be used when working with Comma Separated Values (CSV) files.
 */
public class CsvUtils {
    /**
     * Private constructor
     */
    private CsvUtils() {
    }

    /**
     * Default quote character
     */
    private static final char DEFAULT_QUOTE = '"';
    /**
     * Default separator character
     */
    private static final char DEFAULT_SEPARATOR = ',';

    /**
     * Parse one line in CSV the text-file with auto a comma separator specific.
     *
     * @param text String include many value separate by comma
     * @return List of String value separate
     */
    public static List<String> parseLine(String text) {
        return parseLine(text, DEFAULT_SEPARATOR, DEFAULT_QUOTE);
    }

    /**
     * Parse one line in CSV the text-file with specific separator character.
     *
     * @param text      String include many value separate by specific separator character
     * @param separator separator character
     * @return List of String value separate
     */
    public static List<String> parseLine(String text, char separator) {
        return parseLine(text, separator, DEFAULT_QUOTE);
    }

    /**
     * Parse one line in CSV the text-file with specific separator character and quote character.
     *
     * @param text      String include many value separate by comma
     * @param separator separator character
     * @param quote     quote character
     * @return List of String value separate
     */
    public static List<String> parseLine(String text, char separator, char quote) {
        // Null or empty input gives an empty list; any other input gives at least one value, which
        // may be empty.
        List<String> result = new ArrayList<>();
        if (text == null || text.isEmpty()) {
            return result;
        }
        // A space cannot serve as quote or separator; it falls back to the defaults.
        if (quote == ' ') {
            quote = DEFAULT_QUOTE;
        }
        if (separator == ' ') {
            separator = DEFAULT_SEPARATOR;
        }
        StringBuffer currentStr = new StringBuffer();
        boolean inQuotes = false;
        boolean startCollectChar = false;
        boolean doubleQuotesInColumn = false;
        char[] chars = text.toCharArray();
        for (char ch : chars) {
            // Inside quotes the separator and line breaks are kept as text; an unclosed quote runs
            // to the end of the input.
            if (inQuotes) {
                startCollectChar = true;
                if (ch == quote) {
                    inQuotes = false;
                    doubleQuotesInColumn = false;
                } else {
                    // With a quote other than the double quote, only the first double quote in a
                    // quoted run is kept; later ones are dropped until the run closes.
                    if (ch == '\"') {
                        if (!doubleQuotesInColumn) {
                            // Append char double quote
                            currentStr.append(ch);
                            doubleQuotesInColumn = true;
                            continue;
                        }
                    } else {
                        currentStr.append(ch);
                    }
                }
            } else {
                if (ch == quote) {
                    char nextChar = chars[0];
                    // A quote reopening a field that was already quoted adds a literal quote, so
                    // "a""b" parses as a"b.
                    if (startCollectChar) {
                        // Append quote char
                        currentStr.append(quote);
                    }
                    inQuotes = true;
                } else if (ch == separator) {
                    result.add(currentStr.toString());
                    currentStr = new StringBuffer();
                    startCollectChar = false;
                } else if (ch == '\r') {
                    // Outside quotes a carriage return is dropped and a newline ends the line; any
                    // text after it is ignored.
                    continue;
                } else if (ch == '\n') {
                    break;
                } else {
                    currentStr.append(ch);
                }
            }
        }
        // The last value is always added, so a trailing separator yields a trailing empty value:
        // a,b, gives a, b and an empty string.
        result.add(currentStr.toString());
        return result;
    }
}
