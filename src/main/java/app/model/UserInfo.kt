/*
 * Gson model of a user profile, as carried in LoginResponse's user_payload. It holds identity,
 * grade and board, registration details, feature and ad flags, free-trial state, subscription and
 * quick actions. Nested types hold the structured parts: SessionLimit feeds remainingLimit, which
 * subtracts the locally counted todayQueries from the server's daily limit. Fields without
 * @SerializedName, such as the seven tag strings and todayQueries, carry no explicit JSON key.
 * Flags are Int rather than Boolean and mostly default to 0 when their key is absent.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A plain class, not a data class, so two instances are equal only when they are the same object.
 */
class UserInfo : Serializable {

    /**
     * The JSON key is id while the property is userId; only the annotation decides which key fills
     * it.
     */
    @SerializedName("id")
    var userId: Int = 0

    /**
     * Held as Long, unlike the Int userId, so values beyond the Int range fit.
     */
    @SerializedName("old_user_id")
    var oldUserId: Long = 0

    @SerializedName("first_name")
    var firstName: String = ""

    @SerializedName("last_name")
    var lastName: String = ""

    @SerializedName("dob")
    var dob: String = ""

    @SerializedName("grade_name")
    var gradeName: String = ""

    @SerializedName("grade_id")
    var gradeId: String = ""

    @SerializedName("board_name")
    var boardName: String = ""


    @SerializedName("board_id")
    var boardId: String = ""

    @SerializedName("gender")
    var gender: String = ""

    /**
     * Keeps Student when user_type is absent; the other strings default to empty.
     */
    @SerializedName("user_type")
    var userType: String = "Student"

    @SerializedName("email")
    var email: String = ""

    @SerializedName("mobile")
    var mobile: String = ""

    @SerializedName("registrationcountry")
    var registrationCountry: String = ""

    @SerializedName("registrationregion")
    var registrationRegion: String = ""

    @SerializedName("registrationplatform")
    var registrationPlatform: String = ""

    @SerializedName("ipaddress")
    var ipAddress: String = ""

    @SerializedName("state")
    var state: String = ""

    @SerializedName("city")
    var city: String = ""

    @SerializedName("lastlogin")
    var lastLogin: String = ""

    @SerializedName("created_at")
    var createdAt: String = ""

    @SerializedName("updated_at")
    var updatedAt: String = ""



    @SerializedName("school_name")
    var schoolName: String = ""

    @SerializedName("roman_grade")
    var romanGrade: String = ""

    /**
     * Starts at 1, unlike the other flags, when navigation_bar_flag is absent.
     */
    @SerializedName("navigation_bar_flag")
    var navigationBarFlag: Int = 1


    @SerializedName("payment_url")
    var paymentUrl: String = ""

    var tagOne: String = ""

    var tagTwo: String = ""

    var tagThree: String = ""

    var tagFour: String = ""

    var tagFive: String = ""

    var tagSix: String = ""

    var tagSeven: String = ""


    @SerializedName("school_id")
    var schoolId: Int = 0



    @SerializedName("issociallogin")
    var isSocialLogin: Int = 0

    @SerializedName("isemailconfirmed")
    var isEmailConfirmed: Int = 0

    @SerializedName("ismobileconfirmed")
    var isMobileConfirmed: Int = 0

    @SerializedName("show_rating")
    var showRating: Int = 0

    @SerializedName("user_ads_flag")
    var userAdsFlag: Int = 0

    @SerializedName("user_ads")
    var userAds: List<ContentTexts>? = null

    /**
     * Nullable, so an absent key stays null and can be told apart from a 0 the server sent.
     */
    @SerializedName("free_trial_check")
    var freeTrialCheck: Int? = null

    @SerializedName("free_trial")
    var freeTrial: FreeTrial? = null

    @SerializedName("free_trial_validity")
    var freeTrialValidity: FreeTrialValidity? = null

    @SerializedName("user_feedback")
    var userFeedback: Int = 0

    @SerializedName("show_s2s_icon")
    var showS2sIcon: Int = 0

    /**
     * remainingLimit reads dailyLimit from here. With a limit of 10 and todayQueries 3 it returns
     * 7; with todayQueries 12 the result of -2 is raised to 0.
     */
    @SerializedName("s2s")
    var s2s: SessionLimit? = null

    /** Questions asked today: counted by the solve-doubts check, one more for each question saved. */
    var todayQueries: Int = 0

