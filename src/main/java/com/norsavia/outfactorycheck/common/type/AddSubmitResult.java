/*
 * Holds the outcome of an add or submit request as an id, a Boolean flag and a message, which
 * AddSubmitResultParser fills from JSON. Each accessor and the no-argument constructor first check
 * the static $change field. When it is set, they forward the call through _access$dispatch instead
 * of touching the fields. access$super, the super$ helpers and rethrow$ serve that forwarded path,
 * letting it reach the Object methods and raise undeclared throwables.
 */
package com.norsavia.outfactorycheck.common.type;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * 添加/提交操作的返回结果
 *
 */
public class AddSubmitResult implements NorsaviaType {
    /**
     * Static, so setting it redirects the accessors of every AddSubmitResult at once; null means
     * plain field access.
     */
    public static IncrementalChange $change;

    private String id;
    /**
     * A Boolean rather than boolean, so "key absent" stays null and differs from false; unboxing
     * getFlag() into a boolean throws NullPointerException when the reply had no "flag".
     */
    private Boolean flag;
    private String msg;
    public String getId() {
        IncrementalChange change = $change;
        if (change != null) {
            return (String) change._access$dispatch("getId.()Ljava/lang/String;", new Object[]{this});
        }
        return id;
    }

    public void setId(String id) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setId.(Ljava/lang/String;)V", new Object[]{this, id});
            // The forwarded setter returns before the assignment, so the field itself keeps its
            // old value while $change is set.
            return;
        }
        this.id = id;
    }

    public Boolean getFlag() {
        IncrementalChange change = $change;
        if (change != null) {
            return (Boolean) change._access$dispatch("getFlag.()Ljava/lang/Boolean;", new Object[]{this});
        }
        return flag;
    }

    public void setFlag(Boolean flag) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setFlag.(Ljava/lang/Boolean;)V", new Object[]{this, flag});
            return;
        }
        this.flag = flag;
    }

    public String getMsg() {
        IncrementalChange change = $change;
        if (change != null) {
            return (String) change._access$dispatch("getMsg.()Ljava/lang/String;", new Object[]{this});
        }
        return msg;
    }

    public void setMsg(String msg) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setMsg.(Ljava/lang/String;)V", new Object[]{this, msg});
            return;
        }
        this.msg = msg;
    }

    /**
     * Every field starts null; initFields does further work only when $change is set.
     */
    public AddSubmitResult() {
        initFields();
    }

    // Constructor body, which Instant Run can redirect to a patched version
    private void initFields() {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[1];
            args[0] = args;
            initFromArgs((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/norsavia/outfactorycheck/common/type/AddSubmitResult;)V", new Object[]{this});
        }
    }

    AddSubmitResult(Object[] args, InstantReloadException reloadException) {
        initFromArgs(args, reloadException);
    }

    private void initFromArgs(Object[] args, InstantReloadException reloadException) {
        try {
            String key = (String) args[0];
            // A String key in args[0] selects the path: one hash re-runs initFields, the other
            // leaves the object as it is, and anything else raises InstantReloadException, which
            // the catch rethrows unchanged along with any other throwable.
            switch (key.hashCode()) {
                case -1968665286:
                    break;
                case -885800882:
                    initFields();
                    return;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{key, Integer.valueOf(key.hashCode()), "com/norsavia/outfactorycheck/common/type/AddSubmitResult"}));
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    public static Object access$super(AddSubmitResult result, String name, Object... args) {
        try {
            Object value;
            // Maps the hash code of name to one of the private super$ helpers so forwarded code
            // can call the Object versions of these methods on result; the two wait overloads read
            // their arguments through Number, so any boxed numeric type is accepted.
            switch (name.hashCode()) {
                case -2128160755:
                    value = result.super$toString();
                    break;
                case -1600833221:
                    result.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    value = null;
                    break;
                case -1554832987:
                    result.super$finalize();
                    value = null;
                    break;
                case -1166127280:
                    result.super$notify();
                    value = null;
                    break;
                case -1021472056:
                    result.super$wait(((Number) args[0]).longValue());
                    value = null;
                    break;
                case -712101345:
                    result.super$notifyAll();
                    value = null;
                    break;
                case 201261558:
                    value = result.super$getClass();
                    break;
                case 244142972:
                    result.super$wait();
                    value = null;
                    break;
                case 1403628309: {
                    int hashCode = result.super$hashCode();
                    value = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = result.super$equals(args[0]);
                    value = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    value = result.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{name, Integer.valueOf(name.hashCode()), "com/norsavia/outfactorycheck/common/type/AddSubmitResult"}));
            }
            return value;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the throwable is thrown as is, checked or not;
        // declaring a RuntimeException return lets callers write "throw rethrow$(x)".
        throw (T) thrown;
    }

    /**
     * Since this class extends Object directly, super.toString() gives the class name, "@" and the
     * hexadecimal identity hash, ignoring the field values.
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

    /**
     * Identity hash, consistent with the identity equality below.
     */
    private int super$hashCode() {
        return super.hashCode();
    }

    /**
     * Object.equals compares identity, so two results with the same id, flag and msg are not equal
     * here.
     */
    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
