/*
 * The host's part of a run under Robolectric (not the app's code): starts the feed stand-in and
 * points the app's settings at it, gives the device a location, and follows the activities that
 * the app starts, as the system would.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.mx.melnevik.android.Vistas.MainActivity;
import com.mx.melnevik.android.Vistas.SplashScreen;

import feedserver.FeedServer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public final class AppHost {

    private static final long TIMEOUT_MS = 20000;

    private AppHost() {
    }

    /**
     * Serves dir and points every url_* setting of SplashScreen at it, path kept; the plain-http
     * addresses that the app builds itself reach it as a proxy.
     */
    public static FeedServer feeds(Path dir) throws Exception {
        FeedServer server = new FeedServer(dir, 0);
        for (Field field : SplashScreen.class.getFields()) {
            if (field.getName().startsWith("url_") && field.getType() == String.class
                    && Modifier.isStatic(field.getModifiers()) && field.get(null) != null
                    && ((String) field.get(null)).startsWith("http")) {
                URI address = URI.create((String) field.get(null));
                field.set(null, server.url(address.getPath()));
            }
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    /** Grants the location permissions and gives the device a last known location (Veracruz). */
    public static void device() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(19.18);
        location.setLongitude(-96.14);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Registers a stream with Robolectric's media player, so that the app can play it. */
    public static void stream(String url) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    /** Launches SplashScreen and follows it to MainActivity. */
    public static MainActivity start() {
        Robolectric.buildActivity(SplashScreen.class).setup();
        return next(MainActivity.class);
    }

    /**
     * Waits until the app starts an activity, which must be of the given type, and creates it with
     * the app's intent.
     */
    public static <T extends Activity> T next(Class<T> type) {
        Application application = RuntimeEnvironment.getApplication();
        idleUntil(() -> {
            Intent started = shadowOf(application).peekNextStartedActivity();
            // The system's permission dialog is left unanswered.
            if (started != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.getAction())) {
                shadowOf(application).getNextStartedActivity();
                return false;
            }
            return started != null;
        });
        Intent intent = shadowOf(application).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper until condition holds; background tasks go on meanwhile. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
