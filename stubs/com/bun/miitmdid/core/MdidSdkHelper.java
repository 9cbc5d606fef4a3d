// Stand-in for the MSA OAID SDK (a vendor download, not served here). The device reports no OAID
// support: the listener hears once that the identifiers are unsupported.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;
    private static String cert = "";

    public static boolean InitCert(Context context, String pem) {
        cert = pem == null ? "" : pem;
        return !cert.isEmpty();
    }

    public static int InitSdk(Context context, boolean logging, IIdentifierListener listener) {
        listener.onSupport(new IdSupplier() {
            @Override public boolean isSupported() { return false; }
            @Override public boolean isLimited() { return false; }
            @Override public String getOAID() { return ""; }
        });
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
