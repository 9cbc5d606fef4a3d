package app.codec;

import java.util.Arrays;

/**
 * A 2D representation of a bit matrix.
 * Functionally, this is a concrete type of a matix of bits. The underlying data 
 * is an array of {@code int}s.
 */
public final class BitMatrix implements Cloneable {
  
  public int width;
  public int height;
  public int stride;
  public int[] bits;
  
  public boolean get(int x, int y) {
    // Each row takes stride ints; bit x of a row is in word x / 32 at position x mod 32.
    int index = y * stride + (x / 32);
    return ((bits[index] >>> (x & 0x1f)) & 1) != 0;
  }
  
  @SuppressWarnings("CloneDoesntCallSuperClone")
  @Override
  public Object clone() {
    int[] bitsClone = bits.clone();
    BitMatrix copy = new BitMatrix();
    copy.width = width;
    copy.height = height;
    copy.stride = stride;
    copy.bits = bitsClone;
    return copy;
  }
  
  @Override
  public boolean equals(Object o) {
    if (!(o instanceof BitMatrix)) {
      return false;
    }
    BitMatrix other = (BitMatrix) o;
    // Stride and the full array take part, so equal pixels with a different stride compare
    // unequal.
    return width == other.width && height == other.height && stride == other.stride
        && Arrays.equals(bits, other.bits);
  }
  
  @Override
  public int hashCode() {
    // Width enters the hash twice, once as the seed and once as the first term.
    int hash = width;
    hash = 31 * hash + width;
    hash = 31 * hash + height;
    hash = 31 * hash + stride;
    hash = 31 * hash + Arrays.hashCode(bits);
    return hash;
  }
  
  /**
   * @return the matrix as text, one line per row, "X " for a set bit and two spaces otherwise
   */
  @Override
  public String toString() {
    // Each cell writes two characters, so this is only an initial capacity.
    StringBuilder result = new StringBuilder((width + 1) * height);
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        result.append(get(x, y) ? "X " : "  ");
      }
      result.append('\n');
    }
    return result.toString();
  }
}
