/*
 * Holds the app's remote configuration flags and nested content read from JSON, with each property
 * bound to a snake_case key through SerializedName. As a data class it gets equals, hashCode, copy
 * and componentN over all twenty constructor properties, private ones included. The hand-written
 * toString prints all twenty as well, so the private flags show up in log output.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Because introScreens has no default, the class has no no-argument constructor. If Gson is left
 * to allocate an instance without one, the constructor is skipped. A key missing from the JSON
 * then leaves the JVM default (0, false or null) instead of the declared -1 or true, and
 * introScreens can be null despite its non-null type.
 */
data class AppConfigData(
    @SerializedName("is_fb_login_enable")
    val isFbLoginEnable: Int = -1,
    @SerializedName("login_with_mobile")
    val loginWithMobile: Boolean = false,

    @SerializedName("show_rewards_box")
    private val showRewardsBox: Boolean = false,
    @SerializedName("show_liga")
    private val showLiga: Boolean = false,
    @SerializedName("show_ace_for_unpaid_users")
    val showAceForUnpaidUsers: Boolean = false,
    @SerializedName("chat_with_us")
    val chatWithUs: Boolean = false,
    @SerializedName("edit_profile")
    val editProfile: Boolean = false,
    @SerializedName("profile_upgrade_now")
    val profileUpgradeNow: Boolean = false,
    @SerializedName("profile_language_change")
    val profileLanguageChange: Boolean = false,
    @SerializedName("player_language_change")
    val playerLanguageChange: Boolean = true,
    @SerializedName("show_language_selection_popup")
    private val showLanguageSelectionPopup: Boolean = true,
    @SerializedName("banner")
    val banner: Boolean = false,
    @SerializedName("intro_screens")
    val introScreens: List<String>,

    @SerializedName("plan_list")
    val planList: PlanList? = null,
    @SerializedName("country_info")
    val countryInfo: CountryNode? = null,

    @SerializedName("s2s_display_text")
    private val s2sDisplayText: UserInfo.SolutionInfo? = null,
    @SerializedName("mobile_number_auto_detect")
    val autoDetectMobileNum: Int = 0,

    @SerializedName("intro_video")
    val introVideo: IntroVideoDetails? = null,

    @SerializedName("share_content")
    val shareContent: ShareContent? = null,

    @SerializedName("app_exit")
    val appExit: List<PromoCard>? = null
) {
    // Lists the same twenty properties in declaration order, labelled partly with JSON keys and
    // partly with property names. The prefix is Data, so the output does not name this class.
    override fun toString(): String {
        return "Data(" +
                "isFBEnable=$isFbLoginEnable, " +
                "login_with_mobile=$loginWithMobile, " +
                "show_rewards_box=$showRewardsBox, " +
                "show_liga=$showLiga, " +
                "show_ace_for_unpaid_users=$showAceForUnpaidUsers, " +
                "chat_with_us=$chatWithUs, " +
                "edit_profile=$editProfile, " +
                "profile_upgrade_now=$profileUpgradeNow, " +
                "profile_language_change=$profileLanguageChange, " +
                "player_language_change=$playerLanguageChange, " +
                "show_language_selection_popup=$showLanguageSelectionPopup, " +
                "banner=$banner, " +
                "intro_screens=$introScreens, " +
                "planList=$planList, " +
                "countryInfo=$countryInfo, " +
                "s2sDisplayText=$s2sDisplayText, " +
                "autoDetectMobileNum=$autoDetectMobileNum, " +
                "introVideo=$introVideo, " +
                "shareContent=$shareContent, " +
                "appExit=$appExit" +
                ")"
    }
}
