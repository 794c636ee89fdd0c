package com.norbenix.bethebest;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import knack.KnackServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the Knack stand-in over records that the test writes, points MainActivity.BASE_URL at
 * it, and drives MainActivity through its real views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected KnackServer knack;
    protected MainActivity activity;

    @Before
    public void startKnack() throws Exception {
        knack = new KnackServer(folder.getRoot());
        MainActivity.BASE_URL = knack.start();
    }

    @After
    public void stopKnack() {
        knack.stop();
    }

    /** Writes an object's records, the JSON objects given joined into one array. */
    protected void serve(String object, String... records) throws Exception {
        Files.write(new File(folder.getRoot(), object + ".json").toPath(),
                ("[" + String.join(",", records) + "]").getBytes(StandardCharsets.UTF_8));
    }

    /** A record from key and value pairs; a value starting with { or [ is JSON, others are text. */
    protected static String record(String... pairs) {
        JsonObject record = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1].startsWith("{") || pairs[i + 1].startsWith("[")) {
                record.add(pairs[i], JsonParser.parseString(pairs[i + 1]));
            } else {
                record.addProperty(pairs[i], pairs[i + 1]);
            }
        }
        return record.toString();
    }

    protected static JSONObject records(String... records) throws JSONException {
        return new JSONObject("{\"records\":[" + String.join(",", records) + "]}");
    }

    protected MainActivity start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Runs what is due on the main looper, animations included. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Runs the main looper until the condition holds, as Volley answers on its own threads. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            idle();
        }
    }

    /** Taps a drawer item. */
    protected void tapDrawer(int id) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(id, 0);
        idle();
        settleDrawer();
    }

    /** Runs the drawer's slide to its end; nothing draws here, and drawing is what moves it. */
    protected void settleDrawer() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    /** Taps a toolbar action. */
    protected void tapToolbar(int id) {
        toolbar().getMenu().performIdentifierAction(id, 0);
        idle();
    }

    protected Toolbar toolbar() {
        return activity.findViewById(R.id.toolbar);
    }

    protected String title() {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /** The list of the page at index in the current screen's tabs, once it has loaded. */
    protected ListView tabList(int index) throws InterruptedException {
        ListView list = ((Fragment) screen()).getChildFragmentManager().getFragments().get(index).getView().findViewById(R.id.listView1);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** The objects a list shows, in order. */
    protected static List<Object> rows(ListView list) {
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getItem(i));
        }
        return rows;
    }

    protected Object screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }
}
