/* Part of the replacement server (see MallServer): the endpoints of one area of the app. */
package mallserver;

class BuyerGoodsApi {
    void register(MallServer s) {
    }
}
