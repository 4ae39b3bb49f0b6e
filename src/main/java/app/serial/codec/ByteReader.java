/*
 * Minimal source of raw bytes, handed out one per call.
 */
package app.serial.codec;

public interface ByteReader {
    byte readByte();
}
