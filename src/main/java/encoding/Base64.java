/*
 * Standard Base64 with the A-Z, a-z, 0-9, '+', '/' alphabet and '=' padding. A static block fills
 * a 128-entry reverse table and a 64-entry forward table. encode maps each 3 bytes to 4 characters
 * and pads the tail. decode strips whitespace and checks the alphabet and padding, returning null
 * for any malformed input.
 */
package encoding;

public abstract class Base64 {
    public static final byte[] DECODE_TABLE;
    public static final char[] ENCODE_TABLE;

    static {
        DECODE_TABLE = new byte[128];
        ENCODE_TABLE = new char[64];
        for (int code = 0; code < 128; code++) {
            // Every ASCII code starts as -1, the marker isBase64Char uses for characters outside
            // the alphabet.
            DECODE_TABLE[code] = -1;
        }
        for (int code = 65; code <= 90; code++) {
            DECODE_TABLE[code] = (byte) (code - 65);
        }
        for (int code = 97; code <= 122; code++) {
            // Lower case follows upper case: 'a' is 97 and 97 - 71 = 26, so 'z' gets 51.
            DECODE_TABLE[code] = (byte) (code - 71);
        }
        for (int code = 48; code <= 57; code++) {
            // Digits take 52 to 61: '0' is 48 and 48 + 4 = 52.
            DECODE_TABLE[code] = (byte) (code + 4);
        }
        DECODE_TABLE[43] = 62;
        DECODE_TABLE['/'] = 63;
        int i6 = 0;
        int i7;
        for (i7 = 0; i7 <= 25; i7++) {
            ENCODE_TABLE[i7] = (char) (i7 + 65);
        }
        i7 = 0;
        for (int i8 = 26; i8 <= 51; i8++) {
            ENCODE_TABLE[i8] = (char) (i7 + 97);
            i7++;
        }
        while (i6 <= 9) {
            ENCODE_TABLE[i6 + 52] = (char) (i6 + 48);
            i6++;
        }
        ENCODE_TABLE[62] = '+';
        // '?' is char 63, so this fills the last slot with '/'.
        ENCODE_TABLE['?'] = '/';
    }

    public static String encode(byte[] bytes) {
        int i2;
        char[] chars;
        if (bytes == null) {
            return null;
        }
        int length = bytes.length * 8;
        if (length == 0) {
            return "";
        }
        int remainderBits = length % 24;
        int fullGroups = length / 24;
        // A partial final group still needs 4 characters: 4 bytes are 32 bits, which is one full
        // group plus 8 bits left over, so the output is 8 characters.
        int groups = remainderBits != 0 ? fullGroups + 1 : fullGroups;
        chars = new char[(groups * 4)];
        byte b;
        byte b2;
        byte b3;
        byte b4;
        byte b5;
        byte b6;
        byte b7;
        byte b8;
        byte b9;
        i2 = 0;
        int i6 = 0;
        for (int i7 = 0; i7 < fullGroups; i7++) {
            b = bytes[i2];
            b2 = bytes[i2 + 1];
            b3 = bytes[i2 + 2];
            b4 = (byte) (b2 & 15);
            b5 = (byte) (b & 3);
            // Java bytes are signed and >> copies the sign bit, so for negative bytes the XOR
            // clears the copied top bits: -1 >> 2 is -1, and -1 ^ 192 cast to byte is 63.
            b6 = (b & -128) != 0 ? (byte) ((b >> 2) ^ 192) : (byte) (b >> 2);
            b7 = (b2 & -128) != 0 ? (byte) ((b2 >> 4) ^ 240) : (byte) (b2 >> 4);
            b8 = (b3 & -128) != 0 ? (byte) ((b3 >> 6) ^ 252) : (byte) (b3 >> 6);
            b9 = (byte) (b3 & 63);
            int i8 = i6 + 1;
            chars[i6] = ENCODE_TABLE[b6];
            i6 = i8 + 1;
            // Worked example: "Man" is 77, 97, 110, and the four indexes are 19, (1 << 4) | 6 =
            // 22, (1 << 2) | 1 = 5 and 46, giving "TWFu".
            chars[i8] = ENCODE_TABLE[b7 | (b5 << 4)];
            int i10 = i6 + 1;
            chars[i6] = ENCODE_TABLE[b8 | (b4 << 2)];
            chars[i10] = ENCODE_TABLE[b9];
            i2 += 3;
            i6 = i10 + 1;
        }
        int i9;
        if (remainderBits == 8) {
            // One leftover byte yields two characters and "==", with i2 reused as an output index;
            // the single byte 77 gives "TQ==".
            b = bytes[i2];
            b6 = (byte) (b & 3);
            b7 = (b & -128) != 0 ? (byte) ((b >> 2) ^ 192) : (byte) (b >> 2);
            i9 = i6 + 1;
            chars[i6] = ENCODE_TABLE[b7];
            i6 = i9 + 1;
            chars[i9] = ENCODE_TABLE[b6 << 4];
            i2 = i6 + 1;
            chars[i6] = '=';
            i6 = i2 + 1;
            chars[i2] = '=';
        } else if (remainderBits == 16) {
            // Two leftover bytes yield three characters and one '='.
            b = bytes[i2];
            b2 = bytes[i2 + 1];
            b3 = (byte) (b2 & 15);
            b6 = (byte) (b & 3);
            b7 = (b & -128) != 0 ? (byte) ((b >> 2) ^ 192) : (byte) (b >> 2);
            b8 = (b2 & -128) != 0 ? (byte) ((b2 >> 4) ^ 240) : (byte) (b2 >> 4);
            int i10 = i6 + 1;
            chars[i6] = ENCODE_TABLE[b7];
            i6 = i10 + 1;
            chars[i10] = ENCODE_TABLE[b8 | (b6 << 4)];
            i9 = i6 + 1;
            chars[i6] = ENCODE_TABLE[b3 << 2];
            i6 = i9 + 1;
            chars[i9] = '=';
        }
        return new String(chars);
    }

