/*
 * Part of a plain stand-in for the QQ open SDK (com.tencent.tauth, com.tencent.connect), a sign-in
 * service that no registry here serves and that is not rebuilt. Only the members the app calls
 * are here.
 */
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    @Override
    public String toString() {
        return "errorCode: " + errorCode + ", errorMsg: " + errorMessage + ", errorDetail: " + errorDetail;
    }
}
