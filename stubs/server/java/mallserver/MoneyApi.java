/* Part of the replacement server (see MallServer): the endpoints of one area of the app. */
package mallserver;

class MoneyApi {
    void register(MallServer s) {
    }
}
