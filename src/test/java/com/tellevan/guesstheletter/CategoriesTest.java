/*
 * Robolectric tests of the categories screen, driven as a user would drive it. Each test reaches
 * the screen through Home and ConfigurationTeams, so it opens with a real "teamList" intent; it
 * then ticks, buys, deletes and plays through row views. The seeded database is reached through
 * db. The expected numbers (11 seed rows, a premium row at position 4, ids 1 and 3 at rows 0 and
 * 2) rest on the seed file's content. IabHelper.setOwnedSkus sets the owned purchases before any
 * screen opens.
 */
package com.tellevan.guesstheletter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tellevan.guesstheletter.database.DatabaseHandler;
import com.tellevan.guesstheletter.inapppurchase.IabHelper;
import com.tellevan.guesstheletter.model.Category;
import com.tellevan.guesstheletter.model.Team;
import com.tellevan.guesstheletter.views.category.Categories;
import com.tellevan.guesstheletter.views.game.ConfigurationTeams;
import com.tellevan.guesstheletter.views.game.Options;
import com.tellevan.guesstheletter.views.game.ScreenGame;
import com.tellevan.guesstheletter.views.home.Home;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * A screen 1200 dp tall, so that rows down to position 11 are laid out and have view holders.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CategoriesTest {

    private DatabaseHandler db;
    private Intent teamsIntent;

    @Before
    public void setUpTeams() {
        // Called with no SKUs before each test, so every test starts with no purchase owned.
        IabHelper.setOwnedSkus();
        // Creating Home seeds an empty database, so the categories exist before any test reads
        // them.
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        db = new DatabaseHandler(home);
        // The click records the started intent instead of launching; getNextStartedActivity hands
        // it to the next controller.
        home.findViewById(R.id.play).performClick();
        ConfigurationTeams teams = Robolectric.buildActivity(ConfigurationTeams.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Next on team setup starts the activity whose intent carries "teamList"; that intent is
        // kept for opening Categories.
        teams.onOptionsItemSelected(new RoboMenuItem(R.id.next));
        teamsIntent = shadowOf(teams).getNextStartedActivity();
    }

    private ActivityController<Categories> open() {
        ActivityController<Categories> controller = Robolectric.buildActivity(Categories.class, teamsIntent).setup();
        // Runs the pending main-looper tasks, so the RecyclerView has laid out its rows before a
        // test looks them up.
        shadowOf(controller.get().getMainLooper()).idle();
        return controller;
    }

    private View row(Categories screen, int position) {
        RecyclerView list = screen.findViewById(R.id.list);
        // Throws NullPointerException when the row at that position has no laid-out holder.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent play(Categories screen) {
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.play));
        // null when play() refused and started nothing; the refusal test relies on this.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void playSendsTheTeamsAndTheTickedCategories() {
        Categories screen = open().get();
        // Rows 0 and 2 hold the seed categories with ids 1 and 3, as the asserts below check.
        row(screen, 0).findViewById(R.id.checkboxCategory).performClick();
        row(screen, 2).findViewById(R.id.checkboxCategory).performClick();

        Intent game = play(screen);
        assertEquals(ScreenGame.class.getName(), game.getComponent().getClassName());
        List<Category> categories = (List<Category>) game.getSerializableExtra("categories");
        assertEquals(2, categories.size());
        assertEquals(1, categories.get(0).getId());
        assertEquals(3, categories.get(1).getId());
        // assertSame checks that Categories forwards the very object it received, not a rebuilt
        // list.
        assertSame(teamsIntent.getSerializableExtra("teamList"), game.getSerializableExtra("teamList"));
        assertEquals(2, ((List<Team>) game.getSerializableExtra("teamList")).size());
    }

    @Test
    public void lockedPremiumRowBuysInOptionsAndOpensOnceBought() {
        ActivityController<Categories> controller = open();
        Categories screen = controller.get();
        // Row 4 is a premium category not yet bought: no tick box, a buy button instead. Row 3 is
        // free.
        View locked = row(screen, 4);
        assertEquals(View.GONE, locked.findViewById(R.id.checkboxCategory).getVisibility());
        assertEquals(View.VISIBLE, locked.findViewById(R.id.buy).getVisibility());
        assertEquals(View.VISIBLE, row(screen, 3).findViewById(R.id.checkboxCategory).getVisibility());

        locked.findViewById(R.id.buy).performClick();
        Intent buy = shadowOf(screen).getNextStartedActivity();
        assertEquals(Options.class.getName(), buy.getComponent().getClassName());

        // The premium SKU is marked as owned before Options is built, so Options finds it when
        // created and clicked.
        IabHelper.setOwnedSkus("com.swipeapp.subscription.adivinamela.premiumone");
        Options options = Robolectric.buildActivity(Options.class, buy).setup().get();
        options.findViewById(R.id.premiumButtonOne).performClick();
        options.finish();

        // Walks the lifecycle back to the foreground, so that onRestart reloads the list from the
        // database.
        controller.pause().stop().restart().start().resume();
        // a tick before the reloaded list is laid out again has no row position and is let go
        RecyclerView list = screen.findViewById(R.id.list);
        list.getChildAt(0).findViewById(R.id.checkboxCategory).performClick();
        // Lets the reload's layout pass run, so row 4 gets a holder bound to the new data.
        shadowOf(screen.getMainLooper()).idle();
        // After the purchase the premium row is playable: the tick box is shown and the buy button
        // hidden.
        assertEquals(View.VISIBLE, row(screen, 4).findViewById(R.id.checkboxCategory).getVisibility());
        assertEquals(View.GONE, row(screen, 4).findViewById(R.id.buy).getVisibility());
    }

    @Test
    public void playIsRefusedWithoutCategoryOrWords() {
        // An editable, free category with no words, which lands last, at position 11.
        db.addCategory(new Category(db.getLastID() + 1, "Vacía", 1, 0, 0, "Sin palabras"));
        Categories screen = open().get();

        // Nothing is ticked yet, so play refuses with the no-category message.
        assertNull(play(screen));
        assertEquals("Elige al menos una categoría", ShadowToast.getTextOfLatestToast());

        row(screen, 0).findViewById(R.id.checkboxCategory).performClick();
        // Row 0 has words and row 11 has none, so the empty one stops play even though the other
        // is fine.
        row(screen, 11).findViewById(R.id.checkboxCategory).performClick();
        assertNull(play(screen));
        assertEquals("La categoría Vacía no tiene palabras", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownCategoryRowDeletesTheCategory() {
        int id = db.getLastID() + 1;
        db.addCategory(new Category(id, "Mía", 1, 0, 0, "Sin decirla"));
        Categories screen = open().get();
        RecyclerView list = screen.findViewById(R.id.list);
        // 11 seed categories plus the one just added.
        assertEquals(12, list.getAdapter().getItemCount());

        // Row 11 is the own category and shows a delete control; the click removes it from both
        // the adapter and the database.
        row(screen, 11).findViewById(R.id.delete).performClick();
        assertEquals(11, list.getAdapter().getItemCount());
        // Checked on its own, because the adapter count alone would not prove the delete reached
        // the database.
        assertEquals(11, db.getCategoryList().size());
    }
}
