package com.instabug.library.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Utility class for resolving locale codes and checking supported languages.
 */
public final class LocaleUtils {

    // Map of languages and their corresponding countries
    public static final HashMap<String, List<String>> languageCountries = new HashMap<>();
    // Set of language codes that are considered "special" and require special handling
    public static final HashSet<String> specialLanguages;

    static {
        // Add all supported languages and their corresponding countries
        languageCountries.put("en", getCountriesForLanguage("en"));
        // Languages whose list is empty resolve to the bare code, e.g. "fr" stays "fr" whatever
        // the country.
        languageCountries.put("ar", getCountriesForLanguage("ar"));
        languageCountries.put("cs", getCountriesForLanguage("cs"));
        languageCountries.put("da", getCountriesForLanguage("da"));
        languageCountries.put("de", getCountriesForLanguage("de"));
        languageCountries.put("es", getCountriesForLanguage("es"));
        languageCountries.put("fr", getCountriesForLanguage("fr"));
        languageCountries.put("it", getCountriesForLanguage("it"));
        languageCountries.put("ja", getCountriesForLanguage("ja"));
        languageCountries.put("ko", getCountriesForLanguage("ko"));
        languageCountries.put("nl", getCountriesForLanguage("nl"));
        languageCountries.put("no", getCountriesForLanguage("no"));
        languageCountries.put("pl", getCountriesForLanguage("pl"));
        languageCountries.put("pt", getCountriesForLanguage("pt"));
        languageCountries.put("ru", getCountriesForLanguage("ru"));
        languageCountries.put("sk", getCountriesForLanguage("sk"));
        languageCountries.put("sv", getCountriesForLanguage("sv"));
        languageCountries.put("tr", getCountriesForLanguage("tr"));
        languageCountries.put("zh", getCountriesForLanguage("zh"));
        languageCountries.put("fi", getCountriesForLanguage("fi"));
        languageCountries.put("az", getCountriesForLanguage("az"));
        languageCountries.put("hu", getCountriesForLanguage("hu"));
        languageCountries.put("ca", getCountriesForLanguage("ca"));

        // "nb" is accepted here without a languageCountries entry; both "no" and "nb" resolve to
        // "nb-NO".
        specialLanguages = new HashSet<>();
        specialLanguages.add("no");
        specialLanguages.add("nb");
    }

    // Gets a list of countries for a given language
    public static List<String> getCountriesForLanguage(String language) {
        // Handle specific language cases with their supported country codes
        List<String> countries = new ArrayList<>();
        switch (language) {
            case "ca":
                countries.add("ES");
                return countries;
            case "pt":
                countries.add("PT");
                countries.add("BR");
                return countries;
            case "zh":
                countries.add("CN");
                countries.add("TW");
                return countries;
            default:
                // The shared immutable empty list is returned, so callers must not add to it.
                return Collections.emptyList();
        }
    }

    // Checks if a language is supported by the application
    public static boolean isSupportedLanguage(String language) {
        // A language counts as supported if it has a country entry or is one of the special
        // languages.
        return languageCountries.containsKey(language) || specialLanguages.contains(language);
    }

    // Resolves and conforms a default Locale object to the Locale options defined by Instabug
    public static String resolveLocaleCode(Locale defaultLocale) {
        // Extract language and country from default locale
        String language = defaultLocale.getLanguage();
        String country = defaultLocale.getCountry();
        String localeCode = "default"; // Default locale code

        // Step 1: Check if the language is supported (including special languages)
        if (isSupportedLanguage(language)) {
            // Handle special languages
            if (isSupportedLanguage(language) && specialLanguages.contains(language)) {
                // Special languages are checked before country lookup because "nb" has no entry in
                // languageCountries.
                if (language.equals("no") || language.equals("nb")) {
                    return "nb-NO";  // Return Norwegian locale code
                }
                return "default";  // Fallback for any other special languages
            }

            // Step 2: A language without supported countries resolves to the bare language code
            List<String> countriesForLanguage = languageCountries.get(language);
            boolean hasNoCountries = isSupportedLanguage(language) && (countriesForLanguage == null || countriesForLanguage.isEmpty());
            if (hasNoCountries) {
                return language;
            }

            // Step 3: Check if the default locale's country is supported for the language
            boolean isSupportedCountry = isSupportedLanguage(language) && languageCountries.get(language) != null &&
                    languageCountries.get(language).contains(country);
            // e.g. pt with BR gives "pt-BR", zh with TW gives "zh-TW".
            if (isSupportedCountry) {
                // Add the country to the locale code if it's supported
                localeCode = language + "-" + country;
                return localeCode;
            }

            // Step 4: If the country isn't supported, fall back to
            // the first supported country for the language
            boolean isCountrySupported = isSupportedLanguage(language) && (languageCountries.get(language) != null && languageCountries.get(language).contains(country));
            if (!isCountrySupported) {
                // An unsupported country falls back to the first listed one, e.g. pt with AO gives
                // "pt-PT", ca with FR gives "ca-ES".
                String defaultCountry = getCountriesForLanguage(language).size() > 0 ? getCountriesForLanguage(language).get(0) : ""; // Take first country as default
                localeCode = language + "-" + defaultCountry;
                return localeCode;
            }
        }

        // Reached only for unsupported languages, which yield "default", e.g. a "hi" locale.
        return localeCode;
    }
}
