// Stand-in for the NIM instant-messaging SDK (not the real library): message and recent-list events.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgServiceObserve {
    /** Messages that reached the signed-in account. */
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);

    /** The recent list, each time a conversation changes. */
    void observeRecentContact(Observer<List<RecentContact>> observer, boolean register);
}
