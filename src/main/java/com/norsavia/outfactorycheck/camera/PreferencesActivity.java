package com.norsavia.outfactorycheck.camera;

import android.preference.PreferenceActivity;

/**
 * 设置界面. No menu item leads here yet, and it holds no preference.
 */
public class PreferencesActivity extends PreferenceActivity {
}
