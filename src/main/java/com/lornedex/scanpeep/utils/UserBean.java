/*
 * The QQ profile fields the app keeps, read by Gson from the profile reply.
 */
package com.lornedex.scanpeep.utils;

public class UserBean {

    private String nickname;
    private String figureurl_qq_1;

    public String getNickname() {
        return nickname;
    }

    public String getFigureurl_qq_1() {
        return figureurl_qq_1;
    }
}
