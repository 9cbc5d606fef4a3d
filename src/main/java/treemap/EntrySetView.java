/*
 * Presents a map as a set, with the mode field choosing both the backing map's type and what the
 * elements are. Mode 0 yields entries of a D_2 tree and mode 1 yields its keys, found with its a
 * method and unlinked with d. Every other mode, including 2 set by the E_2 constructor, yields
 * entries of an E_2 map through its g, j, k, d and m methods. Each operation switches on mode per
 * call, so the casts only hold while mode and map type agree.
 */
package treemap;

import A4.E_2;
import A4.J_2;

import U2.D_2;
import U2.z_2;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView extends AbstractSet {
    public int mode;
    public final AbstractMap map;

    public EntrySetView(final E_2 map) {
        this(map, 2);
    }

    public EntrySetView(final AbstractMap map, final int mode) {
        this.mode = mode;
        this.map = map;
    }

    @Override
    public final boolean add(final Object o) {
        // Only mode 2 accepts additions; every other mode falls to AbstractSet's add, which throws
        // UnsupportedOperationException.
        switch (this.mode) {
            default:
                return super.add((Object)o);
            case 2:
                final Map.Entry entry = (Map.Entry)o;
                final boolean contains = this.contains(entry);
                boolean added = false;
                // A key already mapped to an equal value adds nothing and returns false. A key
                // mapped to a different value counts as absent, so j stores the new value and true
                // is returned.
                if (!contains) {
                    ((E_2)this.map).j((Comparable)entry.getKey(), entry.getValue());
                    added = true;
                }
                return added;
        }
    }

    @Override
    public final void clear() {
        // Tree modes use the tree's own clear; other modes call d on the E_2 map.
        switch (this.mode) {
            default:
                ((E_2)this.map).d();
                return;
            case 0:
            case 1:
                ((D_2)this.map).clear();
        }
    }

    @Override
    public final boolean contains(final Object o) {
        final int mode = this.mode;
        final boolean matched = true;
        final AbstractMap map = this.map;
        switch (mode) {
            default:
                final Map.Entry entry = (Map.Entry)o;
                final Object stored = ((E_2)map).g(entry.getKey());
                final Object value = entry.getValue();
                // Values match by identity first, then by equals on the stored value; for example,
                // stored "x" against an entry value of null fails, because "x".equals(null) is
                // false. A non-entry argument makes the cast above throw ClassCastException.
                if (stored != value) {
                    return stored != null && stored.equals(value) && matched;
                }
                return matched;
            case 1:
                return ((D_2)map).containsKey(o);
            case 0:
                // In mode 0, an argument that is not a Map.Entry is simply not contained.
                final boolean isEntry = o instanceof Map.Entry;
                final boolean notFound = false;
                if (!isEntry) {
                    return notFound;
                }
                final D_2 tree = (D_2)map;
                final Map.Entry entry2 = (Map.Entry)o;
                tree.getClass();
                final Object key = entry2.getKey();
                TreeNode match = null;
                // A null key is never looked up and so never matches, and a ClassCastException
                // from the lookup is treated as not found.
                if (key != null) {
                    TreeNode found;
                    try {
                        found = tree.a(key, false);
                    }
                    catch (ClassCastException ex) {
                        found = null;
                    }
                    match = found;
                }
                if (match != null) {
                    final Object nodeValue = match.value;
                    final Object entryValue = entry2.getValue();
                    // The node counts only if its value equals the entry's, with two nulls
                    // matching.
                    if (nodeValue != entryValue && (nodeValue == null || !nodeValue.equals(entryValue))) {
                        match = null;
                    }
                }
                if (match != null) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Iterator iterator() {
        final int mode = this.mode;
        final AbstractMap map = this.map;
        switch (mode) {
            default:
                return new J_2((E_2)map);
            case 1:
                // Keys and entries both iterate through z_2 and differ only in the extra
                // constructor argument.
                return new z_2(this, 0);
            case 0:
                return new z_2(this);
        }
    }

    @Override
    public final boolean remove(final Object o) {
        final int mode = this.mode;
        boolean removed = false;
        final AbstractMap map = this.map;
        switch (mode) {
            default:
                final Map.Entry entry = (Map.Entry)o;
                if (this.contains(entry)) {
                    ((E_2)map).k(entry.getKey());
                    removed = true;
                }
                return removed;
            case 1:
                final D_2 keyTree = (D_2)map;
                keyTree.getClass();
                TreeNode node = null;
                // Key removal finds the node the same way as contains, including the null and
                // ClassCastException cases, and returns true only when a node was found and
                // unlinked.
                if (o != null) {
                    TreeNode found;
                    try {
                        found = keyTree.a(o, false);
                    }
                    catch (ClassCastException ex) {
                        found = null;
                    }
                    node = found;
                }
                if (node != null) {
                    keyTree.d(node, true);
                }
                return node != null;
            case 0:
                final boolean isEntry = o instanceof Map.Entry;
                if (!isEntry) {
                    return false;
                }
                final D_2 entryTree = (D_2)map;
                final Map.Entry entry2 = (Map.Entry)o;
                entryTree.getClass();
                final Object key = entry2.getKey();
                TreeNode match = null;
                if (key != null) {
                    TreeNode lookedUp;
                    try {
                        lookedUp = entryTree.a(key, false);
                    }
                    catch (ClassCastException ex2) {
                        lookedUp = null;
                    }
                    match = lookedUp;
                }
                if (match != null) {
                    final Object nodeValue = match.value;
                    final Object entryValue = entry2.getValue();
                    if (nodeValue != entryValue && (nodeValue == null || !nodeValue.equals(entryValue))) {
                        match = null;
                    }
                }
                // An entry is removed only when both its key and its value match the stored node.
                if (match != null) {
                    entryTree.d(match, true);
                    removed = true;
                }
                return removed;
        }
    }

    @Override
    public final int size() {
        final int mode = this.mode;
        final AbstractMap map = this.map;
        switch (mode) {
            default:
                return ((E_2)map).m();
            case 1:
            case 0:
                // Both tree modes read the tree's count field d directly.
                return ((D_2)map).d;
        }
    }
}
