/*
 * A mutable bag of options for one secure connection over TCP or QUIC, read field by field by
 * whatever opens the connection. The static finals read from ExperimentConfig are evaluated once,
 * when the class initializes, and each instance copies several of them at construction. The
 * constructors set every tunable to a default, then store the caller's address, host, cache file,
 * identity and port. Last, populateQPLInfo may tag the instance with a marker id and a key drawn
 * from a counter shared by all instances. toString renders a subset of the fields for logging.
 */
package com.facebook.lite.net;

import X.ExperimentConfig;

import java.util.concurrent.atomic.AtomicInteger;

public class FizzSettings {
    public static final boolean DEFAULT_0RTT = false;
    /**
     * 1048576 bytes is 1 MiB. The constructor uses this one value for all three advertised
     * flow-control windows.
     */
    public static final int DEFAULT_CONNECTION_WINDOW_SIZE = 1048576;
    public static final int DEFAULT_FBLITE_FIZZ_HAPPY_EYEBALLS_SECOND_CLIENT_RACE_DELAY_MS = 100;
    public static final int DEFAULT_PORT = 443;
    public static final int DEFAULT_PSK_CACHE_SYNC_INTERVAL_SECS = 60;
    public static final int DEFAULT_QUIC_FAILED_PINGS_BEFORE_CLOSE = 0;
    public static final int DEFAULT_QUIC_IDLE_TIMEOUT = 60000;
    public static final int DEFAULT_QUIC_KEEPALIVE_INTERVAL = 20000;
    public static final int DEFAULT_QUIC_KEEPALIVE_TIMEOUT = 0;
    public static final int DEFAULT_QUIC_PORT = 443;
    public static final boolean DEFAULT_SHOULD_USE_RECVMMSG_FOR_BATCH_RECV = false;
    public static final int DEFAULT_TCP_RECEIVE_BUFF_SIZE = -1;
    public static final boolean DEFAULT_TURNOFF_PMTUD = false;
    public static final int DEFAULT_UDP_READ_BUFFER_SIZE = 1500;
    public static final int MOBILELAB_PORT = 8000;
    /**
     * These experiment reads happen once per process when the class loads. A config change made
     * later does not reach them, though each instance holds a copy it can override.
     */
    public static final boolean REMOVE_DOUBLE_BUFFERING = ExperimentConfig.get().getBoolean(4611699727697510400L, false);
    /**
     * The config value is in KiB and is scaled to bytes: the default 64 becomes 64 * 1024 = 65536.
     * The long is cast to int before the multiply, so any value above 2097151 wraps.
     */
    public static final int STASH_SIZE_BYTES = (((int) ExperimentConfig.get().getLong(4611699727697641472L, 64L)) * 1024);
    public static final boolean REMOVE_DOUBLE_BUFFERING_OPTIMIZE_READ = ExperimentConfig.get().getBoolean(4611699727697575936L, false);
    public static final boolean PACK_DATA_ON_READ = ExperimentConfig.get().getBoolean(4611699727697707008L, true);
    public static final boolean REUSE_TAIL_ON_READ = ExperimentConfig.get().getBoolean(4611699727697772544L, true);
    /**
     * Shared by every instance. incrementAndGet hands out 1, 2, 3 and so on, and because it is
     * atomic, concurrent constructions receive distinct keys.
     */
    public static final AtomicInteger QPL_INSTANCE_KEY = new AtomicInteger();
    public int advertisedInitialBidiLocalStreamFlowControlWindow;
    public int advertisedInitialBidiRemoteStreamFlowControlWindow;
    public int advertisedInitialConnectionFlowControlWindow;
    public long appBuildTimeInMs;
    public int connectTimeoutMillis;
    public boolean connectUsingQuicOnly;
    public int earlySocketFd;
    public boolean enableEarlyData;
    public boolean fizzDisableTlsFbDraft;
    public boolean fizzStoreIpPsk;
    public boolean forceNoPskUsage;
    public int happyEyeballsDelayBeforeSecond;
    public boolean happyEyeballsIpv6First;
    public String hostname;
    public int ioEventThreadNiceness;
    public String ip;
    public String ip2;
    public String ipv4;
    public String ipv6;
    public int maxRecvPacketSize;
    public boolean mnsBlockOnSend;
    public String mnsDiskCacheFile;
    public boolean mnsExactReadAllocationFixEnabled;
    public boolean mnsForceInfiniteTimeoutOnZeroTimeout;
    public int mnsMaxReadsPerEvent;
    public boolean mnsSwallowExceptionOnWrite;
    public boolean mnsWaitForClientHello;
    public boolean packDataOnRead;
    public int port;
    public int pskCacheCapacity;
    public String pskCacheFile;
    public int pskCacheSyncInterval;
    public String pskIdentity;
    public int qplInstanceKey;
    public int qplMarkerId;
    public int quicConnectHeadStartMs;
    public boolean quicEnableEarlyData;
    public int quicFailedPingsBeforeClose;
    public boolean quicHappyEyeballsEnabled;
    public int quicIdleTimeout;
    public int quicKeepAliveInterval;
    public int quicKeepAliveTimeout;
    public int quicPort;
    public int quicReadTimeoutMillis;
    public int readTimeoutMillis;
    public boolean removeDoubleBuffering;
    public boolean reuseTailOnRead;
    public boolean shouldUseRecvmmsgForBatchRecv;
    public String supportedAlpns;
    public boolean tcpKeepAlive;
    public int tcpKeepAliveIntvl;
    public int tcpKeepAliveProbes;
    public int tcpKeepAliveTime;
    public boolean tcpNoDelay;
    public int tcpReceiveBufferSize;
    public boolean throwExceptionsFromWrite;
    public boolean throwJavaExceptionOnConnectError;
    public int tlsTimeoutMillis;
    public boolean turnoffPMTUD;
    public boolean useFizzPskCacheMap;
    public boolean useMNS;
    public boolean useMNSSocketConnect;
    public boolean useQuic;

