/*
 * Builds six blocks through calls that return oriented or shaped copies. It then appends each
 * block's socket record to a list of its own and prints the block with that record's size and
 * bytes.
 */
import dev.renvitra.entities.blocks.Block;
import dev.renvitra.entities.blocks.Orientable.Orientation;
import dev.renvitra.entities.blocks.Sectionable.Section;
import dev.renvitra.entities.blocks.special.MossyCobblestoneStairs;
import dev.renvitra.entities.blocks.special.MossyCobblestoneWall;
import dev.renvitra.entities.blocks.special.MossyStoneBrickSlab;
import dev.renvitra.entities.blocks.special.MossyStoneBrickStairs;
import dev.renvitra.entities.blocks.special.MossyStoneBrickWall;
import dev.renvitra.entities.blocks.special.MovingPiston;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds each block, orients it (and shapes the stairs), then prints it and its socket record.
 * Run after the build: java -cp target/classes examples/BlocksExample.java
 */
public class BlocksExample {
    public static void main(String[] args) {
        // The casts are needed because setOrientation returns Orientable and setSection returns
        // Sectionable. BlocksTest expects an id of 70000 to go out as 0x11, 0x70, the low 16 bits
        // of 0x11170.
        List<Block> blocks = List.of(
            (Block) new MovingPiston((short) 1).setOrientation(Orientation.N, true),
            (Block) new MossyCobblestoneWall(2).setOrientation(Orientation.E, true),
            (Block) new MossyStoneBrickWall(3).setOrientation(Orientation.U, true),
            (Block) new MossyStoneBrickSlab(70000).setOrientation(Orientation.D, true),
            (Block) ((MossyCobblestoneStairs) new MossyCobblestoneStairs(5).setOrientation(Orientation.S, true)).setSection(Section.OUTER_LEFT),
            (Block) ((MossyStoneBrickStairs) new MossyStoneBrickStairs(6).setOrientation(Orientation.W, true)).setSection(Section.STRAIGHT));
        for (Block block : blocks) {
            // Each block gets a fresh list, so the printed size counts only this block's bytes and
            // any padding is counted from zero.
            ArrayList<Byte> record = new ArrayList<>();
            block.sendSocketData(record);
            System.out.println(block);
            System.out.println("  " + record.size() + " bytes: " + record);
        }
    }
}
