package app.db;

import common.AbstractBuffer;

/**
 * Buffer whose capacity is set once at construction and never changes.
 */
public final class FixedCapacityBuffer extends AbstractBuffer {

    public final int capacity;

    public FixedCapacityBuffer(int capacity) {
        this.capacity = capacity;
    }
}
