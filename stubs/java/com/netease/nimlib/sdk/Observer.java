// Stand-in for the NIM instant-messaging SDK (not the real library): an event listener, called on the main thread.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
