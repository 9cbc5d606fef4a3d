// Stand-in for the MSA OAID SDK's identifier supplier (the SDK is not served here).
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();
}
