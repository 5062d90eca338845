/*
 * Runs the Amazon Appstore and Google age range strategies under Robolectric and checks each
 * outcome: a success's AgeSignalsResult, or a failure's error code. Amazon answers come from a
 * fake content provider that is registered again for each request. Google answers come from an
 * AgeSignalsManager swapped into the strategy, or from the strategy's default manager when none is
 * swapped in. Each request blocks on the strategy's suspend call until it finishes, and the last
 * test turns on the override in AgeRangeServiceConfig.
 */
package com.facebook.age.strategy;

import static org.junit.Assert.assertEquals;

import X.AgeRangeFailure;
import X.AgeRangeOutcome;
import X.AgeRangeServiceConfig;
import X.AgeRangeStrategy;
import X.AgeRangeSuccess;
import X.AgeSignalsResult;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.agesignals.AgeSignalsManager;

import java.lang.reflect.Field;
import java.util.Date;

import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app stores' age range strategies: a range, a failure, and the developer override. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AgeStrategiesTest {

    /** The Amazon Appstore's age provider; answers with the row in {@link #row}, or no rows. */
    public static final class AmazonProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself, so the test hands over
         * the answer through the class before registering it.
         */
        static Object[] row;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The strategy reads these columns, so each row's values must follow this order:
            // response status, user status, lower bound, upper bound, approval date.
            MatrixCursor cursor = new MatrixCursor(new String[] {"responseStatus", "userStatus", "ageLower", "ageUpper", "mostRecentApprovalDate"});
            if (row != null) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Override off: the range comes from the store, and the other values are not used.
     */
    private static final AgeRangeServiceConfig NO_OVERRIDE = new AgeRangeServiceConfig(false, "UNKNOWN", -1L, -1L);
    /**
     * Override on: the tests expect status "supervised" to become user status 1, and 17 to become
     * the upper bound, while -1 leaves the lower bound null.
     */
    private static final AgeRangeServiceConfig OVERRIDE = new AgeRangeServiceConfig(true, "supervised", 17L, -1L);

    private final Application app = RuntimeEnvironment.getApplication();

    private static AgeRangeOutcome request(AgeRangeStrategy strategy) throws InterruptedException {
        // Passes the continuation to the suspend method directly and blocks the test thread until
        // the outcome is ready.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> strategy.requestAgeRange(continuation));
    }

    private AgeRangeOutcome amazon(AgeRangeServiceConfig config, Object... row) throws InterruptedException {
        // With no values given, the provider answers with an empty cursor.
        AmazonProvider.row = row.length == 0 ? null : row;
        // Registers the provider under the "amzn_appstore" authority, so the strategy's query
        // reaches it.
        Robolectric.setupContentProvider(AmazonProvider.class, "amzn_appstore");
        return request(new BaseAmazonStrategy(app, config) {});
    }

    /** A Google strategy whose Play age signals answer with the given manager. */
    private GoogleSystemStrategy google(AgeRangeServiceConfig config, AgeSignalsManager manager) throws Exception {
        GoogleSystemStrategy strategy = new GoogleSystemStrategy(app, config);
        // A Kotlin "by lazy" property keeps its Lazy in this field; setting an already-filled Lazy
        // makes the strategy use the given manager.
        Field delegate = GoogleSystemStrategy.class.getDeclaredField("ageSignalsManager$delegate");
        delegate.setAccessible(true);
        delegate.set(strategy, LazyKt.lazyOf(manager));
        return strategy;
    }

    private static int failure(AgeRangeOutcome outcome) {
        return ((AgeRangeFailure) outcome).getErrorCode();
    }

    private static AgeSignalsResult range(AgeRangeOutcome outcome) {
        return ((AgeRangeSuccess) outcome).getAgeRange();
    }

    @Test
    public void amazonReadsTheRangeFromTheAppstoreProviderAndItsFailures() throws Exception {
        // A VERIFIED success with bounds 18 and 24 becomes user status 0, with the upper and lower
        // bounds and the date carried over and the source "amazon".
        AgeSignalsResult result = range(amazon(NO_OVERRIDE, "SUCCESS", "VERIFIED", 18, 24, "20240102"));
        assertEquals(new AgeSignalsResult(0, 24, 18, "20240102", null, "amazon"), result);

        // Store failures map to error codes: APP_NOT_OWNED gives 8, INTERNAL_TRANSIENT_ERROR gives
        // 7, and an empty cursor gives 10.
        assertEquals(8, failure(amazon(NO_OVERRIDE, "APP_NOT_OWNED", null, null, null, null)));
        assertEquals(7, failure(amazon(NO_OVERRIDE, "INTERNAL_TRANSIENT_ERROR", null, null, null, null)));
        assertEquals(10, failure(amazon(NO_OVERRIDE)));
    }

    @Test
    public void googleMapsPlaySignalsAndPlayErrors() throws Exception {
        com.google.android.play.agesignals.AgeSignalsResult signals = new com.google.android.play.agesignals.AgeSignalsResult() {
            public Integer userStatus() {
                return 2;
            }

            public Integer ageLower() {
                return 13;
            }

            public Integer ageUpper() {
                return 15;
            }

            public Date mostRecentApprovalDate() {
                return null;
            }

            public String installId() {
                return "install";
            }
        };
        // The lambda answers every request with an already completed task holding the signals
        // above.
        AgeRangeOutcome outcome = request(google(NO_OVERRIDE, request -> Tasks.forResult(signals)));
        // Google passes user status 2 through unchanged, adds the install id, and leaves the date
        // null.
        assertEquals(new AgeSignalsResult(2, 15, 13, null, "install", "google"), range(outcome));

        // The Play stand-in: API not available (-1) is error 0.
        assertEquals(0, failure(request(new GoogleSystemStrategy(app, NO_OVERRIDE))));
        // An ApiException with status -3 maps to error 2.
        ApiException networkError = new ApiException(new Status(-3));
        assertEquals(2, failure(request(google(NO_OVERRIDE, request -> Tasks.forException(networkError)))));
        // A failure that is no ApiException maps to 10, the same code as an empty Amazon answer.
        assertEquals(10, failure(request(google(NO_OVERRIDE, request -> Tasks.forException(new IllegalStateException())))));
    }

    @Test
    public void overrideReplacesTheReportedRangeAndTurnsThrownFailuresIntoIt() throws Exception {
        AgeSignalsResult supervised17 = new AgeSignalsResult(1, 17, null, null, null, "google");
        // The same strategy fails with 0 when there is no override; with the override on, it
        // reports the override's range instead.
        assertEquals(supervised17, range(request(new GoogleSystemStrategy(app, OVERRIDE))));

        // Amazon's range and status are replaced, but the provider's approval date is kept.
        AgeSignalsResult fromProvider = range(amazon(OVERRIDE, "SUCCESS", "VERIFIED", 18, 24, "20240102"));
        assertEquals(new AgeSignalsResult(1, 17, null, "20240102", null, "amazon"), fromProvider);
        // A failure the provider reports is no thrown one: it stays.
        assertEquals(8, failure(amazon(OVERRIDE, "APP_NOT_OWNED", null, null, null, null)));

        // An unrecognized status like "teen" becomes user status 4, and the fourth value, 12,
        // lands in the lower bound while -1 leaves the upper bound null.
        AgeRangeServiceConfig unknownStatus = new AgeRangeServiceConfig(true, "teen", -1L, 12L);
        AgeSignalsResult unknown = range(request(new GoogleSystemStrategy(app, unknownStatus)));
        assertEquals(new AgeSignalsResult(4, null, 12, null, null, "google"), unknown);
    }
}
