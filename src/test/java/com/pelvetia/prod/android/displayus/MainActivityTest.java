/*
 * Drives the real activity under Robolectric and checks the tutorial flow and the navigation
 * screens. Each click is followed by advancing the main looper. assertPage checks the pager
 * position, the visible heading, the dot colours and the button state together. One test walks
 * forward, back, then through to Finish and expects the start page. The other navigates straight
 * to each destination and checks that its text replaces the tutorial.
 */
package com.pelvetia.prod.android.displayus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Expected heading for each page, indexed by page number, so HEADINGS[page] must be among the
     * texts shown for that page.
     */
    private static final String[] HEADINGS = {"Welcome", "Your sensor", "Connecting", "Staying connected", "Ready"};

    /**
     * JUnit creates a new instance for each test, so each test starts from a freshly created
     * activity on the first page.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    private static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        StartApp.collectShownTexts(root, texts);
        return texts;
    }

    private void click(int buttonId) {
        assertTrue(activity.findViewById(buttonId).performClick());
        // Advances the main looper's clock by one second, so work posted by the click, such as
        // paging or navigation, runs before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void assertPage(int page) {
        ViewPager pager = activity.findViewById(R.id.slideViewPager);
        // No frames are drawn here: two frames' scroll steps end the pager's paging animation.
        pager.computeScroll();
        pager.computeScroll();
        assertEquals(page, pager.getCurrentItem());
        List<String> texts = shownTexts(pager);
        assertTrue(texts.toString(), texts.contains(HEADINGS[page]));
        ViewGroup dots = activity.findViewById(R.id.dotsLayout);
        // Five dots, one per page; only the current page's dot uses the dark colour.
        assertEquals(5, dots.getChildCount());
        for (int i = 0; i < 5; i++) {
            assertEquals("dot " + i, activity.getColor(i == page ? R.color.display_blue_dark : R.color.display_blue_light), ((TextView) dots.getChildAt(i)).getCurrentTextColor());
        }
        Button next = activity.findViewById(R.id.nextButton);
        Button back = activity.findViewById(R.id.prevButton);
        assertEquals(page == 4 ? "Finish" : "Next", next.getText().toString());
        // On page 0 the Back button has empty text, is disabled and invisible; on page 4 Next
        // reads Finish.
        assertEquals(page == 0 ? "" : "Back", back.getText().toString());
        assertEquals(page != 0, back.isEnabled());
        assertEquals(page == 0 ? View.INVISIBLE : View.VISIBLE, back.getVisibility());
    }

    @Test
    public void tutorialPagesWithNextAndBackAndFinishOpensTheMainMenu() {
        assertPage(0);
        click(R.id.nextButton);
        assertPage(1);
        click(R.id.prevButton);
        assertPage(0);
        // After returning to page 0, four Next clicks visit pages 1 to 4.
        for (int page = 1; page <= 4; page++) {
            click(R.id.nextButton);
            assertPage(page);
        }
        // This click is Finish on the last page, and it leaves the tutorial for the start page.
        click(R.id.nextButton);

        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
        assertEquals(R.id.startPage, navController.getCurrentDestination().getId());
        List<String> shown = shownTexts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Main menu"));
        assertFalse(shown.toString(), shown.contains("Ready"));
    }

    @Test
    public void eachScreenShowsItsTextWhenNavigatedTo() {
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // Parallel arrays: destinations[i] must show the string texts[i].
        int[] destinations = {R.id.startPage, R.id.waitingForConnection, R.id.connected,
                R.id.disconnectionError, R.id.sensorMissingError};
        int[] texts = {R.string.start_page_title, R.string.waiting_for_connection_text, R.string.connected_text,
                R.string.disconnection_error_text, R.string.sensor_missing_error_text};
        for (int i = 0; i < destinations.length; i++) {
            navController.navigate(destinations[i]);
            // Idling lets the navigation's fragment transaction complete before the screen is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            List<String> shown = shownTexts(activity.getWindow().getDecorView());
            assertTrue(shown.toString(), shown.contains(activity.getString(texts[i])));
            assertFalse(shown.toString(), shown.contains("Welcome"));
        }
    }
}
