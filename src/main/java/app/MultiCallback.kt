/*
 * Bundles many unrelated callback interfaces into one class; the kind given at construction picks
 * the branch each overridden method takes. Several methods ignore kind and act the same for every
 * instance, and kinds a method does not name fall to its default branch. The companion object
 * prebuilds shared instances for a set of kinds.
 */
package app

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.JsonReader
import android.view.View
import android.view.ViewGroup
import app.analytics.DeepLinkRouter
import applog.Logs
import callbacks.CompletionHandler
import campaigns.CampaignMessage
import com.google.firebase.FirebaseException
import com.rentalio.msvgolive.exoplayer3.source.hls.playlist.HlsPlaylistTracker
import com.rentalio.msvgolive.presentation.activities.EmbedYouTubePlayer
import com.rentalio.msvgolive.presentation.activities.SignInActivity
import com.smartlook.sdk.smartlook.SmartlookBase
import completion.Completion
import containerformat.ContainerExtractor
import encoder.Encoder
import enums.MessageCases
import events.EventRecord
import eventstore.EventStore
import extractor.Extractor
import extractor.ExtractorsFactory
import inapp.MessageHandler
import insets.PlanClickListener
import insets.QuizFragment
import mapping.Mapper
import messages.MessageContent
import platform.LibraryVersion
import reactive.ReleaseAction
import release.Releasable
import report.ReportJson
import responses.TokenResponse
import resultimpl.JustResult
import results.OptionalResult
import streamformat.StreamExtractor
import text.TextSupplier
import tokens.TokenResult
import transform.Transformer

/**
 * kind is the only field and never changes, so each instance's branch in every method is fixed for
 * its lifetime.
 */
