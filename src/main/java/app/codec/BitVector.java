package app.codec;

import java.util.Arrays;

/**
 * A simple, fast array of bits, represented compactly by an array of ints internally.
 */
public final class BitVector implements Cloneable {
  
  public static final int[] EMPTY = new int[0];
  
  public int[] bits;
  public int size;

  public BitVector() {
    size = 0;
    bits = EMPTY;
  }
  
  public void appendBit(boolean bit) {
    ensureCapacity(size + 1);
    if (bit) {
      // Bit i lives in word i / 32 at position i mod 32, least-significant first; bit 33 is word
      // 1, position 1.
      bits[size / 32] |= 1 << (size & 0x1F);
    }
    size++;
  }

    /**
     * Appends the least-significant bits, from value, in order from most-significant to
     * least-significant. For example, appending 6 bits from 0x000001E will append the bits
     * 0, 1, 1, 1, 1, 0 in that order.
     *
     * @param value {@code int} containing bits to append
     * @param numBits bits from value to append
     */
    public void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }

        int nextBit = size;
        ensureCapacity(nextBit + numBits);
        // Walks value from bit numBits-1 down to bit 0, so the highest requested bit is stored
        // first; numBits of 0 appends nothing.
        for (int numBitsLeft = numBits - 1; numBitsLeft >= 0; numBitsLeft--) {
            if ((value & (1 << numBitsLeft)) != 0) {
                bits[nextBit / 32] |= 1 << (nextBit & 0x1F);
            }
            nextBit++;
        }
        size = nextBit;
    }

    public void ensureCapacity(int size) {
        if (size > bits.length * 32) {
            // Grows to about a third more than asked, rounded up to whole words: a request for 40
            // bits gives ceil(40 / 0.75) = 54 bits, which is 2 ints.
            int[] newBits = new int[((int) Math.ceil(size / 0.75f) + 31) / 32];
            System.arraycopy(bits, 0, newBits, 0, bits.length);
            bits = newBits;
        }
    }

    public boolean get(int i) {
        return (bits[i / 32] & (1 << (i & 0x1F))) != 0;
    }

    public int getSizeInBytes() {
        // Rounds up, so 9 bits need 2 bytes.
        return (size + 7) / 8;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(size / 8 + size + 1);
        for (int i = 0; i < size; i++) {
            // A space goes before every group of eight bits, including the first.
            if ((i & 0x07) == 0) {
                result.append(' ');
            }
            result.append(get(i) ? 'X' : '.');
        }
        return result.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BitVector)) {
            return false;
        }
        BitVector other = (BitVector) o;
        // Compares the whole backing arrays, so two vectors with equal bits but different
        // capacities are not equal.
        return size == other.size && Arrays.equals(bits, other.bits);
    }

    @Override
    public int hashCode() {
        return 31 * size + Arrays.hashCode(bits);
    }

    @Override
    public Object clone() {
        int[] bitClone = (int[]) bits.clone();
        // Uses the constructor that leaves both fields unset, then fills them in; the array is
        // copied so the clone does not share storage.
        BitVector copy = new BitVector(0);
        copy.bits = bitClone;
        copy.size = size;
        return copy;
    }

    /**
     * Leaves both fields unset; the caller fills them in.
     */
    public BitVector(int marker) {}
}
