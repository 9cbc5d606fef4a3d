/*
 * Walks a D_2 tree's nodes in linked order, starting at the node after the header c and stopping
 * when it returns to c. It fails fast, throwing ConcurrentModificationException when the tree's
 * count e differs from the one captured. Subclasses supply next() using nextNode(). remove()
 * unlinks the last returned node through d and takes the new count, so the iterator's own removal
 * does not trip the check. Calling remove twice in a row, or before any next, throws
 * IllegalStateException.
 */
package treemap;

import U2.D_2;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class TreeIterator implements Iterator
{
    public final D_2 tree;
    public TreeNode nextNode;
    public TreeNode lastReturned;
    public int expectedModCount;

    public TreeIterator(final D_2 tree) {
        this.tree = tree;
        this.nextNode = tree.c.next;
        this.lastReturned = null;
        this.expectedModCount = tree.e;
    }
    
    public final TreeNode nextNode() {
        final TreeNode nextNode = this.nextNode;
        final D_2 tree = this.tree;
        if (nextNode == tree.c) {
            throw new NoSuchElementException();
        }
        if (tree.e != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        this.nextNode = nextNode.next;
        return this.lastReturned = nextNode;
    }
    
    @Override
    public final boolean hasNext() {
        return this.nextNode != this.tree.c;
    }
    
    @Override
    public final void remove() {
        final TreeNode lastReturned = this.lastReturned;
        if (lastReturned == null) {
            throw new IllegalStateException();
        }
        final D_2 tree = this.tree;
        tree.d(lastReturned, true);
        this.lastReturned = null;
        this.expectedModCount = tree.e;
    }
}
