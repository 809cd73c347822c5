/*
 * Runs a checkout page in a WebView, builds and checks the payment request JSON, submits it
 * through a CheckoutBridge, and handles results returned by external UPI apps. onCreate reads the
 * order and the selected payment from the launching intent. It then creates the bridge and wires
 * it and a storage bridge into the WebView, gathers UPI apps or loads UPI plugins, and starts an
 * action task for the selected method. buildPaymentJson must run before validateAndSubmit, because
 * both share paymentJson and the validator submits only when every check passes. onActivityResult
 * closes the screen on any non-OK result; otherwise it forwards the result to the bridge or the
 * live page, or cancels the stored payment when the page is gone.
 */
package com.rentalio.msvgolive.presentation.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import app.ui.callbacks.BaseActivity
import app.ui.callbacks.DispatchCallback
import app.ui.callbacks.ExceptionLogger
import app.ui.callbacks.PaymentActionTask
import app.ui.callbacks.RazorPayResultListener
import checkout.AnalyticsEvent
import checkout.AnalyticsLogger
import checkout.CheckoutBridge
import checkout.CheckoutBridgeBase
import checkout.HttpUtils
import checkout.PaymentData
import checkout.PaymentSettings
import checkout.PaymentUtils
import checkout.StorageBridge
import checkout.UpiApp
import checkout.UpiAppPlugin
import com.rentalio.msvgolive.R
import app.firebase.CoreUtils
import app.firebase.TransactionUtils
import app.databinding.WebViewBindingBase
import app.fragments.PaymentStatusDialog
import handlers.ResponseCallback
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import app.model.JSPaymentSelected
import app.model.PaymentOrder
import app.enums.PaymentStatus
import androidx.core.content.ContextCompat

