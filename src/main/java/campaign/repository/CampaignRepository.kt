package campaign.repository

import account.AccountState
import account.RemoteConfig
import analytics.AnalyticsEvent
import app.sync.SyncRequest
import app.sync.UisData
import app.sync.UisRequest
import app.task.InAppHelper
import config.SdkConfig
import evaluation.prepareAttributes
import flags.SyncFlags
import java.util.TimeZone
import local.LocalCampaignStore
import logging.Logger
import model.Campaign
import remote.RemoteCampaignApi
import support.ErrorLogger
import tracking.EventUtils
import trigger.CampaignConfig

/**
 * Delegation forwards both interfaces, so unqualified calls like getLastSyncTime() and
 * fetchCampaigns() go to these two stores.
 */
class CampaignRepository(
    private val remoteRepository: RemoteCampaignApi,
    private val localRepository: LocalCampaignStore,
    private val triggerStore: CampaignConfig,
    sdkConfig: SdkConfig
) : RemoteCampaignApi by remoteRepository, LocalCampaignStore by localRepository {

    private val tag = "RTT_1.2.00_RttRepository"

    /**
     * Returns the first campaign, in the store's order, that passes the show rules and whose
     * condition matches. Returns null if none match or anything throws.
     */
    fun getCampaignToShow(event: AnalyticsEvent): Campaign? {
        try {

            /**
             * filter campaigns for event
             * For the campaigns for event check if we can show the campaign
             * if canShow is true and the condition is satisfied, return the campaign
             * */

            val eventName = event.name

            // validate if campaign of this event do exist
            val eventCampaigns = localRepository.getCampaignsForEvent(eventName)
            // No campaigns for this event: exit before building the helper or reading the sync
            // time.
            if (eventCampaigns.isEmpty()) {
                return null
            }

            Logger.log("$tag getCampaignToShow() : Campaigns for event $eventCampaigns")
            val messageHelper = InAppHelper(2)
            // Sync time and clock are read once, so every campaign in the loop is judged against
            // the same instant.
            val lastSyncTime: Long = getLastSyncTime()
            val currTimeInMillis = System.currentTimeMillis()
            for (campaign in eventCampaigns) {
                if (!messageHelper.canShowTriggerMessage(
                        campaign,
                        lastSyncTime,
                        currTimeInMillis
                    )
                ) {
                    continue
                }
                // check for condition
                return if (!hasConditionSatisfied(event, campaign)) {
                    continue
                } else campaign
            }
            Logger.log("$tag getCampaignToShow() : Did not find a valid campaign.")
        } catch (e: Exception) {
            // Exceptions are logged and swallowed, so the caller sees a failure the same as "no
            // campaign".
            ErrorLogger.log(StringBuilder(), tag, " getCampaignToShow() : ", e)
        }
        return null
    }

    /** check for condition match based on attributes
     * check if the condition is satisfied
     * if satisfied return true else return false
     */
    fun hasConditionSatisfied(event: AnalyticsEvent, campaign: Campaign): Boolean {
        try {
            val attributes = event.attributes
            val attributePayload = prepareAttributes(attributes)
            Logger.log(
                "$tag hasConditionSatisfied() : condition: ${campaign.trigger.condition} \n attributes: $attributePayload"
            )
            return com.moengage.evaluator.a_2(campaign.trigger.condition, attributePayload).a()
        } catch (e: Exception) {
            ErrorLogger.log(StringBuilder(), tag, " hasConditionSatisfied() : ", e)
        }
        return false
    }

    /**
     * The request is built outside the try, so failures reading the SDK instance or trigger events
     * reach the caller. Later failures are only logged.
     */
    fun syncCampaigns() {
        val sdkRequest = getSdkInstance()
        val triggerEventList = localRepository.getTriggerEvents()
        val lastSyncTime: Long = getLastSyncTime()
        // Sends the device's zone ID, for example "Europe/London", not an offset.
        val timezone = TimeZone.getDefault().id
        val syncRequest = SyncRequest(sdkRequest, triggerEventList, lastSyncTime, timezone)
        try {
            val remoteConfig: RemoteConfig = AccountState.remoteConfig
            // If either the account or the feature is off, no call is made and the cached state
            // stays as it was.
            if (!remoteConfig.isAccountEnabled || !remoteConfig.isFeatureEnabled) {
                Logger.log(
                    "$tag syncCampaigns() : Account or feature blocked will not make api call."
                )
                return
            }
            if (!getSdkStatus().isSdkEnabled) {
                Logger.log("$tag syncCampaigns() : SDK disabled.")
                return
            }
            Logger.log("$tag syncCampaigns() : Will sync campaigns")

            // check network success
            // check syncData is not null
            // set server time
            // set dnd time
            // set last sync time
            // set isSynced flag in SyncFlags
            //      save campaigns to cache
            //      remove stale data from cache --> earlier date-time campaigns
            //   set the synced trigger events in the trigger store
            val syncResponse = fetchCampaigns(syncRequest)
            // A failed response or null data leaves the cache, times and flags from the previous
            // sync untouched.
            if (syncResponse.isSuccess) {
                val data = syncResponse.syncData
                if (data != null) {
                    //save server time
                    setServerTime(data.serverTime)
                    setDndTime(data.dndTime)
                    // Records the device clock at response time, not the server time saved above.
                    setLastSyncTime(System.currentTimeMillis())

                    //if the sync was successful, then proceed to save campaigns
                    SyncFlags.isSynced = true
                    val campaigns = data.campaigns
                    saveCampaigns(campaigns)
                    // Runs after saving, so newly saved campaigns get the same expiry cleanup as
                    // old ones.
                    clearExpiredCampaigns(System.currentTimeMillis())

                    //add the unique trigger events to the TriggerEvents for Trigger engine
                    triggerStore.triggerEvents = localRepository.getSyncedTriggerEvents()
                    Logger.log(
                        "$tag syncCampaigns() : Trigger Events: " + triggerStore.triggerEvents
                    )
                }
            }
        } catch (e: Exception) {
            ErrorLogger.log(StringBuilder(), tag, " syncCampaigns() : ", e)
        }
    }

    /**
     * No try here: errors building or posting the request propagate. An unsuccessful response
     * returns null.
     */
    fun postEventCampaign(campaign: Campaign, event: AnalyticsEvent): UisData? {
        val sdkRequest = getSdkInstance()
        val uisRequest = UisRequest(
            sdkRequest,
            campaignId = campaign.campaignId,
            dataPointJson = EventUtils.getDataPointJson(
                event.name,
                event.attributes
            ),
            timezone = TimeZone.getDefault().id
        )
        val uisResponse = remoteRepository.postCampaignEvent(uisRequest)
        return if (uisResponse.isSuccess) {
            uisResponse.uisData
        } else null
    }

}
