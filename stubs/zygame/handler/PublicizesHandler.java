// Stand-in for the host framework's ad handler: serves the backend platform configs that the host fills.
package zygame.handler;

import java.util.HashMap;
import java.util.Map;

import zygame.config.PublicizesPlatformConfig;

public class PublicizesHandler {
    private static final PublicizesHandler instance = new PublicizesHandler();

    public final Plans plans = new Plans();

    public static PublicizesHandler getInstance() {
        return instance;
    }

    /** The backend's ad plans: one config per platform name, filled by the host. */
    public static class Plans {
        public final Map<String, PublicizesPlatformConfig> platforms = new HashMap<>();

        /** The platform's config, or null when the backend has none for it. */
        public PublicizesPlatformConfig getPubliceizesPlatformConfig(String platform) {
            return platforms.get(platform);
        }
    }
}
