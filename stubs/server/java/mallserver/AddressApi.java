/* Part of the replacement server (see MallServer): the endpoints of one area of the app. */
package mallserver;

class AddressApi {
    void register(MallServer s) {
    }
}
