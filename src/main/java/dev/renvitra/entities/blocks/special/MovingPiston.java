/*
 * Holds a block state of six direction flags, each false at construction, with no shape data.
 * setOrientation returns a copy made by the private copy constructor with one flag changed and
 * leaves the receiver as it was. sendSocketData writes the id and a six-bit flag mask in the
 * shared fixed layout, and every other byte is zero.
 */
package dev.renvitra.entities.blocks.special;

import dev.renvitra.entities.SocketHelper;
import dev.renvitra.entities.blocks.Block;
import dev.renvitra.entities.blocks.Orientable;
import dev.renvitra.entities.blocks.RelevantBlockData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MovingPiston extends Block implements Orientable {
    @RelevantBlockData
    private final Map<Orientation, Boolean> orientation = new HashMap<>();
    @Override
    public boolean isOrientationSet(Orientation direction) throws IllegalArgumentException {
        // Unboxes the stored flag; the constructor gives all six of U, D, N, S, E and W an entry.
        return this.orientation.get(direction);
    }

    @Override
    public Orientable setOrientation(Orientation direction, boolean value) throws IllegalArgumentException {
        // Copy first, then change, so the original block keeps its flags.
        MovingPiston current = new MovingPiston(this);
        current.orientation.put(direction, value);
        return current;
    }

    @Override
    public Set<Orientation> getValidOrientations() {
        // Returns the live key-set view of the map.
        return orientation.keySet();
    }

    @Override
    public void sendSocketData(ArrayList<Byte> out) {
        SocketHelper.addShort(out, this.id);
        out.add((byte) 0);
        // Flags map to bits U=1, D=2, N=4, S=8, E=16, W=32; with all six set the byte is 63.
        out.add((byte)(
            (Boolean.TRUE.equals(this.orientation.get(Orientation.U)) ? 1 : 0) |
            (Boolean.TRUE.equals(this.orientation.get(Orientation.D)) ? 2 : 0) |
            (Boolean.TRUE.equals(this.orientation.get(Orientation.N)) ? 4 : 0) |
            (Boolean.TRUE.equals(this.orientation.get(Orientation.S)) ? 8 : 0) |
            (Boolean.TRUE.equals(this.orientation.get(Orientation.E)) ? 16 : 0) |
            (Boolean.TRUE.equals(this.orientation.get(Orientation.W)) ? 32 : 0) |
            0 // empty site
        )); // first byte
        out.add((byte) 0); // second byte
        out.add((byte)(
            0 // empty site
        )); // third byte
        out.add((byte)(
            0 // empty site
        )); // fourth byte
        // With no shape data, the fifth byte is always zero.
        out.add((byte)(
            0 | // empty site
            0
        )); // fifth byte
        out.add((byte) 0); // Sixth byte
        out.add((byte) 0); // seventh byte
        out.add((byte) 0); // eighth byte
        out.add((byte) 0); // ninth byte
        SocketHelper.fill(out, 44);
    }

    public MovingPiston(short id) {
        // The lambda renders a reflected field with toString, or "?" when access throws
        // IllegalAccessException.
        super(id, "MOVING_PISTON", (instance, field) -> {
            try {
                return field.get(instance).toString();
            } catch (IllegalAccessException ignore) {}
            return "?";
        });
        this.orientation.put(Orientation.E, false);
        this.orientation.put(Orientation.W, false);
        this.orientation.put(Orientation.S, false);
        this.orientation.put(Orientation.U, false);
        this.orientation.put(Orientation.D, false);
        this.orientation.put(Orientation.N, false);
    }
    public MovingPiston(int id) {
        // Narrows to short; ids above 32767 wrap, so 32768 becomes -32768.
        this((short) id);
    }

    private MovingPiston(MovingPiston old) {
        // Repeats the default setup, then copies all six flags from the old block into a new map.
        this(old.id);

        /* Data copy */
        this.orientation.putAll(old.orientation);
    }
}
