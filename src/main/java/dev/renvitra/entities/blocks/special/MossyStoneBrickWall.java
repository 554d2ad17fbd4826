/*
 * Stores a wall block's five direction flags, E, W, S, U and N, each false at first; D has no
 * entry. The reader and the setter throw IllegalArgumentException for any direction without an
 * entry. setOrientation returns a changed copy made by the private copy constructor.
 * sendSocketData writes the id and a flag bitmask, and all remaining bytes of the layout are zero.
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

public class MossyStoneBrickWall extends Block implements Orientable {
    @RelevantBlockData
    private final Map<Orientation, Boolean> orientation = new HashMap<>();
    @Override
    public boolean isOrientationSet(Orientation direction) throws IllegalArgumentException {
        // A null result means the direction has no entry, such as D, and this throws before
        // unboxing.
        Boolean result = this.orientation.get(direction);
        if (result == null) throw new IllegalArgumentException("MossyStoneBrickWall block doesn't contain orientation " + direction.name());
        return result;
    }

    @Override
    public Orientable setOrientation(Orientation direction, boolean value) throws IllegalArgumentException {
        // The membership check keeps the direction keys fixed at the five seeded ones and runs
        // before any copy is made.
        if (!this.orientation.containsKey(direction)) throw new IllegalArgumentException("MossyStoneBrickWall block doesn't contain orientation " + direction.name());
        MossyStoneBrickWall current = new MossyStoneBrickWall(this);
        current.orientation.put(direction, value);
        return current;
    }

    @Override
    public Set<Orientation> getValidOrientations() {
        // Live key-set view of E, W, S, U and N.
        return orientation.keySet();
    }

    @Override
    public void sendSocketData(ArrayList<Byte> out) {
        SocketHelper.addShort(out, this.id);
        out.add((byte) 0);
        // Bits are U=1, D=2, N=4, S=8, E=16, W=32; D's bit is always 0 because it has no entry.
        // Example: N, S and E set gives 4|8|16 = 28.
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
        // Walls carry no shape data here, so the fifth byte is zero.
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

    public MossyStoneBrickWall(short id) {
        // The lambda returns a reflected field's toString, or "?" on IllegalAccessException.
        super(id, "MOSSY_STONE_BRICK_WALL", (instance, field) -> {
            try {
                return field.get(instance).toString();
            } catch (IllegalAccessException ignore) {}
            return "?";
        });
        this.orientation.put(Orientation.E, false);
        this.orientation.put(Orientation.W, false);
        this.orientation.put(Orientation.S, false);
        this.orientation.put(Orientation.U, false);
        // D is not added, which makes it invalid for both the reader and the setter.
        this.orientation.put(Orientation.N, false);
    }
    public MossyStoneBrickWall(int id) {
        // The short cast wraps large ids; 65535 becomes -1.
        this((short) id);
    }

    private MossyStoneBrickWall(MossyStoneBrickWall old) {
        // Repeats the default setup, then overwrites the five flags from the old block into this
        // instance's own map.
        this(old.id);

        /* Data copy */
        this.orientation.putAll(old.orientation);
    }
}
