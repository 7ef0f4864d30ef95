/*
 * Launcher screen that puts the app font on its title and buttons and, on every create, seeds the
 * database if it has no category. play and options are public, with a View parameter as a layout
 * click handler needs, and start team setup and the options screen.
 */
package com.tellevan.guesstheletter.views.home;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tellevan.guesstheletter.R;
import com.tellevan.guesstheletter.database.DatabaseHandler;
import com.tellevan.guesstheletter.utils.ElementsOnScreen;
import com.tellevan.guesstheletter.views.game.ConfigurationTeams;
import com.tellevan.guesstheletter.views.game.Options;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The launcher: a way to play and a way to the options. On the first start it creates the
 * database's tables and seed data from assets/database.sql.
 */
public class Home extends AppCompatActivity {

    /**
     * Runs each statement of the seed file once, while the database has no category yet.
     */
    private void createDatabase() {
        // A handler used for this call only.
        DatabaseHandler dbHandler = new DatabaseHandler(this);
        // Seeding runs only while no category exists, so later creates leave the data alone. If
        // every category has been deleted, the next create seeds again.
        if (!dbHandler.getCategoryList().isEmpty()) {
            return;
        }
        // The stream is closed when the block ends, even after a failure.
        try (InputStream input = getAssets().open("database.sql")) {
            // Splits on a semicolon followed by optional whitespace and a newline: "A;\nB;\n"
            // gives "A" and "B". A semicolon in the middle of a line does not split, so each
            // statement must end its line.
            Scanner statements = new Scanner(input, "UTF-8").useDelimiter(";\\s*\\n");
            while (statements.hasNext()) {
                dbHandler.executeQuery(statements.next());
            }
        } catch (IOException e) {
            // A read failure is only logged. Statements that already ran stay in the database, and
            // the screen opens anyway.
            Log.e("createDatabase", "" + e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_home);

        TextView title = findViewById(R.id.titleActivity);
        title.setTypeface(ElementsOnScreen.getTypeFaceOne(this));
        ((Button) findViewById(R.id.play)).setTypeface(ElementsOnScreen.getTypeFaceOne(this));
        ((Button) findViewById(R.id.options)).setTypeface(ElementsOnScreen.getTypeFaceOne(this));

        // Called on every create; once categories exist, the check makes it return at once.
        createDatabase();
    }

    public void play(View view) {
        startActivity(new Intent(this, ConfigurationTeams.class));
    }

    public void options(View view) {
        startActivity(new Intent(this, Options.class));
    }
}
