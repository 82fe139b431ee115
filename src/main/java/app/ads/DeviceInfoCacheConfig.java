package app.ads;

/**
 * Holds the flag for how long cached device info stays valid.
 */
public final class DeviceInfoCacheConfig
{

    /**
     * The expiry in milliseconds for the cached device info.
     */
    public static final ConfigFlag deviceInfoCacheExpiry = ConfigFlag.ofLong("gads:device_info_caching_expiry_ms:expiry", 300000L);
}
