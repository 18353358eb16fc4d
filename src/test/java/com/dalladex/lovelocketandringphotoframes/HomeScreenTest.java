/*
 * Checks the app's entry screens through MainActivity and MainActivity3. Each click is verified by
 * reading the intent Robolectric recorded, rather than by opening other apps. The more-apps strip
 * and the exit grid fill in later than the views exist, so waitFor polls until names, icons or the
 * adapter are present. The privacy link is expected to point at the local test server on PORT.
 */
package com.dalladex.lovelocketandringphotoframes;

import static com.dalladex.lovelocketandringphotoframes.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The start of the app: splash, home screen, more apps, privacy policy, exit dialog, Start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenTest {

    @Test
    public void openingTheAppShowsTheHomeScreenWithTheMoreAppsStrip() throws Exception {
        MainActivity home = launchHome();
        TextView firstName = home.findViewById(R.id.app_name1);
        ImageButton firstIcon = home.findViewById(R.id.app_id1);
        // Both the third name and the first icon arrive after launch, so this waits for each of
        // them.
        waitFor(() -> "Gif Maker".equals(((TextView) home.findViewById(R.id.app_name3)).getText().toString())
                && firstIcon.getDrawable() != null);
        assertEquals("Heart Frames", firstName.getText().toString());
        assertNotNull(firstIcon.getDrawable());
        screenshot(home.getWindow().getDecorView(), new File("target/screens/home.png"));
    }

    @Test
    public void moreAppsAndPrivacyPolicyOpenTheirPages() throws Exception {
        MainActivity home = launchHome();
        waitFor(() -> "Heart Frames".equals(((TextView) home.findViewById(R.id.app_name1)).getText().toString()));
        home.findViewById(R.id.app_id2).performClick();
        assertEquals("market://details?id=com.example.photocollage",
                shadowOf(home).getNextStartedActivity().getData().toString());
        home.findViewById(R.id.start1).performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getData().toString().startsWith("market://developer"));
        home.privacyPolicy(null);
        Intent privacy = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("http://127.0.0.1:" + PORT + "/privacypolicynew.php", privacy.getData().toString());
    }

    @Test
    public void backShowsTheExitDialogWithItsApps() throws Exception {
        MainActivity home = launchHome();
        GridView grid = home.findViewById(R.id.gridView1);
        waitFor(() -> grid.getAdapter() != null);
        home.onBackPressed();
        assertEquals(android.view.View.VISIBLE, home.findViewById(R.id.exit_layout).getVisibility());
        // The grid holds three apps, so position 2 is the last one.
        assertEquals(3, grid.getAdapter().getCount());
        grid.performItemClick(null, 2, 2);
        assertEquals("market://details?id=com.example.gifmaker",
                shadowOf(home).getNextStartedActivity().getData().toString());
        home.findViewById(R.id.cancel).performClick();
        assertEquals(android.view.View.INVISIBLE, home.findViewById(R.id.exit_layout).getVisibility());
        // A second back press shows the dialog again, so Exit can be pressed and the activity
        // finishes.
        home.onBackPressed();
        home.findViewById(R.id.exit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void startOpensTheHub() throws Exception {
        assertNotNull(launchHub().findViewById(R.id.single_frames));
    }

    @Test
    public void aRecreatedHubShowsOneLocketAndOneRingGrid() {
        ActivityController<MainActivity3> hub = Robolectric.buildActivity(MainActivity3.class).setup();
        // recreate runs onCreate again. Each container must still hold exactly one grid, not one
        // per creation.
        hub.recreate();
        assertEquals(1, ((ViewGroup) hub.get().findViewById(R.id.locket_container)).getChildCount());
        assertEquals(1, ((ViewGroup) hub.get().findViewById(R.id.ring_container)).getChildCount());
    }
}
