/*
 * Exposes a static int seed that class initialization always sets to 0.
 */
package app.hash;

public abstract class SeedHolder {
    public static final int seed;

    static {
        seed = 0;
        System.currentTimeMillis();
    }
}
