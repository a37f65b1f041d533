/*
 * Maps a goods review answer into three parts: counts for the filter tabs, pages of review threads
 * and a flat list of the latest reviews. The threads and the flat list share one entry type, so a
 * review reads the same whichever list it comes from.
 */
package com.meldelix.seller.bean;

import java.util.List;

/**
 * Reviews of a goods item: the counts per filter, the review pages (each entry a review and its optional follow-up) and the latest reviews.
 */
public class GoodsDiscussBean {
    private CountBean count;
    /**
     * Each inner list is one thread: index 0 is the review and index 1, when present, its
     * follow-up. For example, items.get(2).get(0) is the third thread's review.
     */
    private List<List<ItemsBean>> items;
    /**
     * Of the same ItemsBean type as the threads but flat, so each entry is a single review.
     */
    private List<ItemsBean> goods_review_rows;

    public CountBean getCount() {
        return count;
    }

    public void setCount(CountBean count) {
        this.count = count;
    }

    public List<List<ItemsBean>> getItems() {
        return items;
    }

    public void setItems(List<List<ItemsBean>> items) {
        this.items = items;
    }

    public List<ItemsBean> getGoods_review_rows() {
        return goods_review_rows;
    }

    public void setGoods_review_rows(List<ItemsBean> goods_review_rows) {
        this.goods_review_rows = goods_review_rows;
    }

    /**
     * Counts arrive as strings such as "12", to be shown or parsed by the caller. Nothing here
     * ties them to the length of items.
     */
    public static class CountBean {
        private String all_count;
        private String good_count;
        private String middle_count;
        private String bad_count;
        private String img_count;

        public String getAll_count() {
            return all_count;
        }

        public void setAll_count(String all_count) {
            this.all_count = all_count;
        }

        public String getGood_count() {
            return good_count;
        }

        public void setGood_count(String good_count) {
            this.good_count = good_count;
        }

        public String getMiddle_count() {
            return middle_count;
        }

        public void setMiddle_count(String middle_count) {
            this.middle_count = middle_count;
        }

        public String getBad_count() {
            return bad_count;
        }

        public void setBad_count(String bad_count) {
            this.bad_count = bad_count;
        }

        public String getImg_count() {
            return img_count;
        }

        public void setImg_count(String img_count) {
            this.img_count = img_count;
        }
    }

    public static class ItemsBean {
        private String user_logo;
        private String user_name;
        private String create_time;
        /**
         * The score as text; parse it before using it to fill a rating.
         */
        private String scores;
        /**
         * The spec text of the reviewed goods, as sent.
         */
        private String goods_spec_str;
        private String content;
        /**
         * Picture addresses of the review; null when the answer has none, so check before counting
         * them.
         */
        private List<String> image_row;

        public String getUser_logo() {
            return user_logo;
        }

        public void setUser_logo(String user_logo) {
            this.user_logo = user_logo;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getScores() {
            return scores;
        }

        public void setScores(String scores) {
            this.scores = scores;
        }

        public String getGoods_spec_str() {
            return goods_spec_str;
        }

        public void setGoods_spec_str(String goods_spec_str) {
            this.goods_spec_str = goods_spec_str;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getImage_row() {
            return image_row;
        }

        public void setImage_row(List<String> image_row) {
            this.image_row = image_row;
        }
    }
}
