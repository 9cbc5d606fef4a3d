/*
 * Stores a hash's raw bytes, kept by reference, for HashCode's equality, hashing and hex text.
 */
package app.hash;

import java.io.Serializable;

public final class ByteArrayHashCode extends HashCode implements Serializable {
    public final byte[] bytes;

    public ByteArrayHashCode(byte[] bytes) {
        // Throws NullPointerException for a null array.
        bytes.getClass();
        this.bytes = bytes;
    }
}
