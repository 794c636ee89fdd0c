/*
 * Drives MainActivity through its drawer, toolbar, home buttons and back key, and checks the title
 * and the fragment in frame_container after each step. Navigation goes through the real menus, and
 * settling the drawer is needed before its open state can be read. The back-key test points
 * BASE_URL at a socket that never answers, so the Speakers requests stay queued and their
 * cancelling can be seen. The last test checks DialogCommon on its own.
 */
package com.norbenix.bethebest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.norbenix.bethebest.Fragments.AboutUsFragment;
import com.norbenix.bethebest.Fragments.ContactFragment;
import com.norbenix.bethebest.Fragments.DialogCommon;
import com.norbenix.bethebest.Fragments.EventFragment;
import com.norbenix.bethebest.Fragments.ExhibitorFragment;
import com.norbenix.bethebest.Fragments.FragmentHome;
import com.norbenix.bethebest.Fragments.HotelReservation;
import com.norbenix.bethebest.Fragments.NotificationFragment;
import com.norbenix.bethebest.Fragments.SearchEventFragment;
import com.norbenix.bethebest.Fragments.SociallWall;
import com.norbenix.bethebest.Fragments.SpeakerFragment;
import com.norbenix.bethebest.Fragments.TicketBooking;
import com.norbenix.bethebest.Fragments.MySchedule;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startShowsHomeWithSocialButton() {
        start();
        assertEquals("Home", title());
        assertTrue(screen() instanceof FragmentHome);
        // Only the action for the screen not showing is visible, so on Home the Home action is
        // hidden.
        assertFalse(toolbar().getMenu().findItem(R.id.action_Home).isVisible());
        assertTrue(toolbar().getMenu().findItem(R.id.action_social).isVisible());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() {
        start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Each row holds a drawer item id, the title it must set and the fragment class it must
        // show.
        Object[][] items = {
                {R.id.nav_speaker, "Speakers", SpeakerFragment.class},
                {R.id.nav_events, "Events Schedule", EventFragment.class},
                {R.id.nav_event_search, "Events Search", SearchEventFragment.class},
                {R.id.nav_exibitor, "Exhibitor Info", ExhibitorFragment.class},
                {R.id.nav_social_wall, "Social Feed", SociallWall.class},
                {R.id.nav_hotel, "Hotel Reservations", HotelReservation.class},
                {R.id.nav_booking, "Registration", TicketBooking.class},
                {R.id.nav_notofication, "Notifications", NotificationFragment.class},
                {R.id.nav_contact, "Contact", ContactFragment.class},
                {R.id.nav_about, "About Us", AboutUsFragment.class},
                {R.id.nav_home, "Home", FragmentHome.class},
        };
        for (Object[] item : items) {
            // Opened without animation before each tap, so every item is checked for closing an
            // open drawer.
            drawer.openDrawer(GravityCompat.START, false);
            tapDrawer((Integer) item[0]);
            assertEquals(item[1], title());
            assertEquals(item[2], screen().getClass());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
        // The static screens show their own text.
        tapDrawer(R.id.nav_hotel);
        // Hotel Reservations shows the hotel_text string resource in tvInfo.
        assertEquals(activity.getString(R.string.hotel_text),
                ((TextView) activity.findViewById(R.id.tvInfo)).getText().toString());
    }

    @Test
    public void myScheduleWithNothingSavedKeepsTheScreenAndSaysSo() {
        // With nothing saved under slist, My Schedule shows a DialogCommon and leaves Home in
        // place.
        start();
        tapDrawer(R.id.nav_schedule);
        assertEquals("Home", title());
        assertTrue(screen() instanceof FragmentHome);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogCommon);
    }

    @Test
    public void toolbarActionsSwapScreensAndEachOther() {
        start();
        tapToolbar(R.id.action_social);
        assertEquals("Social Feed", title());
        assertTrue(screen() instanceof SociallWall);
        assertFalse(toolbar().getMenu().findItem(R.id.action_social).isVisible());
        assertTrue(toolbar().getMenu().findItem(R.id.action_Home).isVisible());
        tapToolbar(R.id.action_Home);
        assertEquals("Home", title());
        assertTrue(screen() instanceof FragmentHome);
        assertTrue(toolbar().getMenu().findItem(R.id.action_social).isVisible());
        assertFalse(toolbar().getMenu().findItem(R.id.action_Home).isVisible());
    }

    @Test
    public void homeShortcutsOpenTheirScreens() {
        start();
        activity.findViewById(R.id.btnSpeakers).performClick();
        idle();
        assertTrue(screen() instanceof SpeakerFragment);
        tapDrawer(R.id.nav_home);
        activity.findViewById(R.id.btnEvents).performClick();
        idle();
        assertEquals("Events Schedule", title());
        assertTrue(screen() instanceof EventFragment);
        tapDrawer(R.id.nav_home);
        activity.findViewById(R.id.btnNotifications).performClick();
        idle();
        assertTrue(screen() instanceof NotificationFragment);
        tapDrawer(R.id.nav_home);
        activity.findViewById(R.id.btnSchedule).performClick();
        idle();
        // The schedule button acts like the drawer item: with nothing saved it stays on Home and
        // shows a dialog.
        assertTrue(screen() instanceof FragmentHome);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogCommon);
    }

    @Test
    public void backClosesTheDrawerThenCancelsRequestsAndExitsOnTheSecondPress() throws Exception {
        // A server that never answers keeps the Speakers requests in the queue.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // Port 0 gives a free port; the socket accepts connections but sends nothing, so the
            // requests wait out the 30 s attempt that KnackRequest sets.
            MainActivity.BASE_URL = "http://127.0.0.1:" + silent.getLocalPort() + "/v1/objects/";
            start();
            tapDrawer(R.id.nav_speaker);
            RequestQueue queue = VolleyApplication.getInstance().getRequestQueue();
            List<Request<?>> pending = new ArrayList<>();
            // The filter returns false, so every queued request is collected and none is
            // cancelled.
            queue.cancelAll(request -> {
                pending.add(request);
                return false;
            });
            // The Speakers screen sends two requests.
            assertEquals(2, pending.size());

            DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
            drawer.openDrawer(GravityCompat.START, false);
            // With the drawer open, the first back press only closes it and cancels nothing.
            activity.onBackPressed();
            settleDrawer();
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            assertFalse(pending.get(0).isCanceled());
            // With the drawer closed, the next press cancels both queued requests but keeps the
            // activity open.
            activity.onBackPressed();
            assertFalse(activity.isFinishing());
            assertTrue(pending.get(0).isCanceled() && pending.get(1).isCanceled());
            // Only the press after that finishes the activity.
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void dialogShowsItsMessageAndClosesOnOk() {
        start();
        // The dialog takes the activity and the message text it shows.
        DialogCommon dialog = new DialogCommon(activity, "Hello there");
        dialog.show();
        idle();
        assertTrue(dialog.isShowing());
        assertEquals("Hello there", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Tapping the positive button dismisses the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }
}
