/*
 * Drives the context that NotificationExtension creates under Robolectric, calling its functions
 * by name the way the AIR runtime would, and counts what the shadow NotificationManager holds. The
 * tests run against real time: delays are in seconds, and every check sleeps to a fixed offset
 * from a recorded start, so it falls between the due times it separates. Each test starts from an
 * empty manager and a fresh extension, but they all share one Activity.
 */
package com.dravovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationContextTest {
    // PushManager keeps the first Activity that it is given, so every test hands in the same one.
    private static Activity activity;
    private NotificationManager manager;
    private FREContext context;

    @Before
    public void setUp() {
        // Built lazily on the first setUp and then kept for the rest of the class.
        if (activity == null) activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears what an earlier test posted, so the counts in each test start at zero.
        manager.cancelAll();
        // A new extension each time, because one extension keeps handing back the same context.
        context = new NotificationExtension().createContext("");
        context.setActivity(activity);
    }

    /**
     * Wraps each raw value in an FREObject, so a test passes strings and ints directly.
     */
    private void call(String name, Object... values) {
        FREObject[] args = new FREObject[values.length];
        for (int i = 0; i < values.length; i++) args[i] = new FREObject(values[i]);
        context.getFunctions().get(name).call(context, args);
    }

    /**
     * Counts only notifications actually posted, not ones still waiting on their delay.
     */
    private int posted() {
        return shadowOf(manager).size();
    }

    @Test
    public void createContextGivesOneContextWithBothFunctionsForEveryType() {
        NotificationExtension extension = new NotificationExtension();
        FREContext first = extension.createContext("a");
        assertSame(first, extension.createContext("b"));
        assertEquals(Set.of("addNotification", "clearNotifications"), first.getFunctions().keySet());
    }

    @Test
    public void addNotificationPostsEachOnceItsDelayHasPassed() throws InterruptedException {
        long start = System.currentTimeMillis();
        call("addNotification", "Hello", "First", 1);
        call("addNotification", "Bye", "Second", 2);
        // Uses the same title as the first call before either is due; the assertions below expect
        // it to take that entry's place, leaving two notifications, not three.
        call("addNotification", "Hello", "Replaced", 1);
        assertEquals(0, posted());
        // At 1.5 s only the 1 s entry is due; the 2 s one must still be waiting.
        Thread.sleep(start + 1500 - System.currentTimeMillis());
        assertEquals(1, posted());
        // At 2.7 s the 2 s entry is past due too.
        Thread.sleep(start + 2700 - System.currentTimeMillis());

        Map<String, CharSequence> texts = new HashMap<>();
        StatusBarNotification[] all = manager.getActiveNotifications();
        for (StatusBarNotification each : all) {
            Notification notification = each.getNotification();
            assertNotEquals(0, notification.icon);
            texts.put(notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString(),
                    notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        assertEquals(2, all.length);
        assertNotEquals(all[0].getId(), all[1].getId());
        assertEquals("Replaced", texts.get("Hello").toString());
        assertEquals("Second", texts.get("Bye").toString());
    }

    @Test
    public void addNotificationWakesForASoonerOneAndPostsATitleAgain() throws InterruptedException {
        long start = System.currentTimeMillis();
        // The 3 s entry is queued first, so whatever waits for it has to be woken for the sooner
        // one.
        call("addNotification", "Later", "Waits", 3);
        Thread.sleep(500);
        call("addNotification", "Soon", "First", 1);
        // Soon was queued at 0.5 s with a 1 s delay, so it is due at 1.5 s while Later stays
        // pending until 3 s.
        Thread.sleep(start + 1800 - System.currentTimeMillis());
        assertEquals(1, posted());
        // A title that was already posted goes out again as a new notification: this one is due
        // near 2.8 s, so by 3.4 s Later and both Soon posts are counted.
        call("addNotification", "Soon", "Again", 1);
        Thread.sleep(start + 3400 - System.currentTimeMillis());
        assertEquals(3, posted());
    }

    @Test
    public void clearNotificationsCancelsPostedAndDropsWaiting() throws InterruptedException {
        // A delay of 0 posts within the following 500 ms sleep.
        call("addNotification", "Posted", "Now", 0);
        Thread.sleep(500);
        call("addNotification", "Waiting", "Later", 1);
        Thread.sleep(500);
        assertEquals(1, posted());

        // Runs at about 1.0 s, while Waiting is not due until about 1.5 s.
        call("clearNotifications");
        assertEquals(0, posted());
        // Past Waiting's due time, so a count of 0 shows the pending entry was dropped, not just
        // the posted one cancelled.
        Thread.sleep(1000);
        assertEquals(0, posted());
    }
}
