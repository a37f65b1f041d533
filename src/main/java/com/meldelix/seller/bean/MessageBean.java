/*
 * Wraps one page of messages as a list of items, each holding a title, body text and creation time
 * as strings with no parsing.
 */
package com.meldelix.seller.bean;

import java.util.List;

/**
 * One page of shop messages (Seller_Message getSellerMsg).
 */
public class MessageBean {
    /**
     * Null when the answer has no items key, so callers must check before iterating; the getter
     * returns this list itself, not a copy.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String message_title;
        private String message_content;
        /**
         * Time kept as sent; no date parsing happens here.
         */
        private String message_create_time;

        public String getMessage_title() {
            return message_title;
        }

        public void setMessage_title(String message_title) {
            this.message_title = message_title;
        }

        public String getMessage_content() {
            return message_content;
        }

        public void setMessage_content(String message_content) {
            this.message_content = message_content;
        }

        public String getMessage_create_time() {
            return message_create_time;
        }

        public void setMessage_create_time(String message_create_time) {
            this.message_create_time = message_create_time;
        }
    }
}
