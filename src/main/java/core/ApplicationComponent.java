package core;

import android.app.Application;

/**
 * A component built around the running application.
 */
public class ApplicationComponent {
    public final Application application;

    public ApplicationComponent(Application application) {
        this.application = application;
    }
}
