/*
 * Runs NorsaviaApp as the Robolectric application and checks three areas. Saved credentials with
 * auto login must be read back by a second NorsaviaApp attached to the same base context, and
 * clearCredentials must leave empty strings. Device identity comes from the shadow telephony
 * service and the manifest. Location requests follow the GPS provider's state, the last known and
 * locale locations follow the providers, and isNewLocation treats null and recent times as new.
 */
package com.norsavia.outfactorycheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class NorsaviaAppTest {

    /**
     * The Robolectric application, whose preferences persist for the length of each test.
     */
    private final NorsaviaApp app = (NorsaviaApp) RuntimeEnvironment.getApplication();

    @Test
    public void savedCredentialsWithAutoLoginAreLoadedAtTheNextStart() {
        assertTrue(app.saveCredentials("guard", "7", "王师傅", true, "示例工厂", "保卫部"));
        assertTrue(app.storePassword("123456"));
        // A fresh instance built on the same base context, and so on the same preferences, plays
        // the app's next start.
        NorsaviaApp restarted = new NorsaviaApp();
        // attachBaseContext is protected in ContextWrapper, so it is called by reflection.
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, restarted, "attachBaseContext",
                ClassParameter.from(Context.class, app.getBaseContext()));
        restarted.onCreate();
        // The first argument given to saveCredentials is what getPersonName returns.
        assertEquals("guard", restarted.getPersonName());
        assertEquals("123456", restarted.getPassword());

        app.clearCredentials();
        // After clearing, the getters give empty strings, not null.
        assertEquals("", app.getUid());
        assertEquals("", app.getName());
        assertEquals("", app.getUserPassword());
    }

    @Test
    public void deviceIdentityComesFromTheTelephonyServiceAndTheManifest() {
        ShadowTelephonyManager telephony = shadowOf(app.getSystemService(TelephonyManager.class));
        telephony.setDeviceId("860000000000001");
        telephony.setLine1Number("13800000000");
        telephony.setNetworkOperator("46001");
        assertEquals("860000000000001", app.getImei());
        assertEquals("13800000000", app.getPhone());
        // The MNC is taken as the digits after the first three of the network operator, so "46001"
        // gives "01" and an empty operator gives "".
        assertEquals("01", app.getMNC());
        telephony.setNetworkOperator("");
        assertEquals("", app.getMNC());
        // Version code and name come from the manifest the tests run with.
        assertEquals("1", NorsaviaApp.getVersionString(app));
        assertEquals("1.0", NorsaviaApp.getVersionName(app));
    }

    @Test
    public void locationUpdatesAndFixesFollowTheProviders() {
        LocationManager manager = app.getSystemService(LocationManager.class);
        ShadowLocationManager location = shadowOf(manager);
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // With GPS off, requestLocationUpdates registers no listener. With it on, it registers
        // exactly one, and removeLocationUpdates takes it away again.
        app.requestLocationUpdates();
        assertTrue(location.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        assertTrue(app.isGpsProviderEnabled());
        app.requestLocationUpdates();
        assertEquals(1, location.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        app.removeLocationUpdates();
        assertTrue(location.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());

        Location gps = fix(LocationManager.GPS_PROVIDER, 0);
        location.setLastKnownLocation(LocationManager.GPS_PROVIDER, gps);
        // getLastKnownLocation is expected to return the GPS location set just before.
        assertEquals(gps.getLatitude(), app.getLastKnownLocation().getLatitude(), 0);
        Location network = fix(LocationManager.NETWORK_PROVIDER, 0);
        location.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, network);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // A known network location still gives null while the network provider is off.
        assertNull(app.getLocationLocale());
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        assertEquals(LocationManager.NETWORK_PROVIDER, app.getLocationLocale().getProvider());
    }

    @Test
    public void aFixOlderThanThirtySecondsIsNotNew() {
        // A location 45000 ms old is not new, one made just now is, and null counts as new.
        assertFalse(app.isNewLocation(fix(LocationManager.GPS_PROVIDER, 45000)));
        assertTrue(app.isNewLocation(fix(LocationManager.GPS_PROVIDER, 0)));
        assertTrue(app.isNewLocation(null));
    }

    /**
     * Builds a Location at fixed coordinates whose time is ageMillis before now.
     */
    private static Location fix(String provider, long ageMillis) {
        Location location = new Location(provider);
        location.setLatitude(22.5);
        location.setLongitude(114.0);
        location.setTime(System.currentTimeMillis() - ageMillis);
        return location;
    }
}
