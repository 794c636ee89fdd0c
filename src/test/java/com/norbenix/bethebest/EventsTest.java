/*
 * Checks the event screens and the three event parsers against records the test serves as
 * object_1, with one speaker served as object_2. Each test starts MainActivity, opens a screen
 * from the drawer and waits for Volley to fill its list before reading the rows. Detail screens
 * are built by hand from the intent that a row tap records. The last test calls the parsers
 * directly on a records object and needs no screen.
 */
package com.norbenix.bethebest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norbenix.bethebest.Fragments.DialogCommon;
import com.norbenix.bethebest.Parsers.AllEventParser;
import com.norbenix.bethebest.Parsers.BaseBallEventParser;
import com.norbenix.bethebest.Parsers.SoftBallEventparser;
import com.norbenix.bethebest.model.Event;
import com.norbenix.bethebest.model.Schedule;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

public class EventsTest extends AppTestBase {
    /**
     * One day in milliseconds; the long literal keeps the product out of int range.
     */
    static final long DAY = 24 * 3600 * 1000L;
    /**
     * Taken once when the class loads and set a day ahead, so every event lies in the future and
     * the reminder alarm falls after the current time.
     */
    static final long SOON = System.currentTimeMillis() + DAY;

    /**
     * The topic feeds several fields so a row can be told apart by topic alone. The type picks the
     * tab. speakerIds and the two _raw values start with [ or {, so record() stores them as JSON
     * rather than text.
     */
    static String event(String id, String type, String topic, long time, String date, String speakerIds) {
        return record("id", id, "field_199", "Talk " + topic, "field_59", type, "field_51", topic,
                "field_94", "About " + topic, "field_132", date + " 10:00am", "field_53", date,
                "field_60", "Coach " + topic, "field_62", "", "field_132_raw", "{\"date\":\"" + date + "\"}",
                "field_60_raw", speakerIds, "field_95", "Hall A", "field_426", "hitting",
                "field_53_raw", "{\"unix_timestamp\":\"" + time + "\"}");
    }

    /**
     * Casts each row to Event, so this only works on lists whose items are events.
     */
    static List<String> topics(List<?> events) {
        List<String> topics = new ArrayList<>();
        for (Object event : events) {
            topics.add(((Event) event).getTopic());
        }
        return topics;
    }

    /** Opens Events Schedule over a late and an early baseball event and a softball one. */
    private ListView baseballTab() throws Exception {
        // The late event comes first in the file, so a sorted result shows ordering by time rather
        // than by file order.
        serve("object_1",
                event("e1", "Baseball Clinic", "Late", SOON + DAY, "12/19/2026", "[]"),
                event("e2", "Youth baseball", "Early", SOON, "12/18/2026", "[{\"id\":\"sp1\"},{\"id\":\"sp2\"}]"),
                event("e3", "Softball", "Pitching", SOON, "12/18/2026", "[]"));
        start();
        tapDrawer(R.id.nav_events);
        return tabList(0);
    }

    /**
     * The item click records the intent instead of starting a screen, so EventDetail is built here
     * from that recorded intent.
     */
    private EventDetail openDetail(ListView list, int position) {
        shadowOf(list).performItemClick(position);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(EventDetail.class, intent).setup().get();
    }

    @Test
    public void tabsListBaseballAndSoftballEventsInTimeOrder() throws Exception {
        // Early at SOON comes before Late at SOON plus a day; Pitching has the type Softball and
        // shows only on the second tab.
        assertEquals(List.of("Early", "Late"), topics(rows(baseballTab())));
        assertEquals(List.of("Pitching"), topics(rows(tabList(1))));
    }

