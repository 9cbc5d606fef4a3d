// Stand-in for the Tencent QQ Open SDK (not served): the result listener of an SDK call.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
