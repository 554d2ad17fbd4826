/*
 * Models a stair block state as six direction flags plus one stair shape. Each setter leaves the
 * receiver unchanged and returns a changed copy made by the private copy constructor. The public
 * constructors set every flag to false and the shape to INNER_RIGHT. The copy constructor repeats
 * that setup and then overwrites it with the source block's values. sendSocketData packs the
 * current flags and shape into a fixed byte layout.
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

public class MossyCobblestoneStairs extends Block implements Orientable, Sectionable {
    @RelevantBlockData
    private final Map<Orientation, Boolean> orientation = new HashMap<>();
    @Override
    public boolean isOrientationSet(Orientation direction) throws IllegalArgumentException {
        // Unboxes the stored flag; the constructor gives U, D, N, S, E and W an entry, so those
        // directions always have a value here.
        return this.orientation.get(direction);
    }

    @Override
    public Orientable setOrientation(Orientation direction, boolean value) throws IllegalArgumentException {
        // Only the copy is changed, so callers must keep the returned block;
        // block.setOrientation(N, true) leaves block's own N false.
        MossyCobblestoneStairs current = new MossyCobblestoneStairs(this);
        current.orientation.put(direction, value);
        return current;
    }

    @Override
    public Set<Orientation> getValidOrientations() {
        // Returns the map's live key-set view rather than a copy, unlike getValidSections.
        return orientation.keySet();
    }

    @RelevantBlockData
    private Section section;
    /**
     * Holds the five shapes added by the constructor; setSection rejects any shape outside it.
     */
    private final HashSet<Section> allowedSections = new HashSet<>();
    @Override
    public Section getSection() {
        return section;
    }

    @Override
    public Sectionable setSection(Section section) throws IllegalArgumentException {
        // The check runs before the copy is made, so a rejected shape throws without creating a
        // new block.
        if (!this.allowedSections.contains(section)) throw new IllegalArgumentException("MossyCobblestoneStairs block doesn't allow the section " + section.name());
        MossyCobblestoneStairs current = new MossyCobblestoneStairs(this);
        current.section = section;
        return current;
    }

    @Override
    public Set<Section> getValidSections() {
        // A shallow clone, so a caller who changes the returned set cannot widen the shapes
        // setSection accepts.
        return (HashSet<Section>) this.allowedSections.clone();
    }

    @Override
    public void sendSocketData(ArrayList<Byte> out) {
        SocketHelper.addShort(out, this.id);
        out.add((byte) 0);
        // Packs the flags as bits U=1, D=2, N=4, S=8, E=16, W=32; Boolean.TRUE.equals counts a
        // false or missing entry as 0. Example: N and E set gives 4|16 = 20.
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
        out.add((byte) 0); // third byte
        out.add((byte) 0); // fourth byte
        // The shape fills the high four bits and the low four stay zero; a send value of 3 gives
        // 48. After the byte cast, a send value of 8 or more reaches the sign bit, so 8 gives
        // -128.
        out.add((byte)(
            (this.section.getSendData() << 4) |
            0
        )); // fifth byte
        out.add((byte) 0); // Sixth byte
        out.add((byte) 0); // seventh byte
        out.add((byte) 0); // eighth byte
        out.add((byte) 0); // ninth byte
        // The layout is the id from addShort, one zero byte, then the nine labeled bytes;
        // SocketHelper.fill with 44 is always the last step.
        SocketHelper.fill(out, 44);
    }

    public MossyCobblestoneStairs(short id) {
        // This lambda turns a reflected field of an instance into text with toString, and returns
        // "?" when reflective access throws IllegalAccessException.
        super(id, "MOSSY_COBBLESTONE_STAIRS", (instance, field) -> {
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
        // The default shape is one of the five allowed shapes, so a new block already satisfies
        // setSection's rule.
        this.section = Section.INNER_RIGHT;
    }
    public MossyCobblestoneStairs(int id) {
        // The narrowing cast wraps ids outside -32768..32767; for example 40000 becomes -25536.
        this((short) id);
    }

    private MossyCobblestoneStairs(MossyCobblestoneStairs old) {
        // Delegating rebuilds new collections and the allowed shapes, so a copy shares no map with
        // its source; putAll then replaces the default flags.
        this(old.id);

        /* Data copy */
        this.orientation.putAll(old.orientation);
        this.section = old.section;
    }
}
