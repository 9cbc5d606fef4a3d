// Stand-in for the MSA OAID SDK's listener (the SDK is not served here).
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
