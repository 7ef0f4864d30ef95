/*
 * Plays whole turns of the game screen under Robolectric, steering it with accelerometer events: a
 * z value of 0 holds the phone upright, -8 marks the word guessed and 8 passes it. The game runs
 * on wall-clock timers, so waitFor sleeps 50 ms between checks, idles the main looper each time
 * and fails after 30 seconds. Games start either from the default team setup through the
 * categories screen, or from an intent built with given teams and seed category 1. The tall-screen
 * qualifier lets the categories list lay out rows as far as position 11.
 */
package com.tellevan.guesstheletter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tellevan.guesstheletter.database.DatabaseHandler;
import com.tellevan.guesstheletter.model.Category;
import com.tellevan.guesstheletter.model.Player;
import com.tellevan.guesstheletter.model.Team;
import com.tellevan.guesstheletter.model.Word;
import com.tellevan.guesstheletter.utils.Constants;
import com.tellevan.guesstheletter.utils.NumberProgressBar;
import com.tellevan.guesstheletter.views.category.Categories;
import com.tellevan.guesstheletter.views.game.ConfigurationTeams;
import com.tellevan.guesstheletter.views.game.ScreenGame;
import com.tellevan.guesstheletter.views.home.Home;
import com.tellevan.guesstheletter.views.winner.Winner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class GameTest {

    private Sensor accelerometer;
    private Home home;
    private ScreenGame game;

    @Before
    public void start() {
        // removePublicity is a static that outlives a single test, so it is reset for the
        // publicity message in the two-team round to appear.
        Constants.removePublicity = false;
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The sensor is registered before Home is built, so every later activity finds it through
        // the sensor service.
        shadowOf(sensors).addSensor(accelerometer);
        home = Robolectric.buildActivity(Home.class).setup().get();
    }

    private void idle() {
        shadowOf(home.getMainLooper()).idle();
    }

    private void tilt(float z) {
        SensorManager sensors = (SensorManager) game.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0, 0, z}).build());
        idle();
    }

    private void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Sleeping lets the real-time countdown and clock move on, and the idle then runs
            // whatever they posted.
            Thread.sleep(50);
            idle();
        }
    }

    private TextView text(int id) {
        return game.findViewById(id);
    }

    private boolean shown(int id) {
        return game.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Holds the phone upright until the countdown and the category are over and a word shows. */
    private void startTurn() throws Exception {
        tilt(0);
        // Shows the team view's text from before the turn; once the word view is showing, the same
        // view holds the current category.
        waitFor(() -> shown(R.id.wordScreen));
    }

    private Intent teamsThroughCategories(int... ticked) {
        home.findViewById(R.id.play).performClick();
        ConfigurationTeams teams = Robolectric.buildActivity(ConfigurationTeams.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        teams.onOptionsItemSelected(new RoboMenuItem(R.id.next));
        Categories categories = Robolectric.buildActivity(Categories.class,
                shadowOf(teams).getNextStartedActivity()).setup().get();
        // findViewHolderForAdapterPosition only finds rows that are laid out, so the looper is
        // idled before the clicks.
        idle();
        RecyclerView list = categories.findViewById(R.id.list);
        for (int position : ticked) {
            // In the two-team round, positions 0 and 11 tick seed category 1 and the own category
            // added as id 12.
            list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkboxCategory).performClick();
        }
        categories.onOptionsItemSelected(new RoboMenuItem(R.id.play));
        return shadowOf(categories).getNextStartedActivity();
    }

    private static Team team(String name, String color, String... players) {
        Team team = new Team();
        team.setName(name);
        team.setColor(color);
        List<Player> list = new ArrayList<>();
        for (String playerName : players) {
            Player player = new Player();
            player.setName(playerName);
            list.add(player);
        }
        team.setPlayers(list);
        return team;
    }

    private Intent gameIntent(boolean drawGame, Team... teams) {
        DatabaseHandler db = new DatabaseHandler(home);
        Intent intent = new Intent(home, ScreenGame.class);
        intent.putExtra("teamList", new ArrayList<>(Arrays.asList(teams)));
        // Only seed category 1 is played, with its ten words.
        intent.putExtra("categories", new ArrayList<>(Arrays.asList(db.getCategory("1"))));
        intent.putExtra("isDrawGame", drawGame);
        return intent;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void roundOfTwoTeamsOfTwoEndsAtTheWinnerWithEachPlayersScore() throws Exception {
        // An own category of three words beside a seeded one of ten: each turn avoids the last
        // turn's category, so the two take turns and the players' scores differ by category.
        DatabaseHandler db = new DatabaseHandler(home);
        // Id 12 follows the last seed id of 11.
        db.addCategory(new Category(12, "Mía", 1, 0, 0, "Sin decirla"));
        for (String name : new String[]{"Uno", "Dos", "Tres"}) {
            Word word = new Word();
            word.setName(name);
            word.setIdCategory(12);
            word.setIdLanguage(5);
            db.addWord(word);
        }
        Intent intent = teamsThroughCategories(0, 11);
        game = Robolectric.buildActivity(ScreenGame.class, intent).setup().get();

        Map<String, Integer> scores = new HashMap<>();
        List<String> order = new ArrayList<>();
        List<String> categoryOrder = new ArrayList<>();
        for (int turn = 1; turn <= 4; turn++) {
            String team = text(R.id.team).getText().toString();
            String player = text(R.id.player).getText().toString();
            order.add(team);
            startTurn();
            // The team view now holds the category, so consecutive turns can be checked for
            // alternating categories.
            categoryOrder.add(text(R.id.team).getText().toString());
            int guessed = 0;
            // The turn ends once every word is guessed; each guess tilts down and then back
            // upright, which the next guess needs.
            while (!shown(R.id.nextPlayer)) {
                tilt(-8);
                tilt(0);
                guessed++;
            }
            // At the end of a turn the word view shows the points, here the number of guesses
            // made.
            assertEquals("Puntos: " + guessed, text(R.id.wordScreen).getText().toString());
            scores.put(player, guessed);
            if (turn == 2) {
                // the interstitial of every second turn has closed (stand-in): its message shows
                TextView message = game.findViewById(android.support.design.R.id.snackbar_text);
                assertEquals(game.getString(R.string.message_publicity), message.getText().toString());
            }
            if (turn < 4) {
                // The last turn is not advanced, because its button leads to the scores instead.
                game.findViewById(R.id.nextPlayer).performClick();
            }
        }
        assertEquals(4, scores.size());
        // Players of the own category score 3, its word count, and players of seed category 1
        // score 10.
        assertTrue(scores.containsValue(3) && scores.containsValue(10));
        for (int turn = 1; turn < 4; turn++) {
            assertNotEquals(order.get(turn - 1), order.get(turn));
            assertNotEquals(categoryOrder.get(turn - 1), categoryOrder.get(turn));
        }

        assertEquals("Puntuaciones", text(R.id.nextPlayer).getText().toString());
        game.findViewById(R.id.nextPlayer).performClick();
        Intent winner = shadowOf(game).getNextStartedActivity();
        assertEquals(Winner.class.getName(), winner.getComponent().getClassName());
        assertEquals(intent.getSerializableExtra("categories"), winner.getSerializableExtra("categories"));
        for (Team team : (List<Team>) winner.getSerializableExtra("teamList")) {
            for (Player player : team.getPlayers()) {
                // Scores are matched by player name, so the four names must differ, as the default
                // setup's names do.
                assertEquals(scores.get(player.getName()), Integer.valueOf(player.getScore()));
            }
        }
    }

    @Test
    public void passedWordsGoLastAndTheClockRunsOnlyUpright() throws Exception {
        game = Robolectric.buildActivity(ScreenGame.class,
                gameIntent(true, team("A", "#F44336", "a1", "a2"), team("B", "#2196F3", "b1", "b2"))).setup().get();
        NumberProgressBar clock = game.findViewById(R.id.progressBar);
        // The clock starts at 15.
        assertEquals(15, clock.getProgress());
        startTurn();
        // A second upright tilt keeps the same word; being upright only prepares the next tilt.
        tilt(0);
        String first = text(R.id.wordScreen).getText().toString();

        tilt(8);
        assertEquals(ContextCompat.getColor(game, R.color.red_transparent),
                ((ColorDrawable) game.findViewById(R.id.imageGameScreen).getBackground()).getColor());
        tilt(0);
        String second = text(R.id.wordScreen).getText().toString();
        assertNotEquals(first, second);
        tilt(-8);
        assertEquals(ContextCompat.getColor(game, R.color.green_transparent),
                ((ColorDrawable) game.findViewById(R.id.imageGameScreen).getBackground()).getColor());
        tilt(0);
        // eight words wait before the passed one, which is now last
        for (int i = 0; i < 8; i++) {
            tilt(8);
            tilt(0);
        }
        // Ten words minus the passed one and the guessed one leave eight, so passing all eight
        // brings the first word back.
        assertEquals(first, text(R.id.wordScreen).getText().toString());

        waitFor(() -> clock.getProgress() <= 13);
        tilt(8);
        int paused = clock.getProgress();
        Thread.sleep(2500);
        idle();
        // After 2.5 seconds held tilted the clock has lost at most the one step already under way,
        // so it only runs while upright.
        assertTrue(clock.getProgress() >= paused - 1);

        tilt(0);
        // the time runs out just after a tilt, which then counts for nobody
        waitFor(() -> clock.getProgress() <= 1);
        tilt(-8);
        waitFor(() -> shown(R.id.nextPlayer));
        assertEquals(0, clock.getProgress());
        // The clock reached zero and the points are still 1, the one earlier guess, so the last
        // tilt was not counted.
        assertEquals("Puntos: 1", text(R.id.wordScreen).getText().toString());

        game.findViewById(R.id.nextPlayer).performClick();
        startTurn();
        String shown = text(R.id.wordScreen).getText().toString();
        tilt(0);
        // In the next turn an upright tilt again leaves the word as it is.
        assertEquals(shown, text(R.id.wordScreen).getText().toString());
    }

    @Test
    public void leavingDuringTheCountdownStopsIt() throws Exception {
        game = Robolectric.buildActivity(ScreenGame.class,
                gameIntent(false, team("A", "#F44336", "a1", "a2"), team("B", "#2196F3", "b1", "b2"))).setup().get();
        // The upright tilt starts the countdown, and leaving at once must stop it.
        tilt(0);
        game.onBackPressed();
        Thread.sleep(1500);
        idle();
        // After 1.5 seconds the countdown still shows 5, so it did not advance after leaving.
        assertEquals("5", text(R.id.timeStart).getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void shorterTeamGetsOnePaddedPlayer() {
        Intent intent = gameIntent(false, team("A", "#F44336", "a1", "a2", "a3"), team("B", "#2196F3", "b1"));
        game = Robolectric.buildActivity(ScreenGame.class, intent).setup().get();
        List<Team> teams = (List<Team>) game.getIntent().getSerializableExtra("teamList");
        assertEquals(3, teams.get(0).getPlayers().size());
        assertEquals(2, teams.get(1).getPlayers().size());
        // Team B gets a single extra player, a copy of its first player's name plus a dot, so it
        // grows to two and not to team A's three.
        assertEquals("b1.", teams.get(1).getPlayers().get(1).getName());
    }
}
