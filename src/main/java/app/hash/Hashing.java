/*
 * Provides one shared SHA-256 hash function, built when this class first initializes.
 */
package app.hash;

public abstract class Hashing {
    public static final Sha256Function SHA_256 = new Sha256Function();
}
