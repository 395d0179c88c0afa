/*
 * Launches MainActivity under Robolectric with native graphics, lists the on-screen texts, renders
 * the decor view into a PNG and checks that the tutorial's first page is shown. MainActivityTest
 * also uses collectShownTexts to read what the user would see.
 */
package com.pelvetia.prod.android.displayus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start here, where Robolectric is its host: launches MainActivity as Android does,
 * prints the texts on the screen and writes a picture of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void launchShowsTheTutorialsFirstPage() throws Exception {
        // Creates the activity and takes it through its start-up lifecycle to a visible, resumed
        // state before the screen is read.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View screen = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectShownTexts(screen, texts);
        System.out.println("On the screen: " + texts);

        // The bitmap takes the decor view's current size, and native graphics mode makes the draw
        // call produce real pixels.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory of the test run.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        assertTrue(texts.toString(), texts.contains("Welcome"));
        assertTrue(texts.toString(), texts.contains("Next"));
        assertFalse(texts.toString(), texts.contains("Back"));
        assertEquals(5, ((ViewGroup) activity.findViewById(R.id.dotsLayout)).getChildCount());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.prevButton).getVisibility());
    }

    /** Texts of the shown TextViews that lie within the screen, buttons and dots included. */
    static void collectShownTexts(View view, List<String> texts) {
        // A hidden view, or one clipped entirely off screen, is skipped together with all of its
        // children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are left out, so the blank Back button on the first page adds nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in order, so the list follows the view tree depth first.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectShownTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
