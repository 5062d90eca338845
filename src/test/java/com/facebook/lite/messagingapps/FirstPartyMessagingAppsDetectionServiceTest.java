/*
 * Drives the package-change service through Robolectric with install, full-removal and other
 * intents, and reads back the analytics events it logs. install registers a package and its
 * version with the shadow package manager. handle builds and starts the service with a single
 * intent and then drains the service's worker looper, so the intent is handled before the test
 * asserts. logged extracts one field from each matching AnalyticsEvent log line. setUp initialises
 * logging and clears the shared version holder, so no state carries over from an earlier test.
 */
package com.facebook.lite.messagingapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import X.LoggingController;
import X.PackageVersionHolder;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** The service told of package installs and removals logs those of the messaging apps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirstPartyMessagingAppsDetectionServiceTest {
    private static final String ADDED = "android.intent.action.PACKAGE_ADDED";
    private static final String REMOVED = "android.intent.action.PACKAGE_FULLY_REMOVED";

    @Before
    public void setUp() {
        // The process's event logger, as the app's start sets it up; the reader of this test's packages.
        LoggingController.initialize();
        // The holder is static, process-wide state, so clearing it keeps one test's packages from
        // appearing in the next test.
        PackageVersionHolder.instance = null;
    }

    @Test
    public void installOfMessengerIsLoggedWithItsVersion() {
        install("com.facebook.orca", "451.0");
        handle(new Intent(ADDED, Uri.parse("package:com.facebook.orca")));
        // The logged value is the package name and its installed version, joined by a comma.
        assertEquals(List.of("com.facebook.orca,451.0"), logged("qpl_event"));
    }

    @Test
    public void removalIsLoggedOnlyOnceTheAppIsGoneAndOtherIntentsAreReported() {
        handle(new Intent(REMOVED, Uri.parse("package:com.facebook.mlite")));
        // Removing a package that is not installed logs its name with nothing after the comma.
        assertEquals(List.of("com.facebook.mlite,"), logged("qpl_event"));

        install("com.facebook.mlite", "3.0");
        // The same removal while the package is still installed logs no qpl event; it is reported
        // instead as the first error message checked below.
        handle(new Intent(REMOVED, Uri.parse("package:com.facebook.mlite")));
        // Any action other than a package add or a full removal produces the unexpected-intent
        // error.
        handle(new Intent("android.intent.action.BOOT_COMPLETED"));
        // Other apps are none of its business.
        handle(new Intent(ADDED, Uri.parse("package:com.example.chat")));
        // Only the first removal produced a qpl event; the second removal, the boot intent and the
        // add of the unrelated package produced none.
        assertEquals(1, logged("qpl_event").size());
        assertEquals(List.of("Uninstall package must have empty version number",
                "onHandleIntent: received unexpected intent"), logged("fblite_background_conf"));
    }

    private static void install(String packageName, String version) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = version;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static void handle(Intent intent) {
        FirstPartyMessagingAppsDetectionService service = Robolectric
                .buildService(FirstPartyMessagingAppsDetectionService.class, intent).create().startCommand(0, 1).get();
        // startCommand only queues the intent on the service's handler thread. Idling the looper
        // read from the mServiceLooper field runs the handling before the assertions.
        shadowOf(ReflectionHelpers.<Looper>getField(service, "mServiceLooper")).idle();
    }

    /** The values of each qpl_event, or the error of each fblite_background_conf event, logged so far. */
    private static List<String> logged(String name) {
        // qpl_event lines carry their data under "values" and error events under "error_message".
        // The text between that key's opening quote and the next quote is taken.
        String key = name.equals("qpl_event") ? "\"values\":\"" : "\"error_message\":\"";
        // The event name is matched with a space on each side, so one name is not matched inside a
        // longer one.
        return ShadowLog.getLogsForTag("AnalyticsEvent").stream().map(log -> log.msg)
                .filter(msg -> msg.contains(" " + name + " "))
                .map(msg -> msg.substring(msg.indexOf(key) + key.length(), msg.indexOf('"', msg.indexOf(key) + key.length())))
                .collect(Collectors.toList());
    }
}
