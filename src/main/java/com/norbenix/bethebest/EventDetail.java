/*
 * Shows one event passed in by the event lists and offers two actions. addToSchedule reads the
 * saved schedule list from shared preferences, appends an entry built from the event, writes it
 * back and sets a wake-up alarm. openSpeaker fetches the speaker's Knack record, lets
 * EventSpeakerParser copy its fields onto the same Event and passes that event on. Both actions
 * use the event field that onCreate sets, so they can only run after onCreate.
 */
package com.norbenix.bethebest;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.norbenix.bethebest.Fragments.DialogCommon;
import com.norbenix.bethebest.Parsers.EventSpeakerParser;
import com.norbenix.bethebest.Utils.KnackRequest;
import com.norbenix.bethebest.model.Event;
import com.norbenix.bethebest.model.Schedule;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows the Event put under "eobj". Its button adds the event to My Schedule with a reminder 10
 * minutes before the start; a tap on the speaker opens SpeakerDeatilInEventDetail.
 */
public class EventDetail extends AppCompatActivity {
    /**
     * One record of the speakers object, by id.
     */
    String speaker_url = "object_2/records/";
    /**
     * Set once in onCreate; openSpeaker fills in its speaker fields before it is carried on to
     * SpeakerDeatilInEventDetail.
     */
    Event event;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);
        // The starter must put a parcelable Event under "eobj"; without it this line fails.
        event = getIntent().getExtras().getParcelable("eobj");
        ((TextView) findViewById(R.id.tvTopic)).setText(event.getTopic());
        ((TextView) findViewById(R.id.tvDate)).setText(event.getDateShowInEventDeatil());
        ((TextView) findViewById(R.id.tvLocation)).setText(event.getLocationEvent());
        ((TextView) findViewById(R.id.tvTalkDescription)).setText(Html.fromHtml(event.getTalkDescription()));
        ((TextView) findViewById(R.id.tvEventDescription)).setText(Html.fromHtml(event.getEventDescription()));
        ((TextView) findViewById(R.id.tvSpeaker2)).setText(event.getSpeaker2());
        ((TextView) findViewById(R.id.tvTags)).setText(event.getEventTags());
        TextView tvSpeaker1 = findViewById(R.id.tvSpeaker1);
        tvSpeaker1.setText(event.getSpeaker1());
        // Without a speaker id there is no record to fetch, so the speaker can't be opened.
        if (event.getSpeakerId() != null && !event.getSpeakerId().equals("")) {
            tvSpeaker1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSpeaker();
                }
            });
        }
        findViewById(R.id.btnAddSchedule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToSchedule();
            }
        });
    }

    /**
     * Appends the event to the "slist" array that MainActivity and MySchedule read, and sets the
     * alarm that MyAlarmReceiver answers.
     */
    private void addToSchedule() {
        SharedPreferences prefs = getSharedPreferences("ScheduleRecords", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // Gson returns null when nothing is stored yet, and the next line then starts a new list.
        Schedule[] saved = gson.fromJson(prefs.getString("slist", null), Schedule[].class);
        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList before add.
        List<Schedule> schedules = saved != null ? new ArrayList<Schedule>(Arrays.asList(saved)) : new ArrayList<Schedule>();
        Schedule s = new Schedule();
        s.setScheduleTopic(event.getTopic());
        s.setScheduleDate(event.getDateShowInEventDeatil());
        // With speakers "A" and "B" this gives "A, B"; with an empty second speaker it gives just
        // "A".
        s.setScheduleSpeakers(event.getSpeaker2().equals("") ? event.getSpeaker1() : event.getSpeaker1() + ", " + event.getSpeaker2());
        // Knack's unix_timestamp is in milliseconds; a Schedule keeps seconds.
        s.setScheduleUnixTime((long) (event.getUnix_TimeStamp() / 1000));
        schedules.add(s);
        // commit writes at once, before the method goes on to set the alarm.
        prefs.edit().putString("slist", gson.toJson(schedules)).commit();

        // Using the hash of the event id as the request code gives each event its own
        // PendingIntent; with one shared code, each new alarm would replace the last.
        PendingIntent reminder = PendingIntent.getBroadcast(this, event.getId().hashCode(), new Intent(this, MyAlarmReceiver.class), 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // The saved seconds are turned back into milliseconds, less ten minutes: 1,500,000,000 s
        // becomes 1,500,000,000,000 − 600,000 = 1,499,999,400,000 ms.
        alarmManager.set(AlarmManager.RTC_WAKEUP, s.getScheduleUnixTime() * 1000L - 10 * 60 * 1000L, reminder);
        new DialogCommon(this, "Event Added").show();
    }

    private void openSpeaker() {
        new KnackRequest(this, MainActivity.BASE_URL + speaker_url + event.getSpeakerId(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null result means a field was missing from the record, and then nothing opens.
                if (EventSpeakerParser.parseSpeakerRecord(response, event) != null) {
                    startActivity(new Intent(EventDetail.this, SpeakerDeatilInEventDetail.class).putExtra("esobj", event));
                }
            }
        }).send();
    }
}
