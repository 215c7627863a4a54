// Stand-in for the host framework's ad platform config: the backend values of one platform, as the host fills them.
package zygame.config;

import java.util.HashMap;
import java.util.Map;

public class PublicizesPlatformConfig {
    private final Map<String, String> values;

    public PublicizesPlatformConfig(Map<String, String> values) {
        this.values = new HashMap<>(values);
    }

    /** The value under key, or null when the backend has none. */
    public String getValue(String key) {
        return values.get(key);
    }
}
