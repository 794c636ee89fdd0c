/*
 * Checks the exhibitor list and detail screens and the two exhibitor parsers against records
 * served as object_22 for exhibitors and object_31 for specials. The first test walks from the
 * drawer through the sorted list into one exhibitor's detail screen, whose specials come from a
 * second fetch that is waited on. The second test calls the parsers directly on records built with
 * fields emptied or renamed.
 */
package com.norbenix.bethebest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.norbenix.bethebest.Parsers.ExhibitorParser;
import com.norbenix.bethebest.Parsers.ExhibitorSpecialParser;
import com.norbenix.bethebest.model.Exhibitor;
import com.norbenix.bethebest.model.ExhibitorSpecial;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ExhibitorsTest extends AppTestBase {

    /**
     * The specials argument is a count kept as text; the three _raw values are JSON objects.
     */
    static String exhibitor(String id, String company, String booth, String specials) {
        return record("id", id, "field_206", company + " Rep", "field_212", company, "field_209", "Active",
                "field_213_raw", "", "field_220", "About " + company, "field_224_raw", "{\"url\":\"http://fb.example/" + id + "\"}",
                "field_222_raw", "{\"url\":\"http://web.example/" + id + "\"}", "field_223_raw", "{\"url\":\"http://tw.example/" + id + "\"}",
                "field_221", "Slogan of " + company, "field_435", booth, "field_443", specials);
    }

    /**
     * A special is linked to its exhibitor only through the id inside field_431_raw.
     */
    static String special(String id, String text, String exhibitorId) {
        return record("id", id, "field_432", text, "field_446", "12/18/2026 09:00am",
                "field_431_raw", "[{\"id\":\"" + exhibitorId + "\",\"identifier\":\"x\"}]");
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listsByCompanyAndOpensTheDetailWithItsOwnSpecials() throws Exception {
        serve("object_22", exhibitor("ex1", "beta", "B1", "0"), exhibitor("ex2", "Zeta", "Z9", "2"), exhibitor("ex3", "Alpha", "A4", "1"));
        serve("object_31", special("sp1", "10% off bats", "ex2"), special("sp2", "Free gloves", "ex3"), special("sp3", "Two for one", "ex2"));
        start();
        tapDrawer(R.id.nav_exibitor);
        ListView list = activity.findViewById(R.id.listView1);
        waitFor(() -> list.getAdapter() != null);
        List<String> companies = new ArrayList<>();
        for (Object row : rows(list)) {
            companies.add(((Exhibitor) row).getCompanyName());
        }
        // Alpha, Zeta, beta shows a case-sensitive sort: upper-case names come before lower-case
        // ones.
        assertEquals(List.of("Alpha", "Zeta", "beta"), companies);
        // Row 1's second line shows the booth, Z9 for Zeta.
        assertEquals("Z9", ((TextView) list.getChildAt(1).findViewById(android.R.id.text2)).getText().toString());

        // Position 1 is Zeta, whose id is ex2.
        shadowOf(list).performItemClick(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ExhibitorDetail detail = Robolectric.buildActivity(ExhibitorDetail.class, intent).setup().get();
        assertEquals("Zeta", text(detail, R.id.tvCompany));
        assertEquals("Z9", text(detail, R.id.tvBooth));
        assertEquals("About Zeta", text(detail, R.id.tvAbout));
        assertEquals("Slogan of Zeta", text(detail, R.id.tvSlogan));
        ListView specials = detail.findViewById(R.id.listView1);
        waitFor(() -> specials.getAdapter() != null);
        List<String> offers = new ArrayList<>();
        for (Object row : rows(specials)) {
            offers.add(((ExhibitorSpecial) row).getExhiSpecial());
        }
        // Only the specials whose link names ex2 are shown, in served order; Free gloves is linked
        // to ex3 and is left out.
        assertEquals(List.of("10% off bats", "Two for one"), offers);
    }

    @Test
    public void parsersFillPlaceholdersAndFailOnMissingFields() throws Exception {
        // Booth, specials and about are emptied and field_222_raw is renamed, so each default is
        // exercised.
        String bare = exhibitor("ex1", "Acme", "", "").replace("\"field_220\":\"About Acme\"", "\"field_220\":\"\"")
                .replace("\"field_222_raw\"", "\"other\"");
        Exhibitor parsed = ExhibitorParser.parseExhibitorRecords(records(bare)).get(0);
        assertEquals("", parsed.getThumbUrl());
        assertEquals("", parsed.getNormalImage());
        assertEquals("About Sponser Not Availble", parsed.getAboutSponser());
        // An empty booth gives Booth Location:N/A, and empty specials give the count 0.
        assertEquals("Booth Location:N/A", parsed.getBoothOptions());
        assertEquals("0", parsed.getSpecialCount());
        // A missing field_222_raw only empties the web link, while the Twitter link still comes
        // from field_223_raw.
        assertEquals("", parsed.getWebLink());
        assertEquals("http://tw.example/ex1", parsed.getTwitter());
        // Without field_206 the parser returns null for the whole list.
        assertNull(ExhibitorParser.parseExhibitorRecords(records(bare.replace("field_206", "other"))));
        // One special lacking field_446 makes the whole result null even though the first special
        // is complete.
        assertNull(ExhibitorSpecialParser.parseExhibitorSpecialRecords(
                records(special("sp1", "Deal", "ex1"), special("sp2", "Deal", "ex1").replace("field_446", "other"))));
    }
}
