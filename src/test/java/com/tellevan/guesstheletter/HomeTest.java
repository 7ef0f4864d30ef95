/*
 * Builds the home screen and checks that its play and options buttons start the team setup and
 * options screens; the title and button labels are printed but not asserted.
 */
package com.tellevan.guesstheletter;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.tellevan.guesstheletter.views.game.ConfigurationTeams;
import com.tellevan.guesstheletter.views.game.Options;
import com.tellevan.guesstheletter.views.home.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsAndOpensTeamSetupAndOptions() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        Button play = home.findViewById(R.id.play);
        Button options = home.findViewById(R.id.options);
        System.out.println("Home: " + ((TextView) home.findViewById(R.id.titleActivity)).getText()
                + " | " + play.getText() + " | " + options.getText());

        play.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ConfigurationTeams.class.getName(), next.getComponent().getClassName());

        options.performClick();
        // getNextStartedActivity takes the intent out of the queue, so this call sees only the
        // start from the options click.
        next = shadowOf(home).getNextStartedActivity();
        assertEquals(Options.class.getName(), next.getComponent().getClassName());
    }
}
