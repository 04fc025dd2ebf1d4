package com.fenbedor.sspsmartconnect.utils;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the latest published version of the app from its store page (the element marked
 * itemprop="softwareVersion"). The page is the system property "ssp.store" when set. The result is
 * null when the page can't be read or has no version.
 */
public class VersionChecker extends AsyncTask<String, Void, String> {
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.fenbedor.sspsmartconnect&hl=en";
    private static final Pattern SOFTWARE_VERSION = Pattern.compile("itemprop=\"softwareVersion\"[^>]*>\\s*([^<]*?)\\s*<");
    private static final int TIME_OUT_MILLIS = 10000;

    @Override
    protected String doInBackground(String... params) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(System.getProperty("ssp.store", STORE_URL)).openConnection();
            connection.setConnectTimeout(TIME_OUT_MILLIS);
            connection.setReadTimeout(TIME_OUT_MILLIS);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            StringBuilder page = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    page.append(line).append('\n');
                }
            }
            Matcher matcher = SOFTWARE_VERSION.matcher(page);
            return matcher.find() ? matcher.group(1) : null;
        } catch (Exception e) {
            LogHelper.d(VersionChecker.class.getSimpleName(), "Store page not read: " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
