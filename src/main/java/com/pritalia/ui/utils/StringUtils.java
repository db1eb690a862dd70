package com.pritalia.ui.utils;

import android.content.Context;
import android.text.Html;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String helpers.
 */
public class StringUtils {

    private static final Pattern EMAIL_PATTERN =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence value) {
        return !isEmpty(value);
    }

    public static boolean isInteger(String value) {
        if (isEmpty(value)) {
            return false;
        }
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isEmailValid(String email) {
        return email != null && EMAIL_PATTERN.matcher(email.trim()).matches();
    }

    public static boolean isEmailInvalid(String email) {
        return !isEmailValid(email);
    }

    public static boolean matchesRegex(String value, String regex) {
        return value != null && regex != null && Pattern.compile(regex).matcher(value).matches();
    }

    /**
     * @return whether the pattern is found in the value
     */
    public static boolean matchesRegex(String value, Pattern pattern) {
        return value != null && pattern.matcher(value).find();
    }

    /** "paris" → "Paris" */
    public static String capitalizeFirstLetter(String value) {
        if (isEmpty(value)) {
            return value;
        }
        return value.substring(0, 1).toUpperCase() + value.substring(1);
    }

    /** "PARIS" or "paris" → "Paris" */
    public static String capitalizeString(String value) {
        if (isEmpty(value)) {
            return value;
        }
        return capitalizeFirstLetter(value.toLowerCase());
    }

    /** The text of an HTML fragment, without its tags and entities */
    public static String filterHtml(String html) {
        if (html == null) {
            return null;
        }
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    public static String join(String separator, Collection<String> values) {
        StringBuilder builder = new StringBuilder();
        Iterator<String> iterator = values.iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next());
            if (iterator.hasNext()) {
                builder.append(separator);
            }
        }
        return builder.toString();
    }

    public static String joinStringArray(List<String> values, String separator) {
        return join(separator, values);
    }

    /** The map places of a list of locations, as the map takes them: separated by ";" */
    public static String getLocationString(List<String> locations) {
        return join(";", locations);
    }

    /**
     * @return whether the map place is a parking spot: SmartPark is active and the place id matches its regex
     */
    public static boolean isParkingId(String placeId, String regexId, Boolean smartparkActive) {
        return Boolean.TRUE.equals(smartparkActive) && matchesRegex(placeId, regexId);
    }

    /**
     * The display name of a parking spot, from the floor and spot that the regex groups take out of the place id.
     */
    public static String getParkingPlaceName(Context context, String placeId, String regexId) {
        String floor = null;
        String spot = placeId;
        Matcher matcher = Pattern.compile(regexId).matcher(placeId);
        if (matcher.matches()) {
            if (matcher.groupCount() >= 2) {
                floor = matcher.group(1);
                spot = matcher.group(2);
            } else if (matcher.groupCount() == 1) {
                spot = matcher.group(1);
            }
        }
        return MapUtils.getParkingPlaceName(context, floor, spot);
    }

    /**
     * @return the label of the app's language, else the first label
     */
    public static String getRightValueFromLabels(Map<String, String> labels) {
        if (labels == null || labels.isEmpty()) {
            return "";
        }
        String language = LocaleUtils.getString(LocaleUtils.getLocale());
        if (labels.containsKey(language)) {
            return labels.get(language);
        }
        String shortLanguage = LocaleUtils.getLocale().getLanguage();
        if (labels.containsKey(shortLanguage)) {
            return labels.get(shortLanguage);
        }
        return labels.values().iterator().next();
    }

    public static String getStringFromFile(InputStream inputStream) throws IOException {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
            }
        }
        return builder.toString();
    }
}
