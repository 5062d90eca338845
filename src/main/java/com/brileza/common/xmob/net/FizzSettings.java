/*
 * Holds the settings for one network connection: the target address (ip, hostname and port), TCP
 * socket flags, connect and read timeouts, an early-data flag and a PSK cache (file, identity,
 * capacity and sync interval). The constructor sets the four string values, and every other field
 * starts at its declared default until a setter changes it. Nothing is checked or shared, so
 * callers must set values before the settings are read.
 */
package com.brileza.common.xmob.net;

/**
 * Just holds some settings that we may want to set at the application level. The code
 * might choose to use them or it might not
 */
public class FizzSettings
{
    private String ip;
    private String hostname;
    private String pskCacheFile;
    private String pskIdentity;
    /**
     * These defaults apply to any instance whose setters are never called, for example port 443
     * and a connect timeout of 60000 milliseconds.
     */
    private boolean enableEarlyData = false;
    private boolean tcpKeepAlive = true;
    private boolean tcpNoDelay = true;
    private int port = 443;
    private int connectTimeoutMillis = 60000;
    private int readTimeoutMillis = 0;
    private int pskCacheCapacity = 10;
    private int pskCacheSyncInterval = 60;



    /**
     * Only the four strings are set here, stored exactly as passed, so any of them may be null.
     */
    public FizzSettings( String ipParam, String hostnameParam, String pskCacheFileParam, String pskIdentityParam )
    {
        this.ip = ipParam;
        this.hostname = hostnameParam;
        this.pskCacheFile = pskCacheFileParam;
        this.pskIdentity = pskIdentityParam;
    }



    public int getConnectTimeoutMillis()
    {
        return connectTimeoutMillis;
    }



    public String getHostname()
    {
        return hostname;
    }



    public String getIp()
    {
        return ip;
    }



    public int getPort()
    {
        return port;
    }



    public int getPskCacheCapacity()
    {
        return pskCacheCapacity;
    }



    public String getPskCacheFile()
    {
        return pskCacheFile;
    }


    public int getPskCacheSyncInterval()
    {
        return pskCacheSyncInterval;
    }



    public int getReadTimeoutMillis()
    {
        return readTimeoutMillis;
    }



    public boolean isEnableEarlyData()
    {
        return enableEarlyData;
    }



    public boolean isTcpKeepAlive()
    {
        return tcpKeepAlive;
    }



    public boolean isTcpNoDelay()
    {
        return tcpNoDelay;
    }



    public void setConnectTimeoutMillis( int connectTimeoutMillisParam )
    {
        this.connectTimeoutMillis = connectTimeoutMillisParam;
    }



    public void setEnableEarlyData( boolean enableEarlyDataParam )
    {
        this.enableEarlyData = enableEarlyDataParam;
    }



    public void setHostname( String hostnameParam )
    {
        this.hostname = hostnameParam;
    }



    public void setIp( String ipParam )
    {
        this.ip = ipParam;
    }



    /**
     * Like the other setters, this stores the value without any range check, so setPort(-1) is
     * kept as -1.
     */
    public void setPort( int portParam )
    {
        this.port = portParam;
    }



    public void setPskCacheCapacity( int pskCacheCapacityParam )
    {
        this.pskCacheCapacity = pskCacheCapacityParam;
    }



    public void setPskCacheFile( String pskCacheFileParam )
    {
        this.pskCacheFile = pskCacheFileParam;
    }



    public void setPskCacheSyncInterval( int pskCacheSyncIntervalParam )
    {
        this.pskCacheSyncInterval = pskCacheSyncIntervalParam;
    }



    public void setReadTimeoutMillis( int readTimeoutMillisParam )
    {
        this.readTimeoutMillis = readTimeoutMillisParam;
    }



    public void setTcpKeepAlive( boolean tcpKeepAliveParam )
    {
        this.tcpKeepAlive = tcpKeepAliveParam;
    }


    public void setTcpNoDelay( boolean tcpNoDelayParam )
    {
        this.tcpNoDelay = tcpNoDelayParam;
    }



    /**
     * The text lists most fields but leaves out pskIdentity, enableEarlyData and
     * readTimeoutMillis. Null strings print as "null".
     */
    @Override
    public String toString()
    {
        return "FizzSettings; ip=" + this.ip + "; hostname=" + this.hostname + "; pskCacheFile=" + this.pskCacheFile 
            + "; tcpKeepAlive=" + this.tcpKeepAlive + "; tcpNoDelay=" + this.tcpNoDelay + "; port=" + this.port 
            + "; connectTimeoutMillis=" + this.connectTimeoutMillis + "; pskCacheCapacity=" + this.pskCacheCapacity 
            + "; pskCacheSyncInterval=" + this.pskCacheSyncInterval;
    }
}
