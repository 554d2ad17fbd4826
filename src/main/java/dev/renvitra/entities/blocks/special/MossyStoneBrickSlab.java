/*
 * Keeps a slab block's two vertical flags, U and D, each false at construction. The reader and the
 * setter both reject any other direction with an IllegalArgumentException. setOrientation returns
 * a copy with one flag changed, made by the private copy constructor. sendSocketData encodes the
 * id and the two flags in the shared fixed byte layout, and only the low two bits of the flag byte
 * can be set.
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

public class MossyStoneBrickSlab extends Block implements Orientable {
    @RelevantBlockData
    private final Map<Orientation, Boolean> orientation = new HashMap<>();
    @Override
    public boolean isOrientationSet(Orientation direction) throws IllegalArgumentException {
        // Any direction other than U or D has no entry, so get returns null and this throws.
        Boolean result = this.orientation.get(direction);
        if (result == null) throw new IllegalArgumentException("MossyStoneBrickSlab block doesn't contain orientation " + direction.name());
        return result;
    }

    @Override
    public Orientable setOrientation(Orientation direction, boolean value) throws IllegalArgumentException {
        // Rejects an unknown direction before copying, so the map keeps exactly its two keys.
        if (!this.orientation.containsKey(direction)) throw new IllegalArgumentException("MossyStoneBrickSlab block doesn't contain orientation " + direction.name());
        MossyStoneBrickSlab current = new MossyStoneBrickSlab(this);
        current.orientation.put(direction, value);
        return current;
    }

    @Override
    public Set<Orientation> getValidOrientations() {
        // Live key-set view holding U and D.
        return orientation.keySet();
    }

    @Override
    public void sendSocketData(ArrayList<Byte> out) {
        SocketHelper.addShort(out, this.id);
        out.add((byte) 0);
        // Only U (1) and D (2) have entries, so this byte ranges from 0 to 3; with both set it is
        // 3.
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
        // The slab carries no extra data, so this byte is zero.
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

    public MossyStoneBrickSlab(short id) {
        // The lambda gives a reflected field's toString, or "?" on IllegalAccessException.
        super(id, "MOSSY_STONE_BRICK_SLAB", (instance, field) -> {
            try {
                return field.get(instance).toString();
            } catch (IllegalAccessException ignore) {}
            return "?";
        });
        this.orientation.put(Orientation.U, false);
        // These two entries define every valid direction for this block.
        this.orientation.put(Orientation.D, false);
    }
    public MossyStoneBrickSlab(int id) {
        // An int id is narrowed to short; 32768 wraps to -32768.
        this((short) id);
    }

    private MossyStoneBrickSlab(MossyStoneBrickSlab old) {
        // Repeats the default setup, then copies U and D from the old block into a new map.
        this(old.id);

        /* Data copy */
        this.orientation.putAll(old.orientation);
    }
}
