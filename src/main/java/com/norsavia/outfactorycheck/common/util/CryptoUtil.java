/*
 * Turns text into password-encrypted hex strings and back, and also offers hex and MD5 helpers.
 * encrypt draws a random salt and stretches the seed into an AES key with PBKDF2. It seals the
 * text with AES-GCM under a random IV and joins the salt and sealed bytes as uppercase hex;
 * decrypt splits that same layout in the same order. Each method first checks the shared $change
 * hook and, when it is set, hands its arguments to that object instead of running its own body.
 * The constructors, access$super and the super$ methods only route construction and Object calls
 * through that hook.
 */
package com.norsavia.outfactorycheck.common.util;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {
    // Instant Run hook; when set, calls are redirected to the patched implementation
    public static IncrementalChange $change;
    public static final String KEY = "YOUR_CRYPTO_KEY";
    /**
     * Digits are indexed by nibble value, so toHex always writes uppercase.
     */
    private final static String HEX = "0123456789ABCDEF";
    // The hex text is salt, then IV, then the AES-GCM ciphertext with its tag.
    private final static int SALT_LENGTH = 16;
    /**
     * Both lengths are fixed, so decrypt can find where the salt and IV end without any length
     * prefix in the text.
     */
    private final static int IV_LENGTH = 12;


    /**
     * Worked size: 5 bytes of cleartext give 16 salt + 12 IV + 5 + 16 tag = 49 bytes, or 98 hex
     * characters. The salt and IV are fresh on each call, so the same seed and text give different
     * output every time.
     */
    public static String encrypt(String seed, String cleartext)
            throws Exception {
        if ($change != null) return (String) $change._access$dispatch("encrypt.(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", new Object[]{seed, cleartext});
        byte[] salt = new byte[SALT_LENGTH];
        new SecureRandom().nextBytes(salt);
        // getBytes uses the platform default charset here and in decrypt, so both sides must share
        // it for the key and text to match.
        byte[] rawKey = getRawKey(seed.getBytes(), salt);
        byte[] result = encrypt(rawKey, cleartext.getBytes());
        return toHex(salt) + toHex(result);
    }

    /**
     * Reverses encrypt by taking the first 16 bytes as the salt that re-derives the key and
     * passing the rest to the byte decrypt. A wrong seed or altered hex makes the GCM tag check
     * throw rather than return garbage. Input shorter than 32 hex characters makes copyOfRange
     * throw because its start passes the end.
     */
    public static String decrypt(String seed, String encrypted)
            throws Exception {
        if ($change != null) return (String) $change._access$dispatch("decrypt.(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", new Object[]{seed, encrypted});
        byte[] enc = toByte(encrypted);
        byte[] rawKey = getRawKey(seed.getBytes(), Arrays.copyOf(enc, SALT_LENGTH));
        byte[] result = decrypt(rawKey, Arrays.copyOfRange(enc, SALT_LENGTH, enc.length));
        return new String(result);
    }

    /**
     * PBKDF2 with HMAC-SHA1, 10000 rounds and 128 bits yields a 16-byte key, so the cipher is
     * AES-128. Encrypting and decrypting must use the same seed, salt and parameters, or the keys
     * differ.
     */
    private static byte[] getRawKey(byte[] seed, byte[] salt) throws Exception {
        if ($change != null) return (byte[]) $change._access$dispatch("getRawKey.([B[B)[B", new Object[]{seed, salt});
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        PBEKeySpec spec = new PBEKeySpec(new String(seed).toCharArray(), salt, 10000, 128);

        byte[] raw = factory.generateSecret(spec).getEncoded();
        return raw;
    }

    /**
     * Returns the IV followed by the ciphertext and its 16-byte tag, which is the layout the byte
     * decrypt reads.
     */
    private static byte[] encrypt(byte[] raw, byte[] clear) throws Exception {
        if ($change != null) return (byte[]) $change._access$dispatch("encrypt.([B[B)[B", new Object[]{raw, clear});
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new GCMParameterSpec(128, iv));
        // copyOf builds a buffer of 12 + outputSize bytes with the IV in front and zeros after.
        // For GCM encryption, outputSize is the clear length plus 16 tag bytes, and doFinal fills
        // the buffer from offset 12.
        byte[] encrypted = Arrays.copyOf(iv, IV_LENGTH + cipher.getOutputSize(clear.length));
        cipher.doFinal(clear, 0, clear.length, encrypted, IV_LENGTH);

        return encrypted;

    }

    private static byte[] decrypt(byte[] raw, byte[] encrypted)
            throws Exception {
        if ($change != null) return (byte[]) $change._access$dispatch("decrypt.([B[B)[B", new Object[]{raw, encrypted});
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The IV is read from the first 12 bytes, and the 128-bit tag length must match the one
        // encrypt used.
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new GCMParameterSpec(128, encrypted, 0, IV_LENGTH));
        // doFinal checks the tag before returning anything and throws AEADBadTagException on a
        // mismatch.
        byte[] decrypted = cipher.doFinal(encrypted, IV_LENGTH, encrypted.length - IV_LENGTH);

        return decrypted;
    }

    public static String toHex(String txt) {
        if ($change != null) return (String) $change._access$dispatch("toHex.(Ljava/lang/String;)Ljava/lang/String;", new Object[]{txt});
        return toHex(txt.getBytes());
    }

    public static String fromHex(String hex) {
        if ($change != null) return (String) $change._access$dispatch("fromHex.(Ljava/lang/String;)Ljava/lang/String;", new Object[]{hex});
        return new String(toByte(hex));
    }

    /**
     * Reads two characters per byte, in either case. An odd trailing character is dropped, and
     * non-hex characters throw NumberFormatException. Example: "0aFF" gives 0x0a, then 255, whose
     * byteValue is -1.
     */
    public static byte[] toByte(String hexString) {
        if ($change != null) return (byte[]) $change._access$dispatch("toByte.(Ljava/lang/String;)[B", new Object[]{hexString});
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2),
                    16).byteValue();
        return result;
    }

    public static String toHex(byte[] buf) {
        if ($change != null) return (String) $change._access$dispatch("toHex.([B)Ljava/lang/String;", new Object[]{buf});
        // Both a null array and an empty array give an empty string.
        if (buf == null)
            return "";
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }
        return result.toString();
    }

    private static void appendHex(StringBuffer sb, byte b) {
        if ($change != null) {
            $change._access$dispatch("appendHex.(Ljava/lang/StringBuffer;B)V", new Object[]{sb, new Byte(b)});
        } else {
            // The mask undoes sign extension. For b = -1 (0xFF), b >> 4 is -1, and & 0x0f turns it
            // into 15, giving 'F'; without the mask charAt would receive a negative index.
            sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
        }
    }

    /**
     * Returns 32 lowercase hex characters, unlike toHex, which writes uppercase.
     */
    public static String getMd5(String original) {
        if ($change != null) return (String) $change._access$dispatch("getMd5.(Ljava/lang/String;)Ljava/lang/String;", new Object[]{original});
        try {
            MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(original.getBytes());
            return getHashString(mDigest);
        } catch (Exception e) {
            // falls back to the original text
        }

        return original;
    }

    private static String getHashString(MessageDigest digest) {
        if ($change != null) return (String) $change._access$dispatch("getHashString.(Ljava/security/MessageDigest;)Ljava/lang/String;", new Object[]{digest});
        StringBuilder builder = new StringBuilder();
        for (byte b : digest.digest()) {
            // Each nibble is written separately so that bytes below 16 keep their leading zero:
            // 0x0a gives "0" then "a", not a lone "a".
            builder.append(Integer.toHexString((b >> 4) & 0xf));
            builder.append(Integer.toHexString(b & 0xf));
        }
        return builder.toString();
    }

    /**
     * initInstance does nothing further unless $change is set.
     */
    public CryptoUtil() {
        initInstance();
    }

    CryptoUtil(Object[] args, InstantReloadException reloadException) {
        initFromArgs(args, reloadException);
    }

    // Instant Run entry point for calling Object's methods on a patched instance
    public static Object access$super(CryptoUtil util, String name, Object... args) {
        try {
            Object result;
            // Chooses by the hash of the requested name. Each known hash calls the matching super$
            // method, boxing int and boolean results and returning null for void ones; an unknown
            // hash throws InstantReloadException.
            switch (name.hashCode()) {
                case -2128160755:
                    result = util.super$toString();
                    break;
                case -1600833221:
                    util.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    util.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    util.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    util.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    util.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = util.super$getClass();
                    break;
                case 244142972:
                    util.super$wait();
                    result = null;
                    break;
                case 1403628309: {
                    int hashCode = util.super$hashCode();
                    result = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = util.super$equals(args[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = util.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/norsavia/outfactorycheck/common/util/CryptoUtil"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * When the hook is set, this asks it for constructor arguments, passing an array that holds
     * itself. It checks the result in initFromArgs and then lets the hook run the body on this
     * instance.
     */
    private void initInstance() {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[1];
            args[0] = args;
            initFromArgs((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/norsavia/outfactorycheck/common/util/CryptoUtil;)V", this);
        }
    }

    private void initFromArgs(Object[] args, InstantReloadException reloadException) {
        try {
            String name = (String) args[0];
            // Matches on the hash of the first argument: one value does nothing, another reruns
            // initInstance, and any other throws InstantReloadException.
            switch (name.hashCode()) {
                case -1968665286:
                    break;
                case 1624003025:
                    initInstance();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/norsavia/outfactorycheck/common/util/CryptoUtil"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The RuntimeException return type is never produced. It lets callers write throw
        // rethrow$(...) so the compiler sees the path end there.
        throw (T) thrown;
    }

    /**
     * The super$ methods expose Object's own implementations so that access$super can reach them
     * by name.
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

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
