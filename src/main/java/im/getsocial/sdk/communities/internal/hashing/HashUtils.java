/*
 * Turns a list of ids into a SHA-256 digest written as 64 lowercase hex digits, so equal lists in
 * the same order give the same text.
 */
package im.getsocial.sdk.communities.internal.hashing;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * Hashes of id lists, as hex text: equal lists give equal hashes.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static String hash(List<String> ids) {
        try {
            // Order matters: [a, b] and [b, a] join to different text and so hash differently.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(String.join(",", ids).getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the digest as a positive number; %064x pads the leading zeros that
            // BigInteger drops, keeping the length at 64.
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
