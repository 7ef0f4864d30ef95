/*
 * Lists every category from the database with a tick box. From here the user opens a category's
 * words, deletes own categories, goes to Options for locked ones, adds new ones and starts the
 * game. The categories list is the same object the adapter shows, so every change is made to it
 * and then announced to the adapter. Ticks exist only on those Category objects; onRestart rereads
 * the database and reapplies the ticks by id. Play checks every ticked category for words before
 * passing the teams on.
 */
package com.tellevan.guesstheletter.views.category;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.tellevan.guesstheletter.R;
import com.tellevan.guesstheletter.adapter.category.CategoryAdapter;
import com.tellevan.guesstheletter.adapter.listener.BuyListener;
import com.tellevan.guesstheletter.adapter.listener.ClickListener;
import com.tellevan.guesstheletter.adapter.listener.DeleteListener;
import com.tellevan.guesstheletter.database.DatabaseHandler;
import com.tellevan.guesstheletter.model.Category;
import com.tellevan.guesstheletter.utils.Constants;
import com.tellevan.guesstheletter.utils.Dialogs;
import com.tellevan.guesstheletter.utils.ElementsOnScreen;
import com.tellevan.guesstheletter.views.game.Options;
import com.tellevan.guesstheletter.views.game.ScreenGame;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The categories to play with. Opened with the teams in "teamList"; Play hands them on to
 * ScreenGame with the ticked categories in "categories".
 */
public class Categories extends AppCompatActivity {

    /**
     * Created when the activity object is constructed and kept for the whole screen.
     */
    private DatabaseHandler dbHandler = new DatabaseHandler(this);
    /**
     * The same list object the adapter shows; removals and reloads change it in place.
     */
    private List<Category> categories;
    private CategoryAdapter categoryAdapter;

    /**
     * Reads the categories again (purchases and own categories change them), keeping the ticks.
     */
    private void reloadCategories() {
        // Ticks are saved by id, not by position, because a reload can add, remove or reorder
        // rows: id 3 stays ticked wherever it lands.
        Set<Integer> checked = new HashSet<>();
        for (Category category : categories) {
            if (category.isChecked()) {
                checked.add(category.getId());
            }
        }
        // getCategoryList refills the same list that the adapter holds
        for (Category category : dbHandler.getCategoryList()) {
            // A category missing from the saved set, such as a new one or one just bought, comes
            // back unticked.
            category.setChecked(checked.contains(category.getId()));
        }
        // A full refresh, because the rows may have changed in number as well as in content.
        categoryAdapter.notifyDataSetChanged();
    }

    private void addCategory() {
        // Without the module the user gets a message and is sent to Options, where it can be
        // bought.
        if (!Constants.permitAddCategories) {
            Toast.makeText(this, R.string.module_needed, Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, Options.class));
            return;
        }
        Dialogs.showTextDialog(this, R.string.add_category, "", new Dialogs.TextListener() {
            @Override
            public void onText(String text) {
                // The id is one more than getLastID() returns, so 11 gives 12. The row is editable
                // (1), not premium (0) and not purchased (0).
                dbHandler.addCategory(new Category(dbHandler.getLastID() + 1, text, 1, 0, 0,
                        getString(R.string.own_instructions)));
                // Reloaded rather than inserted, so the new row takes its place as read from the
                // database and existing ticks survive.
                reloadCategories();
            }
        });
    }

    private void play() {
        // An ArrayList, which is Serializable, so it can go into the Intent as one extra.
        ArrayList<Category> chosen = new ArrayList<>();
        for (Category category : categories) {
            if (category.isChecked()) {
                // A round cannot start on a category without words
                if (dbHandler.getWordTotal(category.getId()) == 0) {
                    Toast.makeText(this, getString(R.string.no_words, category.getName()), Toast.LENGTH_SHORT).show();
                    // Stops at the first empty ticked category, so no game starts even if the
                    // other ticked categories have words.
                    return;
                }
                chosen.add(category);
            }
        }
        // Also reached when the list itself is empty.
        if (chosen.isEmpty()) {
            Toast.makeText(this, R.string.no_category, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent screen = new Intent(this, ScreenGame.class);
        // The teams are forwarded exactly as received; this screen never reads them.
        screen.putExtra("teamList", getIntent().getSerializableExtra("teamList"));
        screen.putExtra("categories", chosen);
        startActivity(screen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_list_toolbar);

        TextView title = findViewById(R.id.titleActivity);
        title.setTypeface(ElementsOnScreen.getTypeFaceOne(this));
        title.setText(R.string.categories);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Read before the adapter is built, because the adapter keeps this same reference.
        categories = dbHandler.getCategoryList();
        categoryAdapter = new CategoryAdapter(categories, this);
        // The holders take the listeners when they are made, so all three are set first
        categoryAdapter.setClickListener(new ClickListener() {
            @Override
            public void clickListener(int position) {
                Intent words = new Intent(Categories.this, Words.class);
                // Category is Serializable, so the whole object goes to Words, editable flag
                // included.
                words.putExtra("category", categories.get(position));
                startActivity(words);
            }
        });
        categoryAdapter.setDeleteListener(new DeleteListener() {
            @Override
            public void delete(int position) {
                // Deleted from the database, then from the list, then announced. The position must
                // still index categories correctly when this runs.
                dbHandler.deleteCategory(categories.get(position).getId());
                // remove(int) removes by index, not by value.
                categories.remove(position);
                categoryAdapter.notifyItemRemoved(position);
            }
        });
        categoryAdapter.setBuyListener(new BuyListener() {
            @Override
            public void buy(int position) {
                // The position is not used. Buying happens in Options, and onRestart picks up the
                // purchase when the user comes back.
                startActivity(new Intent(Categories.this, Options.class));
            }
        });

        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(categoryAdapter);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the user returns from Words, Options or ScreenGame, but not on the first
        // start, so it never repeats the read in onCreate.
        reloadCategories();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.categories, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.play:
                play();
                return true;
            case R.id.addCategory:
                addCategory();
                return true;
            // Up in the toolbar just closes this screen and returns to the one below.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
