// Stand-in for the NIM instant-messaging SDK (not the real library): whether a message was sent (Out) or received (In) by the signed-in account.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out,
    In
}
