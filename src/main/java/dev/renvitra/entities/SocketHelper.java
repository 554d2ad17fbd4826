package dev.renvitra.entities;

import java.util.ArrayList;

public final class SocketHelper {
    private SocketHelper() {}

    /**
     * Appends <code>value</code> as two bytes, high byte first.
     */
    public static void addShort(ArrayList<Byte> out, short value) {
        out.add((byte) (value >> 8));
        out.add((byte) value);
    }

    /**
     * Pads <code>out</code> with zero bytes up to the next multiple of <code>size</code>, so the
     * record just written ends a whole record of <code>size</code> bytes.
     */
    public static void fill(ArrayList<Byte> out, int size) {
        while (out.size() % size != 0) out.add((byte) 0);
    }
}
