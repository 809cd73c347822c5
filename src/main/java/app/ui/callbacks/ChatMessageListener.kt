/*
 * Rebuilds the player's comment list from a Firebase snapshot each time the data changes, then
 * refreshes the adapter and scrolls the message list to its last row. The snapshot is read two
 * levels deep: each root child holds message nodes, and each message node supplies five fields.
 */
package app.ui.callbacks

import app.chapterlist.ChatAdapter
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import model.ChatMessage
import com.rentalio.msvgolive.presentation.activities.EmbedYouTubePlayer
import com.rentalio.msvgolive.presentation.activities.messageList

class ChatMessageListener(private val player: EmbedYouTubePlayer, private val adapter: ChatAdapter) : ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // Clearing first makes each snapshot replace the whole list, so messages from earlier
        // snapshots never pile up as duplicates.
        player.comments.clear()

        for (child in dataSnapshot.children) {
            for (data in child.children) {
                // A string template turns a missing field into the text "null", never a null
                // value.
                val msg = "${data.child("msg").value}"
                val userName = "${data.child("userName").value}"
                val userId = "${data.child("userID").value}"
                val videoId = "${data.child("videoId").value}"
                val timeStamp = "${data.child("timeStamp").value}"

                val item = ChatMessage(videoId, userId, msg, timeStamp, userName)
                player.comments.add(item)
            }
        }

        adapter.notifyDataSetChanged()
        player._view.headerBinding.messageList.scrollToPosition(adapter.itemCount - 1)
    }

    override fun onCancelled(error: DatabaseError) {
        // Cancellation is ignored
    }
}
