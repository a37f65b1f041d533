// Stand-in for the NIM instant-messaging SDK (not the real library): the pending result of a call.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
