/*
 * Orders GameInfo items by ascending sequenceId; a null item or null id throws.
 */
package app.fragments

import app.model.GameInfo
import java.util.Comparator

class ItemComparator : Comparator<GameInfo> {
    override fun compare(left: GameInfo?, right: GameInfo?): Int = right?.sequenceId?.let {
        left?.sequenceId?.compareTo(it)
    }!!
}
