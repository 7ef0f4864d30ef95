/*
 * Static help screen. It puts the app font on the title and the default typeface on the tutorial
 * text, and its Up arrow closes the activity.
 */
package com.tellevan.guesstheletter.views.home;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.tellevan.guesstheletter.R;
import com.tellevan.guesstheletter.utils.ElementsOnScreen;

/**
 * How to play; Up goes back.
 */
public class Tutorial extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_tutorial_toolbar);

        TextView title = findViewById(R.id.titleActivity);
        title.setTypeface(ElementsOnScreen.getTypeFaceOne(this));
        title.setText(R.string.tutorial);
        ((TextView) findViewById(R.id.tutorialText)).setTypeface(ElementsOnScreen.getTypeFaceTwo(this));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Guarded in case no action bar is set after setSupportActionBar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only Up is handled here; any other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
