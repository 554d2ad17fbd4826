package dev.renvitra.entities.blocks;

import java.util.Set;

public interface Orientable {
    enum Orientation { U, D, N, S, E, W }

    boolean isOrientationSet(Orientation direction) throws IllegalArgumentException;

    /**
     * Returns a copy with <code>direction</code> set to <code>value</code>; this block is left as it was.
     */
    Orientable setOrientation(Orientation direction, boolean value) throws IllegalArgumentException;

    Set<Orientation> getValidOrientations();
}
