/*
 * Immutable wrapper that carries a single IOException as a value.
 */
package download;

import java.io.IOException;

public final class IOFailure {
    public final IOException cause;
    public IOFailure(IOException iOException) {
        this.cause = iOException;
    }
}
