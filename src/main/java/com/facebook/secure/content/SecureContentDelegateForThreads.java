/*
 * Abstract subclass of the deferred-init delegate; its constructor ignores the host, and
 * construction always ends by throwing.
 */
package com.facebook.secure.content;

import X.DelegateHost;
import X.ThrowHelper;

public abstract class SecureContentDelegateForThreads extends DeferredInitAbstractContentProviderDelegate {
    public SecureContentDelegateForThreads(DelegateHost delegateHost) {
        super(null);
        throw ThrowHelper.createAndThrow();
    }
}
