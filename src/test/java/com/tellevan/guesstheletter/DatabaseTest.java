/*
 * Checks the seed data and the create, read, update and delete calls of DatabaseHandler against
 * the database Robolectric keeps for each test. Home is set up first and used as the context for a
 * new handler, so every test starts with the seed in place. Words built by the helper all use
 * language 5, the only language in the seed.
 */
package com.tellevan.guesstheletter;

import com.tellevan.guesstheletter.database.DatabaseHandler;
import com.tellevan.guesstheletter.model.Category;
import com.tellevan.guesstheletter.model.Language;
import com.tellevan.guesstheletter.model.Word;
import com.tellevan.guesstheletter.views.home.Home;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private DatabaseHandler db;

    @Before
    public void startCreatesTheDatabase() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        db = new DatabaseHandler(home);
    }

    private Word word(String name, int category) {
        Word word = new Word();
        word.setName(name);
        word.setIdCategory(category);
        // Language 5 is the one id the seed holds, as the seed test confirms.
        word.setIdLanguage(5);
        return word;
    }

    @Test
    public void seedHasFreeAndLockedPremiumCategoriesWithWords() {
        List<Category> categories = db.getCategoryList();
        assertEquals(11, categories.size());
        for (Category category : categories) {
            // The seed has ids 1 to 11, with 1 to 4 free and 5 to 11 premium; none is purchased or
            // editable, and each has instructions and words.
            boolean premium = category.getId() >= 5;
            assertEquals(premium ? 1 : 0, category.getIsPremium());
            assertEquals(0, category.getIsPurchased());
            assertEquals(0, category.isEditable());
            assertTrue(category.getInstructions().length() > 0);
            assertTrue(db.getWordTotal(category.getId()) > 0);
        }
        assertEquals("Objetos", db.getCategory("11").getName());
        // getLastID gives the highest category id, eleven after the seed, so new categories take
        // the next number.
        assertEquals(11, db.getLastID());

        List<Language> languages = db.getLanguageList();
        assertEquals(1, languages.size());
        assertEquals(5, languages.get(0).getId());
    }

    @Test
    public void ownCategoryAndItsWordsAreAddedChangedAndDeleted() {
        int id = db.getLastID() + 1;
        db.addCategory(new Category(id, "Mía", 1, 0, 0, "Sin decirla"));
        assertEquals(id, db.getLastID());
        Category mine = db.getCategory(String.valueOf(id));
        assertEquals("Mía", mine.getName());
        assertEquals(1, mine.isEditable());
        assertEquals("Sin decirla", mine.getInstructions());

        db.addWord(word("zorro", id));
        db.addWord(word("Abeja", id));
        db.addWord(word("burro", id));
        List<Word> words = db.getWordList(id);
        // Words come back sorted by name: added as zorro, Abeja, burro, they are read as Abeja,
        // burro, zorro.
        assertEquals("Abeja", words.get(0).getName());
        assertEquals("burro", words.get(1).getName());
        assertEquals("zorro", words.get(2).getName());
        assertEquals(3, db.getWordTotal(id));

        Word changed = words.get(2);
        changed.setName("Ardilla");
        changed.setIdLanguage(5);
        // updateWord returns the number of rows changed, one for an existing word.
        assertEquals(1, db.updateWord(changed));
        db.deleteWord(words.get(1).getId());
        words = db.getWordList(id);
        assertEquals(2, words.size());
        // After the rename and the delete, "Ardilla" sorts after "Abeja" and so moves to index 1.
        assertEquals("Ardilla", words.get(1).getName());

        mine.setName("Nuestra");
        mine.setIsPurchased(1);
        assertEquals(1, db.updateCategory(mine));
        assertEquals("Nuestra", db.getCategory(String.valueOf(id)).getName());
        assertEquals(1, db.getCategory(String.valueOf(id)).getIsPurchased());

        db.deleteCategory(id);
        assertEquals(11, db.getCategoryList().size());
        // Deleting the category also removes its words, so the total for its id drops to zero and
        // the list is back to the eleven seed categories.
        assertEquals(0, db.getWordTotal(id));
    }

    @Test
    public void randomWordsAreOfOneCategoryAndAtMostAHundred() {
        for (int i = 0; i < 105; i++) {
            // The 105 words come on top of category 4's seed words, so the category has more than
            // the limit.
            db.addWord(word("Palabra " + i, 4));
        }
        List<Word> words = db.getRandomWords(4);
        // getRandomWords returns at most 100 words, all from the asked category.
        assertEquals(100, words.size());
        for (Word word : words) {
            assertEquals(4, word.getIdCategory());
        }
        // Category 1 has only its ten seed words, so all ten come back.
        assertEquals(10, db.getRandomWords(1).size());
    }
}
