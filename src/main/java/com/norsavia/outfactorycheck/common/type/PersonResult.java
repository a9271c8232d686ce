/*
 * Holds seven values, personName, name, companyName, departName, id, flag and msg, each with its
 * own getter and setter. Every accessor and the no-argument constructor check the static $change
 * field first. When it holds an IncrementalChange, they forward through _access$dispatch with a
 * signature string rather than reading or writing the fields. access$super exposes the Object
 * methods through private super$ helpers, and rethrow$ carries any throwable out unchecked.
 */
package com.norsavia.outfactorycheck.common.type;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * 人员信息查询的返回结果
 *
 */
public class PersonResult implements NorsaviaType {
    /**
     * Shared by all PersonResult instances because it is static; while null, each accessor is a
     * plain field read or write.
     */
    public static IncrementalChange $change;

    /**
     * personName and name are separate fields with their own accessors; setting one never changes
     * the other.
     */
    private String personName;             // 人员姓名
    private String name;                    // 姓名
    private String companyName;           // 公司名称
    private String departName;            // 部门
    private String id;                    // ID
    /**
     * Boolean so a missing value stays null and is distinct from false; unboxing getFlag() when it
     * is null throws NullPointerException.
     */
    private Boolean flag;
    private String msg;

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
            // Returning right after the forwarded call skips the assignment, so the field is not
            // updated while $change is set.
            return;
        }
        this.msg = msg;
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
            return;
        }
        this.id = id;
    }

    public String getPersonName() {
        IncrementalChange change = $change;
        if (change != null) {
            return (String) change._access$dispatch("getPersonName.()Ljava/lang/String;", new Object[]{this});
        }
        return personName;
    }

    public void setPersonName(String personName) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setPersonName.(Ljava/lang/String;)V", new Object[]{this, personName});
            return;
        }
        this.personName = personName;
    }

    public String getName() {
        IncrementalChange change = $change;
        if (change != null) {
            return (String) change._access$dispatch("getName.()Ljava/lang/String;", new Object[]{this});
        }
        return name;
    }

    public void setName(String name) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setName.(Ljava/lang/String;)V", new Object[]{this, name});
            return;
        }
        this.name = name;
    }

    public String getCompanyName() {
        IncrementalChange change = $change;
        if (change != null) {
            return (String) change._access$dispatch("getCompanyName.()Ljava/lang/String;", new Object[]{this});
        }
        return companyName;
    }

    public void setCompanyName(String companyName) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setCompanyName.(Ljava/lang/String;)V", new Object[]{this, companyName});
            return;
        }
        this.companyName = companyName;
    }

    public String getDepartName() {
        IncrementalChange change = $change;
        if (change != null) {
            return (String) change._access$dispatch("getDepartName.()Ljava/lang/String;", new Object[]{this});
        }
        return departName;
    }

    public void setDepartName(String departName) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setDepartName.(Ljava/lang/String;)V", new Object[]{this, departName});
            return;
        }
        // Like the other setters, this stores the reference as given, with no trimming or null
        // check, so an empty string and null stay distinct.
        this.departName = departName;
    }

    /**
     * Fields all start null; nothing in this class fills them, so callers must use the setters.
     */
    public PersonResult() {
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
            change._access$dispatch("init$body.(Lcom/norsavia/outfactorycheck/common/type/PersonResult;)V", new Object[]{this});
        }
    }

    /**
     * Package-private entry taking an argument array whose first element is a String key, handed
     * to initFromArgs.
     */
    PersonResult(Object[] args, InstantReloadException reloadException) {
        initFromArgs(args, reloadException);
    }

    private void initFromArgs(Object[] args, InstantReloadException reloadException) {
        try {
            String key = (String) args[0];
            // One known hash re-runs initFields and returns, the other leaves the object
            // untouched, and an unknown key throws InstantReloadException with the key, its hash
            // code and this class path in the message.
            switch (key.hashCode()) {
                case -1968665286:
                    break;
                case -1415812152:
                    initFields();
                    return;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{key, Integer.valueOf(key.hashCode()), "com/norsavia/outfactorycheck/common/type/PersonResult"}));
            }
        } catch (Throwable undeclared) {
            // Throwables pass through unchanged rather than being wrapped, including the
            // InstantReloadException from the default branch.
            throw rethrow$(undeclared);
        }
    }

    public static Object access$super(PersonResult result, String name, Object... args) {
        try {
            Object value;
            // Chooses a super$ helper by the hash code of name. Numeric arguments are unboxed
            // through Number, hashCode and equals results are boxed into Integer and Boolean, void
            // methods return null, and an unknown name throws InstantReloadException.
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{name, Integer.valueOf(name.hashCode()), "com/norsavia/outfactorycheck/common/type/PersonResult"}));
            }
            return value;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked after erasure, so the original throwable is thrown as is, and
        // the RuntimeException return type lets callers write "throw rethrow$(x)" to end the path
        // for the compiler.
        throw (T) thrown;
    }

    /**
     * PersonResult extends Object directly, so this gives the class name, "@" and the hexadecimal
     * identity hash, not the person fields.
     */
    private String super$toString() {
        return super.toString();
    }

    /**
     * The wait and notify helpers need the caller to hold this object's monitor, or Object throws
     * IllegalMonitorStateException.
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

    /**
     * Identity hash, so two results with equal fields usually hash differently.
     */
    private int super$hashCode() {
        return super.hashCode();
    }

    /**
     * Object.equals compares references, so two results with the same id and names are equal only
     * if they are the same instance.
     */
    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    /**
     * Object.clone makes a shallow copy only when the class is Cloneable and otherwise throws
     * CloneNotSupportedException.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