    /**
     * Same as the five-argument form with port DEFAULT_PORT (443). quicPort is set separately and
     * does not follow this port.
     */
    public FizzSettings(String ip, String hostname, String pskCacheFile, String pskIdentity) {
        this(ip, hostname, pskCacheFile, pskIdentity, DEFAULT_PORT);
    }

    /**
     * Defaults are assigned first and the caller's arguments last, so pskCacheFile's "" is
     * overwritten by the argument, which is stored as given, null included. ip2, ipv4, ipv6 and
     * supportedAlpns stay "" until the caller sets them.
     */
    public FizzSettings(String ip, String hostname, String pskCacheFile, String pskIdentity, int port) {
        this.ip2 = "";
        this.pskCacheFile = "";
        this.ipv4 = "";
        this.ipv6 = "";
        this.happyEyeballsDelayBeforeSecond = DEFAULT_FBLITE_FIZZ_HAPPY_EYEBALLS_SECOND_CLIENT_RACE_DELAY_MS;
        this.enableEarlyData = false;
        this.tcpKeepAlive = true;
        this.tcpKeepAliveTime = 0;
        this.tcpKeepAliveIntvl = 0;
        this.tcpKeepAliveProbes = 0;
        this.tcpNoDelay = true;
        this.connectTimeoutMillis = 60000;
        this.tlsTimeoutMillis = 0;
        this.readTimeoutMillis = 0;
        this.quicReadTimeoutMillis = 0;
        this.pskCacheCapacity = 50;
        this.pskCacheSyncInterval = DEFAULT_PSK_CACHE_SYNC_INTERVAL_SECS;
        this.tcpReceiveBufferSize = DEFAULT_TCP_RECEIVE_BUFF_SIZE;
        this.throwJavaExceptionOnConnectError = false;
        // -1 means no pre-opened socket descriptor has been supplied, in contrast with any real
        // descriptor, which is zero or greater.
        this.earlySocketFd = -1;
        this.qplMarkerId = 0;
        this.qplInstanceKey = 0;
        this.useQuic = false;
        this.supportedAlpns = "";
        this.quicEnableEarlyData = false;
        this.quicHappyEyeballsEnabled = true;
        this.quicConnectHeadStartMs = 200;
        this.quicKeepAliveInterval = DEFAULT_QUIC_KEEPALIVE_INTERVAL;
        this.quicKeepAliveTimeout = DEFAULT_QUIC_KEEPALIVE_TIMEOUT;
        this.connectUsingQuicOnly = false;
        this.quicPort = DEFAULT_QUIC_PORT;
        this.quicIdleTimeout = DEFAULT_QUIC_IDLE_TIMEOUT;
        this.turnoffPMTUD = false;
        this.maxRecvPacketSize = DEFAULT_UDP_READ_BUFFER_SIZE;
        // A single local ensures the connection window and both bidirectional stream windows start
        // equal, at 1048576.
        int windowSize = DEFAULT_CONNECTION_WINDOW_SIZE;
        this.advertisedInitialConnectionFlowControlWindow = windowSize;
        this.advertisedInitialBidiLocalStreamFlowControlWindow = windowSize;
        this.advertisedInitialBidiRemoteStreamFlowControlWindow = windowSize;
        this.shouldUseRecvmmsgForBatchRecv = false;
        // Copies of the class-load experiment values, so one instance can change them without
        // affecting the others.
        this.removeDoubleBuffering = REMOVE_DOUBLE_BUFFERING;
        this.packDataOnRead = PACK_DATA_ON_READ;
        this.reuseTailOnRead = REUSE_TAIL_ON_READ;
        this.useMNS = false;
        this.useMNSSocketConnect = false;
        this.mnsExactReadAllocationFixEnabled = false;
        this.mnsDiskCacheFile = "";
        this.appBuildTimeInMs = 0;
        this.mnsMaxReadsPerEvent = 0;
        // Unlike the static flags, this experiment value is read again on every construction.
        this.mnsBlockOnSend = ExperimentConfig.get().getBoolean(4611707140808441856L, false);
        this.mnsForceInfiniteTimeoutOnZeroTimeout = false;
        this.mnsWaitForClientHello = false;
        this.mnsSwallowExceptionOnWrite = false;
        this.useFizzPskCacheMap = false;
        this.fizzDisableTlsFbDraft = false;
        this.fizzStoreIpPsk = false;
        this.forceNoPskUsage = false;
        this.ioEventThreadNiceness = 1000;
        this.quicFailedPingsBeforeClose = DEFAULT_QUIC_FAILED_PINGS_BEFORE_CLOSE;
        this.throwExceptionsFromWrite = false;
        this.ip = ip;
        this.hostname = hostname;
        this.pskCacheFile = pskCacheFile;
        this.pskIdentity = pskIdentity;
        this.port = port;
        // Runs after all the other fields are set, and may overwrite the zeroed qplMarkerId and
        // qplInstanceKey.
        populateQPLInfo();
    }

