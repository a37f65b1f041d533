// Stand-in for the NIM instant-messaging SDK (not the real library): one message of a conversation.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.io.Serializable;

public interface IMMessage extends Serializable {
    /** The other party of the conversation. */
    String getSessionId();

    MsgDirectionEnum getDirect();

    MsgTypeEnum getMsgType();

    MsgAttachment getAttachment();

    String getContent();

    /** Asks for a read receipt. */
    void setMsgAck();
}
