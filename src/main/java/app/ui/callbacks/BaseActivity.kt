/*
 * Base activity that screens share for network-gated server calls, trial image preloading, a
 * guarded login dialog and locale setup. Both server calls check airplane mode and connectivity on
 * the caller's thread, then run the repository call on an IO coroutine in lifecycleScope, so it is
 * cancelled when the activity is destroyed. onCreate applies the user's stored language, routes
 * the "GUEST_BLOCKER" fragment result to ActionTask and observes the shared view model's
 * networkAvailable value.
 */
package app.ui.callbacks

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ActionTask
import app.analytics.ContextProvider
import app.cloud.CloudRepository
import app.fragments.ContextToastTask
import ci.LoginDialogFragment
import app.model.AssetInfo
import app.prefs.AppHelper
import app.prefs.AppState2
import app.requests.PlatformActionRequest
import app.viewmodel.ActivitySharedViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.FacebookSdk
import com.rentalio.msvgolive.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import java.util.Locale

abstract class BaseActivity : AppCompatActivity(){

    /**
     * Holds the callback most recently passed to startProgress; each call replaces it.
     */
    var progressListener: ((Int) -> Unit)? = null
    /**
     * The JVM getter is renamed because the delegated private property gets a generated getter
     * that would clash with the public getViewModel() below.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel by viewModels<ActivitySharedViewModel>()

    /**
     * Reassigned on every showLoginDialog call, whether or not that new instance gets shown.
     */
    var loginDialog: LoginDialogFragment? = null

    companion object{
        const val DEFAULT_FLAG = 0
    }

    var assetId = ""
    var assetType = ""
    var callFrom = ""

