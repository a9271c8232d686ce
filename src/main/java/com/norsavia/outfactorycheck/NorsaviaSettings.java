/*
 * Holds two debug flags, both constant false, next to a layer that routes construction and Object
 * methods through a replaceable IncrementalChange kept in the static $change. The public
 * constructor calls init, which, when $change is set, asks it for constructor arguments, runs
 * initReloaded on the returned array, and then hands the body to $change. With $change null the
 * constructor does nothing at all. access$super maps a string's hash to one Object method so that
 * code held in $change can call those methods on an instance, and rethrow$ lets checked exceptions
 * out of both switches unchanged.
 */
package com.norsavia.outfactorycheck;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class NorsaviaSettings {

    /**
     * Static and shared by all instances; while it is null every path here runs the class's own
     * code, and once it is set every later init call dispatches through it.
     */
    public static IncrementalChange $change;

    /**
     * As static final constants, their values are copied into any class that reads them when that
     * class is compiled, so changing one needs the readers recompiled too.
     */
    public static final boolean DEBUG = false;
    public static final boolean LOCATION_DEBUG = false;

    public NorsaviaSettings() {
        init();
    }

    /**
     * Skips init and passes os straight to initReloaded, so os[0] must be a String whose hash
     * matches a case there or construction throws InstantReloadException.
     */
    NorsaviaSettings(Object[] os, InstantReloadException e) {
        initReloaded(os, e);
    }

    // Lets swapped-in code reach the Object methods of this class.
    public static Object access$super(NorsaviaSettings settings, String s, Object... os) {
        try {
            Object o;
            // Dispatch uses s.hashCode() alone and never compares the string, so any two names
            // with equal hashes pick the same case; a hash with no case falls to default.
            switch (s.hashCode()) {
                case -2128160755:
                    o = settings.super$toString();
                    break;
                case -1600833221:
                    // Arguments arrive boxed in os; casting through Number accepts any numeric
                    // box, so an Integer 500 in os[0] still becomes 500L.
                    settings.super$wait(((Number) os[0]).longValue(), ((Number) os[1]).intValue());
                    o = null;
                    break;
                case -1554832987:
                    settings.super$finalize();
                    o = null;
                    break;
                case -1166127280:
                    settings.super$notify();
                    o = null;
                    break;
                case -1021472056:
                    settings.super$wait(((Number) os[0]).longValue());
                    o = null;
                    break;
                case -712101345:
                    settings.super$notifyAll();
                    o = null;
                    break;
                case 201261558:
                    o = settings.super$getClass();
                    break;
                case 244142972:
                    settings.super$wait();
                    o = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = settings.super$hashCode();
                        // Primitive results are boxed so that every case leaves an Object in o.
                        o = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = settings.super$equals(os[0]);
                        o = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    o = settings.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/norsavia/outfactorycheck/NorsaviaSettings"));
            }
            return o;
        } catch (Throwable undeclared$) {
            // Checked failures such as InterruptedException from wait leave through rethrow$
            // without wrapping; rethrow$ always throws, and the throw keyword only tells Java this
            // branch ends.
            throw rethrow$(undeclared$);
        }
    }

    private void init() {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] os = new Object[1];
            // os[0] holds the array itself; the array $change returns must start with a String,
            // which initReloaded switches on.
            os[0] = os;
            initReloaded((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", os), null);
        }
        // A separate second check makes the body dispatch run after initReloaded has finished;
        // with $change null neither step runs.
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/norsavia/outfactorycheck/NorsaviaSettings;)V", this);
        }
    }

    // Runs the constructor body picked by the swapped-in class.
    private void initReloaded(Object[] os, InstantReloadException e) {
        try {
            String s = (String) os[0];
            switch (s.hashCode()) {
                // A match here does nothing, so only the later init$body dispatch runs.
                case -1968665286:
                    break;
                case 586983246:
                    init();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/norsavia/outfactorycheck/NorsaviaSettings"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable is thrown as
        // it is; the RuntimeException return type lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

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

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
