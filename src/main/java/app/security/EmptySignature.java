/*
 * A Key that adds nothing to a disk-cache digest, used through the shared INSTANCE, and prints a
 * fixed name.
 */
package app.security;

import Y0.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
