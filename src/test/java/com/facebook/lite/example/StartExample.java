/*
 * Prints rather than asserts: the application class, whether ClientApplication's static instance
 * exists and whether its onCreate ran. start then resolves the app's launcher activity in its own
 * package and follows up to three activity starts. Each hop builds the activity with Robolectric,
 * prints its visible view tree with TextView text, and takes the intent that activity started as
 * the next hop. It stops early at an activity class that cannot be loaded, and tearDown calls
 * FreshProcess.reset after every run.
 */
package com.facebook.lite.example;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.lite.ClientApplication;
import com.facebook.lite.FreshProcess;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The start example: plays the host's part under Robolectric. Robolectric starts the application
 * that the manifest names; this launches the launcher activity, follows the activity it starts and
 * prints what shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @After
    public void tearDown() {
        // Runs even when start returns early at a class that cannot be loaded.
        FreshProcess.reset();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName()
                + ", delegate created: " + (ClientApplication.sInstance != null)
                + ", delegate onCreate ran: " + (ClientApplication.sInstance != null && ClientApplication.sInstance.mOnCreateCalled));
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        // The first matching launcher is used, and get(0) throws if the package has none;
        // setClassName fills in the launch intent itself, so next and launch are one object.
        Intent next = launch.setClassName(app, launchers.get(0).activityInfo.name);
        // The hop limit ends the walk even if activities keep starting others; a null next ends it
        // when an activity starts nothing.
        for (int hop = 0; next != null && hop < 3; hop++) {
            Class<?> activityClass;
            try {
                // The intent's class may not be compiled into this build; that ends the walk with
                // a message instead of an error.
                activityClass = Class.forName(next.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                System.out.println("the start stops here: " + next.getComponent().getClassName() + " is not in the build yet");
                return;
            }
            // setup takes the activity through create, start and resume; asSubclass throws if the
            // class is not an Activity.
            Activity activity = Robolectric.buildActivity(activityClass.asSubclass(Activity.class), next).setup().get();
            System.out.println("activity: " + activityClass.getName() + (activity.isFinishing() ? " (finished)" : ""));
            print(activity.getWindow().getDecorView(), "  ");
            // Takes the next intent this activity started, or null if it started none.
            next = Shadows.shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void print(View view, String indent) {
        // Views that are invisible or gone are skipped with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
