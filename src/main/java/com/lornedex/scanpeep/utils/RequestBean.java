/*
 * The backend's reply {"status":…,"message":…,"data":{…}}, read by Gson; data carries the issued
 * token when status is true.
 */
package com.lornedex.scanpeep.utils;

public class RequestBean {

    private Boolean status;
    private String message;
    private TokenDataBean data;

    public Boolean getstatus() {
        return status;
    }

    public String getmessage() {
        return message;
    }

    public TokenDataBean getdata() {
        return data;
    }
}