    @Test
    public void addingSavesTheEntryAndSetsTheReminderThatPostsTheNotification() throws Exception {
        EventDetail detail = openDetail(baseballTab(), 0);
        assertEquals("Early", ((TextView) detail.findViewById(R.id.tvTopic)).getText().toString());
        detail.findViewById(R.id.btnAddSchedule).performClick();
        idle();

        // The entry is stored as a JSON array string under slist in the ScheduleRecords
        // preferences.
        String saved = detail.getSharedPreferences("ScheduleRecords", Context.MODE_PRIVATE).getString("slist", null);
        Schedule[] schedules = new Gson().fromJson(saved, Schedule[].class);
        assertEquals(1, schedules.length);
        assertEquals("Early", schedules[0].getScheduleTopic());
        assertEquals("12/18/2026 10:00am", schedules[0].getScheduleDate());
        // Seconds, not milliseconds: SOON divided by 1000 with the remainder dropped.
        assertEquals(Long.valueOf(SOON / 1000), schedules[0].getScheduleUnixTime());
        assertEquals("Event Added", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) detail.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Seconds back to milliseconds, less ten minutes. For example, SOON of 1,000,000,123,456
        // ms gives 1,000,000,123,000, minus 600,000 is 999,999,523,000.
        assertEquals(SOON / 1000 * 1000 - 10 * 60 * 1000, alarm.triggerAtTime);
        // Fires the alarm's PendingIntent directly; idle then lets the receiver post the
        // notification that is looked up under MyAlarmReceiver.notifyID.
        alarm.operation.send();
        idle();
        NotificationManager notifications = (NotificationManager) detail.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Event Remainder", shadowOf(notifications).getNotification(MyAlarmReceiver.notifyID)
                .extras.getString(android.app.Notification.EXTRA_TITLE));
    }

    @Test
    public void tappingTheSpeakerFetchesTheRecordAndOpensIt() throws Exception {
        // sp1 is the first id in Early's speaker list.
        serve("object_2", SpeakersTest.speaker("sp1", "Baseball", "1", SpeakersTest.YEAR, "Bea"));
        EventDetail detail = openDetail(baseballTab(), 0);
        detail.findViewById(R.id.tvSpeaker1).performClick();
        // The speaker is fetched through Volley on another thread, so this polls until the next
        // screen is started.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        SpeakerDeatilInEventDetail speaker = Robolectric.buildActivity(SpeakerDeatilInEventDetail.class, intent).setup().get();
        assertEquals("Bea", ((TextView) speaker.findViewById(R.id.tvSpeakerName)).getText().toString());
        assertEquals("Bea bio", ((TextView) speaker.findViewById(R.id.tvBiographyValue)).getText().toString());
    }

    @Test
    public void searchNarrowsByTextAndByDate() throws Exception {
        serve("object_1",
                event("e1", "Baseball", "Bunting", SOON + DAY, "12/19/2026", "[]"),
                event("e2", "Softball", "Pitching", SOON, "12/18/2026", "[]"),
                event("e3", "Baseball", "Catching", SOON + 1000, "12/18/2026", "[]").replace("hitting", "Defense"));
        start();
        tapDrawer(R.id.nav_event_search);
        ListView list = activity.findViewById(R.id.listView1);
        waitFor(() -> list.getAdapter() != null);
        // Search lists both types in one time order: Pitching at SOON, Catching one second later,
        // Bunting a day later.
        assertEquals(List.of("Pitching", "Catching", "Bunting"), topics(rows(list)));

        ((EditText) activity.findViewById(R.id.etSearch)).setText("DEFENSE");
        // The upper-case DEFENSE still matches Defense, so matching ignores case; the filter runs
        // on setText with no idle.
        assertEquals(List.of("Catching"), topics(rows(list)));
        ((EditText) activity.findViewById(R.id.etSearch)).setText("ing");
        Spinner dates = activity.findViewById(R.id.spDate);
        assertEquals(3, dates.getCount());
        dates.setSelection(2);
        idle();
        // All three topics contain ing, but only Bunting remains once the date at index 2 is
        // chosen; Pitching and Catching share the other date.
        assertEquals(List.of("Bunting"), topics(rows(list)));
    }

    @Test
    public void parsersKeepTheirTypeAndFillDefaults() throws Exception {
        // The type names both sports in mixed case, and the location and tags are emptied to bring
        // out the defaults.
        String bare = event("e1", "Little League BASEBALL & softball", "Both", SOON, "12/18/2026", "[]")
                .replace("Hall A", "").replace("hitting", "");
        String withSpeakers = event("e2", "Baseball", "Ball", SOON, "12/18/2026", "[{\"id\":\"sp1\"},{\"id\":\"sp2\"}]");
        JSONObject content = records(bare, withSpeakers, event("e3", "Softball", "Soft", SOON, "12/18/2026", "[]"));
        List<List<Event>> parsed = List.of(BaseBallEventParser.parseEventRecords(content),
                SoftBallEventparser.parseEventRecords(content), AllEventParser.parseAllEventRecords(content));
        // The mixed-case type is kept by both the baseball and the softball parser, and each keeps
        // the records in served order.
        assertEquals(List.of("Both", "Ball"), topics(parsed.get(0)));
        assertEquals(List.of("Both", "Soft"), topics(parsed.get(1)));
        assertEquals(List.of("Both", "Ball", "Soft"), topics(parsed.get(2)));
        for (List<Event> events : parsed) {
            Event both = events.get(0);
            // An empty location becomes Location, empty tags become none, and an empty speaker
            // array gives an empty id.
            assertEquals("Location", both.getLocationEvent());
            assertEquals("none", both.getEventTags());
            assertEquals("", both.getSpeakerId());
            assertEquals("12/18/2026", both.getDateForFilters());
            // The unix_timestamp text inside field_53_raw is read as a Double, here SOON itself.
            assertEquals(Double.valueOf(SOON), both.getUnix_TimeStamp());
        }
        // With two speakers listed, only the first id is kept.
        assertEquals("sp1", parsed.get(0).get(1).getSpeakerId());
        assertEquals("sp1", parsed.get(2).get(1).getSpeakerId());

        // Renaming field_132_raw makes each parser return null for the whole list instead of
        // skipping the record.
        JSONObject noDate = records(bare.replace("field_132_raw", "other"));
        assertNull(BaseBallEventParser.parseEventRecords(noDate));
        assertNull(SoftBallEventparser.parseEventRecords(noDate));
        assertNull(AllEventParser.parseAllEventRecords(noDate));
    }
}