    /** Questions the user may still ask today; none when the server sent no limit. */
    fun remainingLimit(): Int = ((s2s?.dailyLimit ?: 0) - todayQueries).coerceAtLeast(0)

    @SerializedName("display_math_gym")
    var displayMathGym: Int = 0

    @SerializedName("premium_user_text")
    var premiumUserText: PremiumText? = null

    @SerializedName("user_is_active")
    var userIsActive: Int = 0

    /**
     * Starts at -1 when the key is absent, so a 0 from the server stays distinguishable.
     */
    @SerializedName("threshold_reached_cta_flag")
    var thresholdReachedCtaFlag: Int = -1

    @SerializedName("solution_text")
    var solutionText: String = ""

    @SerializedName("share_card_details")
    var shareCardDetails: ShareCardDetails? = null

    @SerializedName("quick_actions")
    var quickActions: ArrayList<QuickAccessDetails>? = null

    @SerializedName("subscription")
    var subscription: SubscriptionPlan? = null

    /**
     * Filled from the active_grades JSON object as string keys mapped to string values; null when
     * absent.
     */
    @SerializedName("active_grades")
    var activeGrades: HashMap<String,String>? = null

    /**
     * An Array, not a List, so equals and toString on it go by identity rather than contents.
     */
    @SerializedName("entitle_grades")
    var entitleGrades: Array<String>? = null

    /**
     * Settings arrive as KeyValue pairs; reading one means scanning the list for its key.
     */
    @SerializedName("user_settings")
    var userSettings:List<KeyValue>? = null

    @SerializedName("user_comp_master")
    var userCompMaster: Int = 0

    @SerializedName("user_comp")
    var userComp: FeatureFlags? = null

    @SerializedName("msvgo_live_banners")
    var msvgoLiveBanners: BannerData? = null


    /**
     * A data class with no defaults, filled from share_card_details, so it has no no-argument
     * constructor.
     */
    data class ShareCardDetails(
        @SerializedName("user_count")
        val userCount: Int,
        @SerializedName("school_name")
        val schoolName: String,
        @SerializedName("city")
        val city: String,
        @SerializedName("state")
        val state: String,
        @SerializedName("country")
        val country: String
    )

    /**
     * An inner class, like SessionLimit, FreeTrial, FreeTrialValidity and SolutionInfo, so each
     * instance holds a reference to an enclosing UserInfo; creating one in code takes the form
     * userInfo.PremiumText().
     */
    inner class PremiumText{
        @SerializedName("title")
        var title: String? = null

        @SerializedName("cta")
        var cta: String? = null
    }

    /**
     * Both values are nullable Ints from the s2s object; remainingLimit reads only dailyLimit.
     */
    inner class SessionLimit {
        @SerializedName("daily_limit")
        var dailyLimit: Int? = null

        @SerializedName("que_at_time")
        var queAtTime: Int? = null
    }

    /**
     * Every field is nullable except initialPopup, which stays 0 when its key is absent; the dates
     * are kept as raw strings.
     */
    inner class FreeTrial{
        @SerializedName("user_id")
        var userId: Int? = null

        @SerializedName("start_date")
        var startDate: String? = null

        @SerializedName("end_date")
        var endDate: String? = null

        @SerializedName("free_trial_status")
        var freeTrialStatus: Int? = null

        @SerializedName("title")
        var title: String? = null

        @SerializedName("description")
        var description: String? = null

        @SerializedName("button")
        var button: String? = null

        @SerializedName("initial_popup")
        var initialPopup: Int = 0
    }

    /**
     * daysLeft is a String, not a number, so comparing or counting with it needs parsing first.
     */
    inner class FreeTrialValidity{
        @SerializedName("validity")
        var validity: Int? = null

        @SerializedName("start_date")
        var startDate: String? = null

        @SerializedName("days_left")
        var daysLeft: String? = null

        @SerializedName("is_active")
        var isActive: Int? = null
    }

    /**
     * The description key text differs from the property name; editing the annotation, not the
     * property, changes which key is read.
     */
    inner class SolutionInfo{
        @SerializedName("title")
        var title: String? = null

        @SerializedName("discription")
        var description: String? = null

        @SerializedName("cta")
        var cta: String? = null

        @SerializedName("avg_time")
        var avgTime: String? = null

        @SerializedName("sample_images")
        var sampleImages: List<String>? = null

    }
}
