/*
 * Records app analytics. Each track method builds an ordered attribute map for one user action and
 * passes it to sendEvent, which copies the pairs into a MoEngage Properties object and hands them
 * with the event name to MoEHelper.a(...).l. The method then passes the same event name to
 * DeepLinkRouter.instance.logEvent. setUserAttributes and setUniqueId2 instead write profile
 * values through MoEHelper.a(...). The payment-success path also sends its attributes to Smartlook
 * as JSON. The calls here share one Koin-injected Context, and the members at the bottom forward
 * other call names to these methods.
 */
package app.analytics

import android.content.Context
import app.model.Book
import app.model.ChapterDetails
import app.model.ChapterTopic
import app.model.CourseInfo
import app.model.PaymentOrder
import app.prefs.AppFlags
import app.prefs.AppState2
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.Properties
import com.rentalio.msvgolive.R
import com.smartlook.sdk.smartlook.SmartlookBase
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import java.util.LinkedHashMap

object AnalyticsTracker : KoinComponent {
    /**
     * Koin resolves this lazily on first access under the "appContext" qualifier, so a definition
     * with that name must be registered before any method here runs.
     */
    private val appContext: Context by inject(named("appContext"))

    /**
     * Sends the event with an empty map, so no attributes are added to the Properties object.
     */
    fun trackEvent(eventName: String) {

        val _eventAttributes = LinkedHashMap<String, Any>()

        sendEvent(eventName, _eventAttributes)

        DeepLinkRouter.instance.logEvent(getContext(), eventName)
    }

    /**
     * Forwards the caller's map unchanged; keys and values may be null, since sendEvent takes the
     * same nullable map type.
     */
    fun trackEventWithAttributes(eventName: String, _eventAttributes: Map<out String?, Any?>) {
        sendEvent(eventName, _eventAttributes)

        DeepLinkRouter.instance.logEvent(getContext(), eventName)
    }


    fun getContext(): Context = appContext

    fun trackPaywallPopped(pageType: String, _popupType: Int) {

        val _eventAttributes = LinkedHashMap<String, Any>()

        // Only _popupType 1 gives "Type 1"; every other value, such as 0 or 2, is recorded as
        // "Type 2".
        if (_popupType == 1) {
            _eventAttributes["Popup Type"] = "Type 1"
        } else {
            _eventAttributes["Popup Type"] = "Type 2"
        }
        _eventAttributes["Page Type"] = pageType


        sendEvent("Paywall Popped", _eventAttributes)

        DeepLinkRouter.instance.logEvent(getContext(), "Paywall Popped")
    }

    fun trackPaywallDismissed(dismissedBy: String) {

        val _eventAttributes = LinkedHashMap<String, Any>()

        _eventAttributes["Paywall Dismissed By"] = dismissedBy

        sendEvent("Paywall Dismissed", _eventAttributes)

        DeepLinkRouter.instance.logEvent(getContext(), "Paywall Dismissed")
    }


    /**
     * "Page number" is filled from the chapter's chapterNumber; topic and subject come from
     * _topic, while the chapter name comes from _chapter.
     */
    fun trackAssetShare(type: String, _topic: ChapterTopic, _chapter: ChapterDetails) {

        val _eventAttributes = LinkedHashMap<String, Any>()

        _eventAttributes["Type"] = type

        _eventAttributes["Topic name"] = _topic.topicName

        _eventAttributes["Page number"] = _chapter.chapterNumber

        _eventAttributes["Chapter name"] = _chapter.chapterName

        _eventAttributes["Subject name"] = _topic.subjectName

        sendEvent("Asset Share", _eventAttributes)

        DeepLinkRouter.instance.logEvent(getContext(), "Asset Share")
    }

    /**
     * Copies each entry into a fresh Properties object in the map's iteration order, which is
     * insertion order for the LinkedHashMaps built here. It does not call DeepLinkRouter, so the
     * track methods make that call themselves.
     */
    fun sendEvent(eventName: String, attributesMap: Map<out String?, Any?>) {
        val properties = Properties()
        for (attribute in attributesMap.entries) {
            properties.addAttribute(attribute.key, attribute.value)
        }
        "Event MoEngage sent successfully, eventName: '" + eventName + "' " +
                "properties: " + attributesMap.entries
        MoEHelper.a(getContext()).l(eventName, properties)
    }

