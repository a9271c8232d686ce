/*
 * Turns login credentials and check submissions into JSON text and forwards them to a
 * NorsaviaHttpApiV1, returning its PersonResult or OutFactoryCheckResult; Location is a separate
 * holder for five position strings. The constructor stores the API and the app object, and login
 * also reads the device IMEI from that app, so both must be set before any request. createHttpApi
 * builds a new API instance each time it is called. Norsavia and Location each keep their own
 * static $change; when one is set, constructors first let it choose arguments and a body through
 * initReloaded, and the public methods pass their arguments to it instead of running the local
 * code.
 */
package com.norsavia.outfactorycheck.common;

import android.content.Context;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.norsavia.outfactorycheck.NorsaviaApp;
import com.norsavia.outfactorycheck.common.error.NorsaviaError;
import com.norsavia.outfactorycheck.common.error.NorsaviaException;
import com.norsavia.outfactorycheck.common.type.OutFactoryCheckResult;
import com.norsavia.outfactorycheck.common.type.PersonResult;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds JSON request bodies and passes them to the NorsaviaHttpApiV1 given at construction. Every
 * public method first checks $change and, when it is set, hands the call to it instead.
 */
public class Norsavia {

    /**
     * Each method reads it once into a local, so a call that starts on one path stays on it even
     * if the field changes meanwhile.
     */
    public static IncrementalChange $change;
    /**
     * Assigned only in init's else branch; when $change handles construction, both fields keep
     * whatever the dispatched body gives them.
     */
    private NorsaviaHttpApiV1 mNorsaviaV1;
    private NorsaviaApp mNorsaviaApp;

    public Norsavia(NorsaviaHttpApiV1 api, NorsaviaApp app) {
        init(api, app);
    }

    /**
     * version and context go straight into the NorsaviaHttpApiV1 constructor without any check
     * here.
     */
    public static final NorsaviaHttpApiV1 createHttpApi(String version,Context context) {
        IncrementalChange change = $change;
        // With no change installed, every call returns a new NorsaviaHttpApiV1, and nothing is
        // cached.
        return change != null?(NorsaviaHttpApiV1)change._access$dispatch("createHttpApi.(Ljava/lang/String;Landroid/content/Context;)Lcom/norsavia/outfactorycheck/common/NorsaviaHttpApiV1;", new Object[]{version,context}):new NorsaviaHttpApiV1(version,context);
    }
    public PersonResult login(String personName ,String pwd) throws NorsaviaError, NorsaviaException, IOException, JSONException {

        IncrementalChange change = $change;
        if(change != null) {
            // The array carries this first and then the arguments in declared order; the result is
            // cast to PersonResult, so $change must return that type or null, or a
            // ClassCastException follows.
            return (PersonResult)change._access$dispatch("login.(Ljava/lang/String;Ljava/lang/String;)Lcom/norsavia/outfactorycheck/common/type/PersonResult;", new Object[]{this,personName,pwd});
        } else {

            JSONObject holder = new JSONObject();
            // JSONObject.put with a null value removes the key instead of storing null, so a null
            // personName or pwd gives a body without that field.
            holder.put("PersonName", personName);
            holder.put("PassWord", pwd);
            // mNorsaviaApp must be non-null here, or getImei throws NullPointerException.
            holder.put("imei", mNorsaviaApp.getImei());

            String entity = null;
            try {
                // Produces compact text such as {"PersonName":"a","PassWord":"b","imei":"c"}; if
                // this ever failed, entity would stay null and be passed on as null.
                entity = holder.toString();
            } catch (Exception ex) {
                ex.printStackTrace();
                // this can't be happened
            }
            // Nothing is caught around the call, so its failures surface as the declared
            // NorsaviaError, NorsaviaException, IOException or JSONException.
            return mNorsaviaV1.login(entity);
        }
    }

    /**
     * Puts the user id and barcode into a JSON body with the keys UserId and FBarCode and returns
     * the API's result.
     */
    public OutFactoryCheckResult SubmitOutFactoryCheckDetail(String uid,String barcode) throws NorsaviaError, NorsaviaException, IOException, JSONException {
        IncrementalChange change = $change;
        if(change != null) {
            return (OutFactoryCheckResult)change._access$dispatch("SubmitOutFactoryCheckDetail.(Ljava/lang/String;Ljava/lang/String;)Lcom/norsavia/outfactorycheck/common/type/OutFactoryCheckResult;", new Object[]{this,uid,barcode});
        } else {

            JSONObject holder = new JSONObject();
            holder.put("UserId", uid);
            holder.put("FBarCode",barcode);

            // The whole request body is written to standard output on every call before it is
            // sent.
            System.out.println("holder.toString()=" + holder.toString());

            String entity = null;
            try {
                entity = holder.toString();
            } catch (Exception ex) {
                ex.printStackTrace();
                // this can't be happened
            }
            // Returns whatever the API call returns, without checking it.
            return mNorsaviaV1.submitOutFactoryCheckDetail(entity);
        }
    }

