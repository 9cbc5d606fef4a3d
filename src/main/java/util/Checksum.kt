package util

import java.io.File
import java.security.MessageDigest

/** The file's SHA-256 as lower-case hex, the form of the update JSON's hash. */
fun File.checksum(): String {
    val digest = MessageDigest.getInstance("SHA-256")
    // use closes the stream even if a read throws.
    inputStream().use { input ->
        val buffer = ByteArray(8192)
        while (true) {
            val n = input.read(buffer)
            if (n < 0) break
            digest.update(buffer, 0, n)
        }
    }
    // "%02x" keeps leading zeros, and -1 gives "ff", so the result is always 64 characters.
    return digest.digest().joinToString("") { "%02x".format(it) }
}
