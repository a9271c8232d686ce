/*
 * Holds one result record: a success flag, a message, an id and five F-prefixed text fields, each
 * kept in a private field behind a getter and setter. Every accessor and the public constructor
 * first check the shared static $change. When it is set, the call is passed to its
 * _access$dispatch as a signature string plus an Object array of this and any argument, and the
 * field is neither read nor written. access$super, initFields, initFromArgs and rethrow$ let the
 * dispatcher reach the Object methods and drive construction.
 */
package com.norsavia.outfactorycheck.common.type;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Description:
 * <p>
 *  出厂检查结果 - type
 * </p>
 */

public class OutFactoryCheckResult implements NorsaviaType {

    /**
     * Static, so a value set here redirects calls on every instance at once.
     */
    public static IncrementalChange $change;
    /**
     * A Boolean rather than boolean, so it stays null until setFlag is called.
     */
    private Boolean flag;
    private String msg;
    private String id;
    /**
     * The getter and setter names and their signature strings repeat these field names exactly,
     * capital F included.
     */
    private String FCarNo;
    private String FServiceItems;
    private String FByPeople;
    private String FDepart;
    private String FFactoryTime;

    public Boolean getFlag() {
        // Each accessor reads $change twice, once to test and once to dispatch, rather than
        // copying it to a local as initFields does.
        if ($change != null){
            // The dispatcher's answer is cast to Boolean, so an answer of any other type ends in
            // ClassCastException.
            return (Boolean) $change._access$dispatch("getFlag.()Ljava/lang/Boolean;", new Object[]{this});
        }else {
            return this.flag;
        }
    }

    public void setFlag(Boolean flag) {
        if ($change != null){
            // When redirected, the argument goes only to the dispatcher and the field keeps its
            // old value.
            $change._access$dispatch("setFlag.(Ljava/lang/Boolean;)V", new Object[]{this, flag});
        }else {
            this.flag = flag;
        }
    }

    public String getMsg() {
        if ($change != null) {
            return (String) $change._access$dispatch("getMsg.()Ljava/lang/String;", new Object[]{this});
        }else {
            return this.msg;
        }
    }

    public void setMsg(String msg) {
        if ($change != null) {
            $change._access$dispatch("setMsg.(Ljava/lang/String;)V", new Object[]{this, msg});
        }else {
            this.msg = msg;
        }
    }

    public String getId() {
        if ($change != null) {
            return (String) $change._access$dispatch("getId.()Ljava/lang/String;", new Object[]{this});
        }else {
            return this.id;
        }
    }

    public void setId(String id) {
        if ($change != null) {
            $change._access$dispatch("setId.(Ljava/lang/String;)V", new Object[]{this, id});
        }else {
            this.id = id;
        }
    }

    public String getFCarNo() {
        if ($change != null) {
            return (String) $change._access$dispatch("getFCarNo.()Ljava/lang/String;", new Object[]{this});
        }else {
            return FCarNo;
        }
    }

    public void setFCarNo(String FCarNo) {
        if ($change != null) {
            $change._access$dispatch("setFCarNo.(Ljava/lang/String;)V", new Object[]{this, FCarNo});
        }else {
            this.FCarNo = FCarNo;
        }
    }

    /**
     * The signature string spells the method name and its JVM descriptor. For example,
     * getFServiceItems.()Ljava/lang/String; means no arguments and a String result.
     */
    public String getFServiceItems() {
        if ($change != null) {
            return (String) $change._access$dispatch("getFServiceItems.()Ljava/lang/String;", new Object[]{this});
        }else {
            return FServiceItems;
        }
    }

    public void setFServiceItems(String FServiceItems) {
        if ($change != null) {
            $change._access$dispatch("setFServiceItems.(Ljava/lang/String;)V", new Object[]{this, FServiceItems});
        }else {
            this.FServiceItems = FServiceItems;
        }
    }

    public String getFByPeople() {
        if ($change != null) {
            return (String) $change._access$dispatch("getFByPeople.()Ljava/lang/String;", new Object[]{this});
        }else {
            return FByPeople;
        }
    }

