package X;

import android.app.Application;

/**
 * A model built by ApplicationModelFactory: it keeps the application, its dependency and its
 * saved state.
 */
public final class FourthKindModel {
    public final Application application;
    public final ModelDependency dependency;
    public final StateHandle stateHandle;

    public FourthKindModel(Application application, ModelDependency dependency, StateHandle stateHandle) {
        this.application = application;
        this.dependency = dependency;
        this.stateHandle = stateHandle;
    }
}
