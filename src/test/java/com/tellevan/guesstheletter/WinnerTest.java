/*
 * Checks the end-of-game screens under Robolectric: each test builds teams whose total is the sum
 * of their players' scores, passes them to Winner in an intent, waits for the delayed reveal, and
 * then checks which layout shows and which activity each button starts. The first test has one
 * clear winner and follows it to the Scores screen; the second has two teams tied on 5, which go
 * on to a play-off game.
 */
package com.tellevan.guesstheletter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tellevan.guesstheletter.model.Category;
import com.tellevan.guesstheletter.model.Player;
import com.tellevan.guesstheletter.model.Team;
import com.tellevan.guesstheletter.views.customsviews.TeamLayoutThree;
import com.tellevan.guesstheletter.views.game.ConfigurationTeams;
import com.tellevan.guesstheletter.views.game.ScreenGame;
import com.tellevan.guesstheletter.views.winner.Scores;
import com.tellevan.guesstheletter.views.winner.Winner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WinnerTest {

    /**
     * Runs before each test; every sound source is given a 100 ms length and no preparation delay.
     */
    @Before
    public void soundsPlay() {
        // the host's part: Robolectric's MediaPlayer plays nothing unless told what the sounds are
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /**
     * Makes one player per score, named after the team plus the list size read before the add, so
     * team("Rojo", "#F44336", 3, 2) gives Rojo0 with 3 and Rojo1 with 2; no scores gives an empty
     * list.
     */
    private static Team team(String name, String color, int... scores) {
        Team team = new Team();
        team.setName(name);
        team.setColor(color);
        List<Player> players = new ArrayList<>();
        for (int score : scores) {
            Player player = new Player();
            player.setName(name + players.size());
            player.setScore(score);
            players.add(player);
        }
        team.setPlayers(players);
        return team;
    }

    /**
     * Teams and categories go in as ArrayList extras named teamList and categories. The result
     * must start hidden; the real 3.3 s sleep followed by a looper idle lets the delayed reveal
     * run, so a shorter wait could leave both layouts hidden.
     */
    private Winner afterTheDrumRoll(Team... teams) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Winner.class);
        intent.putExtra("teamList", new ArrayList<>(Arrays.asList(teams)));
        intent.putExtra("categories", new ArrayList<>(Arrays.asList(new Category(1, "Animales", 0, 0, 0, "Imita"))));
        Winner winner = Robolectric.buildActivity(Winner.class, intent).setup().get();
        assertEquals(View.INVISIBLE, winner.findViewById(R.id.winnerLayout).getVisibility());
        Thread.sleep(3300);
        shadowOf(winner.getMainLooper()).idle();
        return winner;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void singleWinnerShowsAndScoresListHighestFirst() throws InterruptedException {
        // Totals are Rojo 5, Azul 2 and Verde 4, so Rojo alone wins with 5 and the draw layout
        // stays hidden.
        Winner winner = afterTheDrumRoll(team("Rojo", "#F44336", 3, 2), team("Azul", "#2196F3", 1, 1),
                team("Verde", "#4CAF50", 4, 0));
        assertEquals(View.VISIBLE, winner.findViewById(R.id.winnerLayout).getVisibility());
        assertEquals("Rojo", ((TextView) winner.findViewById(R.id.teamWinner)).getText().toString());
        assertEquals("5", ((TextView) winner.findViewById(R.id.score)).getText().toString());
        assertEquals(View.INVISIBLE, winner.findViewById(R.id.drawLayout).getVisibility());

        winner.findViewById(R.id.restartGame).performClick();
        assertEquals(ConfigurationTeams.class.getName(), shadowOf(winner).getNextStartedActivity().getComponent().getClassName());

        winner.findViewById(R.id.scoresButton).performClick();
        Intent intent = shadowOf(winner).getNextStartedActivity();
        // The Scores blocks come in falling order of total, Rojo 5, Verde 4, Azul 2, not the order
        // the teams were passed in.
        Scores scores = Robolectric.buildActivity(Scores.class, intent).setup().get();
        ViewGroup blocks = scores.findViewById(R.id.customTeams);
        String[] names = {"Rojo", "Verde", "Azul"};
        String[] totals = {"5", "4", "2"};
        for (int i = 0; i < 3; i++) {
            View block = blocks.getChildAt(i);
            assertEquals(names[i], ((TextView) block.findViewById(R.id.teamName)).getText().toString());
            assertEquals(totals[i], ((TextView) block.findViewById(R.id.total)).getText().toString());
        }
        // The first block, Rojo, lists both of its players.
        assertEquals(2, ((ListView) blocks.getChildAt(0).findViewById(R.id.playersList)).getAdapter().getCount());

        // The home button closes Scores.
        scores.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(scores.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void drawShowsTheTiedTeamsAndPlaysThemOff() throws InterruptedException {
        // Verde now totals 4 plus 1, tying Rojo at 5, so only those two show, each as a
        // TeamLayoutThree with its colour image drawn, and Azul with 2 is left out.
        Winner winner = afterTheDrumRoll(team("Rojo", "#F44336", 3, 2), team("Azul", "#2196F3", 1, 1),
                team("Verde", "#4CAF50", 4, 1));
        assertEquals(View.VISIBLE, winner.findViewById(R.id.drawLayout).getVisibility());
        assertEquals(View.INVISIBLE, winner.findViewById(R.id.winnerLayout).getVisibility());
        ViewGroup tied = winner.findViewById(R.id.customTeams);
        assertEquals(2, tied.getChildCount());
        assertTrue(tied.getChildAt(0) instanceof TeamLayoutThree);
        assertNotNull(((ImageView) tied.getChildAt(0).findViewById(R.id.colorImage)).getDrawable());

        // The play-off goes to ScreenGame flagged as a draw game and carries only the tied teams,
        // still at 5 each, plus the same single category.
        winner.findViewById(R.id.drawGame).performClick();
        Intent playOff = shadowOf(winner).getNextStartedActivity();
        assertEquals(ScreenGame.class.getName(), playOff.getComponent().getClassName());
        assertTrue(playOff.getBooleanExtra("isDrawGame", false));
        List<Team> teams = (List<Team>) playOff.getSerializableExtra("teamList");
        assertEquals(2, teams.size());
        for (Team team : teams) {
            assertEquals(5, team.getTotalScore());
        }
        assertEquals(1, ((List<Category>) playOff.getSerializableExtra("categories")).size());
    }
}
