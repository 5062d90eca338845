package internal;

/**
 * Which apps an intent may be routed to.
 */
public enum RouteDomain {
    /** Only this app. */
    SAME_APP,
    /** This app and the packages the route table names. */
    NAMED_APPS
}
