/*
 * Background service that handles package install and full-removal broadcasts for two recognized
 * messaging package names. The static helper takes the package name from the intent's data URI and
 * returns it only when it matches one of those two names. On install it reads the package version
 * through a shared PackageVersionReader that is created on first use. On removal it reads the
 * version the same way and requires it to be empty. A valid result goes to the event logger as a
 * QPL event when both the logger override and the event logger are set; other failures leave the
 * labeled block and are sent as a background-configuration analytics event carrying the reason.
 */
package com.facebook.lite.messagingapps;

import X.AnalyticsEvent;
import X.AnalyticsEventBuilder;
import X.AppState;
import X.BaseBackgroundService;
import X.EventLogger;
import X.LoggingController;
import X.PackageVersionHolder;
import X.PackageVersionReader;
import X.QplEvent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class FirstPartyMessagingAppsDetectionService extends BaseBackgroundService {
    /**
     * Returns null when the URI is missing, when it has no scheme-specific part, or when the name
     * is any other package; only the missing-part case is recorded, as an analytics event. For a
     * URI of the form package:<name>, the scheme-specific part is <name>.
     */
    public static String getPackageNameFromIntent(Intent intent) {
        Uri data = intent.getData();
        if (data != null) {
            String packageName = data.getSchemeSpecificPart();
            if (packageName != null) {
                if ("com.facebook.orca".equals(packageName) || "com.facebook.mlite".equals(packageName)) {
                    return packageName;
                }
                return null;
            }
            AnalyticsEvent analyticsEvent = new AnalyticsEventBuilder("fblite_background_conf");
            analyticsEvent.addParam("error_message", "onHandlePackageAdded: package name unavailable");
            AnalyticsEvent.log(analyticsEvent);
        }
        return null;
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        String id;
        failed: {
            if (intent != null) {
                String packageName;
                String version;
                if ("android.intent.action.PACKAGE_ADDED".equals(intent.getAction())) {
                    packageName = getPackageNameFromIntent(intent);
                    if (packageName == null) {
                        // Unknown or unreadable names return quietly here, since the helper has
                        // already logged the case where the name is missing.
                        return;
                    }
                    Context context = getApplicationContext();
                    String supportedPackage = "com.facebook.mlite";
                    if (!"com.facebook.mlite".equals(packageName)) {
                        supportedPackage = "com.facebook.orca";
                        if (!"com.facebook.orca".equals(packageName)) {
                            id = String.format("Detect install of unsupported package name %s", new Object[]{packageName});
                            break failed;
                        }
                    }
                    PackageVersionReader instance;
                    // Creates the shared reader on first use while holding the holder's class
                    // lock, so concurrent intents share one reader built from the application
                    // context.
                    synchronized (PackageVersionHolder.class) {
                        instance = PackageVersionHolder.instance;
                        if (instance == null) {
                            instance = new PackageVersionReader(context);
                            PackageVersionHolder.instance = instance;
                        }
                    }
                    version = PackageVersionReader.readVersion(instance.store, supportedPackage);
                } else {
                    // Any action other than install or full removal is logged as unexpected.
                    if (!"android.intent.action.PACKAGE_FULLY_REMOVED".equals(intent.getAction())) {
                        id = "onHandleIntent: received unexpected intent";
                        break failed;
                    }
                    packageName = getPackageNameFromIntent(intent);
                    if (packageName == null) {
                        return;
                    }
                    Context context = getApplicationContext();
                    String supportedPackage = "com.facebook.mlite";
                    if (!"com.facebook.mlite".equals(packageName)) {
                        supportedPackage = "com.facebook.orca";
                        if (!"com.facebook.orca".equals(packageName)) {
                            id = String.format("Detect uninstall of unsupported package name %s", new Object[]{packageName});
                            break failed;
                        }
                    }
                    PackageVersionReader instance2;
                    synchronized (PackageVersionHolder.class) {
                        instance2 = PackageVersionHolder.instance;
                        if (instance2 == null) {
                            instance2 = new PackageVersionReader(context);
                            PackageVersionHolder.instance = instance2;
                        }
                    }
                    version = PackageVersionReader.readVersion(instance2.store, supportedPackage);
                    // A removed package is expected to report no version.
                    if (!version.equals("")) {
                        id = "Uninstall package must have empty version number";
                        break failed;
                    }
                }
                // Report the package and its version to the event logger, if one is available.
                if (AppState.instance.loggerOverride != null) {
                    QplEvent qplEvent = new QplEvent(161, 40);
                    // The event carries the package name first and the version second.
                    qplEvent.add(packageName);
                    qplEvent.add(version);
                    EventLogger eventLogger = LoggingController.getInstance().eventLogger;
                    if (eventLogger != null) {
                        eventLogger.logEvent(qplEvent, null);
                        return;
                    }
                }
                // A success with no logger available also returns here, so no analytics event is
                // sent.
                return;
            }
            // Reached only when the intent is null.
            id = "onHandleIntent: broadcast intent not available";
        }
        AnalyticsEvent analyticsEvent2 = new AnalyticsEventBuilder("fblite_background_conf");
        if (id != null) {
            analyticsEvent2.addParam("error_message", id);
        }
        AnalyticsEvent.log(analyticsEvent2);
    }
}
