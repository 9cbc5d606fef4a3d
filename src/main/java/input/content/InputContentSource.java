/*
 * Describes committed content by its URIs and description, exposes the raw platform object and can
 * request read permission.
 */
package input.content;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentSource {
    ClipDescription getDescription();

    Object getRawInfo();

    Uri getContentUri();

    void requestPermission();

    Uri getLinkUri();
}
