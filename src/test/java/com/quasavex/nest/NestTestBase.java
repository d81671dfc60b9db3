package com.quasavex.nest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.quasavex.nest.applog.SendAppLogsArgs;
import com.quasavex.nest.network.NestUtils;
import com.quasavex.nest.network.PrefsStore;
import com.quasavex.nest.stubs.Collector;
import com.quasavex.nest.stubs.ConfigServer;
import com.quasavex.nest.usage.AgentInitializer;
import com.quasavex.nest.usage.DeviceInfo;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Each test class runs in a JVM of its own (surefire reuseForks=false), as one process of an app:
 * NestAgent initialises once per process. The collector and config server stand-ins run beside it;
 * TLS is the JDK's own, as the JVM's trust store names the config server's certificate.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class NestTestBase {

    static final String APP_KEY = "test-app-key";

    static Collector collector;

    static ConfigServer configServer;

    Application app;

    @BeforeClass
    public static void startStandIns() throws Exception {
        collector = new Collector();
        collector.start();
        // the send policy handed out is START (0); tests that need another set it themselves
        configServer = new ConfigServer("localhost", 0);
        configServer.start();
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        collector.stop();
        configServer.stop();
    }

    @Before
    public void setUpApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName());
        // A fresh Bundle holding only the appkey. removeAppKey empties it, so every test starts
        // with the key present.
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("pico_app_key", APP_KEY);
        NestConfig.defaultServerUrl = configServer.getBaseUrl();
        NestAgent.setUrlPrefix("localhost");
        // Clears the switch state left in the properties by an earlier test.
        for (File prop : propsDir().listFiles()) {
            prop.delete();
        }
        // a property value other than "1" lets the device's country through
        setProp(NestConfig.nestDataProperty, "2");
        // Each test counts uploads from zero.
        collector.clear();
        // what NestAgent.init does first, for the tests that run the library's tasks directly
        AgentInitializer.init(app);
        DeviceInfo.init(app);
    }

    static File propsDir() {
        // NEST_PROPS_DIR must be set, since new File(null) throws NullPointerException.
        File dir = new File(System.getenv("NEST_PROPS_DIR"));
        dir.mkdirs();
        return dir;
    }

    static void setProp(String name, String value) throws Exception {
        Files.write(new File(propsDir(), name).toPath(), value.getBytes());
    }

    /**
     * Lets NestAgent's handler run everything queued, including what those tasks queue in turn.
     */
    static void flush() {
        // Six steps of 100 ms move the shadow clock 600 ms. Tasks due within that time run, and
        // tasks delayed longer stay queued.
        for (int i = 0; i < 6; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            shadowOf(NestAgent.handler.getLooper()).idle();
        }
    }

    PrefsStore prefs() {
        return new PrefsStore(app);
    }

    Activity activity() {
        // setup() takes the activity through to the resumed state.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Without the appkey the collector refuses the upload, which the library reads as code -4.
     */
    void removeAppKey() {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = new Bundle();
    }

    File savedRecords() {
        return new File(app.getFilesDir(), NestUtils.INFO_FILE);
    }

    String savedText() throws Exception {
        // A missing file reads as no text. Only call saved() once the file exists.
        return savedRecords().exists() ? new String(Files.readAllBytes(savedRecords().toPath())) : "";
    }

    JSONObject saved() throws Exception {
        return new JSONObject(savedText());
    }

    static SendAppLogsArgs lastReceived() {
        List<SendAppLogsArgs> received = collector.getReceived();
        // Throws if the collector has received nothing.
        return received.get(received.size() - 1);
    }
}
