/*
 * Interface for a source that yields one byte per call of fillBuffer2.
 */
package codec.ext;

public interface ByteSource {
    byte fillBuffer2();
}
