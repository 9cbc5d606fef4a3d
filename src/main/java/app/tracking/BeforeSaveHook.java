/*
 * Hook called before an event is saved: it reassigns the event's property object only when it is
 * non-empty, and it logs any failure under the LifeHook tag instead of rethrowing it.
 */
package app.tracking;

import java.util.Collections;

import org.json.JSONObject;

import session.SessionConfig;

/**
 * 处理待保存事件的生命周期钩子回调类
 */
public final class BeforeSaveHook {
    public final SdkContext owner;

    public BeforeSaveHook(final SdkContext sdkContext) {
        this.owner = sdkContext;
    }

    public final void beforeEventSave(Event event) {
        final SdkContext context = owner;
        try {
            JSONObject properties = event.properties;
            if (properties == null) {
                properties = new JSONObject();
            }

            SessionConfig config = context.config.sessionConfig;
            // A null or empty properties object leaves event.properties untouched.
            if (properties.length() > 0) {
                event.properties = properties;
            }
        } catch (Throwable e) {
            context.core.logger.log(
                    4,
                    4,
                    Collections.singletonList("LifeHook"),
                    e,
                    "Do beforeEventSave failed");
        }
    }
}
