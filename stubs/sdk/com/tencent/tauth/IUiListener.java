/*
 * Part of a plain stand-in for the QQ open SDK (com.tencent.tauth, com.tencent.connect), a sign-in
 * service that no registry here serves and that is not rebuilt. Only the members the app calls
 * are here.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
