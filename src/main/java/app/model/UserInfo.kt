package app.model

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * Scalars all start non-null, so a fresh instance reads safely before any field is set. Nested
 * objects and lists start null and need checks.
 */
class UserInfo : Serializable {

    @JsonKey("id")
    var userId: Int = 0

    @JsonKey("old_user_id")
    var oldUserId: Long = 0

    @JsonKey("first_name")
    var firstName: String = ""

    @JsonKey("last_name")
    var lastName: String = ""

    @JsonKey("dob")
    var dob: String = ""

    @JsonKey("grade_name")
    var gradeName: String = ""

    @JsonKey("grade_id")
    var gradeId: String = ""

    @JsonKey("board_name")
    var boardName: String = ""


    @JsonKey("board_id")
    var boardId: String = ""

    @JsonKey("gender")
    var gender: String = ""

    /**
     * Starts as "Student" rather than empty, so an unset type reads as "Student".
     */
    @JsonKey("user_type")
    var userType: String = "Student"

    @JsonKey("email")
    var email: String = ""

    @JsonKey("mobile")
    var mobile: String = ""

    @JsonKey("registrationcountry")
    var registrationCountry: String = ""

    @JsonKey("registrationregion")
    var registrationRegion: String = ""

    @JsonKey("registrationplatform")
    var registrationPlatform: String = ""

    @JsonKey("ipaddress")
    var ipAddress: String = ""

    @JsonKey("state")
    var state: String = ""

    @JsonKey("city")
    var city: String = ""

    @JsonKey("lastlogin")
    var lastLogin: String = ""

    @JsonKey("created_at")
    var createdAt: String = ""

    @JsonKey("updated_at")
    var updatedAt: String = ""



    @JsonKey("school_name")
    var schoolName: String = ""

    @JsonKey("roman_grade")
    var romanGrade: String = ""

    /**
     * Starts at 1, whereas the other Int flags here start at 0.
     */
    @JsonKey("navigation_bar_flag")
    var navigationBarFlag: Int = 1


    @JsonKey("payment_url")
    var paymentUrl: String = ""

    /**
     * tagOne through tagSeven have no JSON key, unlike the fields around them.
     */
    var tagOne: String = ""

    var tagTwo: String = ""

    var tagThree: String = ""

    var tagFour: String = ""

    var tagFive: String = ""

    var tagSix: String = ""

    var tagSeven: String = ""


    @JsonKey("school_id")
    var schoolId: Int = 0



    @JsonKey("issociallogin")
    var isSocialLogin: Int = 0

    @JsonKey("isemailconfirmed")
    var isEmailConfirmed: Int = 0

    @JsonKey("ismobileconfirmed")
    var isMobileConfirmed: Int = 0

    @JsonKey("show_rating")
    var showRating: Int = 0

    @JsonKey("user_ads_flag")
    var userAdsFlag: Int = 0

    @JsonKey("user_ads")
    var userAds: List<ContentTexts>? = null

    /**
     * This is a nullable Int with a snake_case name, so null is kept apart from 0.
     */
    @JsonKey("free_trial_check")
    var freeTrialCheck: Int? = null

    @JsonKey("free_trial")
    var freeTrial: FreeTrial? = null

    @JsonKey("free_trial_validity")
    var freeTrialValidity: FreeTrialValidity? = null

    @JsonKey("user_feedback")
    var userFeedback: Int = 0

    @JsonKey("show_s2s_icon")
    var showS2sIcon: Int = 0

    @JsonKey("s2s")
    var s2s: SessionLimit? = null

    /** Questions asked today: counted by the solve-doubts check, one more for each question saved. */
    var todayQueries: Int = 0

    /** Questions the user may still ask today; none when the server sent no limit. */
    fun remainingLimit(): Int = ((s2s?.dailyLimit ?: 0) - todayQueries).coerceAtLeast(0)

    @JsonKey("display_math_gym")
    var displayMathGym: Int = 0

    @JsonKey("premium_user_text")
    var premiumUserText: PremiumText? = null

    @JsonKey("user_is_active")
    var userIsActive: Int = 0

    /**
     * Starts at -1 rather than 0, so an unset value differs from zero.
     */
    @JsonKey("threshold_reached_cta_flag")
    var thresholdReachedCtaFlag: Int = -1

    @JsonKey("solution_text")
    var solutionText: String = ""

    @JsonKey("share_card_details")
    var shareCardDetails: ShareCardDetails? = null

    @JsonKey("quick_actions")
    var quickActions: ArrayList<QuickAccessDetails>? = null

    @JsonKey("subscription")
    var subscription: SubscriptionPlan? = null

    @JsonKey("active_grades")
    var activeGrades: HashMap<String,String>? = null

    @JsonKey("entitle_grades")
    var entitleGrades: Array<String>? = null

    @JsonKey("user_settings")
    var userSettings:List<KeyValue>? = null

    @JsonKey("user_comp_master")
    var userCompMaster: Int = 0

    @JsonKey("user_comp")
    var userComp: FeatureFlags? = null

    @JsonKey("msvgo_live_banners")
    var msvgoLiveBanners: BannerData? = null


    /**
     * None of the five parameters has a default, so all must be given to construct it.
     */
    data class ShareCardDetails(
        @JsonKey("user_count")
        val userCount: Int,
        @JsonKey("school_name")
        val schoolName: String,
        @JsonKey("city")
        val city: String,
        @JsonKey("state")
        val state: String,
        @JsonKey("country")
        val country: String
    )

    /**
     * Being inner, every instance is tied to an enclosing UserInfo and cannot be built without
     * one.
     */
    inner class PremiumText{
        @JsonKey("title")
        var title: String? = null

        @JsonKey("cta")
        var cta: String? = null
    }

    inner class SessionLimit {
        @JsonKey("daily_limit")
        var dailyLimit: Int? = null

        @JsonKey("que_at_time")
        var queAtTime: Int? = null
    }

    inner class FreeTrial{
        @JsonKey("user_id")
        var userId: Int? = null

        @JsonKey("start_date")
        var startDate: String? = null

        @JsonKey("end_date")
        var endDate: String? = null

        @JsonKey("free_trial_status")
        var freeTrialStatus: Int? = null

        @JsonKey("title")
        var title: String? = null

        @JsonKey("description")
        var description: String? = null

        @JsonKey("button")
        var button: String? = null

        @JsonKey("initial_popup")
        var initialPopup: Int = 0
    }

    inner class FreeTrialValidity{
        @JsonKey("validity")
        var validity: Int? = null

        @JsonKey("start_date")
        var startDate: String? = null

        @JsonKey("days_left")
        var daysLeft: String? = null

        @JsonKey("is_active")
        var isActive: Int? = null
    }

    inner class SolutionInfo{
        @JsonKey("title")
        var title: String? = null

        /**
         * The key is spelled "discription"; renaming the property leaves the key as written.
         */
        @JsonKey("discription")
        var description: String? = null

        @JsonKey("cta")
        var cta: String? = null

        @JsonKey("avg_time")
        var avgTime: String? = null

        @JsonKey("sample_images")
        var sampleImages: List<String>? = null

    }
}
