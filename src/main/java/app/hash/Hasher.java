/*
 * Pairs a MessageDigest with a buffer size and a done flag; HasherOutputStream refuses every write
 * once done is true.
 */
package app.hash;

import R0.ErrorReporter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class Hasher extends ErrorReporter {
    public final MessageDigest digest;
    public final int bufferSize;

    public boolean done;

    public Hasher(MessageDigest digest, int bufferSize) {
        ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        this.digest = digest;
        this.bufferSize = bufferSize;
    }
}
