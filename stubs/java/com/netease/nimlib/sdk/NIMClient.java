// Stand-in for the NIM instant-messaging SDK (not the real library): the entry point; every service is the one client that keeps its conversations on the mall server.
package com.netease.nimlib.sdk;

public class NIMClient {

    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(ImClient.get());
    }
}
