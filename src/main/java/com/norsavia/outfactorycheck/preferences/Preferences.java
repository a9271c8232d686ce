/*
 * Static helpers that keep one user's login details in a SharedPreferences store passed in by the
 * caller. Readers take the SharedPreferences and writers take its Editor, so the caller chooses
 * which preferences file is used. Writers end with a synchronous commit and return its success
 * flag. Getters use the same key constants as the writers and return null when a key is absent, or
 * false for auto-login.
 */
package com.norsavia.outfactorycheck.preferences;

import android.content.SharedPreferences;

/**
 * Contains codes to manage preferences.
 *
 */
public class Preferences {



    /**
     * Holds the userName argument of saveCredentials, which getUserLogin reads back.
     */
    public static final String PREFERENCE_LOGIN = "personName";

    public static final String PREFERENCE_NAME = "name";
    public static final String PREFERENCE_PASSWORD = "password";
    public static final String PREFERENCE_UID = "uid";

    /**
     * Only saveCredentials writes this key and only getAutoLogin reads it.
     */
    private static final String PREFERENCE_AUTO_LOGIN = "auto_login";
    /**
     * saveCredentials writes the company and department keys, but no getter in this class reads
     * them.
     */
    private static final String PREFERENCE_COMPANYNAME = "companyName";
    private static final String PREFERENCE_DEPARTNAME = "departName";

    public static String getUserLogin(final SharedPreferences sharedPreferences) {
        return sharedPreferences.getString(PREFERENCE_LOGIN, null);
    }
    public static String getUserPassword(final SharedPreferences sharedPreferences) {
        return sharedPreferences.getString(PREFERENCE_PASSWORD, null);
    }
    public static String getUid(final SharedPreferences sharedPreferences) {
        return sharedPreferences.getString(PREFERENCE_UID, null);
    }

    public static boolean storePassword(final SharedPreferences.Editor editor, final String password) {
        editor.putString(PREFERENCE_PASSWORD, password);
        // commit writes to storage before returning and reports whether the write succeeded.
        return editor.commit();
    }
    public static boolean saveCredentials(final SharedPreferences.Editor editor, final String userName, final String uid, final String name,
                                          final Boolean autoLogin,final String companyname,final String departName
    ) {

        editor.putString(PREFERENCE_LOGIN, userName);
        editor.putString(PREFERENCE_UID, uid);
        editor.putString(PREFERENCE_NAME, name);

        // putBoolean takes a primitive, so a null autoLogin fails with a NullPointerException
        // during unboxing and nothing is committed.
        editor.putBoolean(PREFERENCE_AUTO_LOGIN, autoLogin);

        editor.putString(PREFERENCE_COMPANYNAME,companyname);
        editor.putString(PREFERENCE_DEPARTNAME,departName);
        return editor.commit();
    }

    public static void clearCredentials(final SharedPreferences.Editor editor) {
        // The keys are set to empty strings rather than removed, so getUid and the other getters
        // then return "" instead of null.
        editor.putString(PREFERENCE_UID, "");
        editor.putString(PREFERENCE_NAME, "");
        editor.putString(PREFERENCE_PASSWORD, "");

        editor.commit();
    }

    public static String getName(final SharedPreferences sharedPreferences) {
        return sharedPreferences.getString(PREFERENCE_NAME, null);
    }

    public static boolean getAutoLogin(final SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean(PREFERENCE_AUTO_LOGIN, false);
    }

}
