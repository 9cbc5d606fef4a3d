// Stand-in for the ByteDance AppLog SDK's logger type (the SDK is not served here).
package logging;

public interface Logger {
}
