/*
 * Checks the speaker tabs built from object_2 records and the speaker detail screen opened from a
 * row. It also calls both speaker parsers directly. The records are filtered by type and year and
 * ordered by their sort field, with the baseball tab at index 0 and softball at 1.
 */
package com.norbenix.bethebest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.TextView;

import com.norbenix.bethebest.Parsers.BaseBallSpeakerParser;
import com.norbenix.bethebest.Parsers.SoftBallSpeakerParser;
import com.norbenix.bethebest.model.Speakermodel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SpeakersTest extends AppTestBase {
    /**
     * The current year, so these speakers always count as this year's.
     */
    static final String YEAR = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

    /**
     * Name, title, organization and bio land in the detail views as asserted below. The bio is
     * wrapped in bold markup to show it is stripped. field_88_raw is an empty image.
     */
    static String speaker(String id, String type, String sort, String year, String name) {
        return record("id", id, "field_54", name, "field_121", name + " Org", "field_106", name + " Title",
                "field_58", "<b>" + name + " bio</b>", "field_89", type, "field_200", sort, "field_581", year,
                "field_88_raw", "");
    }

    static List<String> names(List<?> speakers) {
        List<String> names = new ArrayList<>();
        for (Object speaker : speakers) {
            names.add(((Speakermodel) speaker).getSpeakerName());
        }
        return names;
    }

    @Test
    public void tabsListThisYearsSpeakersInSortOrderAndOpenTheDetail() throws Exception {
        // "Old" (2001) and "Unsorted" (empty sort value) are expected to drop out. "Al" stays
        // because his year list contains this year. Sort 1 puts "Al" before "Bea" at 2, and "Sue"
        // goes only to the softball tab.
        serve("object_2",
                speaker("b1", "Baseball", "2", YEAR, "Bea"),
                speaker("b2", "Baseball", "1", "2019, " + YEAR, "Al"),
                speaker("b3", "Baseball", "0", "2001", "Old"),
                speaker("b4", "Baseball", "", YEAR, "Unsorted"),
                speaker("s1", "Softball", "1", YEAR, "Sue"));
        start();
        tapDrawer(R.id.nav_speaker);
        ListView baseball = tabList(0);
        assertEquals(List.of("Al", "Bea"), names(rows(baseball)));
        assertEquals(List.of("Sue"), names(rows(tabList(1))));

        // Row 1 is "Bea". The started intent is only recorded, so SpeakerDetail is built from it
        // to read the shown fields.
        shadowOf(baseball).performItemClick(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        SpeakerDetail detail = Robolectric.buildActivity(SpeakerDetail.class, intent).setup().get();
        assertEquals("Bea", ((TextView) detail.findViewById(R.id.tvSpeakerName)).getText().toString());
        assertEquals("Bea Title", ((TextView) detail.findViewById(R.id.tvSpeakerOtherInfo)).getText().toString());
        assertEquals("Bea Org", ((TextView) detail.findViewById(R.id.tvSpeakerOrginization)).getText().toString());
        assertEquals("Bea bio", ((TextView) detail.findViewById(R.id.tvBiographyValue)).getText().toString());
    }

    @Test
    public void noNetworkToasts() {
        start();
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tapDrawer(R.id.nav_speaker);
        assertEquals("Network Not Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void parsersMatchTypeCaseSensitivelyReadImagesAndFailOnMissingFields() throws Exception {
        String image = "{\"thumb_url\":\"http://img/t.png\",\"url\":\"http://img/n.png\"}";
        for (String type : new String[] {"Baseball", "Softball"}) {
            // The lowercase type is expected to be dropped, so type matching is case-sensitive.
            // "Plain" keeps the empty image and gets a null thumbnail.
            JSONObject content = records(
                    speaker("a", type.toLowerCase(), "1", YEAR, "Lower"),
                    speaker("b", type, "1", YEAR, "Plain"),
                    speaker("c", type, "2", YEAR, "Pictured").replace("\"field_88_raw\":\"\"", "\"field_88_raw\":" + image));
            List<Speakermodel> parsed = type.equals("Baseball")
                    ? BaseBallSpeakerParser.parseSpeakerRecords(content) : SoftBallSpeakerParser.parseSpeakerRecords(content);
            assertEquals(List.of("Plain", "Pictured"), names(parsed));
            assertNull(parsed.get(0).getThumImage());
            assertEquals("http://img/t.png", parsed.get(1).getThumImage());
            assertEquals("http://img/n.png", parsed.get(1).getNormalImage());

            // Renaming the bio key makes the whole parse return null, not just skip that record.
            JSONObject missingBio = records(speaker("d", type, "1", YEAR, "NoBio").replace("\"field_58\"", "\"other\""));
            assertNull(type.equals("Baseball")
                    ? BaseBallSpeakerParser.parseSpeakerRecords(missingBio) : SoftBallSpeakerParser.parseSpeakerRecords(missingBio));
        }
    }
}
