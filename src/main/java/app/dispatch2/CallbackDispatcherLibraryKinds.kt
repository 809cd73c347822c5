/*
 * Packs a code number and three untyped arguments, chosen by the constructor overload. It then
 * implements several one-method interfaces that cast the arguments back and act on them. The
 * branches store and reload transport events in SQLite and split large payloads into chunk rows.
 * Others expire old events, build a metrics snapshot of dropped counts and storage use, log in-app
 * message dismissals and errors, and persist and schedule an event. The rest register with a
 * provider, decide whether a fetched remote config goes on to activation, and build tracked-event
 * names. Only the method matching the constructor should be called; any other casts to wrong
 * types.
 */
package app.dispatch2

// The library kinds of the decompiled dispatcher CallbackDispatcher (data transport, in-app messaging,
// Remote Config, analytics SDK internals), kept apart from the app kinds in CallbackDispatcher.kt. Out of the build.

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.analytics.FlagResetRunnable
import app.callbacks.CursorReaders
import app.callbacks.TransportEventSink
import app.campaign.DisplayMessage
import app.completion.CompletionListener
import app.completion.ErrorCallback
import app.components.ComponentSupplier
import app.components.PendingComponent
import app.concurrent.LatchRunnable
import app.config.ConfigFetchStep
import app.encoding.Encoding
import app.encoding.ValueListener
import app.eventstore.AutoQuotaConfig
import app.eventstore.EventRepository
import app.eventstore.ExpireCallback
import app.eventstore.QuotaConfig
import app.eventstore.StoredEvent
import app.model.ShareContent
import app.logging.StringUtils
import app.messaging.ConnectorProxy
import app.messaging.MessagingMetricsLogger
import app.metrics.DroppedEvent
import app.metrics.DroppedEvent.ReasonCode
import app.metrics.ExportSnapshot
import app.metrics.GlobalState
import app.metrics.LogSource
import app.metrics.StorageInfo
import app.metrics.StorageReport
import app.prefs.AppState
import app.prefs.AppState2
import app.priority.PriorityMapper
import app.proto.AnalyticsEvent
import app.provider.ProviderFactory
import app.response.ResponseCallback
import app.sync.SyncGuard
import app.tracking.EventTracker
import app.transport.AutoEventData
import app.transport.EncodedPayload
import app.transport.EventData
import app.transport.TransportContext
import app.util.DispatchRunnable
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.presentation.fragments.ChapterResourceFragment
import com.smartlook.sdk.smartlook.SmartlookBase
import com.smartlook.sdk.smartlook.analytic.automatic.annotation.ViewState
import com.smartlook.sdk.smartlook.analytic.automatic.annotation.ViewType
import org.json.JSONObject
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * All state is code plus arg1 to arg3, typed Any? and recovered by casts in each method. None of
 * them changes after construction.
 */
