/*
 * Represents a stair block state as six direction flags and a stair shape taken from five allowed
 * shapes. Setters return copies made by the private copy constructor and leave the receiver
 * unchanged. setSection checks the requested shape against the allowed set before copying. The
 * public constructors set all flags to false and the shape to INNER_RIGHT. sendSocketData writes
 * the flags as a bitmask and the shape in the high bits of a later byte.
 */
package dev.renvitra.entities.blocks.special;

import dev.renvitra.entities.SocketHelper;
import dev.renvitra.entities.blocks.Block;
import dev.renvitra.entities.blocks.Orientable;
import dev.renvitra.entities.blocks.RelevantBlockData;
import dev.renvitra.entities.blocks.Sectionable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MossyStoneBrickStairs extends Block implements Orientable, Sectionable {
    @RelevantBlockData
    private final Map<Orientation, Boolean> orientation = new HashMap<>();
    @Override
    public boolean isOrientationSet(Orientation direction) throws IllegalArgumentException {
        // Unboxes the flag stored for the direction; the constructor seeds all six of U, D, N, S,
        // E and W.
        return this.orientation.get(direction);
    }

    @Override
    public Orientable setOrientation(Orientation direction, boolean value) throws IllegalArgumentException {
        // Returns a changed copy and leaves this block as it was, so callers must use the result.
        MossyStoneBrickStairs current = new MossyStoneBrickStairs(this);
        current.orientation.put(direction, value);
        return current;
    }

    @Override
    public Set<Orientation> getValidOrientations() {
        // Returns the map's key-set view itself, not a clone.
        return orientation.keySet();
    }

    @RelevantBlockData
    private Section section;
    /**
     * The five shapes added by the constructor; setSection accepts only these.
     */
    private final HashSet<Section> allowedSections = new HashSet<>();
    @Override
    public Section getSection() {
        return section;
    }

    @Override
    public Sectionable setSection(Section section) throws IllegalArgumentException {
        // Validation happens on the receiver before copying, so a refused shape creates no copy.
        if (!this.allowedSections.contains(section)) throw new IllegalArgumentException("MossyStoneBrickStairs block doesn't allow the section " + section.name());
        MossyStoneBrickStairs current = new MossyStoneBrickStairs(this);
        current.section = section;
        return current;
    }

    @Override
    public Set<Section> getValidSections() {
        // The clone keeps callers from changing the set that setSection checks.
        return (HashSet<Section>) this.allowedSections.clone();
    }

    @Override
    public void sendSocketData(ArrayList<Byte> out) {
        SocketHelper.addShort(out, this.id);
        out.add((byte) 0);
        // Flag bits are U=1, D=2, N=4, S=8, E=16, W=32; a false or missing entry adds 0. Example:
        // D and S set gives 2|8 = 10.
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
        // The shape's send value is shifted into the high nibble; a value of 2 gives 32. Values of
        // 8 or more wrap negative after the byte cast, for example 8 gives -128.
        out.add((byte)(
            (this.section.getSendData() << 4) |
            0
        )); // fifth byte
        out.add((byte) 0); // Sixth byte
        out.add((byte) 0); // seventh byte
        out.add((byte) 0); // eighth byte
        out.add((byte) 0); // ninth byte
        // After the id, a zero byte and the nine labeled bytes, SocketHelper.fill with 44 ends the
        // write.
        SocketHelper.fill(out, 44);
    }

    public MossyStoneBrickStairs(short id) {
        // The lambda reads a field of an instance by reflection and uses its toString, or "?" when
        // access throws IllegalAccessException.
        super(id, "MOSSY_STONE_BRICK_STAIRS", (instance, field) -> {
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
        this.allowedSections.add(Section.INNER_RIGHT);
        this.allowedSections.add(Section.OUTER_RIGHT);
        this.allowedSections.add(Section.OUTER_LEFT);
        this.allowedSections.add(Section.STRAIGHT);
        this.allowedSections.add(Section.INNER_LEFT);
        // INNER_RIGHT is in the allowed set, so a fresh block already has a valid shape.
        this.section = Section.INNER_RIGHT;
    }
    public MossyStoneBrickStairs(int id) {
        // The int id is cast to short and wraps outside the short range; 40000 becomes -25536.
        this((short) id);
    }

    private MossyStoneBrickStairs(MossyStoneBrickStairs old) {
        // Rebuilding through the public constructor gives the copy its own map and allowed set;
        // putAll and the shape assignment then replace the defaults.
        this(old.id);

        /* Data copy */
        this.orientation.putAll(old.orientation);
        this.section = old.section;
    }
}
