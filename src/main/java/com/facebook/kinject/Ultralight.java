/*
 * Builds a LoaderHolder for a binding number. It looks the number up in the registry of the
 * injector tied to the app context, then picks the loader kind from the resulting id and parent
 * flag.
 */
package com.facebook.kinject;

import com.facebook.inject.FbInjector;

import internal.AppContext;
import internal.BindingInfo;
import internal.BindingLoader;
import internal.BindingLookup;
import internal.BindingProvider;
import internal.BindingKey;
import internal.DirectBindingLoader;
import internal.InjectorRegistry;
import internal.InjectorScope;
import internal.LoaderHolder;
import internal.ProvidedBindingLoader;

public abstract class Ultralight {

    public static final LoaderHolder createLoader(int i) {
        InjectorScope currentScope = InjectorScope.current();
        InjectorRegistry registry = FbInjector.get(AppContext.getContext()).getRegistry();

        // The lookup result is cast to BindingInfo, and its id and hasParent fields decide among
        // the three loader kinds below.
        BindingInfo lookup = (BindingInfo) BindingLookup.lookup(i, registry, null);
        int id = lookup.id.intValue();

        BindingLoader loader;
        // An id of -1 gets a DirectBindingLoader with no key. A binding with a parent is looked up
        // again by its own id and wrapped as a provider. Any other binding gets a key that carries
        // the current scope when one exists.
        if (id == -1) {
            loader = new DirectBindingLoader(null);
        } else if (lookup.hasParent) {
            loader = new ProvidedBindingLoader(null, (BindingProvider) BindingLookup.lookup(id, registry, null));
        } else {
            loader = new DirectBindingLoader(currentScope != null
                                ? new BindingKey(currentScope, id)
                                : new BindingKey(id));
        }
        return new LoaderHolder(loader);
    }

}
