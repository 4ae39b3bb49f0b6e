/*
 * Decodes HPACK header data from a buffered source: readInt parses prefix-coded integers,
 * readByteString reads literal or Huffman-coded strings, and getHeader resolves an index against
 * the static table and then the dynamic table. The dynamic table is an array filled from its end
 * toward index 0. nextHeaderIndex is the next free slot, the newest entry sits just after it and
 * the oldest sits in the last slot. insertIntoDynamicTable records each entry in headerList,
 * evicts the oldest entries through evictToRecoverBytes to stay within maxDynamicTableSize, and
 * doubles the array when it runs out of slots.
 */
package app.http2;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.internal.Util;

import okio.Buffer;
import okio.ByteString;
import okio.RealBufferedSource;
import kotlin.collections.ArraysKt;

public final class HpackReader {
    public ArrayList headerList;
    public int maxDynamicTableSize;
    public RealBufferedSource source;
    public HeaderEntry[] dynamicTable;
    /**
     * Slot the next insertion writes; live entries occupy nextHeaderIndex + 1 through the last
     * slot.
     */
    public int nextHeaderIndex;
    public int dynamicTableCount;
    /**
     * Sum of hpackSize over live entries, kept within maxDynamicTableSize by
     * insertIntoDynamicTable.
     */
    public int dynamicTableByteCount;

    /**
     * Evicts from the last slot, the oldest entry, toward newer ones until bytesToRecover is used
     * up or no entries remain. The survivors are then shifted right by the eviction count so they
     * end at the last slot again. A zero or negative request changes nothing and returns 0.
     */
    public final int evictToRecoverBytes(int bytesToRecover) {
        int nextIndex;
        int evicted = 0;
        if (bytesToRecover > 0) {
            int index = this.dynamicTable.length - 1;
            while (true) {
                nextIndex = this.nextHeaderIndex;
                if (index < nextIndex || bytesToRecover <= 0) {
                    break;
                }
                HeaderEntry headerEntry = this.dynamicTable[index];
                headerEntry.getClass();
                int entrySize = headerEntry.hpackSize;
                bytesToRecover -= entrySize;
                this.dynamicTableByteCount -= entrySize;
                this.dynamicTableCount--;
                evicted++;
                index--;
            }
            HeaderEntry[] table = this.dynamicTable;
            int start = nextIndex + 1;
            // Example: array length 8, 40-byte entries in slots 5 to 7 and a request for 50 bytes.
            // Slots 7 and 6 are evicted, slot 5 is copied to slot 7, nextHeaderIndex moves from 4
            // to 6, and 2 is returned.
            System.arraycopy(table, start, table, start + evicted, this.dynamicTableCount);
            this.nextHeaderIndex += evicted;
        }
        return evicted;
    }

    /**
     * Indices inside the static table return a static name. Larger ones subtract the static
     * length, so offset 0 is the newest dynamic entry at nextHeaderIndex + 1. The error message
     * reports index + 1.
     */
    public final ByteString getHeader(int index) throws IOException {
        if (index >= 0 && index <= StaticTable.entries.length - 1) {
            return StaticTable.entries[index].name;
        }
        int dynamicOffset = index - StaticTable.entries.length;
        int tableIndex = this.nextHeaderIndex + 1 + dynamicOffset;
        // Example: with nextHeaderIndex 4, the index one past the first dynamic index reads slot
        // 6.
        if (tableIndex < 0 || tableIndex >= this.dynamicTable.length) {
            throw new IOException("Header index too large " + (index + 1));
        }
        HeaderEntry headerEntry = this.dynamicTable[tableIndex];
        headerEntry.getClass();
        return headerEntry.name;
    }

    public final void insertIntoDynamicTable(HeaderEntry headerEntry) {
        ArrayList arrayList = this.headerList;
        // Every entry is appended to headerList, even one that does not fit in the table.
        arrayList.add(headerEntry);
        int entrySize = headerEntry.hpackSize;
        int maxSize = this.maxDynamicTableSize;
        // An entry bigger than the whole table empties the table and is not stored itself.
        if (entrySize > maxSize) {
            ArraysKt.fill(this.dynamicTable, null, 0, this.dynamicTable.length);
            this.nextHeaderIndex = this.dynamicTable.length - 1;
            this.dynamicTableCount = 0;
            this.dynamicTableByteCount = 0;
            return;
        }
        int byteCount = this.dynamicTableByteCount;
        // Evicts only the overflow. With 100 bytes held, a 40-byte entry and a 120-byte limit, 20
        // bytes must go; a non-positive amount evicts nothing.
        evictToRecoverBytes((byteCount + entrySize) - maxSize);
        int newCount = this.dynamicTableCount + 1;
        HeaderEntry[] table = this.dynamicTable;
        // When every slot is used, a doubled array takes the old entries in its upper half so they
        // still end at the last slot. Example: length 8 becomes 16, the entries move to slots 8 to
        // 15, and nextHeaderIndex becomes 7.
        if (newCount > table.length) {
            HeaderEntry[] doubledTable = new HeaderEntry[(table.length * 2)];
            System.arraycopy(table, 0, doubledTable, table.length, table.length);
            this.nextHeaderIndex = this.dynamicTable.length - 1;
            this.dynamicTable = doubledTable;
        }
        // Writes into the free slot and moves the free slot one lower, so the new entry becomes
        // the newest.
        int insertIndex = this.nextHeaderIndex;
        this.nextHeaderIndex = insertIndex - 1;
        HeaderEntry[] currentTable = this.dynamicTable;
        currentTable[insertIndex] = headerEntry;
        this.dynamicTableCount++;
        this.dynamicTableByteCount += entrySize;
    }

