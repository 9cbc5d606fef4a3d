/*
 * Adapts the platform InputContentInfo to InputContentSource, forwarding every getter and the
 * permission request to one wrapped instance. The instance is either built here from a content
 * URI, description and link URI, or taken from an existing object passed in.
 */
package input.content;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements InputContentSource {
    public final InputContentInfo info;

    /**
     * Builds a fresh platform InputContentInfo, so it needs an API level where that class exists.
     */
    public InputContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override // input.content.InputContentSource
    public final ClipDescription getDescription() {
        return this.info.getDescription();
    }

    @Override // input.content.InputContentSource
    public final Object getRawInfo() {
        // Hands back the wrapped platform object itself, so callers can pass it to platform APIs
        // that expect InputContentInfo.
        return this.info;
    }

    @Override // input.content.InputContentSource
    public final Uri getContentUri() {
        return this.info.getContentUri();
    }

    @Override // input.content.InputContentSource
    public final void requestPermission() {
        this.info.requestPermission();
    }

    /**
     * The object must be an InputContentInfo, or the cast throws ClassCastException.
     */
    public InputContentInfoWrapper(Object obj) {
        this.info = (InputContentInfo) obj;
    }

    @Override // input.content.InputContentSource
    public final Uri getLinkUri() {
        return this.info.getLinkUri();
    }
}
