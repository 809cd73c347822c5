package app.ui.callbacks

import app.chapterlist.ChatAdapter
import app.chat.ChatMessage
import com.rentalio.msvgolive.presentation.activities.EmbedYouTubePlayer

class ChatMessageListener(private val player: EmbedYouTubePlayer, private val adapter: ChatAdapter) : nc.n_2 {
    override fun a(dataSnapshot: nc.a_2) {
        // Each callback delivers the whole chat tree, so the list is rebuilt from empty to avoid
        // duplicates.
        player.comments.clear()

        for (child in dataSnapshot.a) {
            val messageUniqueKey = dataSnapshot.b_5.a(child.a.c)

            for (secondChild in ad.i_2.e(child.b_5)) {
                val data = nc.a_2(
                    messageUniqueKey.a(secondChild.a.c),
                    ad.i_2.e(secondChild.b_5)
                )

                // Each field value is turned into text through a string template.
                val msg = "${data.a("msg").b()}"
                val userName = "${data.a("userName").b()}"
                val userId = "${data.a("userID").b()}"
                val videoId = "${data.a("videoId").b()}"
                val timeStamp = "${data.a("timeStamp").b()}"

                val item = ChatMessage(videoId, userId, msg, timeStamp, userName)
                player.comments.add(item)
            }
        }

        adapter.notifyDataSetChanged()
        // Passes the last index, which is -1 when there are no messages.
        player.binding.chatPanel.messageList.g0(adapter.itemCount - 1)
    }

    override fun b(error: nc.b_2) {
        // Cancellation is ignored
    }
}
