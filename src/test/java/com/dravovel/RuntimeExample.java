/*
 * Goes through the same sequence the runtime uses (initialize, createContext, setActivity, then
 * the calls, and dispose at the end) and logs the manager's contents after every step, pauses
 * included.
 */
package com.dravovel;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the AIR runtime's part under Robolectric: creates the extension, hands its context the
 * app's Activity and makes the calls given in -Dcalls ("name,arg,...;pause,seconds;..."), printing
 * what the NotificationManager holds after each. The default test run leaves it out; see README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class RuntimeExample {

    @Test
    public void run() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        FREExtension extension = new NotificationExtension();
        extension.initialize();
        FREContext context = extension.createContext("");
        context.setActivity(activity);

        // Each ";" piece is one step and each "," inside it separates the name from its arguments,
        // so no argument can contain either character.
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] parts = call.split(",");
            if (parts[0].equals("pause")) {
                // Given in whole seconds, so "pause,2" sleeps 2000 ms, and a pause lets delayed
                // notifications post before the next print.
                Thread.sleep(Long.parseLong(parts[1]) * 1000);
            } else {
                FREObject[] args = new FREObject[parts.length - 1];
                for (int i = 1; i < parts.length; i++) {
                    // Arguments made only of digits (with an optional minus sign) become Integers;
                    // anything else stays a String. So "addNotification,Hi,There,5" passes "Hi",
                    // "There", 5, and "2.5" is sent as text.
                    args[i - 1] = new FREObject(parts[i].matches("-?\\d+") ? Integer.valueOf(parts[i]) : parts[i]);
                }
                context.getFunctions().get(parts[0]).call(context, args);
            }
            // Prints after every step, so the log shows which call or pause each posting followed.
            StatusBarNotification[] posted = manager.getActiveNotifications();
            System.out.println(call + ": " + (posted.length == 0 ? "nothing posted" : posted.length + " posted"));
            for (StatusBarNotification each : posted) {
                Notification notification = each.getNotification();
                System.out.println("  id " + each.getId()
                        + ", title " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                        + ", text " + notification.extras.getCharSequence(Notification.EXTRA_TEXT)
                        + ", icon " + notification.icon + ", when " + notification.when);
            }
        }
        extension.dispose();
    }
}
