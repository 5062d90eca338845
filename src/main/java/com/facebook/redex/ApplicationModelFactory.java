/*
 * Builds one of six model objects on demand, each from the same stored Application, the stored
 * ModelDependency and a state handle derived from the CreationArgs passed to create(). The
 * constructor fixes the kind, and each create() call switches on it to pick the model class, then
 * returns a new instance.
 */
package com.facebook.redex;

import X.FifthKindModel;
import X.FirstKindModel;
import X.ThirdKindModel;
import X.DefaultKindModel;
import X.FourthKindModel;
import X.StateHandle;
import X.SecondKindModel;
import X.StateHandleSupport;
import X.ModelFactory;
import X.CreationArgs;
import X.ModelDependency;

import android.app.Application;

public class ApplicationModelFactory implements ModelFactory {
    // Selects which model class create() builds.
    public final int kind;
    /**
     * Held as Object and cast back to Application only inside create(), so assigning a value of
     * another type here fails with ClassCastException when a model is created, not when it is
     * assigned.
     */
    public Object application;
    /**
     * Cast to ModelDependency inside create() in the same way as application.
     */
    public Object dependency;

    public ApplicationModelFactory(Application application,
                                   ModelDependency dependency, int kind) {
        this.kind = kind;
        this.application = application;
        this.dependency = dependency;
    }

    @Override
    public final Object create(CreationArgs registry) {
        Application application;
        ModelDependency dependency;

        // Kinds 0 to 4 map to one model class each; any other value, such as 7 or -1, reaches the
        // default branch.
        switch (kind) {
            case 0:
                application = (Application) this.application;
                dependency = (ModelDependency) this.dependency;
                // Each branch builds its state handle from the registry argument, so each call
                // makes a new handle.
                StateHandle mgrLookup = StateHandleSupport.createStateHandle(registry);
                return new FirstKindModel(application, dependency, mgrLookup);
            case 1:
                application = (Application) this.application;
                dependency = (ModelDependency) this.dependency;
                mgrLookup = StateHandleSupport.createStateHandle(registry);
                return new SecondKindModel(application, dependency,
                        mgrLookup);
            case 2:
                application = (Application) this.application;
                dependency = (ModelDependency) this.dependency;
                mgrLookup = StateHandleSupport.createStateHandle(registry);
                return new ThirdKindModel(application, dependency, mgrLookup);
            case 3:
                application = (Application) this.application;
                dependency = (ModelDependency) this.dependency;
                mgrLookup = StateHandleSupport.createStateHandle(registry);
                return new FourthKindModel(application, dependency,
                        mgrLookup);
            case 4:
                application = (Application) this.application;
                dependency = (ModelDependency) this.dependency;
                mgrLookup = StateHandleSupport.createStateHandle(registry);
                return new FifthKindModel(application, dependency, mgrLookup);
            // Builds DefaultKindModel, so an out-of-range kind does not throw.
            default:
                application = (Application) this.application;
                dependency = (ModelDependency) this.dependency;
                mgrLookup = StateHandleSupport.createStateHandle(registry);
                return new DefaultKindModel(application, dependency,
                        mgrLookup);
        }
    }
}
