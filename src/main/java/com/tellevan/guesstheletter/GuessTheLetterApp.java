/*
 * Runs at process start. It copies the saved default language id and price from private preference
 * files into static fields of Constants, then starts the Mobile Ads SDK with the app id from
 * string resources.
 */
package com.tellevan.guesstheletter;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.ads.MobileAds;
import com.tellevan.guesstheletter.utils.Constants;

public class GuessTheLetterApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Retrieve saved default language and price
        SharedPreferences defaultLanguage   = getSharedPreferences("defaultLanguage", 0);
        // Falls back to 5 and "18" when nothing has been saved yet.
        Constants.id_default_language       = defaultLanguage.getInt("idLanguage", 5);
        SharedPreferences price             = getSharedPreferences("defaultPrice",  0);
        Constants.price                     = price.getString("price", "18");

        MobileAds.initialize(this, getString(R.string.idAdMob));

    }

}