class MultiCallback(@JvmField val kind: Int) :
    Encoder.MessageSupplier,
    Mapper,
    Transformer,
    EventStore.Function,
    LibraryVersion.VersionExtractor,
    com.google.android.gms.tasks.a_2,
    ReportJson.ObjectParser,
    ReleaseAction,
    com.google.android.gms.tasks.b_2,
    MessageHandler.FailureListener,
    ExtractorsFactory,
    HlsPlaylistTracker.a_2,
    CompletionHandler,
    PlanClickListener,
    TextSupplier {

    /**
     * Neither branch rethrows e, so failures end here for every kind.
     */
    override fun onFailure(e: Exception) {
        when (this.kind) {
            18 -> {
                val i = EmbedYouTubePlayer.DEFAULT_INDEX
                return
            }
            else -> {
                val router = DeepLinkRouter.instance
                return
            }
        }
    }

    /**
     * Unlisted kinds, such as 3 or 6, return Completion.DONE. Each listed branch casts obj to the
     * type it expects, so any other type throws ClassCastException.
     */
    override fun process(obj: Any?): Any? {
        when (this.kind) {
            1 -> {
                return null
            }
            2 -> {
                return (obj as EventRecord).getPayload()
            }
            4 -> {
                val sqLiteDatabase = obj as SQLiteDatabase
                val encoding = EventStore.DEFAULT_ENCODING
                // DISTINCT collapses the join's one row per event, so each transport context with
                // events appears once: a context with five events gives one row.
                return EventStore.tryWithCursor(
                    sqLiteDatabase.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    ),
                    FrameBatchTaskLibraryKinds.cursorRows
                )
            }
            5 -> {
                val cursor = obj as Cursor
                // Reports whether a row was there, giving false once past the last row or on an
                // empty result.
                return cursor.moveToNext()
            }
            10 -> {
                return (obj as MessageContent).getMessages()
            }
            11 -> {
                val message = obj as CampaignMessage
                val messageCase = MessageCases.ordinalOf(message.getContent().getMessageCase())
                val result: OptionalResult<CampaignMessage>
                // Only ordinals 0 to 3 pass: a case mapping to 2 is wrapped in JustResult, while
                // one mapping to 4 is logged and gives an empty OptionalResult.
                if (messageCase != 0 && messageCase != 1 && messageCase != 2 && messageCase != 3) {
                    Logs.debug("Filtering non-displayable message")
                    result = OptionalResult.empty()
                } else {
                    result = JustResult(message)
                }
                return result
            }
            else -> {
                return Completion.DONE
            }
        }
    }

    /**
     * Same for every kind: 34 becomes "34"; a null applicationInfo gives an empty string, not
     * null.
     */
    override fun getTargetSdk(context: Context): String {
        val str: String
        val applicationInfo = context.applicationInfo
        str = if (applicationInfo != null) {
            applicationInfo.targetSdkVersion.toString()
        } else {
            ""
        }
        return str
    }

    /**
     * Kind 15 gets one StreamExtractor; all other kinds get one ContainerExtractor built with 0,
     * made fresh on each call.
     */
    override fun createDecoders(): Array<Extractor> {
        when (this.kind) {
            15 -> {
                return arrayOf<Extractor>(StreamExtractor())
            }
        }
        return arrayOf<Extractor>(ContainerExtractor(0))
    }

    /**
     * Only kind 0 returns fixed text; kind 21 and the remaining kinds each take text from a
     * different static SmartlookBase call.
     */
    override fun getDescription(): String {
        return when (this.kind) {
            0 -> {
                val enabled = EncoderState.enabled
                "No output from encoder available"
            }
            21 -> {
                SmartlookBase.H0()
            }
            else -> {
                SmartlookBase.h0()
            }
        }
    }

    /**
     * Same for every kind: obj must implement Releasable, or the cast throws before anything is
     * released.
     */
    override fun release(obj: Any?) {
        (obj as Releasable).release()
    }

    override fun onCancelled(e: Exception) {
    }

    /**
     * Kind 8 reads the next value as an entry, every other kind as a record.
     */
    override fun parseJson(reader: JsonReader): Any? {
        return when (kind) {
            8 -> ReportJson.parseEntry(reader)
            else -> ReportJson.parseRecord(reader)
        }
    }

    /**
     * Same for every kind: a true r() turns n() into a TokenResponse; otherwise the Throwable from
     * m() becomes the cause of a FirebaseException in a failure response. Both outcomes return
     * through d_2.e, so failure comes back as a value, not thrown.
     */
    override fun n(request: com.google.android.gms.tasks.c_2<TokenResult>): com.google.android.gms.tasks.c_2<TokenResponse> {
        return if (request.r()) {
            val response = TokenResponse.fromResult(request.n())
            com.google.android.gms.tasks.d_2.e<TokenResponse>(response)

        } else {
            val backendException = FirebaseException(request.m().message.orEmpty(), request.m())
            val failureResponse =
                TokenResponse("eyJlcnJvciI6IlVOS05PV05fRVJST1IifQ==", backendException)
            com.google.android.gms.tasks.d_2.e<TokenResponse>(failureResponse)
        }
    }

    /**
     * Ignores request and passes null to d_2.e.
     */
    override fun m(request: Any?): com.google.android.gms.tasks.c_2<TokenResult> {
        return com.google.android.gms.tasks.d_2.e<TokenResult>(null)
    }

    /**
     * Same for every kind: an inset bottom of 48 gives a margin of 68, set on the existing params;
     * params that are not MarginLayoutParams make the cast throw.
     */
    override fun applyWindowInsets(v: View, insets: QuizFragment): QuizFragment {
        val i = SignInActivity.DEFAULT_STATE
        // 2 selects the navigation bar insets
        val sysBarInsets = insets.getInsets(2)
        val lp = v.layoutParams as ViewGroup.MarginLayoutParams
        lp.bottomMargin = sysBarInsets.bottom + 20
        return QuizFragment.CONSUMED
    }

    /**
     * An instance holds only its fixed kind, so one object per kind can be shared.
     */
    companion object {
        @JvmField val KIND_0 = MultiCallback(0)
        @JvmField val KIND_1 = MultiCallback(1)
        @JvmField val KIND_3 = MultiCallback(3)
        @JvmField val KIND_4 = MultiCallback(4)
        @JvmField val KIND_5 = MultiCallback(5)
        @JvmField val KIND_6 = MultiCallback(6)
        @JvmField val KIND_7 = MultiCallback(7)
        @JvmField val KIND_8 = MultiCallback(8)
        @JvmField val KIND_9 = MultiCallback(9)
        @JvmField val KIND_10 = MultiCallback(10)
        @JvmField val KIND_11 = MultiCallback(11)
        @JvmField val KIND_12 = MultiCallback(12)
        @JvmField val KIND_13 = MultiCallback(13)
        @JvmField val KIND_14 = MultiCallback(14)
        @JvmField val KIND_17 = MultiCallback(17)
        @JvmField val KIND_18 = MultiCallback(18)
        @JvmField val KIND_19 = MultiCallback(19)
        @JvmField val KIND_20 = MultiCallback(20)
        @JvmField val KIND_21 = MultiCallback(21)
        @JvmField val KIND_22 = MultiCallback(22)
        @JvmField val KIND_23 = MultiCallback(23)
    }
}
