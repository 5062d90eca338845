package X

/**
 * Given to a credential save by callers that want its outcome logged.
 */
interface CredentialSaveListener
