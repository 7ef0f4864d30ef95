/*
 * Shows the words of one category, which arrives as a Serializable Category, and lets the words of
 * an editable category be added, renamed and deleted. The words live in one list shared with the
 * adapter. Deletes remove from that list and notify by position, while adds and edits write to the
 * database and then reload the whole list in place. The editable flag, read once from the extra,
 * decides both whether rows react and whether the add menu appears.
 */
package com.tellevan.guesstheletter.views.category;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.tellevan.guesstheletter.R;
import com.tellevan.guesstheletter.adapter.listener.ClickListener;
import com.tellevan.guesstheletter.adapter.listener.DeleteListener;
import com.tellevan.guesstheletter.adapter.word.WordAdapter;
import com.tellevan.guesstheletter.database.DatabaseHandler;
import com.tellevan.guesstheletter.model.Category;
import com.tellevan.guesstheletter.model.Word;
import com.tellevan.guesstheletter.utils.Constants;
import com.tellevan.guesstheletter.utils.Dialogs;
import com.tellevan.guesstheletter.utils.ElementsOnScreen;

import java.util.List;

/**
 * The words of the category in the "category" extra. In an editable category words are added,
 * edited with a tap and deleted with a swipe; the others are read only.
 */
public class Words extends AppCompatActivity {

    /**
     * Created when the activity object is constructed and kept for the whole screen.
     */
    private DatabaseHandler dbHandler = new DatabaseHandler(this);
    private Category category;
    /**
     * The same list object the adapter holds; reloadWords refills it rather than replacing it.
     */
    private List<Word> words;
    private WordAdapter wordAdapter;

    private void reloadWords() {
        // Cleared and refilled instead of reassigned, because a new list object would leave the
        // adapter showing the old one.
        words.clear();
        words.addAll(dbHandler.getWordList(category.getId()));
        wordAdapter.notifyDataSetChanged();
    }

    private void addWord() {
        Dialogs.showTextDialog(this, R.string.add_word, "", new Dialogs.TextListener() {
            @Override
            public void onText(String text) {
                Word word = new Word();
                word.setName(text);
                word.setIdCategory(category.getId());
                // Every new word takes the current default language, whatever language the
                // category's other words have.
                word.setIdLanguage(Constants.id_default_language);
                dbHandler.addWord(word);
                reloadWords();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_list_toolbar);

        // Must be present: category is dereferenced just below and again in onCreateOptionsMenu.
        category = (Category) getIntent().getSerializableExtra("category");

        TextView title = findViewById(R.id.titleActivity);
        title.setTypeface(ElementsOnScreen.getTypeFaceOne(this));
        title.setText(category.getName());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        words = dbHandler.getWordList(category.getId());
        // isEditable() is an int; only 1 enables taps and swipes, and any other value means read
        // only.
        wordAdapter = new WordAdapter(words, this, category.isEditable() == 1);
        wordAdapter.setClickListener(new ClickListener() {
            @Override
            public void clickListener(int position) {
                // Final so that the dialog callback renames this same object.
                final Word word = words.get(position);
                Dialogs.showTextDialog(Words.this, R.string.edit_word, word.getName(), new Dialogs.TextListener() {
                    @Override
                    public void onText(String text) {
                        // The word keeps its id, which identifies its row to updateWord; its
                        // language is reset to the current default.
                        word.setName(text);
                        word.setIdLanguage(Constants.id_default_language);
                        dbHandler.updateWord(word);
                        // Reloaded so the list shows what was stored.
                        reloadWords();
                    }
                });
            }
        });
        wordAdapter.setDeleteListener(new DeleteListener() {
            @Override
            public void delete(int position) {
                // Deleted from the database, then from the list by index, then announced, in that
                // order.
                dbHandler.deleteWord(words.get(position).getId());
                words.remove(position);
                wordAdapter.notifyItemRemoved(position);
            }
        });

        // Attached only after both listeners are set, so the first holders already carry them.
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(wordAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only an editable category takes new words
        if (category.isEditable() == 1) {
            // For a read-only category no menu is inflated, so R.id.addWord is never selected
            // there.
            getMenuInflater().inflate(R.menu.words, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.addWord:
                addWord();
                return true;
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
