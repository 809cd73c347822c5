/*
 * Handles the result of uploading one record. On success it deletes that record from session
 * storage. On a failure that the stores judge unrecoverable, it deletes the whole session unless
 * the session repository reports the session in use. For both outcomes it then passes the same
 * result to the wrapped callback. Results that are neither Success nor Failure change nothing and
 * do not reach the callback. Debug messages under the record storage aspect are built only when
 * LogConfig.check returns the constant with ordinal 0.
 */
package upload;

import app.collections.Lambda;

import com.smartlook.sdk.smartlook.util.logging.annotation.LogAspect;
import com.smartlook.sdk.smartlook.util.logging.annotation.LogSeverity;

import common.Logger;
import common.StringUtils;

import data.UploadRecord;

import function.types.Function1;

import logformat.LogFormatter;

import logging.LogConfig;

import repository.SessionRepository;

import response.Result;

import runtime.Unit;

import storage.SessionStorage;

import text.StringConcat;

public final class DeleteSessionHandler extends Lambda implements Function1 {

    /**
     * Invoked once for each Success or Failure result, after any deletion from storage has run.
     */
    public final Function1 $callback;
    /**
     * Supplies the sessionId and recordIndex that pick out what gets deleted.
     */
    public final UploadRecord $record;

    /**
     * Provides both the session storage to delete from and the rule that decides whether a failure
     * is final.
     */
    public final UploadStores $stores;

    public DeleteSessionHandler(UploadStores stores, UploadRecord uploadRecord, Function1 function1) {
        super(1);
        this.$stores = stores;
        this.$record = uploadRecord;
        this.$callback = function1;
    }

    @Override
    public Object invoke(Object obj) {
        // Any argument that is not a Result makes this cast throw ClassCastException.
        Result result = (Result) obj;
        if (result instanceof Result.Success) {
            LogAspect aspect = LogAspect.RECORD_STORAGE;
            LogSeverity severity = LogSeverity.DEBUG;
            if (LogConfig.check(aspect, true, severity).ordinal() == 0) {
                StringBuilder builder = new StringBuilder();
                StringBuilder message = StringConcat.concat("onSuccess() deleting record with: ", "sessionId = ");
                StringUtils.append(message, $record.sessionId, ", ", "recordIndex = ");
                Logger.log(builder.append(message.append($record.recordIndex).toString()).append(", [logAspect: ")
                        .append(aspect), ']', aspect, severity, "UploadRecordBase");
            }
            ((SessionStorage) this.$stores.getSessionStorage()).deleteRecord($record.sessionId, $record.recordIndex);
            // Runs after deleteRecord, so the callback sees the record already removed.
            this.$callback.invoke(result);
        } else if (result instanceof Result.Failure) {
            // a failure that cannot be recovered drops the session when nothing keeps it
            if (this.$stores.cannotBeRecovered((Result.Failure) result)) {
                SessionStorage sessionStorage = (SessionStorage) this.$stores.getSessionStorage();
                String sessionId = $record.sessionId;
                LogAspect aspect = LogAspect.RECORD_STORAGE;
                LogSeverity severity = LogSeverity.DEBUG;
                if (LogConfig.check(aspect, false, severity).ordinal() == 0) {
                    StringBuilder builder = new StringBuilder();
                    LogFormatter.append("deleteSessionIfPossible() called with: sessionId = ", sessionId, builder,
                            ", [logAspect: ", aspect);
                    Logger.log(builder, ']', aspect, severity, "SessionStorage");
                }
                // A session still in use is kept even after an unrecoverable failure, and only the
                // callback runs.
                if (!((SessionRepository) sessionStorage.repository).isSessionInUse(sessionId)) {
                    if (LogConfig.check(aspect, false, severity).ordinal() == 0) {
                        StringBuilder builder = new StringBuilder();
                        LogFormatter.append("deleteSessionIfPossible() deleting sessionId = ", sessionId, builder,
                                ", [logAspect: ", aspect);
                        Logger.log(builder, ']', aspect, severity, "SessionStorage");
                    }
                    sessionStorage.deleteSession(sessionId);
                }
            }
            // Under UploadJobServiceBase's rule, a 404 or -1 failure reaches this call after the
            // session check, while a 503 failure comes here directly with storage untouched.
            this.$callback.invoke(result);
        }
        // Unit.INSTANCE is returned for every input, including results that are neither Success
        // nor Failure.
        return Unit.INSTANCE;
    }
}
