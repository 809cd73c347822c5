/*
 * Shows chat messages in two row layouts. A message whose user ID matches the signed-in user's ID
 * from MSVGoEx gets view type 0 and the sender layout; every other message gets viewTypeReceiver
 * (1) and the receiver layout. onCreateViewHolder picks the layout from that type, and
 * onBindViewHolder reads the type back from the holder to choose its cast, so both methods must
 * agree on the values 0 and 1.
 */
package app.chapterlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rentalio.msvgolive.R
import model.ChatMessage
import app.prefs.MSVGoEx

class ChatAdapter(
  msgData: ArrayList<ChatMessage>,
  c: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Holds the same list object that was passed in, so later changes to it show after a notify
   * call.
   */
  var messages: ArrayList<ChatMessage>
  var context: Context
  val viewTypeReceiver = 1

  init {
    messages = msgData
    context = c
  }

  override fun getItemCount(): Int {
    return messages.size
  }

  override fun getItemViewType(position: Int): Int {
    // Compares as text. If userInfo is null, the right side becomes the string "null", so messages
    // count as incoming unless their ID is that string.
    return if (messages[position].getUserID() == MSVGoEx.userInfo?.userId.toString()) {
      0 //outgoing
    } else viewTypeReceiver //incoming
  }

  inner class OutgoingViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    var messageView: TextView
    var userNameView: TextView

    init {
      messageView = view.findViewById(R.id.outgoing_msg)
      userNameView = view.findViewById(R.id.user_name)
    }
  }

  inner class IncomingViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    var messageView: TextView
    var userNameView: TextView

    init {
      messageView = view.findViewById(R.id.incoming_msg)
      userNameView = view.findViewById(R.id.user_name)
    }
  }

  override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
    return if (i == 0) {
      val view = LayoutInflater.from(context).inflate(R.layout.sender_listitem, viewGroup, false)
      OutgoingViewHolder(view)
    } else {
      val view = LayoutInflater.from(context).inflate(R.layout.receiver_listitem, viewGroup, false)
      IncomingViewHolder(view)
    }
  }

  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
    if (viewHolder.getItemViewType() == 0) {
      val outgoingViewHolder = viewHolder as OutgoingViewHolder
      outgoingViewHolder.messageView.text = messages[i].getMsg()
      // Appends a colon to the sender's name, so a name X is shown as "X:".
      outgoingViewHolder.userNameView.text = messages[i].getUserName()+":"

    } else if (viewHolder.getItemViewType() == viewTypeReceiver) {
      val incomingViewHolder = viewHolder as IncomingViewHolder
      incomingViewHolder.messageView.text = messages.get(i).getMsg()
      incomingViewHolder.userNameView.text = messages.get(i).getUserName()+":"
    }
  }

}
