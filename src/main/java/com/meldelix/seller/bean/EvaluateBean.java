/*
 * Maps an evaluation answer: a status code, a message and evaluations grouped in nested lists.
 * Every value of an entry is a String except its picture list, so callers parse numbers such as
 * scores or price themselves.
 */
package com.meldelix.seller.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * An order's evaluations: one list per goods, the first evaluation and then any follow-up.
 */
public class EvaluateBean {
    /**
     * Answer status, kept as an int unlike the string fields of the entries.
     */
    private int status;
    private String msg;
    /**
     * The outer index is the goods and the inner index the evaluation in order. So
     * data.get(0).get(0) is the first goods' first evaluation, and data.get(0).get(1), if present,
     * is its follow-up.
     */
    private List<List<DataBean>> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<List<DataBean>> getData() {
        return data;
    }

    public void setData(List<List<DataBean>> data) {
        this.data = data;
    }

    /**
     * One evaluation of one goods, together with the goods snapshot shown beside it: name, price,
     * image, spec text and the count ordered.
     */
    public static class DataBean {
        private String goods_name;
        private String goods_price;
        private String create_time;
        private String content;
        private String order_spec_info;
        private String order_goods_num;
        private String goods_image;
        private String scores;
        /**
         * Image addresses of this evaluation, null when the answer has none. It is declared as
         * ArrayList so it can be handed on where that concrete type is required, such as
         * Intent.putStringArrayListExtra.
         */
        private ArrayList<String> image_row;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getOrder_spec_info() {
            return order_spec_info;
        }

        public void setOrder_spec_info(String order_spec_info) {
            this.order_spec_info = order_spec_info;
        }

        public String getOrder_goods_num() {
            return order_goods_num;
        }

        public void setOrder_goods_num(String order_goods_num) {
            this.order_goods_num = order_goods_num;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getScores() {
            return scores;
        }

        public void setScores(String scores) {
            this.scores = scores;
        }

        public ArrayList<String> getImage_row() {
            return image_row;
        }

        public void setImage_row(ArrayList<String> image_row) {
            this.image_row = image_row;
        }

    }
}
