// The start: does the host game framework's part, under Robolectric, and no more. It reads a host config,
// fills the host stand-in from it, loads each plug-in by class name, drives it through its base type and
// prints every listener event. Run: mvn -q test -Dtest=HostExample [-Dhost.config=FILE]

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.Reader;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.function.Supplier;

import b362.c367.n447.w451;
import zygame.config.PublicizesPlatformConfig;
import zygame.core.KengSDK;
import zygame.data.ProductData;
import zygame.handler.PayHandler;
import zygame.handler.PublicizesHandler;
import zygame.interfaces.ActivityLifeCycle;
import zygame.listeners.AdListener;
import zygame.listeners.CommonCallListener;
import zygame.listeners.PayListener;
import zygame.listeners.VideoAdListener;
import zygame.modules.ApplicationInit;
import zygame.modules.BannerAd;
import zygame.modules.ExtendPay;
import zygame.modules.InterstitialAd;
import zygame.modules.Plugin;
import zygame.modules.StartAd;
import zygame.modules.VideoAd;
import zygame.utils.Utils;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs as one JUnit test so that Robolectric supplies the main looper, an Activity and log
 * capture. run must fill config and activity before fillHost, drive, showOnce and list are called,
 * because all of them read these two fields.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /**
     * Keys read from this table: plugins and buy as comma lists, testpay, platform.<name>.<key>,
     * meta.<key>, pay.<id> and action.<n>.
     */
    private final Properties config = new Properties();
    private Activity activity;

    @Test
    public void run() throws Exception {
        // Sends the android.util.Log output of the plug-ins to stdout, mixed in order with the
        // EVENT and STATE lines. It is set before any plug-in code runs so that no early log line
        // is lost.
        ShadowLog.stream = System.out;
        // The path is relative to the working directory. If the file is missing, the IOException
        // leaves run and fails the test before any plug-in is loaded.
        try (Reader in = Files.newBufferedReader(
                Paths.get(System.getProperty("host.config", "example/host.properties")), StandardCharsets.UTF_8)) {
            config.load(in);
        }
        // setup() takes the activity through create, start and resume, so its content view exists
        // before any plug-in attaches views to it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This is registered before any plug-in exists because, apart from the w451 path, no
        // constructor or onInit call below passes a context.
        Utils.setContext(activity);
        // The backend config, meta-data, pay codes and test-pay flag must be in place before the
        // first plug-in is constructed.
        fillHost();

        // Only plug-ins whose drive call returned are kept. A plug-in that threw is printed as
        // ERROR and gets no onPause or onDestroy call.
        List<Object> plugins = new ArrayList<>();
        for (String name : list("plugins")) {
            // replace removes every occurrence, not only a leading one. For example,
            // "lib.core.libadgdt.VideoSDK" becomes "libadgdt.VideoSDK".
            String label = name.replace("lib.core.", "");
            // Throwable is caught so that a NoClassDefFoundError, a bad number in the config or a
            // plug-in failure stops only this plug-in. Failures inside methods called through
            // reflection arrive wrapped as InvocationTargetException, so that wrapper is what gets
            // printed.
            try {
                plugins.add(drive(Class.forName(name), label));
            } catch (Throwable e) {
                System.out.println("ERROR " + label + " " + e);
            }
        }
        // Plug-ins are paused and then destroyed in load order, and only those that implement
        // ActivityLifeCycle, which may include the w451 object.
        for (Object plugin : plugins) {
            if (plugin instanceof ActivityLifeCycle) {
                ((ActivityLifeCycle) plugin).onPause();
                ((ActivityLifeCycle) plugin).onDestroy();
            }
        }
        // Runs whatever onPause and onDestroy posted, so their output appears before the test
        // ends.
        idle();
    }

    /**
     * Each key is split on dots into at most three parts. "platform.gdt.gdt_appkey=1101152570"
     * gives platforms["gdt"]["gdt_appkey"]. "meta.gdt_startposid=88633" becomes a meta-data
     * string. "pay.1=1001,100 coins,6" becomes pay id 1 with code "1001" and product ("100 coins",
     * 6.0). Keys such as plugins or action.3 match no branch and are skipped here.
     */
    private void fillHost() {
        // Values are grouped per platform first, so that each PublicizesPlatformConfig is built
        // once from its whole map.
        Map<String, Map<String, String>> platforms = new HashMap<>();
        Bundle metaData = new Bundle();
        for (String key : config.stringPropertyNames()) {
            // Values are trimmed but keys are not, so a key with stray spaces matches no branch.
            String value = config.getProperty(key).trim();
            String[] parts = key.split("\\.", 3);
            // Because of the limit of 3, "platform.gdt.a.b" keeps "a.b" as the inner key, while
            // "platform.gdt" alone is skipped.
            if (parts[0].equals("platform") && parts.length == 3) {
                platforms.computeIfAbsent(parts[1], p -> new HashMap<>()).put(parts[2], value);
            } else if (parts[0].equals("meta") && parts.length > 1) {
                // The meta key is cut from the whole key, not taken from parts[1]. This keeps
                // dots, so "meta.a.b" is stored as "a.b".
                metaData.putString(key.substring("meta.".length()), value);
            } else if (parts[0].equals("pay") && parts.length == 2) {
                // The value needs at least three comma fields with numeric id and price. Otherwise
                // an ArrayIndexOutOfBoundsException or NumberFormatException escapes run, because
                // fillHost sits outside the per-plug-in catch.
                String[] pay = value.split(",");
                PayHandler.getInstance().payCodes.put("Baidu", Integer.parseInt(parts[1]), pay[0].trim(),
                        new ProductData(pay[1].trim(), Float.parseFloat(pay[2].trim())));
            }
        }
        platforms.forEach((platform, values) -> PublicizesHandler.getInstance().plans.platforms
                .put(platform, new PublicizesPlatformConfig(values)));
        // Assigned after the loop, so the application meta-data holds exactly the meta.* keys of
        // this config.
        activity.getApplicationInfo().metaData = metaData;
        // A missing key reads as "false". Any value other than "true" in any letter case also
        // turns test pay off.
        KengSDK.getInstance().setTestPay(Boolean.parseBoolean(config.getProperty("testpay", "false").trim()));
    }

    /**
     * Classes assignable to w451 take their own path. For every other class, only the first
     * matching base type in this if-chain gets its onInit, so a class with several of these types
     * is driven as the first one. A class matching none is only constructed and idled.
     */
    private Object drive(Class<?> type, String label) throws Exception {
        if (w451.class.isAssignableFrom(type)) {
            // Invoked with a null receiver, so initSDK must be static; an instance method would
            // throw a NullPointerException here.
            type.getMethod("initSDK", Context.class).invoke(null, activity);
            w451 analytics = (w451) type.getConstructor(Context.class).newInstance(activity);
            // A TreeMap keyed by the parsed integer runs action.2 before action.10, where string
            // order would not. A suffix that is not a number throws and ends this plug-in.
            Map<Integer, String> actions = new TreeMap<>();
            for (String key : config.stringPropertyNames()) {
                if (key.startsWith("action.")) {
                    actions.put(Integer.parseInt(key.substring("action.".length())), config.getProperty(key));
                }
            }
            for (String action : actions.values()) {
                // The limit of -1 keeps trailing empty fields. "levelfailed|level-2|time out"
                // gives func "levelfailed" with args [level-2, time out], and "pay|x||" gives args
                // [x, "", ""]. A value without "|" passes no args.
                String[] parts = action.split("\\|", -1);
                // The plug-in's own class name goes first, as TalkingdataTest's action helper also
                // passes it.
                analytics.userAction(type.getName(), parts[0], Arrays.copyOfRange(parts, 1, parts.length));
            }
            return analytics;
        }
        // Requires a no-argument constructor that can be reached from this class.
        Object plugin = type.getDeclaredConstructor().newInstance();
        if (plugin instanceof ApplicationInit) {
            ((ApplicationInit) plugin).onInit(listener(CommonCallListener.class, label));
        } else if (plugin instanceof Plugin) {
            ((Plugin) plugin).onInit(listener(CommonCallListener.class, label));
        } else if (plugin instanceof StartAd) {
            ((StartAd) plugin).onInit(listener(AdListener.class, label));
        } else if (plugin instanceof InterstitialAd) {
            InterstitialAd ad = (InterstitialAd) plugin;
            ad.onInit(listener(AdListener.class, label));
            // The ad is shown once, with isLoaded printed before and after, so the output shows
            // whether showing used up the loaded ad.
            showOnce(label, ad::isLoaded, ad::onShow);
        } else if (plugin instanceof VideoAd) {
            VideoAd ad = (VideoAd) plugin;
            ad.onInit(listener(VideoAdListener.class, label));
            showOnce(label, ad::isLoaded, ad::onShow);
        } else if (plugin instanceof BannerAd) {
            BannerAd ad = (BannerAd) plugin;
            ad.onInit(listener(AdListener.class, label));
            showOnce(label, ad::isLoaded, ad::onShow);
            // The banner is closed after the second STATE line, so the printed isLoaded reflects
            // the shown state rather than the closed one.
            ad.onClose();
        } else if (plugin instanceof ExtendPay) {
            ExtendPay pay = (ExtendPay) plugin;
            pay.onInit(listener(PayListener.class, label));
            // Every ExtendPay plug-in buys the same ids from the buy list. All purchases are
            // started before one idle, so their callbacks print together.
            for (String id : list("buy")) {
                pay.pay(Integer.parseInt(id));
            }
            idle();
            pay.onExit();
            idle();
            // After onExit and an idle, SDKPayTest expects finishing to be true; this line shows
            // it for the plug-in being driven.
            System.out.println("STATE " + label + " finishing=" + activity.isFinishing());
        }
        // Runs for every branch, including a class that matched none, so callbacks posted by
        // onInit print before the next plug-in starts.
        idle();
        return plugin;
    }

    private void showOnce(String label, Supplier<Boolean> isLoaded, Runnable show) {
        // The first idle lets the loads started by onInit deliver their callbacks before isLoaded
        // is read.
        idle();
        System.out.println("STATE " + label + " isLoaded=" + isLoaded.get());
        show.run();
        idle();
        System.out.println("STATE " + label + " isLoaded=" + isLoaded.get());
    }

    private List<String> list(String key) {
        List<String> values = new ArrayList<>();
        // A missing key reads as "", and "".split(",") gives one empty field that is skipped, so
        // the result is an empty list. "a, ,b," gives [a, b].
        for (String value : config.getProperty(key, "").split(",")) {
            if (!value.trim().isEmpty()) {
                values.add(value.trim());
            }
        }
        return values;
    }

    private static void idle() {
        // Advances the main looper's clock by five seconds, running tasks posted with delays up to
        // that amount. Tasks posted with longer delays stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** A listener of the given type that prints each call as an EVENT line. */
    private static <T> T listener(Class<T> type, String label) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // equals, hashCode and toString are answered by the label string. Otherwise they would
            // print an EVENT and return null, and null for hashCode's int would throw a
            // NullPointerException.
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(label, args);
            }
            StringBuilder line = new StringBuilder("EVENT " + label + " " + method.getName());
            // args is null for a method without parameters.
            for (Object arg : args == null ? new Object[0] : args) {
                line.append(' ').append(arg);
            }
            System.out.println(line);
            return null;
        }));
    }
}
