/*
 * An ArrayList whose object lookups and removal only search for e0_2 instances. Any other
 * argument, null included, is reported absent without scanning: false, or -1 for index queries. It
 * implements g_2 and starts with the given capacity.
 */
package mapping.filtered;

import Q4.e0_2;

import T4.g_2;

import java.util.ArrayList;

public final class FilteredList extends ArrayList implements g_2 {
    @Override
    public final boolean contains(Object obj) {
        return !(obj instanceof e0_2) ? false : super.contains((e0_2) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        return !(obj instanceof e0_2) ? -1 : super.indexOf((e0_2) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return !(obj instanceof e0_2) ? -1 : super.lastIndexOf((e0_2) obj);
    }

    @Override
    public final boolean remove(Object obj) {
        return !(obj instanceof e0_2) ? false : super.remove((e0_2) obj);
    }

    public FilteredList(int capacity) {
        super(capacity);
    }
}
