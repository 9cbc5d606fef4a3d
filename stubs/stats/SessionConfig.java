// Stand-in for the ByteDance AppLog SDK's start-up configuration (the SDK is not served here).
package stats;

import handler.EventHandler;

public class SessionConfig {
    public boolean enabled;
    public int logLevel;
    public boolean debug;
    public String appId;
    public String channel;
    public String key;
    public EventHandler callbacks;
    public boolean autoTrack;
    public String spName;
}
