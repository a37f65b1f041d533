/*
 * Holds one bank card's id, bank name, full number and tail number. Every field is a String, so
 * the object serializes as it is when passed in an Intent.
 */
package com.meldelix.seller.bean;

import java.io.Serializable;

/**
 * One bound bank card. It is handed between screens as a Serializable extra ("bank").
 */
public class BankCardBean implements Serializable {

    private String card_id;
    private String bank_name;
    private String bank_card_number;
    private String tail_number;

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_card_number() {
        return bank_card_number;
    }

    public void setBank_card_number(String bank_card_number) {
        this.bank_card_number = bank_card_number;
    }

    public String getTail_number() {
        return tail_number;
    }

    public void setTail_number(String tail_number) {
        this.tail_number = tail_number;
    }
}
