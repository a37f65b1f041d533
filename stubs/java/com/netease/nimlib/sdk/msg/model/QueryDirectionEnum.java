// Stand-in for the NIM instant-messaging SDK (not the real library): which way a history query goes from its anchor.
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    /** Messages older than the anchor, newest first. */
    QUERY_OLD
}
