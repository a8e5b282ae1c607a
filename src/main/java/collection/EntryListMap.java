package collection;

import runtime.Checks;

import java.util.Map;

// Entries linked in insertion order; each node points back to the entry put before it
public class EntryListMap {
    /** The last entry put; the list is walked back from here through linkedEntry. */
    private Node tail;

    protected static class Node implements Map.Entry {
        final Object key;
        Object value;
        /** The entry this node is linked after, null for the first. */
        Node linkedEntry;
        /** The entry linked after this node, null for the last. */
        Node next;

        Node(Object key, Object value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public Object getKey() {
            return key;
        }

        @Override
        public Object getValue() {
            return value;
        }

        @Override
        public Object setValue(Object value) {
            Object old = this.value;
            this.value = value;
            return old;
        }
    }

    protected Node getEntry(Object key) {
        for (Node node = tail; node != null; node = node.linkedEntry) {
            if (Checks.areEqual(node.key, key)) {
                return node;
            }
        }
        return null;
    }

    protected Node putEntry(Object key, Object value) {
        Node node = new Node(key, value);
        node.linkedEntry = tail;
        if (tail != null) {
            tail.next = node;
        }
        tail = node;
        return node;
    }

    public Object putIfAbsent(Object key, Object value) {
        Node entry = getEntry(key);
        if (entry != null) {
            return entry.value;
        }
        putEntry(key, value);
        return null;
    }

    public Object remove(Object key) {
        Node node = getEntry(key);
        if (node == null) {
            return null;
        }
        // The follower is now linked after the removed node's own linkedEntry.
        if (node.next != null) {
            node.next.linkedEntry = node.linkedEntry;
        } else {
            tail = node.linkedEntry;
        }
        if (node.linkedEntry != null) {
            node.linkedEntry.next = node.next;
        }
        return node.value;
    }
}