    /**
     * Reads login_type from the private "user" preferences of the given context. "FB" adds Social
     * media login facebook, "GOOGLE" adds Google, and "OTP" adds the phone number. Any other
     * value, including the "" default, leaves the map empty, and the event is still sent.
     */
    fun trackLoginCompleted(context: Context, _userMobileNo: String) {
        val _eventAttributes = LinkedHashMap<String, Any>()
        try {
            val userPref = context.getSharedPreferences("user", Context.MODE_PRIVATE)
            val loginType = userPref.getString("login_type", "") ?: ""

            if (loginType == "FB") {
                _eventAttributes["Social media login"] = "facebook"
            } else if (loginType == "GOOGLE") {
                _eventAttributes["Social media login"] = "Google"
            } else if (loginType == "OTP") {
                _eventAttributes["Phone number"] = _userMobileNo
            }

        } catch (e: Exception) {
            // If reading preferences throws, the trace is printed and the event goes out with
            // whatever was added before the failure, which may be nothing.
            e.printStackTrace()
        }


        sendEvent("Login Completed", _eventAttributes)

        DeepLinkRouter.instance.logEvent(getContext(), "Login Completed")
    }

    fun trackSubjectClicked(course: CourseInfo) {
        val _eventAttributes = LinkedHashMap<String, Any>()
        _eventAttributes["Subject name"] = course.curriculumName
        _eventAttributes["Board"] = course.boardName
        _eventAttributes["Grade"] = course.gradeName
        _eventAttributes["Source"] = AppFlags.source.toString()
        sendEvent("Subject Clicked", _eventAttributes)

        DeepLinkRouter.instance.logEvent(getContext(), "Subject Clicked")
    }

    fun trackTextbookClicked(book: Book) {
        val _eventAttributes = LinkedHashMap<String, Any>()
        _eventAttributes["Text book name"] = book.book_name
        _eventAttributes["Subject name"] = book.subject_name
        _eventAttributes["Source"] = AppFlags.source.toString()
        sendEvent("Textbook Clicked", _eventAttributes)

        DeepLinkRouter.instance.logEvent(getContext(), "Textbook Clicked")
    }

    fun trackTextbookQaVisited(chapterName: String, pageNumber: Int) {
        val _eventAttributes = LinkedHashMap<String, Any>()
        _eventAttributes["Source"] = AppFlags.source.toString()
        // The key here is "Page Number" with a capital N, while trackAssetShare uses "Page
        // number"; queries must match each exact key.
        _eventAttributes["Page Number"] = pageNumber
        _eventAttributes["Chapter name"] = chapterName
        sendEvent("Textbook Q&A Visted", _eventAttributes)

        DeepLinkRouter.instance.logEvent(getContext(), "Textbook Q&A Visted")
    }

    fun trackOtpVerification(status: String, errorMessage: String, _userMobileNo: String) {
        val _eventAttributes = LinkedHashMap<String, Any>()
        _eventAttributes["Status"] = status
        _eventAttributes["Phone number"] = _userMobileNo
        // An empty errorMessage leaves out "Error code" entirely; for example, status "success"
        // with "" sends two attributes.
        if (!errorMessage.isEmpty()) {
            _eventAttributes["Error code"] = errorMessage
        }
        sendEvent("OTP verification", _eventAttributes)

        DeepLinkRouter.instance.logEvent(getContext(), "OTP verification")
    }

    fun trackConceptVideoPlayed(_topic: ChapterTopic, _chapter: ChapterDetails) {
        val _eventAttributes = LinkedHashMap<String, Any>()
        _eventAttributes["Source"] = AppFlags.source.toString()
        _eventAttributes["Topic name"] = _topic.topicName
        _eventAttributes["Chapter name"] = _chapter.chapterName
        _eventAttributes["Subject name"] = _topic.subjectName
        sendEvent("Concept Video played", _eventAttributes)

        DeepLinkRouter.instance.logEvent(getContext(), "Concept Video played")
    }

