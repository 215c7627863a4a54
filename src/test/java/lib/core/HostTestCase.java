package lib.core;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import zygame.config.PublicizesPlatformConfig;
import zygame.core.KengSDK;
import zygame.handler.PublicizesHandler;
import zygame.utils.Utils;

import static org.robolectric.Shadows.shadowOf;

/** Does the host's part for a test: an activity as the host's context, and an empty backend and meta-data. */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTestCase {
    protected static final String NO_CONFIG = "无法读取后台广告位参数配置";

    protected Activity activity;
    /** Each listener call, as "method arg arg". */
    protected final List<String> events = new ArrayList<>();

    @Before
    public void setUpHost() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Utils.setContext(activity);
        activity.getApplicationInfo().metaData = new Bundle();
        PublicizesHandler.getInstance().plans.platforms.clear();
        KengSDK.getInstance().setTestPay(false);
    }

    /** Serves the platform's backend config: key, value, key, value... */
    protected static void platform(String name, String... keysAndValues) {
        Map<String, String> values = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            values.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        PublicizesHandler.getInstance().plans.platforms.put(name, new PublicizesPlatformConfig(values));
    }

    protected void meta(String key, String value) {
        activity.getApplicationInfo().metaData.putString(key, value);
    }

    /** A listener of the given type that records each call in events. */
    protected <T> T listener(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(events, args);
            }
            StringBuilder event = new StringBuilder(method.getName());
            for (Object arg : args == null ? new Object[0] : args) {
                event.append(' ').append(arg);
            }
            events.add(event.toString());
            return null;
        }));
    }

    /** Runs what is posted on the main looper within the next seconds. */
    protected static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    protected static void idle() {
        idle(5);
    }

    protected static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    protected List<String> takeEvents() {
        List<String> taken = new ArrayList<>(events);
        events.clear();
        return taken;
    }
}