    /**
     * Skips init and hands os to initReloaded, whose switch decides whether init runs at all.
     */
    Norsavia(Object[] os, InstantReloadException e) {
        initReloaded(os, e);
    }

    // Lets swapped-in code reach the Object methods of this class.
    public static Object access$super(Norsavia norsavia, String s, Object... os) {
        try {
            Object o;
            // As in the other access$super methods, only the hash of s is compared, and each case
            // calls one private super$ bridge.
            switch (s.hashCode()) {
                case -2128160755:
                    o = norsavia.super$toString();
                    break;
                case -1600833221:
                    norsavia.super$wait(((Number) os[0]).longValue(), ((Number) os[1]).intValue());
                    o = null;
                    break;
                case -1554832987:
                    norsavia.super$finalize();
                    o = null;
                    break;
                case -1166127280:
                    norsavia.super$notify();
                    o = null;
                    break;
                case -1021472056:
                    norsavia.super$wait(((Number) os[0]).longValue());
                    o = null;
                    break;
                case -712101345:
                    norsavia.super$notifyAll();
                    o = null;
                    break;
                case 201261558:
                    o = norsavia.super$getClass();
                    break;
                case 244142972:
                    norsavia.super$wait();
                    o = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = norsavia.super$hashCode();
                        // Boxed so that this case, like every other one, leaves an Object in o.
                        o = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = norsavia.super$equals(os[0]);
                        o = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    o = norsavia.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/norsavia/outfactorycheck/common/Norsavia"));
            }
            return o;
        } catch (Throwable undeclared$) {
            // Failures such as CloneNotSupportedException from clone pass through unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    private void init(NorsaviaHttpApiV1 api,NorsaviaApp app) {
        IncrementalChange change = $change;
        if(change != null) {
            // os[0] holds the array itself and the two arguments follow it; any replacements
            // $change writes into os[1] and os[2] are read back before initReloaded and the body
            // dispatch use them.
            Object[] os = new Object[3];
            os[0] = os;
            os[1] = api;
            os[2] = app;
            Object[] reloadArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/norsavia/outfactorycheck/common/NorsaviaHttpApiV1;Lcom/norsavia/outfactorycheck/NorsaviaApp;)Ljava/lang/Object;", os);
            api = (NorsaviaHttpApiV1) os[1];
            app = (NorsaviaApp) os[2];
            // Uses the array $change returned, not os.
            initReloaded(reloadArgs, null);
        }
        // With $change set, the fields are never assigned here, so mNorsaviaV1 and mNorsaviaApp
        // hold only what init$body stores.
        if(change != null) {
            change._access$dispatch("init$body.(Lcom/norsavia/outfactorycheck/common/Norsavia;Lcom/norsavia/outfactorycheck/common/NorsaviaHttpApiV1;Lcom/norsavia/outfactorycheck/NorsaviaApp;)V", new Object[]{this,api,app});
        } else {

            this.mNorsaviaV1 = api;
            this.mNorsaviaApp = app;
        }
    }

