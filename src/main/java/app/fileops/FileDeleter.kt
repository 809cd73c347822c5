/*
 * Deletes a file or a whole directory tree, removing each child before its parent.
 */
package app.fileops

import fileutils.FileUtilsBase
import java.io.File

open class FileDeleter : FileUtilsBase() {
    companion object {
        @JvmStatic
        fun deleteRecursively(file: File): Boolean {
            // it.delete() runs before the && res check, so one failure never skips later entries.
            // An entry that is already missing counts as deleted, so the result is false only if
            // something is still on disk.
            return FileTreeWalk(file, FileWalkDirection.BOTTOM_UP).fold(true) { res, it ->
                (it.delete() || !it.exists()) && res
            }
        }
    }
}