    /**
     * The first byte holds the Huffman flag and a 7-bit length prefix that readInt extends. The
     * length counts encoded input bytes, not decoded output.
     */
    public final ByteString readByteString() throws IOException {
        int huffman;
        RealBufferedSource bufferedSource = this.source;
        byte firstByte = bufferedSource.readByte();
        byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
        int accumulator = 0;
        // the high bit of the length prefix marks a Huffman-coded string
        if ((firstByte & 128) == 128) {
            huffman = 1;
        } else {
            huffman = 0;
        }
        long readInt = (long) readInt(firstByte & 255, 127);
        if (huffman != 0) {
            Buffer buffer = new Buffer();
            int[] codes = ChipClickAction.codes;
            ComposeStateFactory node = ChipClickAction.root;
            int bitCount = 0;
            long bytesRead = 0;
            // Each input byte adds 8 bits to accumulator, and the top 8 unconsumed bits index a
            // 256-way node. An inner node consumes all 8 bits and descends. A node without
            // children emits its symbol, consumes only its terminalBits and restarts at the root,
            // so leftover bits begin the next code.
            while (bytesRead < readInt) {
                byte nextByte = bufferedSource.readByte();
                byte[] emptyBytes2 = Util.EMPTY_BYTE_ARRAY;
                // At most 15 unconsumed bits are live at once, so bits shifted past the top of the
                // int are never read again.
                accumulator = (accumulator << 8) | (nextByte & 255);
                bitCount += 8;
                while (bitCount >= 8) {
                    ComposeStateFactory[] children = (ComposeStateFactory[]) node.children;
                    children.getClass();
                    node = children[(accumulator >>> (bitCount - 8)) & 255];
                    node.getClass();
                    if (((ComposeStateFactory[]) node.children) != null) {
                        bitCount -= 8;
                    } else {
                        buffer.writeByte(node.symbol);
                        bitCount -= node.terminalBits;
                        node = ChipClickAction.root;
                    }
                }
                bytesRead += 1;
            }
            // decode what is left of the last byte
            while (bitCount > 0) {
                ComposeStateFactory[] children2 = (ComposeStateFactory[]) node.children;
                children2.getClass();
                // Fewer than 8 bits remain, so they are moved to the top of an 8-bit index and
                // zero-filled. A match counts only if it has no children and its code fits in
                // those bits; otherwise decoding stops and the leftover bits are dropped.
                ComposeStateFactory leaf = children2[(accumulator << (8 - bitCount)) & 255];
                leaf.getClass();
                int terminalBits = leaf.terminalBits;
                if (((ComposeStateFactory[]) leaf.children) != null || terminalBits > bitCount) {
                    break;
                }
                buffer.writeByte(leaf.symbol);
                bitCount -= terminalBits;
                node = ChipClickAction.root;
            }
            return buffer.readByteString(buffer.size());
        }
        // A plain literal returns readInt bytes exactly as read.
        return bufferedSource.readByteString(readInt);
    }

    /**
     * Values below prefixMask fit in the first byte. Otherwise each continuation byte adds its low
     * 7 bits, at shifts growing by 7, onto prefixMask until a byte with a clear high bit ends the
     * value. Example: prefixMask 31 with prefix 31, then bytes 154 and 10, gives 31 + 26 = 57 and
     * then 57 + (10 << 7) = 1337.
     */
    public final int readInt(int firstByte, int prefixMask) {
        int prefix = firstByte & prefixMask;
        if (prefix < prefixMask) {
            return prefix;
        }
        int shift = 0;
        while (true) {
            byte nextByte = this.source.readByte();
            byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
            int unsignedByte = nextByte & 255;
            if ((nextByte & 128) == 0) {
                return (unsignedByte << shift) + prefixMask;
            }
            prefixMask += (nextByte & Byte.MAX_VALUE) << shift;
            shift += 7;
        }
    }
}