    /**
     * Writes profile values through MoEHelper.a(context).i, and through .f for the build number.
     * The location parameters default to empty strings, so the one-argument forwarders below send
     * empty Country, City and School.
     */
    fun setUserAttributes(
        context: Context,
        _countryName: String = "",
        _selectedCity: String = "",
        _selectedSchool: String = ""
    ) {
        // If AppState2.userInfo is null, the block is skipped and lang becomes "", so only
        // Country, City and School are written; otherwise lang is the block's last expression.
        val lang = AppState2.userInfo?.run {
            MoEHelper.a(context).i("USER_ATTRIBUTE_USER_NAME", firstName)

            if (!email.isNullOrEmpty()) {
                MoEHelper.a(context).i("USER_ATTRIBUTE_USER_EMAIL", email)
            }

            if (!mobile.isNullOrEmpty()) {
                val mobileHelper = MoEHelper.a(context)
                val mobileNumber = mobile
                // Only non-empty numbers are sent as the mobile attribute
                if (!mobileNumber.isNullOrBlank()) {
                    mobileHelper.i("USER_ATTRIBUTE_USER_MOBILE", mobileNumber)
                }
            }
            MoEHelper.a(context).i("Board", boardName)
            MoEHelper.a(context).i("Grade", gradeName)
            // Any tagSeven other than null, empty or "en" is labelled Hindi; for example, "hi" and
            // "fr" both give Hindi.
            val lang = if (tagSeven.isNullOrEmpty() || tagSeven == "en") "English" else "Hindi"
            MoEHelper.a(context).i("User Type", userType)
            MoEHelper.a(context).i("Language", lang)

            MoEHelper.a(context).i("Short Name", firstName)


            MoEHelper.a(context).i("Version", context.getString(R.string.version_name))
            MoEHelper.a(context).f("Version Build", 262)

            // With freeTrialCheck 1, an isActive of 1 means active and 0 or null means inactive. Any
            // other combination, including freeTrialCheck 1 with isActive 2, falls back to the
            // lowercased subscription plan name.
            val planStatus =
                if (freeTrialCheck == 1 && freeTrialValidity?.isActive == 1) "Variable Free Trial active"
                else if (freeTrialCheck == 1 && freeTrialValidity?.isActive == null) "Variable Free Trial inactive"
                else if (freeTrialCheck == 1 && freeTrialValidity?.isActive == 0) "Variable Free Trial inactive"
                else subscription?.planName?.lowercase()
            // If no trial branch matches and subscription or its planName is null, the template
            // writes the text "null". For example, freeTrialCheck 0 with planName "Premium" writes
            // "premium".
            MoEHelper.a(context).i("Current Plan", "$planStatus")

            // Days left is sent, as text, only when freeTrialCheck is 1 and daysLeft is non-null.
            if (freeTrialCheck == 1 && freeTrialValidity?.daysLeft != null)
                MoEHelper.a(context)
                    .i("Var Free Trial days left", "${freeTrialValidity?.daysLeft}")
            "Event MoEngage userAttribute planName sent successfully, eventName: ${planStatus}"
            lang
        } ?: ""

        MoEHelper.a(context).i("Country", _countryName)
        MoEHelper.a(context).i("City", _selectedCity)
        MoEHelper.a(context).i("School", _selectedSchool)
        "Event MoEngage userAttribute set successfully lang: " + lang + " code: " + AppState2.userInfo?.tagSeven
    }

    /**
     * Writes the id as decimal text through the injected context; for example, 42 is sent as "42".
     */
    fun setUniqueId2(id: Int) {
        val helper = MoEHelper.a(getContext())
        val uniqueId = id.toString()
        if (uniqueId.isBlank()) {
            ij.f_2.f("Core_MoEHelper setUniqueId() : Cannot set null unique id.")
        } else {
            helper.i("USER_ATTRIBUTE_UNIQUE_ID", uniqueId)
        }
    }

    fun trackPaymentFailed(amount: Float) {
        val _eventAttributes = LinkedHashMap<String, Any>()
        _eventAttributes["Amount Paid"] = amount
        sendEvent("user_payment_failed", _eventAttributes)
        DeepLinkRouter.instance.logEvent(getContext(), "user_payment_failed")
    }

