// Stand-in for the NIM instant-messaging SDK (not the real library): the client's online status.
package com.netease.nimlib.sdk;

public enum StatusCode {
    LOGINED,
    /** The account or token was refused. */
    PWD_ERROR;

    /** Statuses the client does not recover from by logging in again by itself. */
    public boolean wontAutoLogin() {
        return this == PWD_ERROR;
    }
}
