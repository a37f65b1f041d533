// Stand-in for the NIM instant-messaging SDK (not the real library): the kind of conversation.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P
}
