/*
 * Checks the options screen's premium offers, its ad banner and its tutorial link, using
 * IabHelper.setOwnedSkus to choose which product ids count as owned. Constants.removePublicity and
 * Constants.permitAddCategories are static, so they are reset before each test, and nothing is
 * owned unless a test sets it. Options is opened from Home's button so it gets Home's start
 * intent, and purchases are read back from the category table.
 */
package com.tellevan.guesstheletter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.tellevan.guesstheletter.database.DatabaseHandler;
import com.tellevan.guesstheletter.inapppurchase.IabHelper;
import com.tellevan.guesstheletter.model.Category;
import com.tellevan.guesstheletter.utils.Constants;
import com.tellevan.guesstheletter.views.game.Options;
import com.tellevan.guesstheletter.views.home.Home;
import com.tellevan.guesstheletter.views.home.Tutorial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

    /**
     * The last entry, premiumButtonEight, is left out of the all-categories check, which expects
     * it to stay visible.
     */
    private static final int[] OFFERS = {R.id.premiumButtonOne, R.id.premiumButtonTwo, R.id.premiumButtonThree,
            R.id.premiumButtonFor, R.id.premiumButtonFive, R.id.premiumButtonSix, R.id.premiumButtonObject,
            R.id.premiumButtonSeven, R.id.premiumButtonEight};

    private Home home;
    private DatabaseHandler db;

    @Before
    public void start() {
        Constants.removePublicity = false;
        Constants.permitAddCategories = false;
        // Called with no ids, nothing counts as owned.
        IabHelper.setOwnedSkus();
        home = Robolectric.buildActivity(Home.class).setup().get();
        db = new DatabaseHandler(home);
    }

    private Options open() {
        home.findViewById(R.id.options).performClick();
        return Robolectric.buildActivity(Options.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private int purchasedPremium() {
        int purchased = 0;
        for (Category category : db.getCategoryList()) {
            purchased += category.getIsPurchased();
        }
        return purchased;
    }

    @Test
    public void unpaidOffersStayAndUnlockNothing() {
        Options options = open();
        // A dialog exists when the screen opens, but it is not showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        AdView banner = options.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Anuncio", banner.getText().toString());

        for (int offer : OFFERS) {
            assertEquals(View.VISIBLE, options.findViewById(offer).getVisibility());
            options.findViewById(offer).performClick();
            // Clicking an offer that is not owned leaves it visible and marks nothing as
            // purchased.
            assertEquals(View.VISIBLE, options.findViewById(offer).getVisibility());
        }
        assertEquals(0, purchasedPremium());
        assertFalse(Constants.removePublicity);
        assertFalse(Constants.permitAddCategories);
    }

    @Test
    public void ownedCategoryHidesItsOfferEndsAdsAndUnlocksIt() {
        IabHelper.setOwnedSkus("com.swipeapp.subscription.adivinamela.premiumone");
        Options options = open();
        // An owned offer is made INVISIBLE, so it keeps its space, while the banner is GONE and
        // the publicity flag is set.
        assertEquals(View.INVISIBLE, options.findViewById(R.id.premiumButtonOne).getVisibility());
        assertEquals(View.VISIBLE, options.findViewById(R.id.premiumButtonTwo).getVisibility());
        assertEquals(View.GONE, options.findViewById(R.id.adView).getVisibility());
        assertTrue(Constants.removePublicity);

        options.findViewById(R.id.premiumButtonOne).performClick();
        // The first offer unlocks category 5, the first premium one, and only that one.
        assertEquals(1, db.getCategory("5").getIsPurchased());
        assertEquals(1, purchasedPremium());
        assertFalse(Constants.permitAddCategories);
    }

    @Test
    public void allCategoriesUnlocksEveryPremiumCategory() {
        IabHelper.setOwnedSkus("com.swipeapp.subscription.adivinamela.premiumall");
        Options options = open();
        options.findViewById(R.id.premiumButtonSeven).performClick();
        // All seven premium categories, ids 5 to 11, become purchased, and every offer but the
        // last is hidden.
        assertEquals(7, purchasedPremium());
        for (int i = 0; i < OFFERS.length - 1; i++) {
            assertEquals(View.INVISIBLE, options.findViewById(OFFERS[i]).getVisibility());
        }
        assertEquals(View.VISIBLE, options.findViewById(R.id.premiumButtonEight).getVisibility());
    }

    @Test
    public void tutorialOpensAndGoesBack() {
        Options options = open();
        options.findViewById(R.id.tutorial).performClick();
        Intent intent = shadowOf(options).getNextStartedActivity();
        assertEquals(Tutorial.class.getName(), intent.getComponent().getClassName());

        Tutorial tutorial = Robolectric.buildActivity(Tutorial.class, intent).setup().get();
        assertTrue(((TextView) tutorial.findViewById(R.id.tutorialText)).getText().toString().contains("vertical"));
        tutorial.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // Up closes the tutorial instead of starting another screen.
        assertTrue(tutorial.isFinishing());
    }
}