    public static byte[] decode(String text) {
        if (text == null) {
            return null;
        }
        char[] charArray = text.toCharArray();
        int length;
        if (charArray == null) {
            length = 0;
        } else {
            length = 0;
            // drop whitespace in place
            for (char c : charArray) {
                // Only space, CR, LF and tab are removed; any other stray character later fails
                // the alphabet check.
                if (!(c == ' ' || c == '\r' || c == '\n' || c == '\t')) {
                    charArray[length] = c;
                    length++;
                }
            }
        }
        // After whitespace is removed the length must be a multiple of 4, so "TQ=" returns null,
        // while an empty or all-whitespace string returns an empty array.
        if (length % 4 != 0) {
            return null;
        }
        int groups = length / 4;
        if (groups == 0) {
            return new byte[0];
        }
        // Sized for full quads; a padded last quad is copied into a shorter array below.
        byte[] decoded = new byte[groups * 3];
        int i3 = 0;
        int group = 0;
        int i6 = 0;
        // every quad except the last, which may carry padding
        while (group < groups - 1) {
            int i7 = i3 + 1;
            char c2 = charArray[i3];
            // '=' is not in the alphabet, so padding in any quad but the last makes the whole
            // decode fail.
            if (!isBase64Char(c2)) {
                return null;
            }
            int i8 = i7 + 1;
            char c3 = charArray[i7];
            if (!isBase64Char(c3)) {
                return null;
            }
            i7 = i8 + 1;
            char c4 = charArray[i8];
            if (!isBase64Char(c4)) {
                return null;
            }
            i3 = i7 + 1;
            char c5 = charArray[i7];
            if (!isBase64Char(c5)) {
                return null;
            }
            byte b2 = DECODE_TABLE[c2];
            byte b3 = DECODE_TABLE[c3];
            byte b4 = DECODE_TABLE[c4];
            byte b5 = DECODE_TABLE[c5];
            i7 = i6 + 1;
            decoded[i6] = (byte) (b2 << 2 | b3 >> 4);
            i6 = i7 + 1;
            decoded[i7] = (byte) ((b3 & 15) << 4 | (b4 >> 2) & 15);
            group++;
            decoded[i6] = (byte) (b4 << 6 | b5);
            i6++;
        }
        int i9 = i3 + 1;
        char c6 = charArray[i3];
        char c7;
        if (isBase64Char(c6)) {
            char c8 = charArray[i9];
            if (isBase64Char(c8)) {
                byte b9 = DECODE_TABLE[c6];
                byte b10 = DECODE_TABLE[c8];
                i9++;
                char c11 = charArray[i9];
                i9++;
                c7 = charArray[i9];
                byte[] trimmed;
                int i14;
                int i15;
                if (isBase64Char(c11) && isBase64Char(c7)) {
                    byte b13 = DECODE_TABLE[c11];
                    byte b14 = DECODE_TABLE[c7];
                    i9 = i6 + 1;
                    decoded[i6] = (byte) (b9 << 2 | b10 >> 4);
                    i15 = i9 + 1;
                    decoded[i9] = (byte) ((b10 & 15) << 4 | (b13 >> 2) & 15);
                    decoded[i15] = (byte) (b13 << 6 | b14);
                    return decoded;
                } else if (c11 == '=' && c7 == '=') {
                    if ((b10 & 15) != 0) {
                        return null;
                    }
                    trimmed = new byte[(((group * 3) + 1))];
                    System.arraycopy(decoded, 0, trimmed, 0, (group * 3));
                    trimmed[i6] = (byte) (b9 << 2 | b10 >> 4);
                    return trimmed;
                } else if (isBase64Char(c11) && c7 == '=') {
                    byte b13 = DECODE_TABLE[c11];
                    if ((b13 & 3) != 0) {
                        return null;
                    }
                    trimmed = new byte[(((group * 3) + 2))];
                    System.arraycopy(decoded, 0, trimmed, 0, (group * 3));
                    i14 = i6 + 1;
                    trimmed[i6] = (byte) (b9 << 2 | b10 >> 4);
                    trimmed[i14] = (byte) ((b10 & 15) << 4 | ((b13 >> 2) & 15));
                    return trimmed;
                }
            }
        }
        // Any other last-quad shape ends here, such as "T=Q=" or a quad whose first two characters
        // are not both in the alphabet.
        return null;
    }

    public static boolean isBase64Char(char c) {
        // The c < 128 test keeps the table index in range, so non-ASCII characters are rejected.
        return c < 128 && DECODE_TABLE[c] != (byte) -1;
    }
}
