/* Part of the replacement server (see MallServer): the endpoints of one area of the app. */
package mallserver;

class OrderApi {
    void register(MallServer s) {
    }
}
