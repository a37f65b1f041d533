/*
 * Carries a province string and a list of ChainBean rows, each behind a plain getter and setter.
 */
package com.meldelix.seller.bean;

import java.util.List;

public class PSStoreBean {

    /**
     * current_province :
     * chain_rows : []
     */
    private String current_province;
    private List<ChainBean> chain_rows;

    public String getCurrent_province() {
        return current_province;
    }

    public void setCurrent_province(String current_province) {
        this.current_province = current_province;
    }

    public List<ChainBean> getChain_rows() {
        return chain_rows;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getChain_rows.
     */
    public void setChain_rows(List<ChainBean> chain_rows) {
        this.chain_rows = chain_rows;
    }
}
