/* Part of the replacement server (see MallServer): the endpoints of one area of the app. */
package mallserver;

class MessageApi {
    void register(MallServer s) {
    }
}
