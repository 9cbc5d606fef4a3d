// Stand-in for the ByteDance AppLog SDK's callback type (the SDK is not served here).
package handler;

public interface EventHandler {
}