    /**
     * Reports an app open/close action to the server; it is sent only when airplane mode is off, a
     * cellular, Wi-Fi or Ethernet network is active, and a session token exists.
     */
    fun callAppOpenCloseApi(action:String) {
        var isConnected = false

        // With airplane mode on, isConnected stays false and a ContextToastTask with code 1 is
        // posted to the main thread instead, so nothing is sent.
        if(Settings.Global.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON,0)==0) {
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From API 29 the active network's transports are inspected; older releases fall back
            // to activeNetworkInfo, which also counts a network that is still connecting.
            isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val nw = connectivityManager.activeNetwork
                val capabilities = connectivityManager.getNetworkCapabilities(nw)
                capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            } else {
                val networkInfo = connectivityManager.activeNetworkInfo
                networkInfo != null && networkInfo.isConnectedOrConnecting
            }
        }else
            Handler(Looper.getMainLooper()).post(
                ContextToastTask(this,
                1
            ))

        if (isConnected && AppState2.sessionToken.isNotEmpty()) {
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val mRepository: CloudRepository? by inject<CloudRepository>()
                    val platformActionRequest = PlatformActionRequest()
                    platformActionRequest.setAction(action)
                    platformActionRequest.setPlatform(getString(R.string.platform))
                    mRepository?.saveAppOpenClose(platformActionRequest)
                } catch (e: Exception) {
                    // Failures go to AppHelper.logException on the main thread together with the
                    // activity; a failed call is not retried.
                    withContext(Dispatchers.Main) {
                        AppHelper.logException(e, this@BaseActivity)
                    }
                }
            }
        }
    }


    /**
     * Sends a share record for one asset; unlike callAppOpenCloseApi it needs no session token,
     * and failures are only printed. The parameter assetType shadows the property of the same
     * name, which stays unchanged.
     */
    fun callShareAssetAPI(
        assetID: String,
        assetType: String,
    ) {

        var isConnected = false

        // Airplane mode on posts the same code-1 toast and skips the request; otherwise
        // connectivity is checked as in callAppOpenCloseApi.
        if(Settings.Global.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON,0)!=0) {
            Handler(Looper.getMainLooper()).post(
                ContextToastTask(this,
                1
            ))
        }else {
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val nw = connectivityManager.activeNetwork
                val capabilities = connectivityManager.getNetworkCapabilities(nw)
                capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            } else {
                val networkInfo = connectivityManager.activeNetworkInfo
                networkInfo != null && networkInfo.isConnectedOrConnecting
            }
        }

        if (isConnected) {

            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val mRepository: CloudRepository by inject<CloudRepository>()

                    val assetInfo = AssetInfo()
                    assetInfo.assetId = assetID
                    assetInfo.assetType = assetType
                    mRepository.shareAsset(assetInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Runs action with the fragment's context only when the fragment is non-null, attached and has
     * a context; otherwise the action is dropped without any signal to the caller.
     */
    fun withFragmentContext(fragment: Fragment?, action: (Context) -> Unit) {
        if (fragment?.isAdded == true && fragment.context != null) {
            val context = fragment.requireContext()
            action(context)
        }
    }

    fun getViewModel(): ActivitySharedViewModel {
        return viewModel
    }

    fun startProgress(s: String,listener: (Int) -> Unit) {
        progressListener = listener
        ContextProvider
        // The listener is called at once, on the caller's thread, before this method returns: a
        // guest (no session) gets 300, the sign-in, and the section goes on once it completes
        // (ResultObserver 0 answers 200 then); a signed-in user gets 100.
        val guest = AppState2.authToken.isEmpty()
        // Guest status here is read from authToken, whereas callAppOpenCloseApi checks
        // sessionToken; playVideo is set before the listener runs.
        getViewModel().playVideo = guest
        progressListener?.invoke(if (guest) 300 else 100)
    }

    /**
     * Warms Glide's disk cache with trial banner images chosen by the days left in the free trial;
     * submit() loads each URL without a view target.
     */
    fun preloadImages() {
        try {

            val trialConfig = AppState2.appBanners?.appBanners?.trialConfig ?: return

            val daysLeft = AppState2.userInfo?.freeTrialValidity?.daysLeft
            val validity = AppState2.userInfo?.freeTrialValidity?.validity


            // With no daysLeft or validity, the daily and last-day sets are skipped but expired
            // images are still preloaded.
            if(daysLeft.isNullOrEmpty() || validity==null) {

            }else{
                // daysLeft is a string parsed with toInt(); a non-numeric value throws, and the
                // outer catch then also skips the expired preload. Example: validity 7 gives daily
                // images for 2 to 6 days left, last-day images for 1, and neither for 0 or 7.
                when {
                    daysLeft.toInt() in 2..validity - 1 -> {
                        trialConfig.daily?.let { daily ->
                            if (!daily.images.isNullOrEmpty()) {

                                daily.images.forEachIndexed { _, url ->
                                    Glide.with(FacebookSdk.getApplicationContext())
                                        .load(url)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .submit()

                                }
                            }
                        }
                    }

                    daysLeft.toInt() == 1 -> {
                        trialConfig.lastDay?.let { lastDay ->
                            if (lastDay.images.isNotEmpty()) {

                                lastDay.images.forEachIndexed { _, url ->
                                    Glide.with(FacebookSdk.getApplicationContext())
                                        .load(url)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .submit()
                                }
                            }
                        }
                    }
                }
            }
            // Expired-trial images are preloaded whenever a trial config exists and no earlier
            // step threw, whatever daysLeft is.
            trialConfig.expired?.let { expired ->
                if (expired.images.isNotEmpty()) {

                    expired.images.forEachIndexed { _, url ->
                        Glide.with(FacebookSdk.getApplicationContext())
                            .load(url)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .submit()
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The dialog is shown only when no fragment tagged "LoginDialogFragment" is already in the
     * manager, so repeated calls do not stack dialogs.
     */
    fun showLoginDialog(){
        val fm = supportFragmentManager
        loginDialog = LoginDialogFragment()
        if(fm.findFragmentByTag("LoginDialogFragment")==null) {
            loginDialog?.show(fm, "LoginDialogFragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The outer try wraps only the userInfo read; the inner one swallows any failure in the
        // WebView or locale steps without logging, so the locale may stay unchanged.
        try {
            var tag7 = AppState2.userInfo?.tagSeven
            try {
                // A throwaway WebView is built on the application context and destroyed before the
                // locale is applied.
                FacebookSdk.getApplicationContext().let {
                    WebView(it).destroy()
                }
                // A missing or empty stored language falls back to the device's default language,
                // which is written back into userInfo when userInfo exists.
                if(tag7 == null || tag7.isEmpty()) {
                    tag7 = Locale.getDefault().language
                    AppState2.userInfo?.tagSeven = tag7
                }
                val locale = Locale(tag7 ?: "")
                // Sets the JVM default locale and this activity's resources configuration, so
                // strings loaded afterwards resolve in that language.
                Locale.setDefault(locale)
                resources.configuration.setLocale(locale)
                resources.updateConfiguration(
                    resources.configuration,
                    resources.displayMetrics
                )
            } catch ( _: Exception) {

            }
        }catch (e: Exception) {
            e.printStackTrace()
        }

        // The listener is tied to this activity's lifecycle, so results posted under
        // "GUEST_BLOCKER" reach ActionTask only while the activity is at least started.
        supportFragmentManager.setFragmentResultListener("GUEST_BLOCKER",this, ActionTask(this))

        // Observed with this activity as lifecycle owner, so ResultObserver gets networkAvailable
        // updates bound to the activity's lifecycle.
        getViewModel().networkAvailable.observe(this, ResultObserver(this))

    }

}
