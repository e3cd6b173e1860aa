package common;

import java.util.Objects;

/**
 * Hashing helpers for the compact hash table.
 */
public class HashSupport {
    private static final int C1 = 0xcc9e2d51;
    private static final int C2 = 0x1b873593;

    /**
     * The key's hashCode (0 for null) spread over all bits with the Murmur3 mixing step, so
     * hash codes that differ only in high bits still land in different buckets.
     */
    public static int smearedHash(Object o) {
        // Null and any key whose hashCode is 0 both smear to 0.
        int hashCode = o == null ? 0 : o.hashCode();
        // The products wrap on overflow; only the low 32 bits are kept.
        return C2 * Integer.rotateLeft(hashCode * C1, 15);
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
