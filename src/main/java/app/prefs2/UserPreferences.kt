/*
 * Declares one contract for persisted app state: session credentials and login status, launch and
 * sync bookkeeping, cached selections and attributes, and stored questions, attempts, bookmarks
 * and downloads. Callers depend only on this interface, so each implementation chooses its own
 * storage. The members that build JSON declare JSONException as a checked exception for Java
 * callers.
 */
package app.prefs2

import app.feature.FeatureStatus
import data.Attribute
import data.BaseActivity
import data.BookmarkItem
import data.CachedAttribute
import data.CheckoutBridge
import data.DownloadItem
import data.PushMessage
import data.TaskResult
import reedsolomon.MultiTypeWrapper
import sdk.SdkConfig
import api.BaseRequest

import org.json.JSONException
import org.json.JSONObject

interface UserPreferences {
	var deviceId: String
	var authToken: String
	var userName: String
	var userType: String
	val isLoggedIn: Boolean
	fun refreshSession()
	fun clearSession()

	var isFirstLaunch: Boolean
	var versionCode: Int
	var installTime: Long

	fun setOnboardingDone(done: Boolean)
	var lastSyncTime: Long
	var lastLoginTime: Long
	var selectedSubjects: Set<String>
	var isSyncPending: Boolean

	fun setNotificationsEnabled(enabled: Boolean)
	fun clearCache()

	fun reset()
	val sessionInfo: TaskResult
	var retryCount: Int

	fun isConfigLoaded(): Boolean
	@Throws(JSONException::class)
	fun getConfigJson(): JSONObject
	fun setContentSelection(selection: CachedAttribute)
	fun saveKeyValue(key: String, value: String)
	fun getContentSelection(key: String): CachedAttribute?
	fun getCachedItem(key: String): Attribute?
	fun saveCachedItem(item: Attribute)
	fun saveContentSelection(selection: CachedAttribute)

	val database: FeatureStatus
	val analytics: MultiTypeWrapper
	val language: String
	val searchCache: PushMessage
	@Throws(JSONException::class)
	fun buildRequestJson(taskResult: TaskResult, multiTypeWrapper: MultiTypeWrapper,sdkConfig: SdkConfig): JSONObject

	@get:Throws(JSONException::class)
	val userProfile: BaseRequest

	val userDetails: CheckoutBridge?
	fun saveUserDetails(userDetails: CheckoutBridge)

	fun saveQuestions(questions: List<BaseActivity>)
	fun getQuestions(contentItemId: Int): List<BaseActivity>

	fun insertBookmark(bookmark: BookmarkItem): Long
	fun deleteDownload(download: DownloadItem): Int

	fun saveAttempt(attempt: BaseActivity): Long
	fun saveDownload(download: DownloadItem): Long
	fun getDownloads(contentId: Int): List<DownloadItem>
	fun updateDownload(download: DownloadItem): Int
	fun clearDownloads()
}
