// Stand-in for the NIM instant-messaging SDK (not the real library): the kind of message.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text,
    image
}
