/*
 * Static lookups for the team colour table and three typefaces. Only the first typeface is loaded
 * from a file, and it is cached in a static field; the other two are system defaults.
 */
package com.tellevan.guesstheletter.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Fonts and team colours shared by the screens.
 */
public class ElementsOnScreen {

    // One colour for each position of the colour spinner, in the order of TeamLayout's teamNames
    private static final String[] COLORS = {"#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5",
            "#2196F3", "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#CDDC39", "#FFEB3B",
            "#FFC107", "#FF9800", "#FF5722", "#795548", "#9E9E9E", "#607D8B"};

    private static Typeface typeFaceOne;

    /**
     * There are 19 colours. A position outside 0 to getColorCount() - 1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getColor(int position) {
        return COLORS[position];
    }

    public static int getColorCount() {
        return COLORS.length;
    }

    /**
     * Titles, labels and buttons: the app's font from assets, loaded once.
     */
    public static Typeface getTypeFaceOne(Context context) {
        if (typeFaceOne == null) {
            // Loaded once and cached; after that the context passed in is not used.
            typeFaceOne = Typeface.createFromAsset(context.getAssets(), "fonts/hello.ttf");
        }
        return typeFaceOne;
    }

    /**
     * Names that the players type and read.
     */
    public static Typeface getTypeFaceTwo(Context context) {
        return Typeface.DEFAULT;
    }

    /**
     * The word to guess and the winner's name.
     */
    public static Typeface getTypeFaceThree(Context context) {
        return Typeface.DEFAULT_BOLD;
    }
}
