/*
 * Mutable per-request state that RequestTask reads and writes while synchronized on the instance.
 */
package download;

public final class CallHolder {
    public l5.j_2 call;
    public boolean done;
    public boolean canceled;
}
