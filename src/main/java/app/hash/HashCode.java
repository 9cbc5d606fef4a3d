/*
 * Gives hash values byte-based equality, an int hash and lowercase hex text. Each method reads the
 * bytes through a ByteArrayHashCode cast, so every instance, and every HashCode it is compared
 * with, must be that subclass. equals compares all bytes, hashCode packs up to the first four
 * bytes least significant first, and toString prints two hex digits per byte.
 */
package app.hash;

import B1.MessageFormatter;

public abstract class HashCode {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    @Override
    public final boolean equals(Object object) {
        if (object instanceof HashCode) {
            HashCode hashCode = (HashCode) object;
            byte[] bytes = ((ByteArrayHashCode) this).bytes;
            if (bytes.length * 8 == ((ByteArrayHashCode) hashCode).bytes.length * 8) {
                byte[] otherBytes = ((ByteArrayHashCode) hashCode).bytes;
                if (bytes.length == otherBytes.length) {
                    // Compares every byte without stopping early.
                    int same = 1;
                    for (int index = 0; index < bytes.length; index++) {
                        // same stays 1 only if every pair matches; one mismatch, say at index 0,
                        // sets it to 0, and later matches cannot restore it.
                        same &= bytes[index] == otherBytes[index] ? 1 : 0;
                    }
                    return same != 0;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        byte[] bytes = ((ByteArrayHashCode) this).bytes;
        if (bytes.length * 8 < 32) {
            // With fewer than four bytes, packs them least significant first, e.g. {0x01, 0x02}
            // gives 0x0201 = 513; at least one byte is required.
            int value = bytes[0] & 255;
            for (int index = 1; index < bytes.length; index++) {
                value |= (bytes[index] & 255) << (index * 8);
            }
            return value;
        }
        boolean enoughBytes = true;
        if (bytes.length < 4) {
            enoughBytes = false;
        }
        int length = bytes.length;
        if (!enoughBytes) {
            throw new IllegalStateException(MessageFormatter.format("HashCode#asInt() requires >= 4 bytes (it only has %s bytes).", length));
        }
        // Uses only the first four bytes, least significant first: {01, 02, 03, 04, 05} gives
        // 0x04030201.
        return (bytes[0] & 255) | ((bytes[1] & 255) << 8) | ((bytes[2] & 255) << 16) | ((bytes[3] & 255) << 24);
    }

    @Override
    public final String toString() {
        ByteArrayHashCode byteArrayHashCode = (ByteArrayHashCode) this;
        StringBuilder builder = new StringBuilder(byteArrayHashCode.bytes.length * 2);
        for (byte b : byteArrayHashCode.bytes) {
            char[] digits = HEX_DIGITS;
            // The mask drops the sign bits that the shift copies in, so byte -1 prints as ff.
            builder.append(digits[(b >> 4) & 15]);
            builder.append(digits[b & 15]);
        }
        return builder.toString();
    }
}
