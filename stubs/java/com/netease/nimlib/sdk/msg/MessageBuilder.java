// Stand-in for the NIM instant-messaging SDK (not the real library): builds messages to the given account from the signed-in one.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.ImClient;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class MessageBuilder {

    /** A message with no content at the given time: an anchor for history queries. */
    public static IMMessage createEmptyMessage(String account, SessionTypeEnum sessionType, long time) {
        return new ImClient.Message(account, ImClient.get().account(), MsgDirectionEnum.Out, MsgTypeEnum.text, "", time, null);
    }

    public static IMMessage createTextMessage(String account, SessionTypeEnum sessionType, String text) {
        return new ImClient.Message(account, ImClient.get().account(), MsgDirectionEnum.Out, MsgTypeEnum.text, text,
                System.currentTimeMillis(), null);
    }

    /** The file is uploaded when the message is sent. */
    public static IMMessage createImageMessage(String account, SessionTypeEnum sessionType, File file,
                                               String displayName, String nosTokenScene) {
        return new ImClient.Message(account, ImClient.get().account(), MsgDirectionEnum.Out, MsgTypeEnum.image, "",
                System.currentTimeMillis(), new ImageAttachment(file.getPath(), null));
    }
}
