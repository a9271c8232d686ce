package com.norsavia.outfactorycheck.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.security.Provider;
import java.security.Security;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * CryptoUtil is plain Java and runs on the JVM's own providers. Robolectric's tests in this JVM
 * put Conscrypt first, whose SHA1PRNG mixes the seed with its own entropy, so it steps aside here.
 */
public class CryptoUtilTest {
    private static Provider conscrypt;

    @BeforeClass
    public static void plainJvmProviders() {
        conscrypt = Security.getProvider("Conscrypt");
        Security.removeProvider("Conscrypt");
    }

    @AfterClass
    public static void restoreProviders() {
        if (conscrypt != null) {
            Security.insertProviderAt(conscrypt, 1);
        }
    }

    @Test
    public void cryptoRoundTripsUnderItsSeedAndHashes() throws Exception {
        String encrypted = CryptoUtil.encrypt("seed", "pass CC20261215001");
        assertTrue(encrypted.matches("[0-9A-F]+"));
        assertEquals("pass CC20261215001", CryptoUtil.decrypt("seed", encrypted));
        assertNotEquals(encrypted, CryptoUtil.encrypt("other seed", "pass CC20261215001"));
        assertEquals("6162", CryptoUtil.toHex("ab"));
        assertEquals("ab", CryptoUtil.fromHex("6162"));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", CryptoUtil.getMd5("abc"));
    }
}
