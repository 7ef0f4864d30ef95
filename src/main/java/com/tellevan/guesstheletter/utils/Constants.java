/*
 * Mutable static values read by several screens. They live only as long as the process, so
 * whatever fills them must run again on each start.
 */
package com.tellevan.guesstheletter.utils;

/**
 * Values shared by the screens. GuessTheLetterApp fills the language and the price at start;
 * Options sets the two flags from the purchases.
 */
public class Constants {

    /**
     * Stored with every word that Words adds or edits.
     */
    public static int id_default_language = 5;
    public static String price = "18";
    // true once any purchase is owned: no banner, no interstitial
    public static boolean removePublicity = false;
    // true only once the module for own categories is owned
    public static boolean permitAddCategories = false;
}
