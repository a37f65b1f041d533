// Stand-in for the NIM instant-messaging SDK (not the real library): the result of an asynchronous call, delivered on the main thread.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    /** code: the server's status, e.g. 302 for a wrong account or token. */
    void onFailed(int code);

    void onException(Throwable exception);
}
