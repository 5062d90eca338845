/*
 * Abstract content-provider delegate whose constructor ignores its host, passes null upward, then
 * ends by throwing.
 */
package com.facebook.secure.content;

import X.BaseDelegateProvider;
import X.DelegateHost;
import X.ThrowHelper;

public abstract class DeferredInitAbstractContentProviderDelegate extends BaseDelegateProvider {
    public DeferredInitAbstractContentProviderDelegate(DelegateHost delegateHost) {
        super(null);
        throw ThrowHelper.createAndThrow();
    }
}
