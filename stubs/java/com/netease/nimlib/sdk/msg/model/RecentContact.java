// Stand-in for the NIM instant-messaging SDK (not the real library): one conversation of the recent list: its partner, last message and unread count.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface RecentContact {
    String getContactId();

    SessionTypeEnum getSessionType();

    /** The sender of the last message. */
    String getFromAccount();

    String getFromNick();

    int getUnreadCount();

    /** The last message's text. */
    String getContent();

    /** The last message's time in ms. */
    long getTime();
}
