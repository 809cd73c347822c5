/*
 * Declares a final WorkerBase subclass that adds no members of its own.
 */
package upload;

import work.WorkerBase;

public final class UploadWorker extends WorkerBase {
}
