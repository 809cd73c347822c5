/*
 * Data class holding a campaign payload string with its dismiss interval and whether it can be
 * cancelled.
 */
package campaign.selfhandled

data class SelfHandledCampaign(
    val payload: String,
    val dismissInterval: Long,
    val isCancellable: Boolean
)
