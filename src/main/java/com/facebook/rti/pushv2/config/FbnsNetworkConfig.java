package com.facebook.rti.pushv2.config;

/**
 * Where the push service's gateway client connects. The endpoint is "host" or "host:port" (port
 * 443 when left out); an empty endpoint names no gateway, and the client then stays unconnected.
 */
public final class FbnsNetworkConfig {
    public static final int DEFAULT_PORT = 443;

    /** What gives the client its identity. */
    public final Object idManagerBuilder;
    public final boolean useTls;
    public final String endpoint;

    public FbnsNetworkConfig(Object idManagerBuilder, boolean useTls, String endpoint) {
        this.idManagerBuilder = idManagerBuilder;
        this.useTls = useTls;
        this.endpoint = endpoint == null ? "" : endpoint.trim();
    }

    /** The gateway host, or null when no endpoint is set. */
    public String host() {
        if (endpoint.isEmpty()) {
            return null;
        }
        int colon = endpoint.lastIndexOf(':');
        return colon < 0 ? endpoint : endpoint.substring(0, colon);
    }

    public int port() {
        int colon = endpoint.lastIndexOf(':');
        if (colon < 0) {
            return DEFAULT_PORT;
        }
        try {
            return Integer.parseInt(endpoint.substring(colon + 1));
        } catch (NumberFormatException e) {
            return DEFAULT_PORT;
        }
    }
}
