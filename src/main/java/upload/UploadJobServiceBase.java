package upload;

import android.app.job.JobService;

import data.UploadRecord;

import function.types.Function1;

import records.RecordStore;

import response.Result;

import runtime.Lazy;
import runtime.LazyKt;
import runtime.Unit;

import storage.SessionStorage;

public abstract class UploadJobServiceBase extends JobService implements UploadStores {

    /**
     * Both stores are resolved on first use, not at service creation.
     */
    public final Lazy recordStore = LazyKt.lazy(RecordStoreFactory.INSTANCE);
    public final Lazy sessionStorage = LazyKt.lazy(SessionStorageFactory.INSTANCE);

    /**
     * Determine if an issue cannot be recovered from a failure based on the status code.
     *
     * By default, client errors and the unknown code -1 are non-retryable.
     *
     * @param result has request result.
     * @return `true` when the failure is not worth retrying.
     */
    @Override
    public boolean cannotBeRecovered(Result.Failure result) {
        // Subclasses can override this to change which failures drop the session.
        return UploadStores.StatusCodes.isNonRetryable(this, result);
    }

    public void upload(UploadRecord data, Function1<? super Result<Unit>, Unit> result) {
        // The handler deletes the record on success, or the session on an unrecoverable failure,
        // before calling result.
        getRecordStore().upload(data, new DeleteSessionHandler(this, data, result));
    }

    @Override
    public RecordStore getRecordStore() {
        return (RecordStore) recordStore.getValue();
    }

    @Override
    public SessionStorage getSessionStorage() {
        return (SessionStorage) sessionStorage.getValue();
    }
}
