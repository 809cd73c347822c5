package app.listeners

import app.model.MoreMenuItem

/** A row of the more-menu pop-up was tapped. */
interface MenuItemClickListener {
    fun onItemClick(i: Int) {}
    fun onMoreMenuItemClicked(position: Int, item: MoreMenuItem) {}
}
