/*
 * Wraps Android's LocationManager for GPS use. register asks for GPS updates with this object as
 * the listener, and unregister removes it. The two lookup methods read the last cached fix from
 * the GPS provider or, when it is enabled, the network provider. isNewLocation then judges a fix
 * fresh if it is at most 30 seconds old. Every method first checks the static $change field and
 * forwards to the replacement when one is set.
 */
package com.norsavia.outfactorycheck.location;

import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.util.Date;
import java.util.List;

/**
 * The same instance is the listener passed to requestLocationUpdates and removed by removeUpdates,
 * so unregister must run on the object that registered.
 */
public class NorsaviaLocation implements LocationListener {
    /**
     * Static, so one replacement serves every instance; when it is null, each method runs its own
     * body.
     */
    public static IncrementalChange $change;
    // 启动扫描后GPS信号持续30s有效
    private final static int CHECK_INTERVAL = 30000;

    public void register(LocationManager manager) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("register.(Landroid/location/LocationManager;)V", this, manager);
        } else {
            // With GPS disabled nothing is requested, so no callbacks arrive for this listener.
            if (!isGpsProviderEnabled(manager)) {
                return;
            }

            // Both extra commands go to the GPS provider before updates start. Only the result of
            // the first is printed, and the second's result is ignored.
            boolean isTrue = manager.sendExtraCommand(LocationManager.GPS_PROVIDER,
                    "force_xtra_injection", null);
            System.out.println("force_xtra_injection=" + isTrue);
            manager.sendExtraCommand(LocationManager.GPS_PROVIDER,
                    "force_time_injection", null);
            // Updates come at most every 10,000 ms and only after a move of 10 m. This overload
            // delivers them on the calling thread's Looper and needs location permission, or the
            // call throws SecurityException.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    10000, 10, this);
        }
    }

    public void unregister(LocationManager manager) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("unregister.(Landroid/location/LocationManager;)V", this, manager);
        } else {
            // Stops all updates for this listener, whatever provider they came from.
            manager.removeUpdates(this);
        }
    }

    public boolean isGpsProviderEnabled(LocationManager manager) {
        IncrementalChange change = $change;
        if (change != null) {
            return (boolean) change._access$dispatch("isGpsProviderEnabled.(Landroid/location/LocationManager;)Z", this, manager);
        } else {

            return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
    }

    /**
     * Synchronized on this instance, like getLocationLocale, so two lookups on one object never
     * overlap. Returns null when the GPS provider holds no cached fix.
     */
    public synchronized Location getLastKnownLocation(LocationManager locationManager) {
        IncrementalChange change = $change;
        if (change != null) {
            return (Location) change._access$dispatch("getLastKnownLocation.(Landroid/location/LocationManager;)Landroid/location/Location;", this, locationManager);
        } else {

            return locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
    }

    public synchronized Location getLocationLocale(LocationManager locationManager) {
        IncrementalChange change = $change;
        if (change != null) {
            return (Location) change._access$dispatch("getLocationLocale.(Landroid/location/LocationManager;)Landroid/location/Location;", this, locationManager);
        } else {


            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            criteria.setPowerRequirement(Criteria.POWER_LOW);
            criteria.setAltitudeRequired(true);
            criteria.setBearingRequired(true);
            criteria.setSpeedRequired(true);
            criteria.setCostAllowed(true);

            // Only the last known network location is returned
            Location location = null;

            locationManager.getBestProvider(criteria, true);
            // getProviders(true) lists enabled providers only. When network location is off, the
            // method returns null without reading any fix; when it is on, it returns the cached
            // network fix, which may itself be null.
            List<String> matchingProviders = locationManager.getProviders(true);
            if (matchingProviders.contains(LocationManager.NETWORK_PROVIDER)) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            return location;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Without a replacement the fix is dropped here, so positions reach callers only through
        // the last-known lookups.
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onLocationChanged.(Landroid/location/Location;)V", this, location);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onProviderDisabled.(Ljava/lang/String;)V", this, provider);
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onProviderEnabled.(Ljava/lang/String;)V", this, provider);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        IncrementalChange change = $change;
        if (change != null) {
            // The int status is boxed because dispatch takes its arguments as Objects.
            change._access$dispatch("onStatusChanged.(Ljava/lang/String;ILandroid/os/Bundle;)V", this, provider, Integer.valueOf(status), extras);
        }
    }

    public boolean isNewLocation(Location location) {
        IncrementalChange change = $change;
        if (change != null) {
            return (boolean) change._access$dispatch("isNewLocation.(Landroid/location/Location;)Z", this, location);
        } else {

            // A null location counts as new, since no age can be measured.
            boolean result = true;
            if (location != null) {
                Date currentTime = new Date();
                // Both times are epoch milliseconds. A negative difference, from a fix stamped
                // ahead of the device clock, also counts as new.
                long diffValue = currentTime.getTime() - location.getTime();
                // The test is strictly greater: a fix 30,000 ms old is still new, while one 30,001
                // ms old is not.
                if (diffValue > CHECK_INTERVAL) {
                    result = false;
                }
            }

            return result;
        }
    }

    public NorsaviaLocation() {
        // Runs init, which only acts when $change is set.
        init();
    }

    NorsaviaLocation(Object[] args, InstantReloadException e) {
        // Skips init; the signature in args[0] alone decides what initWithArgs runs.
        initWithArgs(args, e);
    }

    // Instant Run entry point for calls to the Object superclass methods
    public static Object access$super(NorsaviaLocation location, String name, Object... args) {
        try {
            Object result;
            // The method name's hashCode picks one Object method. Primitive results are boxed and
            // void calls return null.
            switch (name.hashCode()) {
                case -2128160755:
                    result = location.super$toString();
                    break;
                case -1600833221:
                    location.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    location.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    location.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    location.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    location.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = location.super$getClass();
                    break;
                case 244142972:
                    location.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    result = Integer.valueOf(location.super$hashCode());
                    break;
                case 1814730534:
                    result = Boolean.valueOf(location.super$equals(args[0]));
                    break;
                case 2025021518:
                    result = location.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/norsavia/outfactorycheck/location/NorsaviaLocation"));
            }
            return result;
        } catch (Throwable t) {
            // Any throwable, checked or not, leaves unchanged through rethrow.
            throw rethrow(t);
        }
    }

    private void init() {
        IncrementalChange change = $change;
        if (change != null) {
            // The replacement supplies the constructor arguments first and initWithArgs acts on
            // them. Only then is the body run on this instance.
            Object[] args = new Object[1];
            args[0] = args;
            initWithArgs((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
            change._access$dispatch("init$body.(Lcom/norsavia/outfactorycheck/location/NorsaviaLocation;)V", this);
        }
    }

    // Picks the constructor body by the hash of the signature passed in the first argument
    private void initWithArgs(Object[] args, InstantReloadException e) {
        try {
            String signature = (String) args[0];
            // Of the two known hashes, one does nothing and the other reruns init. Any other
            // signature raises InstantReloadException naming it, its hash and this class.
            switch (signature.hashCode()) {
                case -1968665286:
                    break;
                case 1602170050:
                    init();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/norsavia/outfactorycheck/location/NorsaviaLocation"));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the exact throwable is rethrown. The return type only
        // lets callers write throw rethrow(t).
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    /**
     * Like every wait helper here, this must be called while holding this object's monitor, or
     * Object.wait throws IllegalMonitorStateException.
     */
    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private void super$notifyAll() {
        super.notifyAll();
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    /**
     * NorsaviaLocation does not implement Cloneable, so Object.clone throws
     * CloneNotSupportedException.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
