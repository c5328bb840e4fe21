/*
 * Read-only holder for an access token and its expires_in value.
 */
package com.lornedex.scanpeep.utils;

public class TokenDataBean {

    private Integer expires_in;
    private String access_token;

    public Integer getExpires_in() {
        return expires_in;
    }

    public String getAccess_token() {
        return access_token;
    }

}
