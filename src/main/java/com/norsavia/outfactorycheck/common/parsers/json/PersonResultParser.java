/*
 * Turns a JSON object into a PersonResult by copying up to seven known keys, each only when the
 * key is present. Every public entry point first reads the shared static $change. When it is set,
 * the call goes to its _access$dispatch as a signature string plus an Object array, and the local
 * body is skipped. access$super and the private super$ helpers let that dispatcher reach the
 * superclass methods of an instance. initFields, initFromArgs and rethrow$ carry construction
 * through the same hook.
 */
package com.norsavia.outfactorycheck.common.parsers.json;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.norsavia.outfactorycheck.common.type.Group;
import com.norsavia.outfactorycheck.common.type.PersonResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonResultParser extends AbstractParser<PersonResult> {
    /**
     * Static, so one value affects every instance at once; while it is null, each guarded method
     * runs its own body.
     */
    public static IncrementalChange $change;


    /**
     * Runs initFields, which does nothing further while $change is null.
     */
    public PersonResultParser() {
        initFields();
    }

    /**
     * Hands args and e straight to initFromArgs without running initFields.
     */
    PersonResultParser(Object[] args, InstantReloadException e) {
        initFromArgs(args, e);
    }

    @Override
    public PersonResult parse(JSONObject json)
            throws JSONException {
        // Copied to a local once, so the null test and the dispatch below use the same value even
        // if the field changes meanwhile.
        IncrementalChange change = PersonResultParser.$change;
        if (change != null)
            return (PersonResult) change._access$dispatch("parse.(Lorg/json/JSONObject;)Lcom/norsavia/outfactorycheck/common/type/PersonResult;", new Object[]{this, json});
        // Keys are matched with exact casing, so "Id" and "msg" must arrive spelled just so; a
        // missing key leaves its setter uncalled and the new object keeps its defaults.
        PersonResult result = new PersonResult();
        if (json.has("flag"))
            result.setFlag(Boolean.valueOf(json.get("flag").toString()));
        if (json.has("Id"))
            result.setId(json.getString("Id"));
        if (json.has("Name"))
            result.setName(json.getString("Name"));
        if (json.has("PersonName"))
            result.setPersonName(json.getString("PersonName"));
        if (json.has("msg"))
            result.setMsg(json.getString("msg"));
        if (json.has("CompanyName"))
            result.setCompanyName(json.getString("CompanyName"));
        if (json.has("DepartName"))
            result.setDepartName(json.getString("DepartName"));
        return result;
    }

    @Override
    public Group parse(JSONArray array)
            throws JSONException {
        IncrementalChange change = PersonResultParser.$change;
        Group group = null;
        if (change != null)
            group = (Group) change._access$dispatch("parse.(Lorg/json/JSONArray;)Lcom/norsavia/outfactorycheck/common/type/Group;", new Object[]{this, array});
        return group;
    }

    // Dispatches superclass calls by method signature hash for Instant Run
    public static Object access$super(PersonResultParser parser, String name, Object... args) {
        // Any failure leaves through rethrow$ unchanged and undeclared. This covers the
        // InstantReloadException from default and the checked exceptions of wait, finalize or
        // clone.
        try {
            Object value;
            // Each case calls exactly one super$ helper; calls with no return value yield null.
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
                    // Primitive results are boxed because value is declared as Object.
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
                    // The message carries the unmatched name, its hash and this class's path, so a
                    // mismatch can be traced to its source.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()),
                            "com/norsavia/outfactorycheck/common/parsers/json/PersonResultParser"));
            }
            return value;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Without $change nothing happens. With it, the dispatcher first answers init$args, whose
     * first element names the path initFromArgs takes, and only then does init$body run on this.
     */
    private void initFields() {
        IncrementalChange change = PersonResultParser.$change;
        if (change != null) {
            Object[] args = new Object[1];
            args[0] = args;
            initFromArgs((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/norsavia/outfactorycheck/common/parsers/json/PersonResultParser;)V", new Object[]{this});
        }
    }

    // Selects the constructor to run from the signature returned by init$args
    private void initFromArgs(Object[] args, InstantReloadException e) {
        try {
            // args must be non-null and args[0] a String; a null array or a non-String element
            // fails here and is rethrown by the catch below.
            String name = (String) args[0];
            // Of the two accepted names, one re-enters initFields and the other does nothing; any
            // other name ends in InstantReloadException.
            switch (name.hashCode()) {
                case -1830348546:
                    initFields();
                    break;
                case 1232030798:
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()),
                            "com/norsavia/outfactorycheck/common/parsers/json/PersonResultParser"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls the superclass implementation directly, giving access$super a way
     * to reach it by name.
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
