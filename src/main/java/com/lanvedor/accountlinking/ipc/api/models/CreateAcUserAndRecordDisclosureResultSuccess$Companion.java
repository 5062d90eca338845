/*
 * Companion that returns the fixed serializer instance for
 * CreateAcUserAndRecordDisclosureResultSuccess; the int constructor ignores its argument and does
 * the same as the no-arg one.
 */
package com.lanvedor.accountlinking.ipc.api.models;

import X.CreateAcUserAndRecordDisclosureResultSuccessSerializer;
import kotlinx.serialization.KSerializer;

public final class CreateAcUserAndRecordDisclosureResultSuccess$Companion {
    public CreateAcUserAndRecordDisclosureResultSuccess$Companion() {
        // This method is empty
    }

    public final KSerializer serializer() {
        return CreateAcUserAndRecordDisclosureResultSuccessSerializer.INSTANCE;
    }

    public CreateAcUserAndRecordDisclosureResultSuccess$Companion(int i) {
    }
}
