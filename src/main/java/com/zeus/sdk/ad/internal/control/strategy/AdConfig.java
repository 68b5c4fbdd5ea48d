/*
 * Reads ad settings from a classpath properties file into static state shared by every instance.
 * Flags and comma lists are parsed on each call, so they follow the latest successful load.
 */
package com.zeus.sdk.ad.internal.control.strategy;

import com.zeus.sdk.ad.base.AdType;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Properties;

public class AdConfig {
    private static Properties properties = new Properties();
    private static boolean ready;

    public void load() throws IOException {
        Properties loaded = new Properties();
        try (InputStream in = AdConfig.class.getResourceAsStream("/ad_config.properties")) {
            loaded.load(in);
        }
        // The new settings replace the old ones only after a full read. A failed read throws first
        // and leaves the previous settings and ready unchanged.
        properties = loaded;
        ready = true;
    }

    public static boolean isReady() {
        return ready;
    }

    public static boolean isExitAdEnabled() {
        // parseBoolean gives false for a missing key, so exit ads stay off unless the key is set
        // to true.
        return Boolean.parseBoolean(properties.getProperty("exitAd"));
    }

    public static boolean isInterstitialRewardEnabled() {
        return Boolean.parseBoolean(properties.getProperty("interstitialReward"));
    }

    static boolean isEnabled(String list, AdType adType) {
        // For example, the value BANNER, VIDEO splits into BANNER and VIDEO, so VIDEO is enabled.
        // A missing key yields no match. Names must match the enum's case exactly.
        return Arrays.asList(properties.getProperty(list, "").split("\\s*,\\s*")).contains(adType.name());
    }

    public String getPlugin() {
        return properties.getProperty("plugin");
    }
}