    // Runs the constructor body picked by the swapped-in class.
    private void initReloaded(Object[] os, InstantReloadException e) {
        try {
            String s = (String) os[0];
            switch (s.hashCode()) {
                case -1968665286:
                    break;
                case 1487773471:
                    // Reruns init with the two objects from the returned array; a wrong type there
                    // throws ClassCastException, which rethrow$ passes on.
                    init((NorsaviaHttpApiV1) os[1], (NorsaviaApp) os[2]);
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/norsavia/outfactorycheck/common/Norsavia"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static nested, so a Location can be created without any Norsavia instance; its five fields
     * are public and are read and written directly.
     */
    public static class Location {
        /**
         * Each nested class has its own $change, so setting Norsavia.$change does not affect
         * Location.
         */
        public static IncrementalChange $change;
        /**
         * All five values are kept as text; nothing here parses them or checks their range.
         */
        public String geolat;
        public String geolong;
        public String geohacc;
        public String geovacc;
        public String geoalt;

        /**
         * With $change null the fields end up null.
         */
        public Location() {
            init();
        }

        public Location(String lat,String lng,String hacc,String vacc,String alt) {
            init(lat, lng, hacc, vacc, alt);
        }

        public Location(String lat, String lng) {
            init(lat, lng);
        }

        /**
         * Like the Norsavia version, it runs no init of its own and leaves the choice to
         * initReloaded.
         */
        Location(Object[] os, InstantReloadException e) {
            initReloaded(os, e);
        }

        // Lets swapped-in code reach the Object methods of this class.
        public static Object access$super(Location location, String s, Object... os) {
            try {
                Object o;
                switch (s.hashCode()) {
                    case -2128160755:
                        // Each call goes to this Location's own bridges, not to those of the outer
                        // Norsavia.
                        o = location.super$toString();
                        break;
                    case -1600833221:
                        location.super$wait(((Number) os[0]).longValue(), ((Number) os[1]).intValue());
                        o = null;
                        break;
                    case -1554832987:
                        location.super$finalize();
                        o = null;
                        break;
                    case -1166127280:
                        location.super$notify();
                        o = null;
                        break;
                    case -1021472056:
                        location.super$wait(((Number) os[0]).longValue());
                        o = null;
                        break;
                    case -712101345:
                        location.super$notifyAll();
                        o = null;
                        break;
                    case 201261558:
                        o = location.super$getClass();
                        break;
                    case 244142972:
                        location.super$wait();
                        o = null;
                        break;
                    case 1403628309:
                        {
                            int hashCode = location.super$hashCode();
                            o = new Integer(hashCode);
                            break;
                        }
                    case 1814730534:
                        {
                            boolean equals = location.super$equals(os[0]);
                            o = new Boolean(equals);
                            break;
                        }
                    case 2025021518:
                        o = location.super$clone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                s, Integer.valueOf(s.hashCode()), "com/norsavia/outfactorycheck/common/Norsavia$Location"));
                }
                return o;
            } catch (Throwable undeclared$) {
                // Any Throwable leaves unchanged, just as in the outer class.
                throw rethrow$(undeclared$);
            }
        }

        private void init() {
            IncrementalChange change = $change;
            if(change != null) {
                Object[] os = new Object[1];
                os[0] = os;
                // The returned array must start with a String for initReloaded to switch on.
                initReloaded((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", os), null);
            }
            if(change != null) {
                change._access$dispatch("init$body.(Lcom/norsavia/outfactorycheck/common/Norsavia$Location;)V", new Object[]{this});
            } else {

                // The chained assignment runs right to left, setting geoalt first and passing null
                // up to geolat.
                this.geolat = this.geolong = this.geohacc = this.geovacc = this.geoalt = null;
            }
        }

        private void init(String lat,String lng,String hacc,String vacc,String alt) {
            IncrementalChange change = $change;
            if(change != null) {
                Object[] os = new Object[6];
                os[0] = os;
                os[1] = lat;
                os[2] = lng;
                os[3] = hacc;
                os[4] = vacc;
                os[5] = alt;
                // As in Norsavia.init, values $change writes into os[1] to os[5] replace the
                // arguments before they are used.
                Object[] reloadArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/Object;", os);
                lat = (String) os[1];
                lng = (String) os[2];
                hacc = (String) os[3];
                vacc = (String) os[4];
                alt = (String) os[5];
                initReloaded(reloadArgs, null);
            }
            if(change != null) {
                change._access$dispatch("init$body.(Lcom/norsavia/outfactorycheck/common/Norsavia$Location;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", new Object[]{this,lat,lng,hacc,vacc,alt});
            } else {

                // All five are cleared before the arguments are copied, so the result depends only
                // on the five parameters.
                this.geolat = this.geolong = this.geohacc = this.geovacc = this.geoalt = null;
                this.geolat = lat;
                this.geolong = lng;
                this.geohacc = hacc;
                this.geovacc = vacc;
                this.geoalt = alt;
            }
        }

        private void init(String lat, String lng) {
            IncrementalChange change = $change;
            if(change != null) {
                Object[] os = new Object[3];
                os[0] = os;
                os[1] = lat;
                os[2] = lng;
                Object[] reloadArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/Object;", os);
                lat = (String) os[1];
                lng = (String) os[2];
                initReloaded(reloadArgs, null);
            } else {
                // Goes through the five-argument init, which checks $change again; new
                // Location("59.9","10.7") ends with geolat "59.9", geolong "10.7" and the other
                // three null.
                init(lat, lng, null, null, null);
            }
            // Here the local work sits in the else branch of the first check, so this second check
            // only adds the body dispatch.
            if(change != null) {
                change._access$dispatch("init$body.(Lcom/norsavia/outfactorycheck/common/Norsavia$Location;Ljava/lang/String;Ljava/lang/String;)V", new Object[]{this,lat,lng});
            }
        }

        // Runs the constructor body picked by the swapped-in class.
        private void initReloaded(Object[] os, InstantReloadException e) {
            try {
                String s = (String) os[0];
                // Except for the case that does nothing, each case reruns one init overload with
                // arguments cast from os; a wrong element type throws ClassCastException.
                switch (s.hashCode()) {
                    case -1968665286:
                        break;
                    case -1926136618:
                        init((String) os[1], (String) os[2], (String) os[3], (String) os[4], (String) os[5]);
                        break;
                    case -1889136156:
                        init();
                        break;
                    case 1263346936:
                        init((String) os[1], (String) os[2]);
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                s, Integer.valueOf(s.hashCode()), "com/norsavia/outfactorycheck/common/Norsavia$Location"));
                }
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        // Throws any Throwable without declaring it.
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

    /**
     * Norsavia's own bridges to Object, called only from its access$super; Location keeps a
     * separate set.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    /**
     * Gives access$super a way to reach the protected Object.finalize on this instance.
     */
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

    /**
     * Returns the runtime class, the same result as getClass, since Object.getClass is final.
     */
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
        // Norsavia does not implement Cloneable, so Object.clone always throws
        // CloneNotSupportedException here.
        return super.clone();
    }

}
