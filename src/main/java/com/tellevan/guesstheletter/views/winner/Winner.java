/*
 * Works out which team or teams won from the teams passed in the intent, then reveals the result
 * after a drum sound and a three-second pause. onCreate runs initiateUI, which hides the result
 * views and starts the delayed reveal, and then checkTeams, which totals and sorts the teams and
 * fills teamsWinner. The reveal is posted to the main thread later, so it reads teamsWinner only
 * after checkTeams has set it. A single winner gets its name, its score and applause, while a tie
 * shows the tied teams and a draw button. The remaining handlers start a play-off, a restart or
 * the score list.
 */
package com.tellevan.guesstheletter.views.winner;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tellevan.guesstheletter.R;
import com.tellevan.guesstheletter.model.Category;
import com.tellevan.guesstheletter.model.Player;
import com.tellevan.guesstheletter.model.Team;
import com.tellevan.guesstheletter.utils.CustomTextView;
import com.tellevan.guesstheletter.utils.ElementsOnScreen;
import com.tellevan.guesstheletter.views.customsviews.TeamLayoutThree;
import com.tellevan.guesstheletter.views.game.ConfigurationTeams;
import com.tellevan.guesstheletter.views.game.ScreenGame;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Winner extends AppCompatActivity {

    private List<Team> teamList, teamsWinner;
    private List<Category> categories;
    private ViewGroup customTeams;

    private TextView score;
    private CustomTextView teamWinner;
    private RelativeLayout winnerLayout;
    private RelativeLayout drawLayout;
    private ImageView drawGame;
    private ScrollView customView;

    /**
     * Recomputes each team's total from its players, sorts the list by ascending total, and
     * gathers every team tied with the highest total. For totals 5, 8, 8 the sorted list is [5, 8,
     * 8]: teamsWinner starts with the last 8, the loop adds the other 8 and stops at 5, giving a
     * draw of two teams. The list must not be empty, because the top team is read at index size -
     * 1.
     */
    private void checkTeams() {

        for (Team team : teamList) {
            int totalTemp = 0;

            for (Player player : team.getPlayers()) {
                totalTemp = totalTemp + player.getScore();
            }
            team.setTotalScore(totalTemp);
        }

        // Sorts teamList in place, so restart and scores later pass on the teams in this ascending
        // order.
        Collections.sort(teamList, new Comparator<Team>() {
            @Override
            public int compare(Team team, Team t1) {
                return team.getTotalScore() - t1.getTotalScore();
            }
        });

        teamsWinner = new ArrayList<>();
        teamsWinner.add(teamList.get(teamList.size() - 1));

        // Ties with the top total sit together at the end of the ascending list, so the first
        // lower total ends the search.
        for (int i = teamList.size() - 2; i >= 0; i--) {

            if (teamList.get(i).getTotalScore() == teamsWinner.get(0).getTotalScore()) {
                teamsWinner.add(teamList.get(i));
            } else {
                break;
            }
        }

        // More than one winner means a draw. Each tied team gets a TeamLayoutThree row with its
        // name, total and colour, and the single-winner text views stay unset.
        if (teamsWinner.size() > 1) {

            for (Team team : teamsWinner) {
                TeamLayoutThree teamLayout = new TeamLayoutThree(this);
                teamLayout.setTeamName(team.getName());
                teamLayout.setTotal(team.getTotalScore());
                teamLayout.setColor(team.getColor());
                customTeams.addView(teamLayout);
            }
        } else {
            teamWinner.setText(teamsWinner.get(0).getName());
            score.setText(String.valueOf(teamsWinner.get(0).getTotalScore()));
        }
    }

    /**
     * Frees a sound's player once it has played to its end.
     */
    private MediaPlayer.OnCompletionListener releaseWhenDone() {
        return new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
            }
        };
    }

    /**
     * Looks up the views, applies fonts, gives the three image buttons a pressed look, hides every
     * result view, plays the drum sound and schedules the reveal. It runs before checkTeams, so
     * nothing here may read teamsWinner except the delayed task.
     */
    private void initiateUI() {
        winnerLayout = findViewById(R.id.winnerLayout);
        winnerLayout.setVisibility(View.INVISIBLE);

        drawLayout = findViewById(R.id.drawLayout);

        customView = findViewById(R.id.customView);
        customView.setVisibility(View.INVISIBLE);

        teamWinner = findViewById(R.id.teamWinner);
        customTeams = findViewById(R.id.customTeams);

        teamWinner.setTypeface(ElementsOnScreen.getTypeFaceThree(this));
        TextView scoreText = findViewById(R.id.scoreText);
        scoreText.setTypeface(ElementsOnScreen.getTypeFaceOne(this));

        score = findViewById(R.id.score);
        TextView teamsText = findViewById(R.id.teamsText);
        score.setTypeface(ElementsOnScreen.getTypeFaceOne(this));
        teamsText.setTypeface(ElementsOnScreen.getTypeFaceOne(this));

        final ImageView scoresButton = findViewById(R.id.scoresButton);
        scoresButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Shows the pressed image on touch down and the normal image on release. Returning
                // false leaves the event unconsumed, so the view's own click handling still runs.
                // The restart and draw buttons below follow the same pattern.
                switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        scoresButton.setImageResource(R.drawable.ic_scores_two);
                        break;
                    case MotionEvent.ACTION_UP:
                        scoresButton.setImageResource(R.drawable.ic_scores);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        final ImageView restartGame = findViewById(R.id.restartGame);
        restartGame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        restartGame.setImageResource(R.drawable.ic_restart_two);
                        break;
                    case MotionEvent.ACTION_UP:
                        restartGame.setImageResource(R.drawable.ic_restart);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        drawGame = findViewById(R.id.drawGame);
        drawGame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        drawGame.setImageResource(R.drawable.ic_draw_vs_two);
                        break;
                    case MotionEvent.ACTION_UP:
                        drawGame.setImageResource(R.drawable.ic_draw_vs);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        teamWinner.setVisibility(View.GONE);
        score.setVisibility(View.GONE);

        // The player is released by its completion listener once the drum sound ends.
        MediaPlayer mp = MediaPlayer.create(this, R.raw.drums);
        mp.setOnCompletionListener(releaseWhenDone());
        mp.start();

        // Waits three seconds off the main thread so the drum roll plays before the result
        // appears. It then posts the view changes to the main thread, the only thread allowed to
        // touch views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Chooses between the draw view, which has the tied teams' rows and
                            // the draw button, and the single-winner view, which also plays
                            // applause.
                            if (teamsWinner.size() > 1) {
                                customView.setVisibility(View.VISIBLE);
                                winnerLayout.setVisibility(View.INVISIBLE);
                                drawLayout.setVisibility(View.VISIBLE);
                                drawGame.setVisibility(View.VISIBLE);
                            } else {
                                winnerLayout.setVisibility(View.VISIBLE);
                                teamWinner.setVisibility(View.VISIBLE);
                                score.setVisibility(View.VISIBLE);
                                MediaPlayer mp = MediaPlayer.create(Winner.this, R.raw.claps);
                                mp.setOnCompletionListener(releaseWhenDone());
                                mp.start();
                            }
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_winner);

        categories = (List<Category>) getIntent().getSerializableExtra("categories");
        teamList = (List<Team>) getIntent().getSerializableExtra("teamList");

        initiateUI();
        checkTeams();
    }

    /**
     * Sends only the tied teams and the categories back to ScreenGame with isDrawGame set. The
     * new-task and clear-task flags empty the current task first, so going back cannot return to
     * this result screen.
     */
    public void playOff(View view) {
        Intent intent = new Intent(this, ScreenGame.class);
        intent.putExtra("teamList", (Serializable) teamsWinner);
        intent.putExtra("categories", (Serializable) categories);
        intent.putExtra("isDrawGame", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Returns to team setup with the full team list, now sorted, and clears the task the same way
     * as playOff.
     */
    public void restart(View view) {
        Intent intent = new Intent(this, ConfigurationTeams.class);
        intent.putExtra("teamList", (Serializable) teamList);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Opens the score list on top of this screen without clearing anything, so going back from it
     * returns here.
     */
    public void scores(View view) {
        Intent intent = new Intent(this, Scores.class);
        intent.putExtra("teamList", (Serializable) teamList);
        startActivity(intent);
    }

}
