/*
 * Holds a wall block's five direction flags, E, W, S, U and N, each false at construction; D never
 * gets an entry. Reading or setting a direction that has no entry throws IllegalArgumentException.
 * setOrientation returns a copy with one flag changed, made by the private copy constructor, and
 * leaves the receiver as it was. sendSocketData writes the id and a flag bitmask, and every other
 * byte of its layout is zero.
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

public class MossyCobblestoneWall extends Block implements Orientable {
    @RelevantBlockData
    private final Map<Orientation, Boolean> orientation = new HashMap<>();
    @Override
    public boolean isOrientationSet(Orientation direction) throws IllegalArgumentException {
        // get returns null for a direction with no entry, such as D; the check turns that into an
        // IllegalArgumentException before any unboxing.
        Boolean result = this.orientation.get(direction);
        if (result == null) throw new IllegalArgumentException("MossyCobblestoneWall block doesn't contain orientation " + direction.name());
        return result;
    }

    @Override
    public Orientable setOrientation(Orientation direction, boolean value) throws IllegalArgumentException {
        // Checks before copying, so an unknown direction never produces a copy and the map never
        // gains a new key.
        if (!this.orientation.containsKey(direction)) throw new IllegalArgumentException("MossyCobblestoneWall block doesn't contain orientation " + direction.name());
        MossyCobblestoneWall current = new MossyCobblestoneWall(this);
        current.orientation.put(direction, value);
        return current;
    }

    @Override
    public Set<Orientation> getValidOrientations() {
        // Live view of the five direction keys added by the constructor.
        return orientation.keySet();
    }

    @Override
    public void sendSocketData(ArrayList<Byte> out) {
        SocketHelper.addShort(out, this.id);
        out.add((byte) 0);
        // Bit weights are U=1, D=2, N=4, S=8, E=16, W=32; D has no entry, so its bit is always 0.
        // Example: U and W set gives 1|32 = 33.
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
        // There is no shape data, so the fifth byte stays zero.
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

    public MossyCobblestoneWall(short id) {
        // The lambda renders a reflected field with toString, or "?" if access throws
        // IllegalAccessException.
        super(id, "MOSSY_COBBLESTONE_WALL", (instance, field) -> {
            try {
                return field.get(instance).toString();
            } catch (IllegalAccessException ignore) {}
            return "?";
        });
        this.orientation.put(Orientation.E, false);
        this.orientation.put(Orientation.W, false);
        this.orientation.put(Orientation.S, false);
        this.orientation.put(Orientation.U, false);
        // Leaving D out is what makes D invalid for isOrientationSet and setOrientation.
        this.orientation.put(Orientation.N, false);
    }
    public MossyCobblestoneWall(int id) {
        // The cast wraps values beyond the short range; 65535 becomes -1.
        this((short) id);
    }

    private MossyCobblestoneWall(MossyCobblestoneWall old) {
        // Repeats the default setup and then overwrites the flags from the old block; each
        // instance has its own map.
        this(old.id);

        /* Data copy */
        this.orientation.putAll(old.orientation);
    }
}
