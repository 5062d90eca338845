package com.lanvedor.accountlinking.ipc.api.models;

import X.SerializerInitializer;
import X._004;
import X._0Uw;
import X._45o;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

/**
 * Features of the linked app whose eligibility GetFeatureEligibilityOperation asks about. No code
 * here names one yet, so there are no constants.
 */
public enum IpcFeature {
    ;

    public static final IpcFeature$Companion Companion = new IpcFeature$Companion(0);
    /** The enum's serializer, built on first use. */
    public static final Lazy cachedSerializer = _0Uw.A00(_004.A01, new SerializerInitializer(1));

    public static KSerializer _init_$_anonymous_() {
        return _45o.A00(IpcFeature.class.getName(), values());
    }
}
