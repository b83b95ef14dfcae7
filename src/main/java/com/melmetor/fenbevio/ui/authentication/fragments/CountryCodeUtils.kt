/*
 * Builds the phone screens' country list from libphonenumber's regions and turns two-letter region
 * codes into flag emoji.
 */
package com.melmetor.fenbevio.ui.authentication.fragments

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.melmetor.fenbevio.ui.authentication.recyclerview.CountryCode

import java.util.Locale

/**
 * Country list of the phone-number screens: every region libphonenumber supports, with its dial
 * code, name in the device language and flag emoji, sorted by name.
 */
object CountryCodeUtils {

    /**
     * A getter, so every read rebuilds and re-sorts the whole list in the current device language.
     */
    val supportedCountries: ArrayList<CountryCode>
        get() {
            val phoneNumberUtil = PhoneNumberUtil.getInstance()
            val countries = ArrayList<CountryCode>()
            for (region in phoneNumberUtil.supportedRegions) {
                // Display names come from the default locale, so region "FI" reads "Finland" on an
                // English device and "Finnland" on a German one.
                val locale = Locale(Locale.getDefault().language, region)
                // The dial code gets a leading plus, e.g. region "FI" gives "+358".
                countries.add(
                    CountryCode(
                        "+" + phoneNumberUtil.getCountryCodeForRegion(region),
                        locale.getDisplayCountry(Locale.getDefault()),
                        localeToEmoji(locale),
                        region
                    )
                )
            }
            // Names are compared as plain Strings, not by locale collation.
            countries.sortBy { it.countryName }
            return countries
        }

    /**
     * The flag of the locale's country as a pair of regional indicator symbols ("FI" gives the
     * Finnish flag); an empty string when the locale has no two-letter country.
     */
    @JvmStatic
    fun localeToEmoji(locale: Locale): String {
        val countryCode = locale.country.uppercase(Locale.ROOT)
        // The check keeps the offset arithmetic within the 26 regional indicator letters.
        if (countryCode.length != 2 || !countryCode.all { it in 'A'..'Z' }) return ""
        // Regional indicator A is U+1F1E6, so each letter maps by its distance from 'A': 'F'
        // (0x46) gives U+1F1EB.
        val firstLetter = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6
        val secondLetter = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6
        // Both code points lie above U+FFFF, so toChars returns a surrogate pair for each.
        return String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
    }
}
