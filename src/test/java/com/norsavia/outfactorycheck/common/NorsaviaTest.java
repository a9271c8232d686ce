/*
 * Drives the app's login call against a LoopbackServer started with a chosen status and body, then
 * checks both sides: the request the client sent and the PersonResult or exception that came back.
 * The first test gives Robolectric's TelephonyManager a device id before logging in. It then reads
 * the JSON that follows the data= prefix of the recorded request and matches its fields and the
 * parsed person. The second test sends login through assertThrows once for each reply the client
 * must refuse.
 */
package com.norsavia.outfactorycheck.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;

import com.norsavia.outfactorycheck.LoopbackServer;
import com.norsavia.outfactorycheck.NorsaviaApp;
import com.norsavia.outfactorycheck.common.error.NorsaviaCredentialsException;
import com.norsavia.outfactorycheck.common.error.NorsaviaException;
import com.norsavia.outfactorycheck.common.type.PersonResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NorsaviaTest {

    /**
     * The cast holds because Robolectric creates the app's own application class, so the tests
     * reach its Norsavia client and system services.
     */
    private final NorsaviaApp app = (NorsaviaApp) RuntimeEnvironment.getApplication();

    @Test
    public void loginSendsNamePasswordAndDeviceIdAndReturnsThePerson() throws Exception {
        // The id must be set before login, because the client reads it while building the request,
        // where it appears as imei.
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
        String person = "{\"flag\":true,\"Id\":\"1\",\"Name\":\"王师傅\",\"PersonName\":\"guard\","
                + "\"CompanyName\":\"示例工厂\",\"DepartName\":\"保卫部\"}";
        try (LoopbackServer server = new LoopbackServer(200, person)) {
            PersonResult result = app.getNorsavia().login("guard", "123456");
            // The recorded body begins with data= followed by JSON, so cutting that prefix leaves
            // JSON to parse.
            JSONObject sent = new JSONObject(server.lastRequest.substring("data=".length()));
            assertEquals("guard", sent.getString("PersonName"));
            assertEquals("123456", sent.getString("PassWord"));
            assertEquals("860000000000001", sent.getString("imei"));
            assertTrue(result.getFlag());
            assertEquals("1", result.getId());
            assertEquals("王师傅", result.getName());
            assertEquals("保卫部", result.getDepartName());
        }
    }

    @Test
    public void answersTheClientCannotUseEndInExceptions() throws Exception {
        // A 401 must map to the credentials exception even with an empty body. A 500 fails even
        // with valid JSON, and a 200 carrying HTML or cut-off JSON must fail rather than parse.
        assertThrows(401, "", NorsaviaCredentialsException.class);
        assertThrows(500, "{\"flag\":true}", NorsaviaException.class);
        assertThrows(200, "<html></html>", NorsaviaException.class);
        assertThrows(200, "{\"flag\":", NorsaviaException.class);
    }

    /**
     * Only NorsaviaException is caught, so the expected class must be that class or a subclass.
     * getClass is compared exactly, so a subclass never passes for its parent. The AssertionError
     * from fail is not caught and ends the test.
     */
    private void assertThrows(int status, String body, Class<? extends Exception> expected) throws Exception {
        try (LoopbackServer server = new LoopbackServer(status, body)) {
            app.getNorsavia().login("guard", "123456");
            fail("no exception for " + status + " " + body);
        } catch (NorsaviaException e) {
            assertEquals(expected, e.getClass());
        }
    }
}
