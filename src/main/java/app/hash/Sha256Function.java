/*
 * Describes SHA-256 hashing. The constructor obtains a SHA-256 MessageDigest and records its
 * output length and whether it can be cloned; toString reports a fixed name.
 */
package app.hash;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha256Function extends AbstractHashFunction implements Serializable {
    public final MessageDigest digest;
    public final int digestLength;
    public final boolean cloneable;

    public final String name = "Hashing.sha256()";

    public Sha256Function() {
        boolean supportsClone;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            this.digest = messageDigest;
            this.digestLength = messageDigest.getDigestLength();
            try {
                // The clone is only a probe and is discarded; what matters is whether it succeeds
                // or throws CloneNotSupportedException.
                messageDigest.clone();
                supportsClone = true;
            } catch (CloneNotSupportedException ignored) {
                supportsClone = false;
            }
            this.cloneable = supportsClone;
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this path is not expected to run.
            throw new AssertionError(e);
        }
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