class CallbackDispatcherLibraryKinds :
    SyncGuard.CriticalSection<Any?>,
    EventRepository.Operation<Any?, Any?>,
    ValueListener<Any?>,
    CompletionListener,
    PendingComponent.ReadyCallback<Any?>,
    Continuation<Any?, Any?>,
    EventTracker.NameProvider {

    /**
     * Only the constructors set code, to 0 through 9 or 12 through 14. teardown, persistEvent,
     * setProvider and then never read it.
     */
    val code: Int
    /**
     * Codes 1 and 3 take their context as the last constructor parameter but keep it in arg2, with
     * the event or list in arg3, as execute expects.
     */
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?


    override fun onShortLinkCreated(value: Any?) {
        // Only codes 6 and 7 act, and the callback value is taken as the message id. Both build an
        // event for the message, set one reason taken from a lookup table, serialise the event and
        // send the bytes through the logger's sink.
        when (code) {
            6 -> {
                val logger = arg1 as MessagingMetricsLogger
                val message = arg2 as DisplayMessage?
                val dismissType = arg3 as com.google.firebase.inappmessaging.e_2.b_2?
                val messageId = value as String?
                val sink = logger.sink
                val reason = MessagingMetricsLogger.DISMISS_TYPES[dismissType] as com.google.firebase.inappmessaging.f_2?
                val builder = logger.createEvent(message, messageId)
                builder.u()
                AnalyticsEvent.setDismissType(builder.d as AnalyticsEvent, reason)
                val bytes = (builder.s() as AnalyticsEvent).i()
                (sink as TransportEventSink).send(bytes)
            }

            7 -> {
                val logger = arg1 as MessagingMetricsLogger
                val message = arg2 as DisplayMessage?
                val errorReason = arg3 as com.google.firebase.inappmessaging.e_2.a_2?
                val messageId = value as String?
                val sink = logger.sink
                val reason = MessagingMetricsLogger.ERROR_REASONS[errorReason] as com.google.firebase.inappmessaging.b_2?
                val builder = logger.createEvent(message, messageId)
                builder.u()
                AnalyticsEvent.setErrorReason(builder.d as AnalyticsEvent, reason)
                val bytes = (builder.s() as AnalyticsEvent).i()
                (sink as TransportEventSink).send(bytes)
            }

            else -> {}
        }
    }

    /**
     * Ignores code. Without an exception, it starts a new thread running the runnable through a
     * LatchRunnable and waits on the latch. It then hands the response to the callback. With an
     * exception, only the exception is passed on.
     */
    override fun teardown(exception: Exception?) {
        val runnable = arg1 as DispatchRunnable
        val callback = arg2 as ErrorCallback
        val response = arg3 as ResponseCallback?
        if (exception == null) {
            val latch = CountDownLatch(1)
            Thread(LatchRunnable(runnable, latch)).start()
            // Waits up to two seconds for the latch, restoring the interrupt flag afterwards.
            var interrupted = false
            try {
                var remainingNanos = TimeUnit.SECONDS.toNanos(2L)
                val deadline = System.nanoTime() + remainingNanos
                while (true) {
                    try {
                        latch.await(remainingNanos, TimeUnit.NANOSECONDS)
                        break
                    } catch (e: InterruptedException) {
                        interrupted = true
                        // After an interrupt the wait resumes with only the time left before the
                        // fixed deadline, so the total wait never grows past two seconds. A
                        // non-positive remainder makes await return at once.
                        remainingNanos = deadline - System.nanoTime()
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
            // Runs whether the latch was released or the two seconds ran out; await's result is
            // not checked.
            callback.setResult(response)
            return
        }
        callback.setException(exception)
    }

    override fun execute(input: Any?): Any? {
        // Code 1 stores an event and code 2 expires events, both on a database input. Code 3 reads
        // events from a cursor input. Every other code builds the metrics snapshot from a cursor
        // input.
        when (code) {
            1 -> {
                val store = arg1 as EventRepository
                val event = arg3 as EventData
                val context = arg2 as TransportContext
                val database = input as SQLiteDatabase
                // Used size is page_size times page_count. For example, 4096-byte pages × 2500
                // pages = 10,240,000 bytes. When that reaches the configured maximum, the event is
                // counted as dropped with CACHE_FULL and -1 is returned before anything is
                // inserted.
                val pageCount = store.database().compileStatement("PRAGMA page_count").simpleQueryForLong()
                if (store.database().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                    >= store.config.maxStorageBytes()
                ) {
                    store.recordDropped(1L, ReasonCode.CACHE_FULL, event.transportName)
                    return -1L
                }
                // An existing matching context row is reused. Otherwise a transport_contexts row
                // is inserted with next_request_ms 0, plus Base64 extras only when extras exist.
                val existingId = store.findContextId(database, context)
                val contextId: Long
                if (existingId != null) {
                    contextId = existingId
                } else {
                    val values = ContentValues()
                    values.put("backend_name", context.backendName)
                    values.put("priority", PriorityMapper.map(context.priority))
                    values.put("next_request_ms", 0)
                    if (context.extras != null) {
                        values.put("extras", Base64.encodeToString(context.extras, 0))
                    }
                    contextId = database.insert("transport_contexts", null, values)
                }
                val maxPayloadSize = store.config.maxPayloadSize()
                val payload = event.encodedPayload.bytes
                // A payload exactly maxPayloadSize bytes long still counts as inline. The flag
                // decides whether the bytes live in events or in event_payloads.
                val inline = payload.size <= maxPayloadSize
                val values = ContentValues()
                values.put("context_id", contextId)
                values.put("transport_name", event.transportName)
                values.put("timestamp_ms", event.timestamp)
                values.put("uptime_ms", event.uptime)
                values.put("payload_encoding", event.encodedPayload.encoding.name)
                values.put("code", event.code)
                values.put("num_attempts", 0)
                values.put("inline", inline)
                // Non-inline events keep an empty blob in this row; their bytes go to
                // event_payloads below.
                values.put("payload", if (inline) payload else ByteArray(0))
                val eventId = database.insert("events", null, values)
                if (!inline) {
                    // Payloads over the size limit are stored in numbered chunks.
                    val chunkCount = Math.ceil(payload.size.toDouble() / maxPayloadSize).toInt()
                    for (sequence in 1..chunkCount) {
                        val chunk = Arrays.copyOfRange(
                            payload,
                            (sequence - 1) * maxPayloadSize,
                            Math.min(sequence * maxPayloadSize, payload.size)
                        )
                        val chunkValues = ContentValues()
                        chunkValues.put("event_id", eventId)
                        chunkValues.put("sequence_num", sequence)
                        chunkValues.put("bytes", chunk)
                        database.insert("event_payloads", null, chunkValues)
                    }
                }
                // Each metadata entry becomes one event_metadata row keyed by the new event id.
                for (entry in Collections.unmodifiableMap(event.metadata).entries) {
                    val metadataValues = ContentValues()
                    metadataValues.put("event_id", eventId)
                    metadataValues.put("name", entry.key as String?)
                    metadataValues.put("value", entry.value as String?)
                    database.insert("event_metadata", null, metadataValues)
                }
                // The id comes from SQLiteDatabase.insert, which returns -1 when the insert fails.
                return eventId
            }

            2 -> {
                val store = arg1 as EventRepository
                val updateSql = arg2 as String?
                val selectSql = arg3 as String?
                val database = input as SQLiteDatabase
                // The order matters. The update runs first, then the select rows are consumed by
                // an ExpireCallback for this store. Only after that are events with 16 or more
                // attempts deleted.
                database.compileStatement(updateSql).execute()
                EventRepository.consume(database.rawQuery(selectSql, null), ExpireCallback(store, 2))
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
                return null
            }

            3 -> {
                val store = arg1 as EventRepository
                val events = arg3 as MutableList<Any?>
                val context = arg2 as TransportContext?
                val cursor = input as Cursor
                // Expected columns: 0 id, 1 transport name, 2 timestamp, 3 uptime, 4 encoding
                // name, 5 inline payload, 6 code, 7 inline flag.
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    val inline = cursor.getInt(7) != 0
                    val builder = EventData.builder()
                    builder.setTransport(cursor.getString(1))
                    builder.setTimestamp(cursor.getLong(2))
                    builder.setUptime(cursor.getLong(3))
                    if (inline) {
                        // A null encoding name falls back to EventRepository.DEFAULT_CODE, in both
                        // the inline and chunked branches.
                        val encodingName = cursor.getString(4)
                        builder.setPayload(
                            EncodedPayload(
                                if (encodingName == null) EventRepository.DEFAULT_CODE else Encoding(encodingName),
                                cursor.getBlob(5)
                            )
                        )
                    } else {
                        val encodingName = cursor.getString(4)
                        // Chunked payloads are read back from event_payloads ordered by
                        // sequence_num, the numbering code 1 writes.
                        builder.setPayload(
                            EncodedPayload(
                                if (encodingName == null) EventRepository.DEFAULT_CODE else Encoding(encodingName),
                                EventRepository.consume(
                                    store.database().query(
                                        "event_payloads",
                                        arrayOf("bytes"),
                                        "event_id = ?",
                                        arrayOf(id.toString()),
                                        null,
                                        null,
                                        "sequence_num"
                                    ),
                                    CursorReaders.READ_PAYLOAD
                                ) as ByteArray
                            )
                        )
                    }
                    // A null column 6 leaves the builder's code unset.
                    if (!cursor.isNull(6)) {
                        (builder as AutoEventData.Builder).code = cursor.getInt(6)
                    }
                    // Every event gets the single context passed to the constructor.
                    events.add(StoredEvent(id, context, builder.build()))
                }
                // Results are delivered through the events list, not the return value.
                return null
            }

            else -> {
                val store = arg1 as EventRepository
                val droppedBySource = arg2 as MutableMap<Any?, Any?>
                val accumulator = arg3 as ExportSnapshot.Accumulator
                val cursor = input as Cursor
                // Rows are (source, reason number, count). Each row becomes one DroppedEvent under
                // its source.
                while (cursor.moveToNext()) {
                    val source = cursor.getString(0)
                    val reasonValue = cursor.getInt(1)
                    // Maps the stored reason number back to its enum constant.
                    val reason = when (reasonValue) {
                        0 -> ReasonCode.REASON_UNKNOWN
                        1 -> ReasonCode.MESSAGE_TOO_OLD
                        2 -> ReasonCode.CACHE_FULL
                        3 -> ReasonCode.PAYLOAD_TOO_BIG
                        4 -> ReasonCode.MAX_RETRIES_REACHED
                        5 -> ReasonCode.INVALID_PAYLOD
                        6 -> ReasonCode.SERVER_ERROR
                        else -> {
                            // An unknown number, for example 9, is logged and treated as
                            // REASON_UNKNOWN rather than failing the whole read.
                            StringUtils.log(
                                "SQLiteEventStore",
                                "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                reasonValue
                            )
                            ReasonCode.REASON_UNKNOWN
                        }
                    }
                    val count = cursor.getLong(2)
                    // The first row of a source creates its list, and later rows append, so each
                    // source keeps cursor order.
                    if (!droppedBySource.containsKey(source)) {
                        droppedBySource[source] = ArrayList<Any?>()
                    }
                    (droppedBySource[source] as MutableList<Any?>).add(DroppedEvent(count, reason))
                }
                // Each source's list is wrapped read-only before it goes into the accumulator.
                for (entry in droppedBySource.entries) {
                    accumulator.logSources.add(
                        LogSource(entry.key as String?, Collections.unmodifiableList(entry.value as List<Any?>))
                    )
                }
                // The clock is read once. That time is paired with the stored last upload time in
                // GlobalState.
                val now = store.clock.now()
                val database = store.database()
                database.beginTransaction()
                var globalState: GlobalState? = null
                try {
                    val lastUploadCursor = database.rawQuery(
                        "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                        arrayOf<String>()
                    )
                    try {
                        lastUploadCursor.moveToNext()
                        globalState = GlobalState(lastUploadCursor.getLong(0), now)
                    } finally {
                        lastUploadCursor.close()
                    }
                    // The transaction only reads one row (LIMIT 1). The cursor is closed before
                    // the transaction is marked successful, and endTransaction always runs.
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                accumulator.globalState = globalState
                val pageCount = store.database().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val usedBytes = store.database().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                // Used bytes are computed as in code 1. The maximum here comes from
                // QuotaConfig.DEFAULT, not from the store's own config.
                val maxBytes = (QuotaConfig.DEFAULT as AutoQuotaConfig).maxStorageSizeBytes
                accumulator.storageReport = StorageReport(StorageInfo(usedBytes, maxBytes))
                accumulator.namespace = store.namespaceProvider.get()
                // The snapshot holds a read-only view of the accumulated log sources.
                return ExportSnapshot(
                    accumulator.globalState,
                    Collections.unmodifiableList(accumulator.logSources),
                    accumulator.storageReport,
                    accumulator.namespace
                )
            }
        }
    }

    /**
     * Ignores code. The event is persisted for its context before work for that context is
     * scheduled with argument 1.
     */
    override fun persistEvent(): Any? {
        val scheduler = arg1 as EventScheduler
        val context = arg2 as TransportContext?
        val event = arg3 as EventData?
        scheduler.eventStore.persist(context, event)
        scheduler.workScheduler.schedule(context, 1)
        return null
    }

    /**
     * Ignores code and acts only while the holder's handle is not the NONE marker. The new handle
     * replaces it. Events queued before registration are handed to the handle under the holder's
     * lock, and the queue is reset to an empty set.
     */
    override fun setProvider(provider: ComponentSupplier<Any?>) {
        val holder = arg1 as ConnectorProxy.ConfigHolder
        val origin = arg2 as String?
        val listener = arg3 as ProviderFactory.Listener?
        if (holder.handle !== ConnectorProxy.ConfigHolder.NONE) {
            val handle = (provider.get() as ProviderFactory).register(origin, listener)
            holder.handle = handle
            synchronized(holder) {
                if (!holder.pendingEvents.isEmpty()) {
                    handle.register(holder.pendingEvents)
                    holder.pendingEvents = HashSet()
                }
            }
        }
    }

    /**
     * Ignores code. The result is a completed false task when the fetched task fails its checks.
     * It is also false when the activated task passes and its config matches the fetched one on
     * field c. Otherwise the fetched config is passed on and chained with ConfigFetchStep code 1.
     */
    override fun then(task: Task<Any?>): Any? {
        val remoteConfig = arg1 as com.google.firebase.remoteconfig.a_2
        val fetchedTask = arg2 as Task<*>
        val activatedTask = arg3 as Task<*>
        val result: Task<*>
        if (fetchedTask.r() && fetchedTask.n() != null) {
            val fetched = fetchedTask.n() as com.google.firebase.remoteconfig.internal.b_2
            if (activatedTask.r()) {
                val activated = activatedTask.n() as com.google.firebase.remoteconfig.internal.b_2?
                if (activated != null && fetched.c.equals(activated.c)) {
                    return Tasks.forResult(false)
                }
            }
            result = remoteConfig.d.c(fetched).j(remoteConfig.b, ConfigFetchStep(remoteConfig, 1))
        } else {
            result = Tasks.forResult(false)
        }
        return result
    }


    /**
     * Code 9 pairs with then.
     */
    constructor(remoteConfig: com.google.firebase.remoteconfig.a_2?, fetchedTask: Task<*>?, activatedTask: Task<*>?) {
        code = 9
        arg1 = remoteConfig
        arg2 = fetchedTask
        arg3 = activatedTask
    }


    /**
     * Several overloads share their leading parameter types and differ only in later ones. The
     * static argument types pick the code, so all-null literals are ambiguous and do not compile.
     */
    constructor(name: String?, viewType: ViewType?, viewState: ViewState?) {
        code = 13
        arg1 = name
        arg2 = viewType
        arg3 = viewState
    }

    constructor(name: String?, label: String?, bundle: Bundle?) {
        code = 14
        arg1 = name
        arg2 = label
        arg3 = bundle
    }

    constructor(name: String?, label: String?, json: JSONObject?) {
        code = 12
        arg1 = name
        arg2 = label
        arg3 = json
    }

    /**
     * Code 5 pairs with teardown.
     */
    constructor(runnable: DispatchRunnable?, callback: ErrorCallback?, response: ResponseCallback?) {
        code = 5
        arg1 = runnable
        arg2 = callback
        arg3 = response
    }

    /**
     * Code 0 pairs with persistEvent.
     */
    constructor(scheduler: EventScheduler?, context: TransportContext?, event: EventData?) {
        code = 0
        arg1 = scheduler
        arg2 = context
        arg3 = event
    }

    /**
     * Code 1 stores context in arg2 and the event in arg3, which is where execute reads them.
     */
    constructor(store: EventRepository?, event: EventData?, context: TransportContext?) {
        code = 1
        arg1 = store
        arg3 = event
        arg2 = context
    }

    constructor(store: EventRepository?, updateSql: String?, selectSql: String?) {
        code = 2
        arg1 = store
        arg2 = updateSql
        arg3 = selectSql
    }

    /**
     * Code 3 stores context in arg2 and the list in arg3.
     */
    constructor(store: EventRepository?, events: List<*>?, context: TransportContext?) {
        code = 3
        arg1 = store
        arg3 = events
        arg2 = context
    }

    constructor(store: EventRepository?, droppedBySource: Map<*, *>?, accumulator: ExportSnapshot.Accumulator?) {
        code = 4
        arg1 = store
        arg2 = droppedBySource
        arg3 = accumulator
    }

    /**
     * Codes 7 and 6 pair with onShortLinkCreated. The two overloads differ only in the type of the
     * reason argument.
     */
    constructor(
        logger: MessagingMetricsLogger?,
        message: DisplayMessage?,
        errorReason: com.google.firebase.inappmessaging.e_2.a_2?
    ) {
        code = 7
        arg1 = logger
        arg2 = message
        arg3 = errorReason
    }

    constructor(
        logger: MessagingMetricsLogger?,
        message: DisplayMessage?,
        dismissType: com.google.firebase.inappmessaging.e_2.b_2?
    ) {
        code = 6
        arg1 = logger
        arg2 = message
        arg3 = dismissType
    }

    /**
     * Code 8 pairs with setProvider.
     */
    constructor(holder: ConnectorProxy.ConfigHolder?, origin: String?, listener: ProviderFactory.Listener?) {
        code = 8
        arg1 = holder
        arg2 = origin
        arg3 = listener
    }

    /**
     * Codes 12 and 13 each use their own SmartlookBase call. Every other code, 14 included, goes
     * to F0 with arg3 cast to Bundle.
     */
    override fun buildForGA(): String {
        return when (code) {
            12 -> SmartlookBase.V(arg1 as String?, arg2 as String?, arg3 as JSONObject?)
            13 -> SmartlookBase.p(arg1 as String?, arg2 as ViewType?, arg3 as ViewState?)
            else -> SmartlookBase.F0(arg1 as String?, arg2 as String?, arg3 as Bundle?)
        }
    }
}
