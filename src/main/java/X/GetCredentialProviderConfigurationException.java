package X;

import androidx.credentials.exceptions.GetCredentialException;

/**
 * The device has no credential provider the credentials library can use; type is the error type
 * reported to callers.
 */
public class GetCredentialProviderConfigurationException extends GetCredentialException {
    public GetCredentialProviderConfigurationException(String type, CharSequence errorMessage) {
        super(type, errorMessage);
    }
}
