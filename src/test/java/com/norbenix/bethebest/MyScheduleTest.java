/*
 * Checks the My Schedule screen against entries stored as a Gson array under "slist" in the
 * "ScheduleRecords" preferences, written after start() so the activity exists. Each test reaches
 * the screen from the drawer, the home button or a direct fragment replace, then reads topics from
 * listView1's adapter. The assertions expect past entries dropped, rows ordered soonest first, a
 * delete that takes every entry of a topic regardless of case, and sharing through a chooser.
 */
package com.norbenix.bethebest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norbenix.bethebest.Fragments.MySchedule;
import com.norbenix.bethebest.model.Schedule;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MyScheduleTest extends AppTestBase {
    /**
     * Seconds, not milliseconds, because entries add offsets such as 3600 for one hour; it is
     * fixed at class load, so an entry at NOW - 60 is already past when a test runs.
     */
    static final long NOW = System.currentTimeMillis() / 1000;

    /**
     * The date and speakers text come from the topic: "Fielding" gives "Date of Fielding" and
     * "Coach Fielding", which the share test later looks for in the sent text.
     */
    static Schedule entry(String topic, long time) {
        Schedule s = new Schedule();
        s.setScheduleTopic(topic);
        s.setScheduleDate("Date of " + topic);
        s.setScheduleSpeakers("Coach " + topic);
        s.setScheduleUnixTime(time);
        return s;
    }

    /**
     * Replaces the whole stored list in one synchronous commit, so the screen opened next reads
     * exactly these entries.
     */
    private void save(Schedule... entries) {
        activity.getSharedPreferences("ScheduleRecords", Context.MODE_PRIVATE).edit()
                .putString("slist", new Gson().toJson(entries)).commit();
    }

    /**
     * Reads the adapter's items rather than the drawn rows, so the order is the adapter's order.
     */
    private List<String> shown() {
        List<String> topics = new ArrayList<>();
        for (Object row : rows(activity.findViewById(R.id.listView1))) {
            topics.add(((Schedule) row).getScheduleTopic());
        }
        return topics;
    }

    /** Swipes the row left and taps the item of its menu at index. */
    private void swipeAndTap(int row, int index) {
        ListView list = activity.findViewById(R.id.listView1);
        View rowView = list.getChildAt(row);
        // Touches the row's vertical middle and drags left. With a width of 1000 the finger goes
        // 800, 400, 200 over 100 ms.
        float y = rowView.getTop() + rowView.getHeight() / 2f;
        float x = list.getWidth() * 0.8f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x / 2, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x / 4, y, 0));
        idle();
        // The row's second child is its swipe menu, and it must be visible before one of its items
        // is clicked.
        ViewGroup menu = (ViewGroup) ((ViewGroup) list.getChildAt(row)).getChildAt(1);
        assertEquals(View.VISIBLE, menu.getVisibility());
        menu.getChildAt(index).performClick();
        idle();
    }

    @Test
    public void drawerAndHomeShortcutListLiveEntriesSoonestFirst() {
        start();
        // Saved out of order, and "Gone" is 60 s in the past, so only "Sooner" (one hour) then
        // "Later" (two hours) are expected.
        save(entry("Later", NOW + 7200), entry("Gone", NOW - 60), entry("Sooner", NOW + 3600));
        tapDrawer(R.id.nav_schedule);
        assertEquals("My Schedule", title());
        assertTrue(screen() instanceof MySchedule);
        assertEquals(List.of("Sooner", "Later"), shown());

        tapDrawer(R.id.nav_home);
        activity.findViewById(R.id.btnSchedule).performClick();
        idle();
        assertTrue(screen() instanceof MySchedule);
        assertEquals(List.of("Sooner", "Later"), shown());
    }

    @Test
    public void scheduleScreenWithNothingSavedShowsNoRows() {
        start();
        // commitNow runs the replace at once, so shown() can read the list without idling. With no
        // "slist" stored, the list is empty.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new MySchedule()).commitNow();
        assertEquals(List.of(), shown());
    }

    @Test
    public void swipeMenuDeletesEveryEntryOfTheTopicAndShares() {
        start();
        // "Hitting" and "hitting" differ only in case.
        save(entry("Hitting", NOW + 3600), entry("Fielding", NOW + 7200), entry("hitting", NOW + 9000));
        tapDrawer(R.id.nav_schedule);
        assertEquals(List.of("Hitting", "Fielding", "hitting"), shown());

        // Item 0 deletes: both case variants go, one entry is left in storage, and an "Event
        // Deleted" dialog shows.
        swipeAndTap(0, 0);
        assertEquals(List.of("Fielding"), shown());
        Schedule[] saved = new Gson().fromJson(activity.getSharedPreferences("ScheduleRecords", Context.MODE_PRIVATE)
                .getString("slist", null), Schedule[].class);
        assertEquals(1, saved.length);
        assertEquals("Event Deleted", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // Item 1 shares: a chooser wraps an ACTION_SEND whose text holds the topic, the speakers
        // and the date.
        swipeAndTap(0, 1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Fielding") && text.contains("Coach Fielding") && text.contains("Date of Fielding"));
    }
}
