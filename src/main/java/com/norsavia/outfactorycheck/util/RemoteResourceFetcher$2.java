package com.norsavia.outfactorycheck.util;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;

/**
 * Downloads one request's resource and stores it. call() returns the same request it was built
 * with, so a caller collecting results can tell which request finished.
 */
public class RemoteResourceFetcher$2 implements Callable<RemoteResourceFetcher.Request> {
    /**
     * When non-null, each constructor and method below hands its work to this object instead of
     * running its own body.
     */
    public static IncrementalChange $change;
    public RemoteResourceFetcher this$0;
    public RemoteResourceFetcher.Request val$request;

    public RemoteResourceFetcher$2(RemoteResourceFetcher remoteResourceFetcher, RemoteResourceFetcher.Request request) {
        IncrementalChange change = $change;
        // Both fields are set before any dispatch, so they already hold the given values when a
        // replacement constructor body runs.
        this.this$0 = remoteResourceFetcher;
        this.val$request = request;
        if (change != null) {
            Object[] args = new Object[3];
            args[0] = args;
            args[1] = remoteResourceFetcher;
            args[2] = request;
            Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/norsavia/outfactorycheck/util/RemoteResourceFetcher;Lcom/norsavia/outfactorycheck/util/RemoteResourceFetcher$Request;)Ljava/lang/Object;", args);
            remoteResourceFetcher = (RemoteResourceFetcher) args[1];
            request = (RemoteResourceFetcher.Request) args[2];
            initFromArgs(initArgs);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/norsavia/outfactorycheck/util/RemoteResourceFetcher$2;Lcom/norsavia/outfactorycheck/util/RemoteResourceFetcher;Lcom/norsavia/outfactorycheck/util/RemoteResourceFetcher$Request;)V", this, remoteResourceFetcher, request);
        }
    }

    @Override // java.util.concurrent.Callable
    public RemoteResourceFetcher.Request call() {
        IncrementalChange change = $change;
        // With a replacement present, the download below never runs here, and the replacement's
        // result is returned as is.
        if (change != null) {
            return (RemoteResourceFetcher.Request) change._access$dispatch("call.()Lcom/norsavia/outfactorycheck/util/RemoteResourceFetcher$Request;", this);
        }
        try {
            // The request's hash is used as the URI for the GET. The client is the enclosing
            // fetcher's mHttpClient.
            HttpResponse response = this.this$0.mHttpClient.execute(new HttpGet(this.val$request.hash));
            // The response body goes to store1 as a stream under the same hash. Only IOException
            // is caught, so any other exception from here leaves call() after the finally block
            // has run.
            this.this$0.mResourceCache.store1(this.val$request.hash, response.getEntity().getContent());
        } catch (IOException ignored) {
            // A failed download is dropped; the request is still handed back.
        } finally {
            // This runs on success, on IOException and on any other exception, so the request
            // always leaves the fetcher's mActiveRequestsMap once the call ends.
            this.this$0.mActiveRequestsMap.remove(this.val$request);
        }
        // The request is returned whether or not storing succeeded, so this value alone cannot
        // show a failure.
        return this.val$request;
    }

    /**
     * Used when a replacement builds an instance. The fields come from args through initFromArgs.
     */
    RemoteResourceFetcher$2(Object[] args, InstantReloadException exception) {
        initFromArgs(args);
    }

    // Applies the constructor selected by the init$args dispatch.
    private void initFromArgs(Object[] args) {
        try {
            String signature = (String) args[0];
            // Signatures are matched by String.hashCode. One known case sets nothing and leaves
            // both fields null. The other copies args[1] and args[2]. Any other signature throws
            // InstantReloadException.
            switch (signature.hashCode()) {
                case -1968665286:
                    break;
                case 1787037092:
                    this.this$0 = (RemoteResourceFetcher) args[1];
                    this.val$request = (RemoteResourceFetcher.Request) args[2];
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()),
                            "com/norsavia/outfactorycheck/util/RemoteResourceFetcher$2"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Lets replacement code reach this instance's Object methods by signature string. Primitive
     * results are boxed. Numeric arguments are read through Number, so Integer and Long boxes both
     * work. An unknown signature throws InstantReloadException.
     */
    public static Object access$super(RemoteResourceFetcher$2 target, String signature, Object... args) {
        try {
            Object result;
            switch (signature.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1600833221:
                    target.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    target.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    target.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    target.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    target.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = target.super$getClass();
                    break;
                case 244142972:
                    target.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = target.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = target.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = target.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()),
                            "com/norsavia/outfactorycheck/util/RemoteResourceFetcher$2"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave unwrapped without a throws
     * clause. The RuntimeException return type only lets callers write "throw rethrow$(...)"; the
     * method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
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
