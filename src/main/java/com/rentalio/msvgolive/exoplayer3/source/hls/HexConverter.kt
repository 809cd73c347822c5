package com.rentalio.msvgolive.exoplayer3.source.hls

/** Reads a hex string into its bytes, two digits a byte: "0a1f" gives 0x0a, 0x1f. */
object HexConverter {
    @JvmStatic
    fun convertHexStringToUint8Array(hex: String): ByteArray {
        val bytes = ByteArray(hex.length / 2)
        for (i in bytes.indices) {
            bytes[i] = hex.substring(i * 2, i * 2 + 2).toInt(16).toByte()
        }
        return bytes
    }
}
