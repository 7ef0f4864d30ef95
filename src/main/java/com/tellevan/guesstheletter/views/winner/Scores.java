/*
 * Lists every team from the "teamList" intent extra as a TeamLayoutTwo row showing its name,
 * colour, players and total score. onCreate locks the screen to portrait, sets up the toolbar
 * title and the status bar, and stores the list and the row container. Only then does it call
 * showScoreTeams, which needs both fields. Pressing the toolbar's up arrow leaves the screen.
 */
package com.tellevan.guesstheletter.views.winner;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tellevan.guesstheletter.R;
import com.tellevan.guesstheletter.model.Team;
import com.tellevan.guesstheletter.utils.ElementsOnScreen;
import com.tellevan.guesstheletter.views.customsviews.TeamLayoutTwo;

import java.util.List;

public class Scores extends AppCompatActivity {

    private List<Team> teamList;
    private ViewGroup customTeams;

    private void showScoreTeams() {

        // Walks the list from last to first. Winner sends the list sorted by ascending total, so
        // the highest score ends up as the top row.
        for (int i = teamList.size() - 1; i >= 0; i--) {
            TeamLayoutTwo teamLayout = new TeamLayoutTwo(this);

            teamLayout.setTeamName(teamList.get(i).getName());
            // Color.parseColor throws IllegalArgumentException if the team's colour string is not
            // a format it recognises, such as "#RRGGBB".
            teamLayout.setTeamColor(Color.parseColor(teamList.get(i).getColor()));
            teamLayout.setPlayers(teamList.get(i).getPlayers());
            teamLayout.setTotal(teamList.get(i).getTotalScore());
            customTeams.addView(teamLayout);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_scores_toolbar);

        TextView title = findViewById(R.id.titleActivity);
        title.setTypeface(ElementsOnScreen.getTypeFaceOne(this));

        Toolbar toolbar = findViewById(R.id.toolbar);
        title.setText(R.string.scores);
        setSupportActionBar(toolbar);

        customTeams = findViewById(R.id.customTeams);
        teamList = (List<Team>) getIntent().getSerializableExtra("teamList");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // setStatusBarColor exists only from Lollipop onward. It takes effect only when
        // translucent status is cleared and the window draws the system bar backgrounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        }

        showScoreTeams();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
