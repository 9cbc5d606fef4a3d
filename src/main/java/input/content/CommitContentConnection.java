/*
 * Wraps an InputConnection so that rich content committed by a keyboard reaches a callback before
 * the wrapped connection sees it. On API 25 and above, a non-null InputContentInfo is wrapped into
 * a request for the callback; otherwise the callback gets null. The wrapped connection handles the
 * commit only when the callback returns false.
 */
package input.content;

import callback.CommitCallback;

import ui.ContentRequest;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class CommitContentConnection extends InputConnectionWrapper {
    /**
     * Consulted on every commitContent call, so it must be non-null.
     */
    public final CommitCallback callback;

    public CommitContentConnection(InputConnection inputConnection, CommitCallback callback) {
        // Passing false makes the wrapper non-mutable, so its target stays the connection given
        // here.
        super(inputConnection, false);
        this.callback = callback;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        ContentRequest contentRequest = null;
        // InputContentInfo exists only from API 25, so on older devices no wrapper is built even
        // when an info object is passed.
        InputContentInfoWrapper inputContentInfoWrapper = inputContentInfo != null && Build.VERSION.SDK_INT >= 25 ? new InputContentInfoWrapper(inputContentInfo) : null;
        CommitCallback commitCallback = this.callback;
        if (inputContentInfoWrapper != null) {
            // The request is tagged with the fixed code 15 and carries the wrapper, not the raw
            // info.
            contentRequest = new ContentRequest(15, inputContentInfoWrapper);
        }
        // The || short-circuits, so when the callback reports the content as handled, the wrapped
        // connection is never asked to commit it.
        return commitCallback.onCommitContent(contentRequest, i, bundle) || super.commitContent(inputContentInfo, i, bundle);
    }
}
