package com.lanvedor.accountlinking.ipc.api.models;

import X.GetEncryptedProfileInfoOperationResultSuccessSerializer;

import kotlinx.serialization.KSerializer;

/**
 * Answer to GetEncryptedProfileInfoOperation: the profile information, encrypted by the linked
 * app, as text.
 */
public class GetEncryptedProfileInfoOperationResultSuccess extends OperationResult {
    public static final Companion Companion = new Companion();
    public final String encryptedProfileInfo;

    public GetEncryptedProfileInfoOperationResultSuccess(String encryptedProfileInfo) {
        super(ResponseCode.SUCCESS);
        this.encryptedProfileInfo = encryptedProfileInfo;
    }

    /** Gives the serializer, as kotlinx-serialization looks it up. */
    public static final class Companion {
        public KSerializer<GetEncryptedProfileInfoOperationResultSuccess> serializer() {
            return GetEncryptedProfileInfoOperationResultSuccessSerializer.INSTANCE;
        }
    }
}
