package dev.renvitra.entities.blocks;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.StringJoiner;
import java.util.function.BiFunction;

public abstract class Block {
    protected final short id;
    private final String name;
    /**
     * Reads a field of the block as text. Each block hands its own in, since only its code may
     * read its private fields.
     */
    private final BiFunction<Block, Field, String> reader;

    protected Block(short id, String name, BiFunction<Block, Field, String> reader) {
        this.id = id;
        this.name = name;
        this.reader = reader;
    }

    /**
     * Appends this block's record to <code>out</code>.
     */
    public abstract void sendSocketData(ArrayList<Byte> out);

    /**
     * The block's name, then each {@link RelevantBlockData} field with its value.
     */
    @Override
    public String toString() {
        StringJoiner data = new StringJoiner(", ", this.name + "{", "}");
        for (Field field : getClass().getDeclaredFields())
            if (field.isAnnotationPresent(RelevantBlockData.class))
                data.add(field.getName() + "=" + this.reader.apply(this, field));
        return data.toString();
    }
}
