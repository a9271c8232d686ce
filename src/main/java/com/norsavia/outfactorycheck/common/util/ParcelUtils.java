/*
 * Writes a possibly null String into an Android Parcel behind a presence flag and reads it back.
 * writeStringToParcel puts an int 1 followed by the string, or a lone 0 for null.
 * readStringFromParcel must be called at the same position in the parcel to consume exactly that
 * shape, so writes and reads must happen in matching order. Like CryptoUtil's methods, both defer
 * to the shared $change hook when it is set. The constructors, access$super and the super$ methods
 * only route construction and Object calls through that hook.
 */
package com.norsavia.outfactorycheck.common.util;

import android.os.Parcel;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class ParcelUtils {
    // Instant Run hook; when set, calls are redirected to the patched implementation
    public static IncrementalChange $change;
    /**
     * The flag tells the reader whether a string follows, so a null costs one int and comes back
     * as null, not as the empty string. An empty string writes 1 and then the empty string.
     */
    public static void writeStringToParcel(Parcel out, final String str) {
        if ($change != null) {
            $change._access$dispatch("writeStringToParcel.(Landroid/os/Parcel;Ljava/lang/String;)V", new Object[]{out, str});
        } else if (str != null) {
            out.writeInt(1);
            out.writeString(str);
        } else {
            out.writeInt(0);
        }
    }

    public static String readStringFromParcel(Parcel in) {
        if ($change != null) return (String) $change._access$dispatch("readStringFromParcel.(Landroid/os/Parcel;)Ljava/lang/String;", new Object[]{in});
        // Only a flag of exactly 1 reads a string. Any other value returns null without consuming
        // further data from the parcel.
        final int flag = in.readInt();
        return flag == 1 ? in.readString() : null;
    }

    /**
     * initInstance does nothing further unless $change is set.
     */
    public ParcelUtils() {
        initInstance();
    }

    /**
     * Sends the given arguments through the same name check that initInstance uses.
     */
    ParcelUtils(Object[] args, InstantReloadException reloadException) {
        initFromArgs(args, reloadException);
    }

    // Instant Run entry point for calling Object's methods on a patched instance
    public static Object access$super(ParcelUtils utils, String name, Object... args) {
        try {
            Object result;
            // Chooses by the hash of the requested name and calls the matching super$ method. int
            // and boolean results are boxed, void ones return null, and an unknown hash throws
            // InstantReloadException.
            switch (name.hashCode()) {
                case -2128160755:
                    result = utils.super$toString();
                    break;
                case -1600833221:
                    utils.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    utils.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    utils.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    utils.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    utils.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = utils.super$getClass();
                    break;
                case 244142972:
                    utils.super$wait();
                    result = null;
                    break;
                case 1403628309: {
                    int hashCode = utils.super$hashCode();
                    result = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = utils.super$equals(args[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = utils.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/norsavia/outfactorycheck/common/util/ParcelUtils"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * When the hook is set, this asks it for constructor arguments using an array that holds
     * itself. It checks them in initFromArgs and then lets the hook run the body on this instance.
     */
    private void initInstance() {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[1];
            args[0] = args;
            initFromArgs((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/norsavia/outfactorycheck/common/util/ParcelUtils;)V", this);
        }
    }

    private void initFromArgs(Object[] args, InstantReloadException reloadException) {
        try {
            String name = (String) args[0];
            // Matches on the hash of the first argument: one value does nothing, another reruns
            // initInstance, and any other throws InstantReloadException.
            switch (name.hashCode()) {
                case -1968665286:
                    break;
                case -853962456:
                    initInstance();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/norsavia/outfactorycheck/common/util/ParcelUtils"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable leaves this method as is.
        // The return type only lets callers write throw so that flow analysis ends there.
        throw (T) thrown;
    }

    /**
     * These methods expose Object's own implementations so that access$super can reach them by
     * name.
     */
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
