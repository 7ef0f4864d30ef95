/*
 * Drives the team setup screen as a user would, reaching it through the home screen's play button,
 * and checks the player count limits, the team-count options, how players are spread over the
 * teams and the team list handed on to the categories screen. The before-method builds a fresh
 * screen for every test, so the fields always hold views of that one screen. The helpers type a
 * count and confirm it with the done action, pick a team option, read the team layouts back and
 * press the next menu item. Every change idles the main looper so that posted work runs before the
 * asserts.
 */
package com.tellevan.guesstheletter;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.tellevan.guesstheletter.model.Player;
import com.tellevan.guesstheletter.model.Team;
import com.tellevan.guesstheletter.views.category.Categories;
import com.tellevan.guesstheletter.views.customsviews.TeamLayout;
import com.tellevan.guesstheletter.views.game.ConfigurationTeams;
import com.tellevan.guesstheletter.views.home.Home;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationTeamsTest {

    private ConfigurationTeams screen;
    private EditText players;
    private Spinner spinnerTeam;

    @Before
    public void openFromHome() {
        // Building Home and clicking play, rather than passing a bare intent, gives the setup
        // screen whatever extras the home screen puts in its start intent.
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(R.id.play).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        screen = Robolectric.buildActivity(ConfigurationTeams.class, intent).setup().get();
        players = screen.findViewById(R.id.players);
        spinnerTeam = screen.findViewById(R.id.spinnerTeam);
    }

    private void typePlayers(String count) {
        players.setText(count);
        // Setting the text alone does not apply it, as the button check in the empty-count test
        // shows; the done editor action is what makes the screen read and check the count.
        players.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Idling runs the work posted to the main looper, so the team layouts and spinner options
        // are rebuilt before the caller asserts.
        shadowOf(screen.getMainLooper()).idle();
    }

    private void chooseTeams(int position) {
        // The spinner lists team counts from two upwards, so position n means n + 2 teams:
        // position 1 reads "3 Equipos" and position 3 gives five teams.
        spinnerTeam.setSelection(position);
        shadowOf(screen.getMainLooper()).idle();
    }

    private List<TeamLayout> teams() {
        ViewGroup customTeams = screen.findViewById(R.id.customTeams);
        List<TeamLayout> teams = new ArrayList<>();
        for (int i = 0; i < customTeams.getChildCount(); i++) {
            // Every child of customTeams is cast to TeamLayout, so any other kind of child view
            // would throw ClassCastException here.
            teams.add((TeamLayout) customTeams.getChildAt(i));
        }
        return teams;
    }

    private Intent next() {
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.next));
        // Returns null when the screen started nothing, which is how the empty-name test sees that
        // next was refused.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void nextSendsTheTeamsToCategories() {
        typePlayers("6");
        chooseTeams(1);
        // Six players fit three teams of two, which is the minimum size used throughout.
        assertEquals("3 Equipos", spinnerTeam.getSelectedItem());

        Intent intent = next();
        assertEquals(Categories.class.getName(), intent.getComponent().getClassName());
        // The teams travel as a serializable list under "teamList", hence the unchecked cast.
        List<Team> teamList = (List<Team>) intent.getSerializableExtra("teamList");
        assertEquals(3, teamList.size());
        assertEquals("Rojo", teamList.get(0).getName());
        assertEquals("#F44336", teamList.get(0).getColor());
        assertEquals("Rosa", teamList.get(1).getName());
        assertEquals("#E91E63", teamList.get(1).getColor());
        assertEquals("Morado", teamList.get(2).getName());
        for (Team team : teamList) {
            assertEquals(2, team.getPlayers().size());
            // Default player names are "Jugador", the team name and a 1-based index, so each
            // team's first player ends in " 1".
            assertEquals("Jugador " + team.getName() + " 1", team.getPlayers().get(0).getName());
            for (Player player : team.getPlayers()) {
                assertEquals(0, player.getScore());
            }
        }
    }

    @Test
    public void playersStayBetweenTwoATeamAndFifty() {
        // The screen opens with four players over two teams, the minimum of two players per team.
        assertEquals("4", players.getText().toString());
        assertEquals(2, teams().size());

        typePlayers("3");
        // Three is under the two-team minimum, so the count is set back to four and a toast names
        // the minimum.
        assertEquals("4", players.getText().toString());
        assertEquals("Se necesitan al menos 4 jugadores", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.removePlayer).performClick();
        // Removing a player at the minimum keeps four, and this toast also names the team count.
        assertEquals("4", players.getText().toString());
        assertEquals("Se necesitan al menos 4 jugadores para 2 Equipos", ShadowToast.getTextOfLatestToast());

        typePlayers("51");
        // Fifty-one is clamped to fifty rather than refused, and all fifty players are spread over
        // the two team layouts.
        assertEquals("50", players.getText().toString());
        assertEquals("El máximo es de 50 jugadores", ShadowToast.getTextOfLatestToast());
        assertEquals(50, teams().get(0).getPlayerCount() + teams().get(1).getPlayerCount());

        // The add button's toast has the same text as the one left by typing 51, so the reset
        // ensures the next assert sees a fresh toast.
        ShadowToast.reset();
        screen.findViewById(R.id.addPlayer).performClick();
        assertEquals("50", players.getText().toString());
        assertEquals("El máximo es de 50 jugadores", ShadowToast.getTextOfLatestToast());
    }

    private int playerTotal() {
        int total = 0;
        for (TeamLayout team : teams()) {
            total += team.getPlayerCount();
        }
        return total;
    }

    @Test
    public void anEmptyOrTooSmallCountTakesTheMinimumForTheTeams() {
        players.setText("");
        // Losing focus also applies the count, and an empty field falls back to the minimum of
        // four for two teams.
        players.getOnFocusChangeListener().onFocusChange(players, false);
        assertEquals("4", players.getText().toString());

        typePlayers("7");
        chooseTeams(1);
        typePlayers("4");
        // With three teams the minimum is six, so typing 4 after 7 raises the count to six rather
        // than restoring seven.
        assertEquals("6", players.getText().toString());
        assertEquals(6, playerTotal());

        typePlayers("");
        // An empty count confirmed with done also falls back to six and shows the minimum in a
        // toast.
        assertEquals("6", players.getText().toString());
        assertEquals("Se necesitan al menos 6 jugadores", ShadowToast.getTextOfLatestToast());

        // typed but not applied before the button
        players.setText("3");
        screen.findViewById(R.id.removePlayer).performClick();
        // The remove button works from the applied count of six, not from the "3" still in the
        // field, and at the minimum it changes nothing.
        assertEquals("6", players.getText().toString());
        assertEquals(6, playerTotal());

        typePlayers("10");
        players.setText("");
        chooseTeams(3);
        // The team choice uses the last applied count of ten and writes it back into the cleared
        // field, giving five teams of two.
        assertEquals("10", players.getText().toString());
        for (TeamLayout team : teams()) {
            assertEquals(2, team.getPlayerCount());
        }
    }

    @Test
    public void teamCountOptionsFollowThePlayersAndSpreadThem() {
        typePlayers("11");
        // Eleven players allow at most five teams of two, so the options run from two to five:
        // four entries, the last "5 Equipos".
        assertEquals(4, spinnerTeam.getAdapter().getCount());
        assertEquals("5 Equipos", spinnerTeam.getAdapter().getItem(3));
        assertEquals(11, teams().get(0).getPlayerCount() + teams().get(1).getPlayerCount());
        // Two teams split eleven as six and five, so the counts differ by exactly one.
        assertEquals(1, Math.abs(teams().get(0).getPlayerCount() - teams().get(1).getPlayerCount()));

        chooseTeams(2);
        int[] counts = new int[4];
        for (int i = 0; i < 4; i++) {
            counts[i] = teams().get(i).getPlayerCount();
        }
        assertEquals(4, teams().size());
        assertEquals(11, counts[0] + counts[1] + counts[2] + counts[3]);
        for (int count : counts) {
            // Four teams split eleven as 3 + 3 + 3 + 2, so every team has two or three players.
            assertTrue(count == 2 || count == 3);
        }

        screen.findViewById(R.id.removePlayer).performClick();
        screen.findViewById(R.id.removePlayer).performClick();
        screen.findViewById(R.id.removePlayer).performClick();
        assertEquals("8", players.getText().toString());
        // Three removals take eleven to eight, which allows at most four teams, so only three
        // options remain.
        assertEquals(3, spinnerTeam.getAdapter().getCount());
    }

    @Test
    public void teamNamesFollowTheColourAndEmptyNamesAreRefused() {
        TeamLayout first = teams().get(0);
        Spinner colour = first.findViewById(R.id.spinnerColor);
        // Position 5 of the colour spinner is the one named "Azul"; choosing it renames the team
        // and rewrites its default player names.
        colour.setSelection(5);
        shadowOf(screen.getMainLooper()).idle();
        assertEquals("Azul", first.getNameTeam());
        assertEquals("Jugador Azul 2", first.getPlayer().get(1));

        ListView list = first.findViewById(R.id.playersList);
        // Asking the adapter for row 0 builds the first player's row view directly, without the
        // list having to lay it out.
        EditText firstPlayer = (EditText) list.getAdapter().getView(0, null, list);
        firstPlayer.setText("");
        firstPlayer.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Clearing a name and confirming restores the default name instead of storing an empty
        // one.
        assertEquals("Jugador Azul 1", first.getPlayer().get(0));

        // Writing straight into the list skips that editor check, so the check behind next is what
        // refuses the empty name and shows the toast.
        first.getPlayer().set(1, "");
        assertNull(next());
        assertEquals("El nombre de los jugadores no puede estar vacío", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upGoesHome() {
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(Home.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
