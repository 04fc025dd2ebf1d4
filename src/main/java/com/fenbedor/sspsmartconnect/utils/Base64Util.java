package com.fenbedor.sspsmartconnect.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Class for encode and decode string to/from Base64 format.
 */
public class Base64Util {

    /**
     * Encode UTF-8 text to Base64 format.
     *
     * @param utf8Text UTF-8 text to convert to Base64 format
     * @return return Text in Base64 format from UTF-8 text
     */
    public String encode(String utf8Text) {
        // A null argument throws NullPointerException here. DEFAULT wraps output every 76
        // characters and ends it with a newline, so trim it before putting it in a header or URL.
        byte[] byteInput = utf8Text.getBytes(StandardCharsets.UTF_8);
        return Base64.encodeToString(byteInput, Base64.DEFAULT);
    }

    /**
     * Decode Base64 text to UTF-8 format.
     *
     * @param base64Text Base64 text to convert to UTF-8 format
     * @return return Text in UTF-8 format from Base64 text
     */
    public String decode(String base64Text) {
        // Throws IllegalArgumentException on input that is not valid Base64; decoded bytes that
        // are not valid UTF-8 become replacement characters.
        byte[] byteDecode = Base64.decode(base64Text, Base64.DEFAULT);
        return new String(byteDecode, StandardCharsets.UTF_8);
    }
}
