/*
 * Tries to show an in-app campaign. The singleton first makes sure a shared in-app module exists,
 * creating and caching it on first use. It stops if that module reports itself disabled, and asks
 * InAppController to display only when the controller's h() check passes. Callers reach it through
 * getInstance(), which is backed by a holder object so the instance is built on first access. Any
 * exception is logged rather than thrown to the caller.
 */
package app.attrs

import android.content.Context
import app.callback.ResultCallback
import app.config.SdkConfig
import app.helpers.Attribute
import app.inapp.InAppModule
import app.logging.Logger
import app.modules.ModuleHolder
import app.repository.InAppRepository
import app.response.ResponseCallback
import app.scheduling.Scheduler
import app.storage.InAppStorage
import com.moengage.inapp.internal.InAppController

class InAppHelper {

    val tag = "InApp_5.2.2_MoEInAppHelper"

    var scheduler = Scheduler(1)

    val listeners = LinkedHashSet<ResultCallback>()

    fun showInApp2(context: Context) {
        try {
            Logger.info("$tag showInApp() : Inside showInApp() will try to show in-app if possible.")

            val sdkConfig = SdkConfig.getConfig()
            var module = ModuleHolder.instance
            // Double-checked creation: ModuleHolder.instance is read again inside the class lock,
            // so a thread that lost the race reuses the module another thread already stored
            // instead of building a second one.
            if (module == null) {
                synchronized(ModuleHolder::class.java) {
                    module = ModuleHolder.instance
                    if (module == null) {
                        module = InAppModule(InAppRepository(context, sdkConfig), InAppStorage(), ResponseCallback(13))
                    }
                    ModuleHolder.instance = module
                }
            }
            if (!module!!.isEnabled()) {
                Logger.info("$tag showInApp() : InApp Module is disabled. Cannot show in-app.")
                return
            }

            val inAppController = InAppController.getInstance()
            // When h() returns false, nothing is shown in this call and the controller's c flag is
            // set to true before returning.
            if (!inAppController.h()) {
                Logger.info("$tag showInApp() : Either campaign sync is pending or campaign cannot be shown because of global delay.")
                InAppController.getInstance().c = true

                return
            }

            Logger.info("$tag showInApp() : Will try to show in-app")
            InAppController.getInstance().l(context)
        } catch (e: Exception) {
            Attribute.logError(StringBuilder(), tag, " showInApp() : ", e)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): InAppHelper {
            return InstanceHolder.instance
        }
    }

    private object InstanceHolder {
        val instance: InAppHelper = InAppHelper()
    }
}
