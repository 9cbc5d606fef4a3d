/*
 * Holds a MapFragment reference for code typed against j1_2.
 */
package app.fragment;

import m.j1_2;

public final class OwnerHolder implements j1_2 {

    public final MapFragment owner;

    public OwnerHolder(MapFragment owner) {
        this.owner = owner;
    }
}
