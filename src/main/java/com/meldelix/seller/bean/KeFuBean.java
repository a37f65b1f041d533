/*
 * Maps the list of customer-service accounts, each pairing an IM login with its chat partners.
 */
package com.meldelix.seller.bean;

import java.util.List;

/**
 * The shop's customer-service IM accounts (apps/login/init).
 */
public class KeFuBean {
    /**
     * One entry per account; null when the answer lacks the field.
     */
    private List<KfBean> seller_kf;

    public List<KfBean> getSeller_kf() {
        return seller_kf;
    }

    public void setSeller_kf(List<KfBean> seller_kf) {
        this.seller_kf = seller_kf;
    }

    public static class KfBean {
        /** The IM account: id, token and display name. */
        private UserBean user;
        /** The buyers this account talks with. */
        private List<ReceiverBean> receiver;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<ReceiverBean> getReceiver() {
            return receiver;
        }

        public void setReceiver(List<ReceiverBean> receiver) {
            this.receiver = receiver;
        }

        /**
         * Each field arrives as text and none is checked here; an empty token is kept as it is.
         */
        public static class UserBean {
            private String id;
            private String token;
            private String user;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getUser() {
                return user;
            }

            public void setUser(String user) {
                this.user = user;
            }
        }

        /**
         * Has no fields, so each receiver maps to an empty object: only the number of receivers
         * survives, not who they are.
         */
        public static class ReceiverBean {
        }
    }
}
