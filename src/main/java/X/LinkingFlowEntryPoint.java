package X;

/**
 * Where an account-linking flow was started from; logged by name.
 */
public enum LinkingFlowEntryPoint {
    IG_DEFAULT
}
