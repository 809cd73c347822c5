/*
 * Exposes the internal buffer of a ByteArrayOutputStream without copying it; only the first size()
 * bytes hold written data.
 */
package app.fileops

class ExposedByteArrayOutputStream(size: Int) : java.io.ByteArrayOutputStream(size) {

    fun getBuffer(): ByteArray {
        return buf
    }
}
