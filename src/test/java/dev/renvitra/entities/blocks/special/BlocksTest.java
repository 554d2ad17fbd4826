/*
 * Exercises the six special blocks through the Orientable and Sectionable interfaces. It covers
 * which directions each accepts, that the setters hand back changed copies, what an invalid
 * direction throws, the 44-byte socket record each block writes, and what toString shows.
 */
package dev.renvitra.entities.blocks.special;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.renvitra.entities.blocks.Block;
import dev.renvitra.entities.blocks.Orientable;
import dev.renvitra.entities.blocks.Orientable.Orientation;
import dev.renvitra.entities.blocks.Sectionable;
import dev.renvitra.entities.blocks.Sectionable.Section;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class BlocksTest {
    private static final Set<Orientation> ALL = EnumSet.allOf(Orientation.class);
    /**
     * Every direction but D, the set both walls accept.
     */
    private static final Set<Orientation> WALL = EnumSet.complementOf(EnumSet.of(Orientation.D));

    private static List<Orientable> blocks(int id) {
        return List.of(new MovingPiston(id), new MossyCobblestoneWall(id), new MossyStoneBrickWall(id),
            new MossyStoneBrickSlab(id), new MossyCobblestoneStairs(id), new MossyStoneBrickStairs(id));
    }

    private static List<Sectionable> stairs() {
        return List.of(new MossyCobblestoneStairs((short) 1), new MossyStoneBrickStairs((short) 1));
    }

    @Test
    void setOrientationReturnsAChangedCopy() {
        // Expected sets follow the order blocks() builds them in: the piston takes all, both walls
        // take WALL, the slab takes only U and D, and both stairs take all.
        List<Set<Orientation>> valid = List.of(ALL, WALL, WALL, EnumSet.of(Orientation.U, Orientation.D), ALL, ALL);
        List<Orientable> blocks = blocks(1);
        for (int i = 0; i < blocks.size(); i++) {
            Orientable block = blocks.get(i);
            assertEquals(valid.get(i), block.getValidOrientations(), block.toString());
            Orientable copy = block.setOrientation(Orientation.U, true);
            assertTrue(copy.isOrientationSet(Orientation.U));
            // The original must stay unset, which proves setOrientation made a copy rather than
            // changing the block.
            assertFalse(block.isOrientationSet(Orientation.U));
        }
    }

    @Test
    void wallsAndSlabRefuseDirectionsTheyLack() {
        for (Orientable wall : List.of(new MossyCobblestoneWall(1), new MossyStoneBrickWall(1))) {
            String name = wall.getClass().getSimpleName();
            IllegalArgumentException set = assertThrows(IllegalArgumentException.class, () -> wall.setOrientation(Orientation.D, true));
            // The message must name the refusing block's class, both when writing D and when
            // reading it.
            assertTrue(set.getMessage().contains(name), set.getMessage());
            IllegalArgumentException read = assertThrows(IllegalArgumentException.class, () -> wall.isOrientationSet(Orientation.D));
            assertTrue(read.getMessage().contains(name), read.getMessage());
        }
        Orientable slab = new MossyStoneBrickSlab(1);
        assertThrows(IllegalArgumentException.class, () -> slab.setOrientation(Orientation.N, true));
        assertThrows(IllegalArgumentException.class, () -> slab.isOrientationSet(Orientation.E));
    }

    @Test
    void stairsShapeIntoACopyAndHandOutACopyOfTheirSections() {
        for (Sectionable stairs : stairs()) {
            // Stairs start as INNER_RIGHT, and setSection must leave that unchanged.
            assertEquals(Section.INNER_RIGHT, stairs.getSection());
            assertEquals(Section.OUTER_LEFT, stairs.setSection(Section.OUTER_LEFT).getSection());
            assertEquals(Section.INNER_RIGHT, stairs.getSection());
            // Clearing the returned set must not reach the block: the next call still gives all
            // five sections.
            stairs.getValidSections().clear();
            assertEquals(EnumSet.allOf(Section.class), stairs.getValidSections());
            assertEquals(Section.STRAIGHT, stairs.setSection(Section.STRAIGHT).getSection());
        }
    }

    @Test
    void eachBlockAppendsOne44ByteRecord() {
        ArrayList<Byte> out = new ArrayList<>();
        // 70000 is 0x11170, so each record must begin 0x11, 0x70, the low 16 bits with the high
        // byte first.
        List<Orientable> blocks = blocks(70000);
        for (Orientable block : blocks) {
            Orientable oriented = block.setOrientation(Orientation.U, true);
            // Only blocks that accept W get it, so the slab ends up with U alone.
            if (oriented.getValidOrientations().contains(Orientation.W)) oriented = oriented.setOrientation(Orientation.W, true);
            if (oriented instanceof Sectionable stairs) oriented = (Orientable) stairs.setSection(Section.OUTER_RIGHT);
            int start = out.size();
            ((Block) oriented).sendSocketData(out);
            assertEquals(start + 44, out.size());
            List<Byte> record = out.subList(start, out.size());
            // In the expected fourth byte, U gives bit 1 and W gives bit 32, so it is 33 for
            // blocks with W and 1 for the slab.
            int bits = oriented.getValidOrientations().contains(Orientation.W) ? 1 | 32 : 1;
            // For stairs only, the byte at index 7 carries OUTER_RIGHT's value 4 in its high
            // nibble, which makes 64.
            int fifth = oriented instanceof Sectionable ? 4 << 4 : 0;
            List<Byte> expected = new ArrayList<>(List.of((byte) 0x11, (byte) 0x70, (byte) 0, (byte) bits, (byte) 0, (byte) 0, (byte) 0, (byte) fifth));
            while (expected.size() < 44) expected.add((byte) 0);
            assertEquals(expected, record, oriented.toString());
        }
        // Records follow one another with nothing in between, so six blocks give 264 bytes.
        assertEquals(44 * blocks.size(), out.size());
    }

    @Test
    void toStringNamesTheBlockAndItsRelevantFields() {
        String slab = new MossyStoneBrickSlab(1).setOrientation(Orientation.U, true).toString();
        // The pattern accepts the U and D entries in either order.
        assertTrue(slab.matches("MOSSY_STONE_BRICK_SLAB\\{orientation=\\{(U=true, D=false|D=false, U=true)}}"), slab);
        String stairs = ((Block) new MossyStoneBrickStairs(1).setSection(Section.STRAIGHT)).toString();
        assertTrue(stairs.startsWith("MOSSY_STONE_BRICK_STAIRS{orientation={"), stairs);
        // The section field is expected after the orientation, closing the string.
        assertTrue(stairs.endsWith("}, section=STRAIGHT}"), stairs);
    }
}
