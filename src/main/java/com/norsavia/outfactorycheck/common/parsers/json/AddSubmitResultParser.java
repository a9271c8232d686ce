/*
 * Builds an AddSubmitResult from a JSON object by copying its optional "flag", "msg" and "id"
 * keys, while the JSONArray overload yields null. Each public method and the no-argument
 * constructor first read the static $change field. When it holds an IncrementalChange, the call is
 * forwarded through _access$dispatch with a method-signature string and the local body is skipped.
 * access$super and the private super$ helpers give that forwarded code access to inherited
 * methods, and rethrow$ lets any throwable escape undeclared.
 */
package com.norsavia.outfactorycheck.common.parsers.json;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.norsavia.outfactorycheck.common.type.AddSubmitResult;
import com.norsavia.outfactorycheck.common.type.Group;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddSubmitResultParser extends AbstractParser<AddSubmitResult>{
    /**
     * Null unless set from outside. Because it is static, setting it makes every instance forward
     * its calls, and each method copies it into a local once so a single call sees one value.
     */
    public static IncrementalChange $change;

    @Override
    public AddSubmitResult parse(JSONObject json) throws JSONException {
        IncrementalChange change = $change;
        if (change != null) {
            return (AddSubmitResult) change._access$dispatch("parse.(Lorg/json/JSONObject;)Lcom/norsavia/outfactorycheck/common/type/AddSubmitResult;", new Object[]{this, json});
        }
        // Keys are optional: a missing key leaves its field null, so an empty object {} yields a
        // result whose id, msg and flag are all null.
        AddSubmitResult result = new AddSubmitResult();
        if (json.has("flag")) {
            // The value goes through its string form, so JSON true, "true" and "TRUE" all give
            // Boolean.TRUE, while false, "1" or "yes" give Boolean.FALSE, because
            // Boolean.valueOf(String) accepts only a case-insensitive "true".
            result.setFlag(Boolean.valueOf(json.get("flag").toString()));
        }
        if (json.has("msg")) {
            result.setMsg(json.getString("msg"));
        }
        if (json.has("id")) {
            result.setId(json.getString("id"));
        }
        return result;
    }

    @Override
    public Group parse(JSONArray node) throws JSONException {
        IncrementalChange change = $change;
        if (change != null) {
            return (Group) change._access$dispatch("parse.(Lorg/json/JSONArray;)Lcom/norsavia/outfactorycheck/common/type/Group;", new Object[]{this, node});
        }
        // With $change null this always returns null, so a JSON array never produces a Group here.
        return null;
    }

    public AddSubmitResultParser() {
        initFields();
    }

    AddSubmitResultParser(Object[] args, InstantReloadException reloadException) {
        initFromArgs(args, reloadException);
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
            change._access$dispatch("init$body.(Lcom/norsavia/outfactorycheck/common/parsers/json/AddSubmitResultParser;)V", new Object[]{this});
        }
    }

    private void initFromArgs(Object[] args, InstantReloadException reloadException) {
        try {
            String key = (String) args[0];
            // One key re-runs initFields and returns, the other does nothing further, and any
            // other key throws InstantReloadException naming the key, its hash code and this
            // class; the catch passes every throwable on unchanged through rethrow$.
            switch (key.hashCode()) {
                case -448532682:
                    initFields();
                    return;
                case 1232030798:
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{key, Integer.valueOf(key.hashCode()), "com/norsavia/outfactorycheck/common/parsers/json/AddSubmitResultParser"}));
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    public static Object access$super(AddSubmitResultParser parser, String name, Object... args) {
        try {
            Object value;
            // Picks an inherited method by the hash code of name and runs it through a private
            // super$ helper, since outside code cannot make a super call on this instance. Numeric
            // arguments are unboxed through Number, hashCode and equals results are boxed, void
            // methods give null, and an unknown name throws InstantReloadException.
            switch (name.hashCode()) {
                case -2128160755:
                    value = parser.super$toString();
                    break;
                case -1600833221:
                    parser.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    value = null;
                    break;
                case -1554832987:
                    parser.super$finalize();
                    value = null;
                    break;
                case -1166127280:
                    parser.super$notify();
                    value = null;
                    break;
                case -1021472056:
                    parser.super$wait(((Number) args[0]).longValue());
                    value = null;
                    break;
                case -712101345:
                    parser.super$notifyAll();
                    value = null;
                    break;
                case 201261558:
                    value = parser.super$getClass();
                    break;
                case 244142972:
                    parser.super$wait();
                    value = null;
                    break;
                case 1403628309: {
                    int hashCode = parser.super$hashCode();
                    value = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = parser.super$equals(args[0]);
                    value = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    value = parser.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{name, Integer.valueOf(name.hashCode()), "com/norsavia/outfactorycheck/common/parsers/json/AddSubmitResultParser"}));
            }
            return value;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked throwable leaves unchanged, and the
        // RuntimeException return type lets callers write "throw rethrow$(x)" so the compiler
        // treats the path as ending.
        throw (T) thrown;
    }

    /**
     * Each super$ helper skips any override in this class and calls the superclass method
     * directly; they are reached only through access$super.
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
