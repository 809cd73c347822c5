// Stand-in for the outside live-chat (support conversation) service that the profile's chat button opens;
// its SDK is not served, so nothing is shown or sent: each conversation opened is recorded with its user.
package chat

object LiveChat {
    /** The user (external id, restore id) of each conversation opened, in order. */
    val opened = mutableListOf<Pair<String, String>>()

    fun showConversations(externalId: String, restoreId: String) {
        opened.add(externalId to restoreId)
    }
}