    public void setFByPeople(String FByPeople) {
        if ($change != null) {
            $change._access$dispatch("setFByPeople.(Ljava/lang/String;)V", new Object[]{this, FByPeople});
        }else {
            this.FByPeople = FByPeople;
        }
    }

    public String getFDepart() {
        if ($change != null) {
            return (String) $change._access$dispatch("getFDepart.()Ljava/lang/String;", new Object[]{this});
        }else {
            return FDepart;
        }
    }

    public void setFDepart(String FDepart) {
        if ($change != null) {
            $change._access$dispatch("setFDepart.(Ljava/lang/String;)V", new Object[]{this, FDepart});
        }else {
            this.FDepart = FDepart;
        }
    }

    public String getFFactoryTime() {
        if ($change != null) {
            return (String) $change._access$dispatch("getFFactoryTime.()Ljava/lang/String;", new Object[]{this});
        }else {
            return FFactoryTime;
        }
    }

    /**
     * Stores the text as given; no time format is parsed or checked here.
     */
    public void setFFactoryTime(String FFactoryTime) {
        if ($change != null) {
            $change._access$dispatch("setFFactoryTime.(Ljava/lang/String;)V", new Object[]{this, FFactoryTime});
        }else {
            this.FFactoryTime = FFactoryTime;
        }
    }

    /**
     * Always runs initFields, which does nothing unless $change is set.
     */
    public OutFactoryCheckResult() {
        initFields();
    }

    /**
     * Skips initFields and goes straight to initFromArgs with the given args.
     */
    OutFactoryCheckResult(Object[] args, InstantReloadException e) {
        initFromArgs(args, e);
    }

    // Dispatches superclass calls by method signature hash for Instant Run
    public static Object access$super(OutFactoryCheckResult result, String name, Object... args) {
        try {
            Object value;
            // Calls with no return value yield null, while hashCode and equals results are boxed
            // into Integer and Boolean to fit the Object return.
            switch (name.hashCode()) {
                case -2128160755:
                    value = result.super$toString();
                    break;
                case -1600833221:
                    // Arguments arrive as Objects; any Number is accepted and narrowed to long and
                    // int, so a Double timeout loses its fraction.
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()),
                            "com/norsavia/outfactorycheck/common/type/OutFactoryCheckResult"));
            }
            return value;
        } catch (Throwable undeclared$) {
            // Checked exceptions thrown by wait, finalize or clone pass through unwrapped, just as
            // runtime ones do.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Asks $change for init arguments, lets initFromArgs choose a path from them, then runs the
     * dispatched body on this.
     */
    private void initFields() {
        // Copied once so both checks below see the same dispatcher.
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[1];
            args[0] = args;
            initFromArgs((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
        }
        if (change != null) {
            // Runs after initFromArgs has finished, so the body sees whatever state that path
            // left.
            change._access$dispatch("init$body.(Lcom/norsavia/outfactorycheck/common/type/OutFactoryCheckResult;)V", new Object[]{this});
        }
    }

    // Selects the constructor to run from the signature returned by init$args
    private void initFromArgs(Object[] args, InstantReloadException e) {
        try {
            // Requires a non-null array whose first element is a String; any failure here goes out
            // through rethrow$.
            String name = (String) args[0];
            // Of the two accepted names, one does nothing and the other re-enters initFields; any
            // other name reaches default.
            switch (name.hashCode()) {
                case -1968665286:
                    break;
                case -1703406527:
                    initFields();
                    break;
                default:
                    // The message names the string, its hash and this class's path, so an
                    // unmatched name can be traced.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()),
                            "com/norsavia/outfactorycheck/common/type/OutFactoryCheckResult"));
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
     * super here is Object. For example, super$toString returns the class name, "@" and the hash
     * in hex.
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
     * Identity-based hash from Object, unaffected by any field value.
     */
    private int super$hashCode() {
        return super.hashCode();
    }

    /**
     * Reference equality only: two records with equal fields still compare false.
     */
    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    /**
     * Throws CloneNotSupportedException, since this class implements only NorsaviaType and not
     * Cloneable.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
