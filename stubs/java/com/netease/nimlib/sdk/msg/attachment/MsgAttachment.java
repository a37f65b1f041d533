// Stand-in for the NIM instant-messaging SDK (not the real library): what a non-text message carries.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
}
