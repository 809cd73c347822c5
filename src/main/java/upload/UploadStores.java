package upload;

import records.RecordStore;

import response.Result;

import storage.SessionStorageBase;

public interface UploadStores {
    /**
     * Decides whether a failed upload should be dropped rather than retried.
     */
    boolean cannotBeRecovered(Result.Failure result);

    RecordStore getRecordStore();

    SessionStorageBase getSessionStorage();

    final class StatusCodes {
        /**
         * Determine if the status code indicates a non-retryable error.
         *
         * Client errors (**4xx**) and the unknown code **-1** are treated as non-retryable.
         */
        public static boolean isNonRetryable(UploadStores uploadStores, Result.Failure result) {
            // Range is inclusive: 400 and 499 are non-retryable, while 399 and 500 stay retryable.
            return result.code == -1 || (400 <= result.code && 499 >= result.code);
        }
    }
}
