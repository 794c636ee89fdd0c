/*
 * Drives the notification list served from object_27 records through paging, a failed page, an
 * empty answer and no network. It also follows a push message from the broadcast to the posted
 * notification. Scroll events are sent straight to the list's scroll listener, and Volley answers
 * are awaited with waitFor.
 */
package com.norbenix.bethebest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.norbenix.bethebest.Fragments.DialogCommon;
import com.norbenix.bethebest.Fragments.NotificationDetailFragment;
import com.norbenix.bethebest.GCM.GCMNotificationIntentService;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NotificationsTest extends AppTestBase {

    private void openNotifications() {
        start();
        tapDrawer(R.id.nav_notofication);
    }

    @Test
    public void listsPageOneThenLoadsPageTwoAtTheEndAndOpensTheDetail() throws Exception {
        // Thirty records are one full page of 25 plus five more, so loading page two shows as the
        // count going from 25 to 30. Only field_371 is later read back, as the message.
        String[] records = new String[30];
        for (int i = 0; i < 30; i++) {
            records[i] = record("id", "n" + i, "field_370", "Title " + i, "field_371", "Message " + i, "field_372", "Stamp " + i);
        }
        serve("object_27", records);
        openNotifications();
        ListView list = activity.findViewById(R.id.listView1);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(25, list.getAdapter().getCount());

        // Selects the last row of page one so the scroll listener sees the end of the list
        // reached.
        list.setSelection(24);
        idle();
        // A page that fails hides the progress bar and is asked for again at the next scroll.
        View progress = activity.findViewById(R.id.progid);
        // Removing the records file makes page two fail. The idle-state call stands in for a real
        // scroll stopping.
        assertTrue(new File(folder.getRoot(), "object_27.json").delete());
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> progress.getVisibility() != View.VISIBLE);
        // Once the records are back, the same idle event asks for page two again. Item 29 is the
        // last record, which shows the pages were appended in order.
        serve("object_27", records);
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> list.getAdapter().getCount() == 30);
        assertEquals("Message 29", ((com.norbenix.bethebest.model.Notification) list.getAdapter().getItem(29)).getMessage());

        // Row 27 comes from page two. The detail is the second fragment held by the manager, so
        // its message must be record 27's.
        shadowOf(list).performItemClick(27);
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof NotificationDetailFragment);
        NotificationDetailFragment detail = (NotificationDetailFragment) activity.getSupportFragmentManager().getFragments().get(1);
        assertEquals("Message 27", ((TextView) detail.getView().findViewById(R.id.tvMessage)).getText().toString());
    }

    @Test
    public void noRecordsSaysSoAndNoNetworkToasts() throws Exception {
        // An empty array is answered with a dialog, not an empty list.
        serve("object_27");
        openNotifications();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogCommon);
        assertEquals("Yet There is No Notifications!!!",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the availability check false. Going home and back reopens
        // the screen, so the check runs again and toasts.
        shadowOf(cm).setActiveNetworkInfo(null);
        tapDrawer(R.id.nav_home);
        tapDrawer(R.id.nav_notofication);
        assertEquals("Network Not Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushMessageGoesThroughTheReceiverToTheService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric only records the service start, so the test then runs the service itself on
        // that intent. Extra "t" becomes the title and "m" the text.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("m", "Gates open at 8").putExtra("t", "Welcome"));
        idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GCMNotificationIntentService.class.getName(), started.getComponent().getClassName());

        Robolectric.buildIntentService(GCMNotificationIntentService.class, started).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(manager).getNotification(GCMNotificationIntentService.notifyID) != null);
        Notification posted = shadowOf(manager).getNotification(GCMNotificationIntentService.notifyID);
        assertEquals("Welcome", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Gates open at 8", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
