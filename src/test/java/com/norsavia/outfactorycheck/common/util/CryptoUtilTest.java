/*
 * Checks CryptoUtil from outside. Seeded encrypt and decrypt must round-trip through uppercase
 * hex, and a different seed must change the output. The hex and MD5 helpers must match known
 * values, and tampered or patterned input must not slip through.
 */
package com.norsavia.outfactorycheck.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs on the host's security providers, as the app does. */
@RunWith(RobolectricTestRunner.class)
public class CryptoUtilTest {

    @Test
    public void cryptoRoundTripsUnderItsSeedAndHashes() throws Exception {
        String encrypted = CryptoUtil.encrypt("seed", "pass CC20261215001");
        assertTrue(encrypted.matches("[0-9A-F]+"));
        assertEquals("pass CC20261215001", CryptoUtil.decrypt("seed", encrypted));
        assertNotEquals(encrypted, CryptoUtil.encrypt("other seed", "pass CC20261215001"));
        assertEquals("6162", CryptoUtil.toHex("ab"));
        assertEquals("ab", CryptoUtil.fromHex("6162"));
        // The MD5 digest of abc, written as lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", CryptoUtil.getMd5("abc"));
    }

    @Test
    public void equalBlocksEncryptDifferentlyAndAChangedTextIsRefused() throws Exception {
        String block = "CC20261215001XYZ";
        String encrypted = CryptoUtil.encrypt("seed", block + block);
        // The block is 16 ASCII characters, which is one 16-byte block, so the plaintext holds two
        // equal blocks. The regex looks for any 32 hex digits repeated back to back, which equal
        // ciphertext blocks would produce.
        assertFalse(encrypted.matches(".*(.{32})\\1.*"));
        int end = encrypted.length();
        // Flips one hex digit 40 characters from the end, turning 0 into 1 and anything else into
        // 0, so the text surely differs. decrypt must then throw instead of returning text.
        String changed = encrypted.substring(0, end - 40) + (encrypted.charAt(end - 40) == '0' ? '1' : '0') + encrypted.substring(end - 39);
        try {
            CryptoUtil.decrypt("seed", changed);
            fail("a changed text decrypted");
        } catch (Exception expected) {
        }
    }
}
