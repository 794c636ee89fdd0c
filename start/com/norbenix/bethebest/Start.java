package com.norbenix.bethebest;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import knack.KnackServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: the Knack stand-in serves start/data on 127.0.0.1, MainActivity.BASE_URL points
 * at it, and MainActivity is launched under Robolectric, the app's host here. Prints the title
 * and what the Home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        KnackServer knack = new KnackServer(new File("start/data"));
        MainActivity.BASE_URL = knack.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Knack stand-in at " + MainActivity.BASE_URL);
        System.out.println("Title: " + ((TextView) activity.findViewById(R.id.toolbar_title)).getText());
        System.out.println("Home screen:");
        print(activity.findViewById(R.id.frame_container));
        knack.stop();
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
