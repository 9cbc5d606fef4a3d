/*
 * Provides low-level helpers over okio Buffer segments: a lowercase hex digit table, a byte
 * comparison that runs across linked segments, a line reader that drops an LF or CRLF ending, and
 * a trie walk that matches the buffer's leading bytes against an Options set. The comparison and
 * the trie walk read segment.data directly and step to segment.next when pos reaches limit, and
 * neither consumes bytes.
 */
package buffer;

import okio.Buffer;
import okio.Options;
import okio.Segment;

public abstract class BufferUtilKt {
    /**
     * Indexed by a 4-bit value, so HEX_DIGITS[10] is 'a' and HEX_DIGITS[15] is 'f'.
     */
    public static final byte[] HEX_DIGITS;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(Z4.a_2.a);
        HEX_DIGITS = bytes;
    }

    // Compares from the second byte on, moving to the next segment when one runs out.
    public static final boolean rangeEquals(Segment segment, int pos, byte[] bytes, int bytesLimit) {
        int limit = segment.limit;
        byte[] data = segment.data;
        // pos must already point at the byte to compare with bytes[1]. For example, with limit 4,
        // pos 3 and bytesLimit 4, bytes[1] is checked at data[3], and the walk moves to the next
        // segment before bytes[2].
        for (int i = 1; i < bytesLimit; i++) {
            if (pos == limit) {
                segment = segment.next;
                data = segment.data;
                pos = segment.pos;
                limit = segment.limit;
            }
            if (data[pos] != bytes[i]) {
                return false;
            }
            pos++;
        }
        return true;
    }

    /**
     * newline is the offset of the line feed byte. For "ab\r\n", newline is 3 and byte 2 is 13, so
     * "ab" is read and 2 bytes are skipped. For "ab\n", the byte before the feed is not 13, so
     * "ab" is read and 1 byte is skipped.
     */
    public static final String readUtf8LineStrict(Buffer buffer, long newline) {
        if (newline > 0) {
            long beforeNewline = newline - 1;
            // a carriage return before the line feed is skipped as well
            if (buffer.getByte(beforeNewline) == 13) {
                String line = buffer.readString(beforeNewline, Z4.a_2.a);
                buffer.skip(2L);
                return line;
            }
        }
        String line = buffer.readString(newline, Z4.a_2.a);
        buffer.skip(1L);
        return line;
    }

    /**
     * Returns the index of the option the buffer starts with, or -1 if there is none. It returns
     * -2 when selectTruncated is set and the data ends before the walk decides.
     */
    public static final int selectPrefix(Buffer buffer, Options options, boolean selectTruncated) {
        Segment head = buffer.head;
        if (head == null) {
            return selectTruncated ? -2 : -1;
        }
        int pos = head.pos;
        int limit = head.limit;
        byte[] data = head.data;
        Segment segment = head;
        // Keeps the latest option that fully matched on the path, so a shorter option still wins
        // when a longer one fails.
        int prefixIndex = -1;
        int triePos = 0;
        // Each trie node starts with its size (negative for a scan) and a prefix index.
        navigate:
        while (true) {
            int[] trie = options.trie;
            int scanOrSelect = trie[triePos];
            int possiblePrefixIndex = trie[triePos + 1];
            triePos += 2;
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            // segment becomes null once the circular list wraps back to head, which means every
            // byte has been read.
            if (segment == null) {
                break;
            }
            int nextStep;
            int nextPos;
            if (scanOrSelect < 0) {
                // scan: every byte of the node has to match in turn
                int trieLimit = scanOrSelect * -1 + triePos;
                while (true) {
                    nextPos = pos + 1;
                    int byteIn = data[pos] & 0xff;
                    int nextTriePos = triePos + 1;
                    if (byteIn != trie[triePos]) {
                        return prefixIndex;
                    }
                    boolean scanComplete = nextTriePos == trieLimit;
                    if (nextPos == limit) {
                        segment = segment.next;
                        nextPos = segment.pos;
                        limit = segment.limit;
                        data = segment.data;
                        if (segment == head) {
                            if (!scanComplete) {
                                break navigate;
                            }
                            segment = null;
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[nextTriePos];
                        break;
                    }
                    pos = nextPos;
                    triePos = nextTriePos;
                }
            } else {
                // select: take the branch whose byte matches the next input byte
                nextPos = pos + 1;
                int byteIn = data[pos] & 0xff;
                // A select node holds scanOrSelect bytes followed by the same number of steps.
                // With 2 bytes at 2 and 3, a match at 3 reads its step from 5.
                int selectLimit = triePos + scanOrSelect;
                while (true) {
                    if (triePos == selectLimit) {
                        return prefixIndex;
                    }
                    if (byteIn == trie[triePos]) {
                        nextStep = trie[triePos + scanOrSelect];
                        if (nextPos == limit) {
                            segment = segment.next;
                            nextPos = segment.pos;
                            limit = segment.limit;
                            data = segment.data;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    triePos++;
                }
            }
            // A non-negative step is a final option index, and a negative step is the negated
            // offset of the next node.
            if (nextStep >= 0) {
                return nextStep;
            }
            triePos = -nextStep;
            pos = nextPos;
        }
        // Running out of data returns -2 under selectTruncated even when prefixIndex is already
        // set.
        if (selectTruncated) {
            return -2;
        }
        return prefixIndex;
    }
}
