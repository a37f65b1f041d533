// Stand-in for the NIM instant-messaging SDK (not the real library): a pending result that can be given up.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
