/*
 * Adapts a Hasher to OutputStream. Each write form first checks the Hasher's done flag and throws
 * IllegalStateException if it is set; otherwise it feeds the bytes straight into the Hasher's
 * MessageDigest.
 */
package app.hash;

import java.io.OutputStream;

public final class HasherOutputStream extends OutputStream {
    /**
     * Declared as HashSink but always built from a Hasher, and each write casts it back to Hasher.
     */
    public final HashSink hasher;

    public HasherOutputStream(Hasher hasher) {
        this.hasher = hasher;
    }

    @Override
    public final String toString() {
        return "Funnels.asOutputStream(" + hasher + ")";
    }

    @Override
    public final void write(int b) {
        // Only the low eight bits of b reach the digest; e.g. 0x1FF becomes -1 (0xff).
        byte value = (byte) b;
        if (((Hasher) hasher).done) {
            throw new IllegalStateException("Cannot re-use a Hasher after calling hash() on it");
        }
        ((Hasher) hasher).digest.update(value);
    }

    @Override
    public final void write(byte[] bytes) {
        Hasher hasher = (Hasher) this.hasher;
        // These getClass() calls throw NullPointerException for a null hasher or array before
        // anything is hashed.
        hasher.getClass();
        bytes.getClass();
        int length = bytes.length;
        if (hasher.done) {
            throw new IllegalStateException("Cannot re-use a Hasher after calling hash() on it");
        }
        hasher.digest.update(bytes, 0, length);
    }

    @Override
    public final void write(byte[] bytes, int off, int len) {
        Hasher hasher = (Hasher) this.hasher;
        hasher.getClass();
        com.bumptech.glide.d_2.g(off, off + len, bytes.length);
        if (hasher.done) {
            throw new IllegalStateException("Cannot re-use a Hasher after calling hash() on it");
        }
        hasher.digest.update(bytes, off, len);
    }
}
