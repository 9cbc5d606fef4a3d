// Stand-in for the ByteDance AppLog SDK's default key holder (the SDK is not served here).
package common;

public class DefaultKeys {
    public static final String key = "";
}
