package X;

import android.content.Context;

/**
 * What the service needs to check the registered apps: a context, the package fetcher and the
 * registrations.
 */
public final class FbnsRegisteredAppChecker {
    public final Context context;
    public final FbnsAppInfoFetcher fetcher = AppInfoFetchers.current;
    public final FbnsErrorReporter errorReporter;
    public final FbnsRegistrationState registrationState;

    public FbnsRegisteredAppChecker(Context context, FbnsErrorReporter errorReporter,
            FbnsRegistrationState registrationState) {
        this.context = context;
        this.errorReporter = errorReporter;
        this.registrationState = registrationState;
    }
}
