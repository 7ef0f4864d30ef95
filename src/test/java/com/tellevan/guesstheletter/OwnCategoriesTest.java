/*
 * Runs the category and word screens under Robolectric to check both sides of the premium product:
 * owning it allows a user-made category whose words can be added, renamed and deleted, while
 * without it adding a category opens Options and seed words open no dialog. start resets the
 * static flag and the stub's owned products before building Home, whose main looper the helpers
 * idle after each action.
 */
package com.tellevan.guesstheletter;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.tellevan.guesstheletter.database.DatabaseHandler;
import com.tellevan.guesstheletter.inapppurchase.IabHelper;
import com.tellevan.guesstheletter.model.Category;
import com.tellevan.guesstheletter.model.Word;
import com.tellevan.guesstheletter.utils.Constants;
import com.tellevan.guesstheletter.views.category.Categories;
import com.tellevan.guesstheletter.views.category.Words;
import com.tellevan.guesstheletter.views.game.Options;
import com.tellevan.guesstheletter.views.home.Home;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class OwnCategoriesTest {

    private Home home;
    private DatabaseHandler db;

    @Before
    public void start() {
        // Both the flag and the stub's owned products are static and outlive a test in the same
        // JVM, so each test starts with neither set.
        Constants.permitAddCategories = false;
        IabHelper.setOwnedSkus();
        home = Robolectric.buildActivity(Home.class).setup().get();
        db = new DatabaseHandler(home);
    }

    /**
     * Needs the latest dialog to be an AlertDialog with an EditText of id android.R.id.edit, or
     * the cast or the lookup fails; idling lets the click's posted work, such as toasts and list
     * refreshes, run before the caller asserts.
     */
    private void answer(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(home.getMainLooper()).idle();
    }

    /**
     * Activities share one main looper, so idling Home's lets this screen's pending layout run and
     * its view holders exist when looked up.
     */
    private RecyclerView list(android.app.Activity screen) {
        RecyclerView list = screen.findViewById(R.id.list);
        shadowOf(home.getMainLooper()).idle();
        return list;
    }

    @Test
    public void withTheModuleOwnCategoryAndWordsAreMade() {
        IabHelper.setOwnedSkus("com.swipeapp.subscription.adivinamela.premiummodule");
        home.findViewById(R.id.options).performClick();
        Options options = Robolectric.buildActivity(Options.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The stubbed billing answers every call before returning, so with the product owned the
        // flag is already set when checked.
        options.findViewById(R.id.premiumButtonEight).performClick();
        assertTrue(Constants.permitAddCategories);

        Categories categories = Robolectric.buildActivity(Categories.class).setup().get();
        categories.onOptionsItemSelected(new RoboMenuItem(R.id.addCategory));
        // Two spaces count as empty: the toast appears and no category is added, leaving the 11
        // seed categories.
        answer("  ");
        assertEquals("El nombre no puede estar vacío", ShadowToast.getTextOfLatestToast());
        assertEquals(11, db.getCategoryList().size());
        categories.onOptionsItemSelected(new RoboMenuItem(R.id.addCategory));
        answer("Mía");
        // After 11 seed rows the new category gets id 12; getCategory takes it as a String, while
        // getWordList below takes it as an int.
        Category mine = db.getCategory("12");
        assertEquals("Mía", mine.getName());
        assertEquals(1, mine.isEditable());
        assertEquals(12, list(categories).getAdapter().getItemCount());

        // Adapter positions count from 0, so position 11 is the twelfth row, the one just added.
        list(categories).findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.categoryRow).performClick();
        Intent wordsIntent = shadowOf(categories).getNextStartedActivity();
        Words words = Robolectric.buildActivity(Words.class, wordsIntent).setup().get();
        words.onOptionsItemSelected(new RoboMenuItem(R.id.addWord));
        answer("Gato");
        words.onOptionsItemSelected(new RoboMenuItem(R.id.addWord));
        answer("Abeja");
        RecyclerView wordList = list(words);
        assertEquals(2, wordList.getAdapter().getItemCount());

        // Whichever word is listed first is renamed to Avispa and the second is deleted, so
        // whatever the list's order, one word named Avispa must remain.
        wordList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.wordLayout).performClick();
        answer("Avispa");
        list(words).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete).performClick();

        List<Word> left = db.getWordList(12);
        assertEquals(1, left.size());
        assertEquals("Avispa", left.get(0).getName());
        assertEquals(1, list(words).getAdapter().getItemCount());
    }

    @Test
    public void withoutTheModuleNoCategoryIsAddedAndSeedWordsAreReadOnly() {
        Categories categories = Robolectric.buildActivity(Categories.class).setup().get();
        categories.onOptionsItemSelected(new RoboMenuItem(R.id.addCategory));
        // Without the flag, adding a category opens Options rather than a name dialog.
        assertEquals(Options.class.getName(), shadowOf(categories).getNextStartedActivity().getComponent().getClassName());
        assertEquals(11, db.getCategoryList().size());

        list(categories).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.categoryRow).performClick();
        Words words = Robolectric.buildActivity(Words.class, shadowOf(categories).getNextStartedActivity()).setup().get();
        assertEquals(10, list(words).getAdapter().getItemCount());
        // Counting shown dialogs before and after the tap proves the seed word opened no edit
        // dialog, whatever dialogs were shown earlier.
        int dialogs = ShadowDialog.getShownDialogs().size();
        list(words).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.wordLayout).performClick();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }
}
