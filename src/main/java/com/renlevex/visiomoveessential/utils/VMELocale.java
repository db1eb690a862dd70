package com.renlevex.visiomoveessential.utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.LocaleList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * VMELocale is a class that provide functions on languages
 */
public class VMELocale
{
	//=============================================================================================
	/**
	 * Returns the best matching language for the map to use directly by the Map
	 *
	 * @param visioMapPath String : Map Path
	 * @return language String : the best matching language
	 */
	public static String preferredMapLanguage(String visioMapPath)
	{
		// Map languages are the subdirectory names. The result is "" when nothing matches.
		List<String> mapLanguages = preferredMapLanguages(visioMapPath);
		return VMELocale.bestMatchLanguage(VMELocale.preferredUserLanguages(), mapLanguages);
	}

	/**
	 * Returns the languages available in the map directory.
	 *
	 * @param visioMapPath String : Map Path
	 * @return the list of languages of the map
	 */
	private static List<String> preferredMapLanguages(String visioMapPath)
	{
		// Each sub-directory except "default" and "media" is a language
		List<String> list = new ArrayList<>();

		File mapDir = new File(visioMapPath);
		File[] files = mapDir.listFiles();

		// listFiles gives null for a missing path or a non-directory, which leads to an empty list
		// and a "" result.
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) {
					String fileName = file.getName();
					// These two directories are not languages.
					if (!fileName.equals("default") && !fileName.equals("media")) {
						list.add(fileName);
					}
				}
			}
		}
		return list;
	}

	/**
	 * Returns the preferred language of the user
	 *
	 * @return String : the default language of the user
	 */
	public static String preferredUserLanguage()
	{
		List<String> userLanguages = preferredUserLanguages();
		return userLanguages.get(0);
	}

	/**
	 * Returns the list of languages of the user
	 *
	 * @return the list of languages of the user
	 */
	private static List<String> preferredUserLanguages()
	{
		if (Build.VERSION.SDK_INT >= 24) {
			return preferredUserLanguagesAPI24();
		} else {
			return preferredUserLanguagesAPI1();
		}
	}

	@TargetApi(Build.VERSION_CODES.N)
	private static List<String> preferredUserLanguagesAPI24()
	{
		// The adjusted list starts with the default locale.
		LocaleList localeList = LocaleList.getAdjustedDefault();
		List<String> userLanguages = new ArrayList<>();
		for (int i = 0; i < localeList.size(); i++) {
			userLanguages.add(VMELocale.getLanguageTag(localeList.get(i)));
		}

		return userLanguages;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private static List<String> preferredUserLanguagesAPI1()
	{
		List<String> userLanguages = new ArrayList<>();
		Locale defaultLocale = Locale.getDefault();
		// Before API 24 the list holds exactly one entry, so get(0) in preferredUserLanguage has
		// an element.
		userLanguages.add(getLanguageTag(defaultLocale));
		return userLanguages;
	}

	/**
	 * Returns the default language among a list of languages that matches best a list of languages
	 *
	 * @param userLanguages: the languages the user supports
	 * @param mapLanguages:  the languages the map supports
	 * @return language String : the best matching language in the list
	 */
	public static String bestMatchLanguage(
			List<String> userLanguages,
			List<String> mapLanguages)
	{
		String bestMatchLanguage = "";
		// User order wins. Each user language tries an exact match and then a language-only match
		// before the next user language is tried. Example: user [fr-CA, en-US] with map [en-US,
		// fr] gives "fr".
		for (String language : userLanguages) {

			// 1st iteration- matching both language and region
			bestMatchLanguage = getLanguageAndRegionMatch(language, mapLanguages);
			if (!bestMatchLanguage.isEmpty()) {
				break;
			}

			// 2nd iteration- matching language only
			bestMatchLanguage = getLanguageMatch(language, mapLanguages);
			if (!bestMatchLanguage.isEmpty()) {
				break;
			}
		}
		return bestMatchLanguage;
	}

	//-----------------
	// Match algorithm
	//-----------------

	/**
	 * Returns the language from a list of languages that exactly matches a language
	 *
	 * @param language2Match: the language to be matched
	 * @param mapLanguages:   the languages the map supports
	 * @return language String : the matching language in the list, or an empty string.
	 */
	private static String getLanguageAndRegionMatch(String language2Match,
	                                                List<String> mapLanguages)
	{
		Locale locale2Match = getLocale(language2Match);
		String langRegionMatch = "";
		for (String curMapLanguage : mapLanguages) {
			Locale curLocale = getLocale(curMapLanguage);
			// Locale equality covers language, country, script and variant, so "en" does not match
			// "en-US".
			if (locale2Match.equals(curLocale)) {
				langRegionMatch = curMapLanguage;
				break;
			}
		}
		return langRegionMatch;
	}

	/**
	 * Returns the language from a list of languages that matches the language part of a language
	 *
	 * @param language2Match: the language to be matched
	 * @param mapLanguages:   the languages the map supports
	 * @return language String : the matching language in the list, or an empty string
	 */
	private static String getLanguageMatch(String language2Match,
	                                       List<String> mapLanguages)
	{
		Locale locale2Match = getLocale(language2Match);
		String languageMatch = "";
		for (String curMapLanguage : mapLanguages) {
			Locale curLocale = getLocale(curMapLanguage);
			String curLanguage = curLocale.getLanguage();
			String searchedLanguage = locale2Match.getLanguage();
			// The first map entry with the same language wins. Its position comes from listFiles,
			// which guarantees no order.
			if (searchedLanguage.equals(curLanguage)) {
				languageMatch = curMapLanguage;
				break;
			}
		}
		return languageMatch;
	}

	//--------------------------------
	// Additional functions on locales
	//--------------------------------

	/**
	 * Gets the Locale corresponding to a language/country.
	 *
	 * @param language the language
	 * @return the Locale value corresponding
	 */
	private static Locale getLocale(String language)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return VMELocale.getLocaleAPI24(language);
		} else {
			return VMELocale.getLocaleAPI1(language);
		}

	}

	@TargetApi(Build.VERSION_CODES.N)
	private static Locale getLocaleAPI24(String language)
	{
		// Underscores become hyphens so that names like "en_US" parse as tags.
		return Locale.forLanguageTag(language.replace("_", "-"));
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private static Locale getLocaleAPI1(String language)
	{
		// Split into language and country
		String lang = language.replace("_", "-");
		// Only the first two tokens are used. Example: "zh-Hans-CN" gives language "zh" and
		// country "Hans".
		StringTokenizer tokenizer = new StringTokenizer(lang, "-");
		String country;
		if (tokenizer.hasMoreTokens()) {
			lang = (String) tokenizer.nextElement();
		} else {
			// An empty input gives Locale("", "").
			lang = "";
		}
		if (tokenizer.hasMoreTokens()) {
			country = (String) tokenizer.nextElement();
		} else {
			country = "";
		}

		return new Locale(lang, country);

	}

	/**
	 * Gets the language tag of a Locale, as "en-US".
	 *
	 * @param locale the locale
	 * @return the language tag of this locale
	 */
	public static String getLanguageTag(Locale locale)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			return locale.toLanguageTag();
		} else {
			// toString gives the "en_US" form, which getLocale accepts through its underscore
			// replacement.
			return locale.toString();
		}
	}

}
