/*
 * Forwards each candidate result point reported by the ZXing decoder to a ViewfinderView so the
 * view can draw it while scanning. The constructor stores the view, and foundPossibleResultPoint
 * passes each point straight to addPossibleResultPoint. Every method first checks the static
 * $change hook; when it is set, the call goes to that IncrementalChange object instead of running
 * the local body. access$super and the super$ helpers let that replacement code reach Object's own
 * methods on this instance, and rethrow$ lets their exceptions pass through unchanged.
 */
package com.norsavia.outfactorycheck.view;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public final class ViewfinderResultPointCallback implements ResultPointCallback {
    /**
     * Shared by all instances; each method reads it once into a local, so a single call acts on
     * one consistent value.
     */
    public static IncrementalChange $change;
    private ViewfinderView viewfinderView;

    public ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = viewfinderView;
            // args[1] is read back after the dispatch because the replacement code may have
            // swapped the view it was given.
            Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/norsavia/outfactorycheck/view/ViewfinderView;)Ljava/lang/Object;", args);
            viewfinderView = (ViewfinderView) args[1];
            initFromArgs(initArgs);
        }
        if (change != null) {
            // When a replacement body exists it runs instead of the field assignment below, so the
            // field is set only by whatever that body does.
            change._access$dispatch("init$body.(Lcom/norsavia/outfactorycheck/view/ViewfinderResultPointCallback;Lcom/norsavia/outfactorycheck/view/ViewfinderView;)V", this, viewfinderView);
            return;
        }
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint resultPoint) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("foundPossibleResultPoint.(Lcom/google/zxing/ResultPoint;)V", this, resultPoint);
            return;
        }
        // There is no null check, so a callback built with a null view throws NullPointerException
        // on the first reported point.
        this.viewfinderView.addPossibleResultPoint(resultPoint);
    }

    ViewfinderResultPointCallback(Object[] args, InstantReloadException exception) {
        initFromArgs(args);
    }

    // Applies the constructor selected by the init$args dispatch.
    private void initFromArgs(Object[] args) {
        try {
            String signature = (String) args[0];
            // Only two signatures are accepted: one leaves the field untouched, and the other
            // takes the view from args[1]. Any other string raises InstantReloadException naming
            // this class.
            switch (signature.hashCode()) {
                case -1968665286:
                    break;
                case -281330019:
                    this.viewfinderView = (ViewfinderView) args[1];
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()),
                            "com/norsavia/outfactorycheck/view/ViewfinderResultPointCallback"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Picks the Object method to run on the given instance from the hash of its signature string.
     * It returns that method's result boxed, or null for void methods.
     */
    public static Object access$super(ViewfinderResultPointCallback callback, String signature, Object... args) {
        try {
            Object result;
            switch (signature.hashCode()) {
                case -2128160755:
                    result = callback.super$toString();
                    break;
                case -1600833221:
                    // Numeric arguments arrive boxed as Number and are narrowed to the long and
                    // int this wait overload expects.
                    callback.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    callback.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    callback.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    callback.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    callback.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = callback.super$getClass();
                    break;
                case 244142972:
                    callback.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = callback.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = callback.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = callback.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()),
                            "com/norsavia/outfactorycheck/view/ViewfinderResultPointCallback"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ wrapper is needed because the static access$super cannot call super itself, so
     * these expose Object's methods to it.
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
