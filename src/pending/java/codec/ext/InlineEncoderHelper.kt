package codec.ext

import androidx.lifecycle.w0_2
import app.backup.ChunkedBuffer

/**
 * Small helper class for storing the serializers module and output buffer of an encoder.
 */
data class InlineEncoderHelper(val serializersModule: w0_2, val outputBuffer: ChunkedBuffer)
