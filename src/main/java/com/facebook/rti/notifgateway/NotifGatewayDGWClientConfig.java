package com.facebook.rti.notifgateway;

/**
 * Settings of the notification gateway client; callers set the fields before making the client.
 */
public final class NotifGatewayDGWClientConfig {
    /** How often the client pings the connection, and how long it waits for the answer, in s. */
    public int streamGroupPingPeriodS = 60;
    public int streamGroupPingTimeoutS = 5;
    /** A connection silent this long (ms) is closed and made again. */
    public long streamIdleTimeoutMS = 1800000L;
    /** How often the client re-sends its hello (ms), refreshing its auth. */
    public long pingIntervalMS = 43200000L;
    /** The longest wait between connection attempts (ms). */
    public long maxConnectionRetryBackoffDelayMS = 120000L;
    /** Whether the client tells the gateway it honours load shedding. */
    public boolean enableLoadShedding;
    /** Whether the app's own HTTP stack carries the connection; this build has only sockets. */
    public boolean useTigon;
    public boolean useJwtAuth;
    public boolean isHiPriChannelEnabled;
}
