/*
 * A map entry linked two ways at once: left, right, parent and height place it in a tree, while
 * next and prev chain nodes into a circular list. The no-argument constructor builds a header with
 * a null key and hash -1, whose next and prev point to itself, so an empty list is the header
 * alone.
 */
package treemap;

import java.util.Map;

public final class TreeNode implements Map.Entry {
    public TreeNode left;
    public TreeNode next;

    public TreeNode parent;

    public TreeNode prev;

    public TreeNode right;
    public int height;

    public final int hash;

    public final Object key;
    public Object value;

    public TreeNode() {
        this.key = null;
        this.hash = -1;
        this.prev = this;
        this.next = this;
    }

    public TreeNode(final TreeNode parent, final Object key, final int hash, final TreeNode next, final TreeNode prev) {
        this.parent = parent;
        this.key = key;
        this.hash = hash;
        this.height = 1;
        this.next = next;
        this.prev = prev;
        // Splices the new node between prev and next, so the caller must pass adjacent neighbours;
        // height 1 is the value for a node with no children yet.
        prev.next = this;
        next.prev = this;
    }

    @Override
    public final boolean equals(final Object o) {
        // Follows the Map.Entry contract: keys and values must both be equal, with null matching
        // only null, and the hash field is not compared.
        if (o instanceof Map.Entry) {
            final Map.Entry entry = (Map.Entry)o;
            final Object key = this.key;
            Label_0047: {
                if (key == null) {
                    if (entry.getKey() != null) {
                        break Label_0047;
                    }
                }
                else if (!key.equals(entry.getKey())) {
                    break Label_0047;
                }
                final Object value = this.value;
                final Object otherValue = entry.getValue();
                if (value == null) {
                    if (otherValue == null) {
                        return true;
                    }
                }
                else if (value.equals(otherValue)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // Follows the Map.Entry contract; for key "a" and a null value the result is 97 ^ 0 = 97.
        return ((this.key == null) ? 0 : this.key.hashCode()) ^ ((this.value == null) ? 0 : this.value.hashCode());
    }

    @Override
    public final Object setValue(final Object value) {
        final Object previous = this.value;
        this.value = value;
        return previous;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
