/*
 * Turns a server response string into a NorsaviaType. consume looks at the first character, builds
 * a JSONObject for '{' or a JSONArray for '[', and hands it to the matching parse overload of the
 * supplied parser. The rest of the class is Instant Run plumbing. When the static $change field is
 * set, every call goes to it through _access$dispatch with a signature string. access$super routes
 * calls back to the Object methods by the hash of their name, and rethrow lets checked exceptions
 * leave methods that do not declare them.
 */
package com.norsavia.outfactorycheck.common.util;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.norsavia.outfactorycheck.NorsaviaApp;
import com.norsavia.outfactorycheck.common.error.NorsaviaException;
import com.norsavia.outfactorycheck.common.error.NorsaviaParseException;
import com.norsavia.outfactorycheck.common.parsers.json.Parser;
import com.norsavia.outfactorycheck.common.type.NorsaviaType;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helper that turns a response body into a NorsaviaType through the parser passed in.
 */
public class JSONUtils {
    /**
     * Shared by every caller of the class. While it is null, each method runs its own body; once
     * it holds a replacement, the methods forward to it instead.
     */
    public static IncrementalChange $change;

    /**
     * The first character alone decides between object and array parsing. Leading whitespace or
     * any other first character ends in a NorsaviaException without detail. Exceptions other than
     * JSONException pass through unchanged.
     */
    public static NorsaviaType consume(Parser<? extends NorsaviaType> parser, String value, NorsaviaApp app) throws NorsaviaParseException, NorsaviaException, IOException {
        IncrementalChange change = $change;
        if (change != null) {
            // With a replacement installed, the three arguments go to it unchanged and its result
            // is cast to NorsaviaType, so none of the checks below run.
            return (NorsaviaType) change._access$dispatch("consume.(Lcom/norsavia/outfactorycheck/common/parsers/json/Parser;Ljava/lang/String;Lcom/norsavia/outfactorycheck/NorsaviaApp;)Lcom/norsavia/outfactorycheck/common/type/NorsaviaType;", parser, value, app);
        } else {

            try {
                // An empty value makes substring throw StringIndexOutOfBoundsException and a null
                // value throws NullPointerException. Neither is wrapped in a NorsaviaException.
                String type = value.substring(0, 1);
                // The one-character substring becomes a char for the comparisons below. For
                // "[1,2]" this is '[', which selects the array branch.
                char obj = type.toCharArray()[0];
                if (obj == '{') {
                    System.out.println("(JSONObject)obj--------");
                    JSONObject jsonObj = new JSONObject(value);

                    // The static type JSONObject selects the object overload of parse; the array
                    // branch below selects the array overload the same way.
                    return parser.parse(jsonObj);

                } else if (obj == '[') {
                    System.out.println("(JSONArray)obj--------");
                    JSONArray buffuerData = new JSONArray(value);
                    return parser.parse(buffuerData);
                }
            } catch (JSONException e) {
                // A JSONException from either constructor or from the parser becomes a
                // NorsaviaException that keeps its message.
                throw new NorsaviaException("解析返回数据错误: " + e.getMessage());
            }

            // For "null" the first character is 'n', so control reaches this throw without any
            // JSON being built.
            throw new NorsaviaException("解析返回数据错误.");
        }
    }

    public JSONUtils() {
        // The public constructor runs init, which does nothing unless $change is set.
        init();
    }

    JSONUtils(Object[] args, InstantReloadException e) {
        // Takes the dispatch array directly and skips init, so only the signature in args[0]
        // decides what runs.
        initWithArgs(args, e);
    }

    // Instant Run entry point for calls to the Object superclass methods
    public static Object access$super(JSONUtils utils, String name, Object... args) {
        try {
            Object result;
            // The method name's hashCode picks the Object method to call. Results of primitive
            // methods are boxed and void methods yield null.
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
                case 1403628309:
                    result = Integer.valueOf(utils.super$hashCode());
                    break;
                case 1814730534:
                    result = Boolean.valueOf(utils.super$equals(args[0]));
                    break;
                case 2025021518:
                    result = utils.super$clone();
                    break;
                default:
                    // A name whose hash matches no case stops here with an InstantReloadException
                    // naming the name, its hash and this class path.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/norsavia/outfactorycheck/common/util/JSONUtils"));
            }
            return result;
        } catch (Throwable t) {
            // Any failure, including an InterruptedException from wait, leaves as the same
            // throwable, undeclared.
            throw rethrow(t);
        }
    }

    private void init() {
        IncrementalChange change = $change;
        if (change != null) {
            // The replacement is asked first for the constructor arguments, which initWithArgs
            // consumes. Only then is it asked for the body, which runs on this already-built
            // instance.
            Object[] args = new Object[1];
            args[0] = args;
            initWithArgs((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
            change._access$dispatch("init$body.(Lcom/norsavia/outfactorycheck/common/util/JSONUtils;)V", this);
        }
    }

    // Picks the constructor body by the hash of the signature passed in the first argument
    private void initWithArgs(Object[] args, InstantReloadException e) {
        try {
            String signature = (String) args[0];
            // Only two signature hashes are known: one leaves the body empty, the other reruns
            // init, and anything else raises InstantReloadException.
            switch (signature.hashCode()) {
                case -1968665286:
                    break;
                case 1034211721:
                    init();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/norsavia/outfactorycheck/common/util/JSONUtils"));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
        // return type exists only so callers can write throw rethrow(t) and end the branch.
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls the Object implementation so that the static access$super can reach
     * it through an instance.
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

    /**
     * JSONUtils does not implement Cloneable, so Object.clone throws CloneNotSupportedException
     * here.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