    fun trackSubscriptionSuccess(order: PaymentOrder) {
        val _eventAttributes = LinkedHashMap<String, Any>()
        // Divides order.amount by 100 as floats, so 49900 gives 499.0; that value fills both
        // "Amount Paid" and "amount".
        val finalAmount = order.amount.toFloat() / 100.0.toFloat()
        // Only planType 3 is named Quarterly; any other value, such as 1, is labelled Yearly,
        // while the raw number still goes out as "plan type".
        val planName = if (order.planType == 3) "Quarterly" else "Yearly"

        _eventAttributes["Amount Paid"] = finalAmount
        _eventAttributes["amount"] = finalAmount
        _eventAttributes["grade value"] = order.gradeName
        _eventAttributes["plan type"] = order.planType
        _eventAttributes["discount value"] = order.discountValue

        _eventAttributes["discount code"] = order.couponCode

        _eventAttributes["Plan name"] = planName

        "userSubscriptionSuccess event sent " + order + " final amount " + finalAmount + " planName " + planName + " final data " + _eventAttributes

        sendEvent("user_payment_success", _eventAttributes)
        DeepLinkRouter.instance.logEvent(getContext(), "user_payment_success")

        // Rebuilds the same seven attributes as JSON for Smartlook after the MoEngage and router
        // calls, so a key added to the map above must be added here too to keep both in step.
        val jsonObject = JSONObject();

        jsonObject.put("Amount Paid", finalAmount);
        jsonObject.put("amount", finalAmount);
        jsonObject.put("grade value", order.gradeName);
        jsonObject.put("plan type", order.planType);
        jsonObject.put("discount value", order.discountValue);

        jsonObject.put("discount code", order.couponCode);

        jsonObject.put("Plan name", planName);

        SmartlookBase.trackCustomEvent("user_payment_success", jsonObject)
    }

    // Other names the callers use for this object and its members; each goes to the member above
    // that does the work.
    @JvmField val AnalyticsLogger: AnalyticsTracker = this
    @JvmField val Companion: AnalyticsTracker = this
    val instance: AnalyticsTracker get() = this
    @get:JvmName("context") val context: Context get() = getContext()
    val client: Context get() = getContext()
    fun trackEvent(eventName: String, _eventAttributes: Map<out String?, Any?>) = trackEventWithAttributes(eventName, _eventAttributes)
    /**
     * Unlike the other forwarders, this overload passes the caller's context straight to
     * DeepLinkRouter.logEvent and never calls sendEvent, so no MoEngage event is recorded.
     */
    fun trackEvent(context: Context, eventName: String) = DeepLinkRouter.logEvent(context, eventName)
    fun track(eventName: String, _eventAttributes: Map<out String?, Any?>) = trackEventWithAttributes(eventName, _eventAttributes)
    fun log(eventName: String, _eventAttributes: Map<out String?, Any?>) = trackEventWithAttributes(eventName, _eventAttributes)
    fun logEvent(eventName: String) = trackEvent(eventName)
    fun logEvent(eventName: String, _eventAttributes: Map<out String?, Any?>) = trackEventWithAttributes(eventName, _eventAttributes)
    fun logEventWithAttributes(eventName: String, _eventAttributes: Map<out String?, Any?>) = trackEventWithAttributes(eventName, _eventAttributes)
    fun logEventWithProperties(eventName: String, _eventAttributes: Map<out String?, Any?>) = trackEventWithAttributes(eventName, _eventAttributes)
    fun trackEventWithProperties(eventName: String, _eventAttributes: Map<out String?, Any?>) = trackEventWithAttributes(eventName, _eventAttributes)
    /**
     * Three strings route to the OTP verification event, in the order status, error message, phone
     * number.
     */
    fun logEvent(status: String, errorMessage: String, _userMobileNo: String) = trackOtpVerification(status, errorMessage, _userMobileNo)
    /**
     * These four one-argument forms all run setUserAttributes with empty Country, City and School.
     */
    fun logEvent(context: Context) = setUserAttributes(context)
    fun initialize(context: Context) = setUserAttributes(context)
    fun trackScreenView(context: Context) = setUserAttributes(context)
    fun logSignIn(context: Context) = setUserAttributes(context)
    fun setUserId(id: Int) = setUniqueId2(id)
    fun trackBook(book: Book) = trackTextbookClicked(book)
    fun trackCurriculum(course: CourseInfo) = trackSubjectClicked(course)
    fun trackTopicView(_topic: ChapterTopic, _chapter: ChapterDetails) = trackConceptVideoPlayed(_topic, _chapter)
    fun logThresholdPopup(pageType: String, _popupType: Int) = trackPaywallPopped(pageType, _popupType)
    fun logThresholdPopupShown(pageType: String, _popupType: Int) = trackPaywallPopped(pageType, _popupType)
    fun trackThresholdPopup(pageType: String, _popupType: Int) = trackPaywallPopped(pageType, _popupType)
    /**
     * Records "Paywall Dismissed", storing the argument as Paywall Dismissed By.
     */
    fun logButtonClick(dismissedBy: String) = trackPaywallDismissed(dismissedBy)
}