class RazorPayActivity : BaseActivity() {
    lateinit var binding: WebViewBindingBase
    /**
     * Created in onCreate and exposed to the WebView as a JavaScript interface; validateAndSubmit
     * does nothing while it is null, and onActivityResult skips all result handling.
     */
    var bridge: CheckoutBridge? = null
    /**
     * Filled only when PaymentUtils returns no app map, with the installed UPI handlers that pass
     * the white- or blacklist; it stays null in the plugin branch.
     */
    var upiApps: List<UpiApp?>? = null
    var paymentData: JSPaymentSelected? = null
    var paymentConfiguration: PaymentOrder? = null
    /**
     * Copied from the selected payment's action in onCreate; after trimming, it picks which
     * PaymentActionTask runs.
     */
    var paymentMethod: String? = ""
    /**
     * Written by buildPaymentJson and read by validateAndSubmit, so the builder must run first or
     * the !! in the validator throws.
     */
    var paymentJson: JSONObject? = null

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    /**
     * Builds the request JSON from an order and stores it in paymentJson; for a null order it
     * returns null and leaves paymentJson untouched. The lenient org.json parser accepts the
     * unquoted, single-quoted seed, so currency starts as INR. put returns the same object, so the
     * returned value is paymentJson itself.
     */
    @Throws(JSONException::class)
    fun buildPaymentJson(paymentOrder: PaymentOrder?): JSONObject? {
        var result: JSONObject? = null
        if (paymentOrder != null) {
            paymentJson = JSONObject("{currency: 'INR'}")
            paymentJson!!.put("amount", paymentOrder.amount)
            // A missing notes or data block yields a null value, and org.json's put removes the
            // key for null, so optString later reads an empty string and the contact check is
            // skipped.
            paymentJson!!.put(
                "contact",
                if (paymentOrder.notes == null || paymentOrder.notes.data == null) null else paymentOrder.notes.data.mobile
            )
            paymentJson!!.put(
                "email",
                if (paymentOrder.notes == null || paymentOrder.notes.data == null) null else paymentOrder.notes.data.email
            )
            paymentJson!!.put("order_id", paymentOrder.orderId)
            val obj = JSONObject()
            // A null merchant order id is dropped in the same way, which leaves notes as an empty
            // object.
            obj.put("merchant_order_id", paymentOrder.notes?.merchantOrderId)
            result = paymentJson!!.put("notes", obj)
        }
        return result
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure: currency, amount, contact,
     * email, method/provider, then card fields for method card. A non-null hashmap marks a
     * failure, and the payment is submitted only when every stage leaves it null. Empty or absent
     * optional fields pass, since optString yields an empty string for them.
     */
    fun validateAndSubmit() {
        if (bridge == null) {
            return
        }
        val json = paymentJson!!
        var hashmap: HashMap<String, String>?

        // validate currency
        var value = json.optString("currency")

        // An empty currency passes; otherwise it must be exactly three uppercase letters, so INR
        // passes while inr or RUPEE fails.
        hashmap = if (value.isNotEmpty() && !value.matches("^[A-Z]{3}$".toRegex())) {
            hashMapOf(
                "field" to "currency",
                "description" to "Currency should be 3 characters. Default value is INR"
            )
        } else {
            null
        }

        // validate amount
        if (hashmap == null) {
            value = json.optString("amount")
            // The value is read as text, and the pattern needs at least three digits with no
            // leading zero, so 100 passes while 99 and 0100 fail.
            hashmap = if (value.isNotEmpty() && !value.matches("^[1-9][0-9]*[0-9]{2}$".toRegex())) {
                hashMapOf(
                    "field" to "amount",
                    "description" to "Amount should be in paise. Minimum value is 100, which is equal to Re.1"
                )
            } else {
                null
            }
        } else {
            return  // return as there is already a problem so no need to do other validations
        }

        // validate contact
        if (hashmap == null) {
            value = json.optString("contact")
            hashmap = HashMap()
            if (value.isNotEmpty()) {
                // Length is checked before the pattern. The contact must be 10-15 characters: an
                // optional leading digit, parenthesis or plus, then only digits, parentheses,
                // hyphens and spaces. For example, +91 98765-43210 (15 characters) passes, while
                // 98765 fails on length.
                if (value.length < 10 || value.length > 15) {
                    hashmap["field"] = "contact"
                    hashmap["description"] = "Contact length should be between [10-15]"
                } else if (!value.matches("^[0-9()\\+]?[0-9()\\- ]*$".toRegex())) {
                    hashmap["field"] = "contact"
                    hashmap["description"] =
                        "Contact can only include + in the start and following characters: + - ( ) 0-9 space"
                } else {
                    hashmap = null
                }
            } else {
                hashmap = null
            }
        } else {
            return  // return as there is already a problem so no need to do other validations
        }

        // validate email
        if (hashmap == null) {
            value = json.optString("email")
            hashmap = HashMap()
            if (value.isNotEmpty()) {
                if (value.length > 255) {
                    hashmap["field"] = "email"
                    hashmap["description"] =
                        "e-Mail cannot be longer than 255 characters"
                } else if (!value.matches("^[a-zA-Z0-9.!#$%&’*+/=?^_`{|}~-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+$".toRegex())) {
                    hashmap["field"] = "email"
                    hashmap["description"] =
                        "e-Mail validation failed"
                } else {
                    hashmap = null
                }
            } else {
                hashmap = null
            }
        } else {
            return  // return as there is already a problem so no need to do other validations
        }

        // validate method and provider
        if (hashmap == null) {
            val method = json.optString("method")
            val provider = json.optString("provider")
            hashmap = HashMap()
            // Method is the only required field; an empty method leaves the map set, and the check
            // after the card block returns on it.
            if (method.isEmpty()) {
                hashmap["field"] = "method"
                hashmap["description"] = "method is a required field"
            } else {
                hashmap = null
                // check for cred provider
                if ((method.equals("app", ignoreCase = true) && provider.isNotEmpty()) && provider.equals(
                        "cred",
                        ignoreCase = true
                    )
                ) {
                    value = json.optString("contact")
                    hashmap = HashMap()
                    if (value.isNotEmpty()) {
                        if (value.length < 10 || value.length > 15) {
                            hashmap["field"] = "contact"
                            hashmap["description"] = "Contact length should be between [10-15]"
                        } else if (!value.matches("^[0-9()\\+]?[0-9()\\- ]*$".toRegex())) {
                            hashmap["field"] = "contact"
                            hashmap["description"] =
                                "Contact can only include + in the start and following characters: + - ( ) 0-9 space"
                        } else {
                            hashmap = null
                        }
                    } else {
                        hashmap["field"] = "contact"
                        hashmap["description"] =
                            "Please add contact element for this payment method"
                    }
                    // Returns at once on a cred contact error, so the card checks below never run
                    // or overwrite the map.
                    if (hashmap != null) {
                        return
                    }
                }

                // check for the card fields
                if (method == "card") {
                    // validate name
                    value = json.optString("card[name]")
                    // Card checks are nested so each runs only when the previous one left the map
                    // null; each map starts with its field key and is set to null on success.
                    hashmap = hashMapOf("field" to "card[name]")
                    if (value.isNotEmpty()) {
                        // The holder name may contain only letters, dots and spaces.
                        if (!value.matches("^[a-zA-Z. ]*$".toRegex())) {
                            hashmap["field"] = "name"
                            hashmap["description"] = ""
                        } else {
                            hashmap = null
                        }
                    } else {
                        hashmap = null
                    }

                    // validate card number
                    if (hashmap == null) {
                        value = json.optString("card[number]")
                        hashmap = hashMapOf("field" to "card_number")
                        if (value.isNotEmpty()) {
                            // A card number must be 13-19 characters and all digits, so
                            // 4111111111111111 (16 digits) passes and a 12-digit number fails on
                            // length.
                            if (value.length < 13 || value.length > 19) {
                                hashmap["description"] =
                                    "Card number cannot have lesser than 13 digits or more than 19 digits"
                            } else if (!value.matches("^[0-9]*".toRegex())) {
                                hashmap["description"] =
                                    "Card number can only have digits 0-9"
                            } else {
                                hashmap = null
                            }
                        } else {
                            hashmap = null
                        }

                        // validate expiry month
                        if (hashmap == null) {
                            value = json.optString("card[expiry_month]")
                            hashmap = hashMapOf("field" to "card[expiry_month]")
                            if (value.isNotEmpty()) {
                                // A single-digit month is zero-padded first, so 7 becomes 07 and
                                // passes, while 13 or 00 fails the 01-12 pattern.
                                if (value.length == 1) {
                                    value = "0$value"
                                }
                                if (value.length > 2) {
                                    hashmap["description"] =
                                        "Card expiry month needs to be between 01-12"
                                } else if (!value.matches("^(0[1-9]|1[0-2])$".toRegex())) {
                                    hashmap["description"] =
                                        "Card expiry month can only have digits 0-9"
                                } else {
                                    hashmap = null
                                }
                            } else {
                                hashmap = null
                            }
                            // validate expiry year
                            if (hashmap == null) {
                                value = json.optString("card[expiry_year]")
                                hashmap = hashMapOf("field" to "card[expiry_year]")
                                if (value.isNotEmpty()) {
                                    if (value.length == 1) {
                                        value = "0$value"
                                    }
                                    // The year must be two digits with a non-zero first digit, so
                                    // 27 passes and 2027 fails on length.
                                    if (value.length > 2) {
                                        hashmap["description"] =
                                            "Card expiry year needs to be two digits"
                                    } else if (!value.matches("^[1-9][0-9]$".toRegex())) {
                                        hashmap["description"] =
                                            "Card expiry month can only have digits 0-9"
                                    } else {
                                        hashmap = null
                                    }
                                } else {
                                    hashmap = null
                                }
                                // validate cvv
                                if (hashmap == null) {
                                    hashmap = HashMap()
                                    value = json.optString("card[cvv]")
                                    hashmap["field"] = "card[cvv]"
                                    if (value.isNotEmpty()) {
                                        if (value.length == 1) {
                                            value = "0$value"
                                        }
                                        // The CVV must be 3 or 4 digits, so 123 and 1234 pass and
                                        // 12 fails on length.
                                        if (value.length < 3 || value.length > 4) {
                                            hashmap["description"] =
                                                "Card cvv needs to be in 3 or 4 digits"
                                        } else if (!value.matches("^[0-9]{3,4}$".toRegex())) {
                                            hashmap["field"] = "cvv"
                                            hashmap["description"] =
                                                "Card cvv can only have digits 0-9"
                                        } else {
                                            hashmap = null
                                        }
                                    } else {
                                        hashmap = null
                                    }
                                    if (hashmap == null) {
                                        // all validation passed. nothing to do here
                                    } else {
                                        // return if cvv has an error
                                        return
                                    }
                                } else {
                                    // return if year has an error
                                    return
                                }
                            } else {
                                // return if month has an error
                                return
                            }
                        } else {
                            // return if card number has an error
                            return
                        }
                    } else {
                        // return if name has an error
                        return
                    }
                }
            }
            // Reached when no card check returned early; a map left over from the empty-method
            // case stops submission here.
            if (hashmap != null) {
                return  // return as there is already a problem so no need to do other validations
            }
        } else {
            return  // return as there is already a problem so no need to do other validations
        }

        // all paymentJson validation was successful. Submit payment
        if (hashmap == null) {
            try {
                // The bridge performs the submission and reports through a RazorPayResultListener
                // bound to this activity; any exception it throws is only logged.
                bridge?.submitPayment(paymentJson, RazorPayResultListener(this))
            } catch (ee: Exception) {
                Log.e("com.example", "Exception: ", ee)
            }
        }
    }

    /**
     * Payload posted on the default EventBus; errorCode is -1 unless given.
     */
    data class PaymentEvent(
        val event: Int,
        val paymentData: PaymentData?,
        val msg: String?,
        val errorCode: Int = -1
    )

    /**
     * Anything other than RESULT_OK posts event 103 and closes the screen, so every branch after
     * that runs only with RESULT_OK. In the SDK flow the bridge's UPI plugin takes the result;
     * otherwise the intent is handled by request code.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != Activity.RESULT_OK) {
            EventBus.getDefault().post(
                PaymentEvent(
                    103, null,
                    ""
                )
            )
            println("*****onActivityResult finish: Closing PaymentScreen")
            finish()
            return
        }

        bridge?.let {
            // SDK flow
            if (it.isSdkFlow) {
                // The plugin receives the result under the bridge's key id, and the fragment back
                // stack is popped afterwards.
                it.upiPlugin.handleResult(it.keyId, requestCode, RESULT_OK, data)
                it.activity.fragmentManager.popBackStack()
            } else {
                // UPI Intent flow
                if (data == null) {
                    // Without result data, the bridge is told the user cancelled through a
                    // BAD_REQUEST_ERROR JSON string.
                    it.oncomplete(
                        "{error:{code: 'BAD_REQUEST_ERROR' , " +
                                "description : 'Payment processing cancelled by user'}}"
                    )
                    it.activity.fragmentManager.popBackStack()
                } else {
                    // The back stack is popped before the result is dispatched; request codes
                    // other than 1001 and 99 get no further handling.
                    it.activity.fragmentManager.popBackStack()
                    if (requestCode == 1001) {
                        if (resultCode == RESULT_OK) {
                            it.handleUpiIntent(data)
                        } else {
                            AnalyticsLogger.logEvent(AnalyticsEvent.AUTO_READ_OTP_SMS_RETRIEVER_API_CONSENT_DECLINED)
                        }
                    } else if (requestCode == 99) {
                        val customViewPlugin: MutableMap<String, Any> = HashMap()

                        // copy the UPI app's result extras into a JSON object
                        val jsonObject = JSONObject()
                        // Every extra from the UPI app is copied as-is; a value JSONObject rejects
                        // is logged and skipped without stopping the loop.
                        val extras = data.extras
                        if (extras != null) {
                            for (key in extras.keySet()) {
                                try {
                                    jsonObject.put(key, extras[key])
                                } catch (exception: JSONException) {
                                    AnalyticsLogger.logError(exception, "error:exception", exception.getLocalizedMessage())
                                }
                            }
                        }

                        // A status equal to failure in any case, or starting with lowercase fail,
                        // reports result 5 with the bridge's status message. So FAILURE and failed
                        // both count, while Failed does not.
                        if (jsonObject.optString("Status").equals("failure", ignoreCase = true) ||
                            jsonObject.optString("Status").startsWith("fail")
                        ) {
                            it.sendResult(
                                5,
                                PaymentUtils.getStatusMessage(it.errorInfo)
                            )
                        } else {
                            if (it.webView != null && it.webView.url != null &&
                                it.webView.url!!.contains("https://api.razorpay.com")
                            ) {
                                customViewPlugin["activity_destroyed"] =
                                    false
                                try {
                                    jsonObject.put(
                                        "isWebviewVisible",
                                        it.webView.visibility == View.VISIBLE
                                    )
                                } catch (exception: Exception) {
                                    ExceptionLogger.logException(exception, exception, "error")
                                }
                                it.webView.evaluateJavascript(
                                    String.format(
                                        "appLaunched(%s)",
                                        it.launchArgs
                                    ),
                                    null
                                )
                                it.webView.evaluateJavascript(
                                    String.format(
                                        "pollStatus(%s)",
                                        jsonObject.toString()
                                    ),
                                    null
                                )
                            } else {
                                // Otherwise the page is gone, so a payment id saved in preferences
                                // is cancelled. TransactionUtils does this when the UPI app
                                // returned a txnId; otherwise a direct cancel request goes to the
                                // payments API. With no saved id, nothing is cancelled.
                                customViewPlugin["activity_destroyed"] =
                                    true
                                val paymentId = CoreUtils.getPrefString(
                                    it.activity, "razorpay_payment_id"
                                )
                                val keyId = it.keyId
                                if (paymentId != null && !TextUtils.isEmpty(paymentId)) {
                                    val txnId = jsonObject.optString("txnId")
                                    if (txnId != null && !TextUtils.isEmpty(txnId)) {
                                        TransactionUtils.cancelPayment(
                                            paymentId, keyId, 0, it
                                        )
                                    } else {
                                        val url = "https://api.razorpay.com/v1/payments/" +
                                                paymentId + "/cancel?key_id=" + keyId

                                        HttpUtils.sendRequest(
                                            url,
                                            ResponseCallback(paymentId, keyId, it)
                                        )
                                    }
                                }
                            }
                            // Both non-failure branches log the extras and the activity_destroyed
                            // flag as one analytics event.
                            customViewPlugin["result"] = jsonObject
                            AnalyticsLogger.logEventWithData(
                                AnalyticsEvent.CUSTOM_UI_NATIVE_INTENT_ONACTIVITY_RESULT,
                                customViewPlugin
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Back does not call super, so the screen stays open and a cancellation dialog is shown
     * instead.
     */
    override fun onBackPressed() {
        PaymentStatusDialog.newInstance(PaymentStatus.PAYMENT_CANCELLED_INITIATED)
            .show(
                getSupportFragmentManager(), "PaymentStatusDialogFragment"
            )
    }


    /**
     * Requires the launching intent to carry a BUNDLE extra holding PAYMENT_CONFIGURATION and
     * PAYMENT_DATA; the non-null casts throw if either is missing. The bridge gets the WebView
     * before it is exposed to JavaScript, and UPI apps are gathered before the payment task
     * starts.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        binding = DataBindingUtil.setContentView<WebViewBindingBase>(this, R.layout.activity_razor_pay)
        val intent = intent
        val bundle1 = intent.getBundleExtra("BUNDLE")
        paymentConfiguration = bundle1?.getSerializable("PAYMENT_CONFIGURATION") as PaymentOrder
        paymentData = bundle1!!.getSerializable("PAYMENT_DATA") as JSPaymentSelected
        paymentMethod = paymentData!!.action
        val checkoutBridge = CheckoutBridge(this, paymentConfiguration?.key)
        bridge = checkoutBridge
        val webView = binding.webView
        checkoutBridge.webView = webView

        // configure the checkout WebView
        val context: Context = checkoutBridge.activity
        // JavaScript, DOM storage and database are enabled for the checkout page, while debugging,
        // caching and form-data saving are off. textZoom 100 keeps page text at its own size
        // whatever the system font scale.
        WebView.setWebContentsDebuggingEnabled(false)
        webView.settings.javaScriptEnabled = true
        CookieManager.getInstance().setAcceptCookie(true)
        webView.tag = ""
        val webSettings = webView.settings
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.textZoom = 100
        val path = context.applicationContext.getDir("database", Context.MODE_PRIVATE).path
        // The geolocation database path is set only below Android N.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            webSettings.setGeolocationDatabasePath(path)
        }
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.saveFormData = false
        // The page can reach these two objects as the JavaScript globals StorageBridge and
        // CheckoutBridge.
        webView.addJavascriptInterface(StorageBridge(context), "StorageBridge")
        webView.clearFormData()
        webView.addJavascriptInterface(checkoutBridge, "CheckoutBridge")

        val responseCallback = DispatchCallback(this)
        AnalyticsLogger.logEvent(AnalyticsEvent.CUSTOM_UI_GET_APPS_SUPPORTING_UPI)
        // A non-empty map from PaymentUtils leads to plugin loading below; a null or empty map
        // falls back to querying installed apps directly.
        val allAppsMap = PaymentUtils.getUpiAppsMap(this)

        if (allAppsMap == null || allAppsMap.size == 0) {
            // collect installed UPI apps allowed by the white- or blacklist
            val hansetInstalledApps = HashSet<String?>()
            val settings = PaymentSettings.getInstance()
            settings.load(this)
            // With the whitelist on, only installed packages it lists are kept, and an empty
            // whitelist keeps none. Otherwise blacklisted packages are dropped, and an empty
            // blacklist keeps every installed package.
            val whitelistEnabled = PaymentSettings.getInstance().useWhitelist

            val packageNames = PaymentUtils.getInstalledPackages(this)
            if (whitelistEnabled) {
                val whiteList = PaymentSettings.getInstance().whitelist
                if (whiteList != null && whiteList.isNotEmpty()) {
                    for (packageName in packageNames) {
                        if (whiteList.contains(packageName)) {
                            hansetInstalledApps.add(packageName)
                        }
                    }
                }
            } else {
                val blacklist = PaymentSettings.getInstance().blacklist
                if (blacklist != null && blacklist.isNotEmpty()) {
                    for (packageName in packageNames) {
                        if (!blacklist.contains(packageName)) {
                            hansetInstalledApps.add(packageName)
                        }
                    }
                } else {
                    hansetInstalledApps.addAll(packageNames)
                }
            }

            val upiHash = PaymentUtils.queryUpiResolvers(this, "upi://pay")

            val foundActivity: MutableList<UpiApp> = ArrayList()
            if (upiHash != null) {
                if (upiHash.size > 0) {
                    for (resolveInfo in upiHash) {
                        val pkgName = resolveInfo.activityInfo.packageName
                        if (hansetInstalledApps.contains(pkgName)) {
                            try {
                                foundActivity.add(CheckoutBridgeBase.buildUpiApp(this, pkgName))
                            } catch (e: java.lang.Exception) {
                                ExceptionLogger.logException(e, e, "error")
                            }
                        }
                    }
                }
            }

            // The cast expects the callback's target to be a RazorPayActivity; the found list is
            // stored in its upiApps.
            val activity = responseCallback.target as RazorPayActivity
            println("***upi list***")
            activity.upiApps = foundActivity
            for (upi in foundActivity) {
                println("***Upi Apps " + upi.label)
            }
        } else {
            // load the UPI app plugins named in the map
            for (packageName in allAppsMap.values) {
                try {
                    (UpiAppPlugin::class.java.getClassLoader().loadClass(packageName)
                        .newInstance() as UpiAppPlugin)
                        .initialize(this, ResponseCallback(allAppsMap, responseCallback, this))
                } catch (e: Exception) {
                    AnalyticsLogger.logError(e, "critical", e.getLocalizedMessage())
                }
            }
        }

        // The trimmed action picks the task code. runOnUiThread runs the task at once, since
        // onCreate is already on the UI thread, and an unmatched or null action starts no task.
        when (paymentMethod?.trim()) {
            "wallet" -> runOnUiThread(PaymentActionTask(this, 2))

            "netbanking" -> runOnUiThread(PaymentActionTask(this, 1))

            "upi" -> runOnUiThread(PaymentActionTask(this, 0))

            "card" -> runOnUiThread(PaymentActionTask(this, 3))

            "vpa" -> runOnUiThread(PaymentActionTask(this, 4))

            "link_share" -> runOnUiThread(PaymentActionTask(this, 5))
        }

        val window = getWindow()
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the status bar, which
        // setStatusBarColor needs in order to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(
            ContextCompat.getColor(
                this,
                R.color.navy_blue_color
            )
        )
    }
}
