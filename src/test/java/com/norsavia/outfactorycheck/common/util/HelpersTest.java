/*
 * Checks two helpers. ParcelUtils must read back a string and a null in the order they were
 * written, and AddSubmitResultParser must fill only the fields whose keys appear in the JSON.
 */
package com.norsavia.outfactorycheck.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.norsavia.outfactorycheck.common.parsers.json.AddSubmitResultParser;
import com.norsavia.outfactorycheck.common.type.AddSubmitResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void parcelKeepsAStringAndANull() {
        Parcel parcel = Parcel.obtain();
        ParcelUtils.writeStringToParcel(parcel, "粤B12345");
        ParcelUtils.writeStringToParcel(parcel, null);
        // Rewinds the parcel, since reads start at the current position, which sits after the last
        // write.
        parcel.setDataPosition(0);
        assertEquals("粤B12345", ParcelUtils.readStringFromParcel(parcel));
        // The null comes back as null, not as an empty string.
        assertNull(ParcelUtils.readStringFromParcel(parcel));
        parcel.recycle();
    }

    @Test
    public void addSubmitResultParserReadsTheKeysThatArePresent() throws Exception {
        // The flag arrives as the string True and still reads as true.
        AddSubmitResult result = new AddSubmitResultParser().parse(new JSONObject("{\"flag\":\"True\",\"msg\":\"ok\",\"id\":\"9\"}"));
        assertTrue(result.getFlag());
        assertEquals("ok", result.getMsg());
        assertEquals("9", result.getId());
        AddSubmitResult empty = new AddSubmitResultParser().parse(new JSONObject("{}"));
        // Missing keys leave every field null, so getFlag returns a boxed value that may be null.
        assertNull(empty.getFlag());
        assertNull(empty.getMsg());
        assertNull(empty.getId());
    }
}