    /**
     * With the experiment off, both values stay 0. With it on, the marker id is fixed and the key
     * comes from the shared counter; for example, the first two instances built get keys 1 and 2.
     */
    private void populateQPLInfo() {
        if (ExperimentConfig.get().getBoolean(4611707140808310784L, false)) {
            this.qplMarkerId = 19988481;
            this.qplInstanceKey = QPL_INSTANCE_KEY.incrementAndGet();
        }
    }

    @Override
    public String toString() {
        // Only some fields appear here; the QUIC windows, the keepalive timings and most MNS flags
        // are not included.
        return "FizzSettings{ip='" + this.ip + '\'' + ", hostname='" + this.hostname + '\'' + ", pskCacheFile='" + this.pskCacheFile + '\'' + ", pskIdentity='" + this.pskIdentity + '\'' + ", enableEarlyData=" + this.enableEarlyData + ", tcpKeepAlive=" + this.tcpKeepAlive + ", tcpNoDelay=" + this.tcpNoDelay + ", port=" + this.port + ", connectTimeoutMillis=" + this.connectTimeoutMillis + ", readTimeoutMillis=" + this.readTimeoutMillis + ", pskCacheCapacity=" + this.pskCacheCapacity + ", pskCacheSyncInterval=" + this.pskCacheSyncInterval + ", earlySocketFd=" + this.earlySocketFd + ",tcpReceiveBufferSize=" + this.tcpReceiveBufferSize + ", quicReadTimeoutMillis=" + this.quicReadTimeoutMillis + ", connectUsingQuicOnly=" + this.connectUsingQuicOnly + ", removeDoubleBuffering=" + this.removeDoubleBuffering + ", packDataOnRead=" + this.packDataOnRead + ", reuseTailOnRead=" + this.reuseTailOnRead + ", useMNS=" + this.useMNS + ", mnsDiskCacheFile='" + this.mnsDiskCacheFile + '}';
    }
}
