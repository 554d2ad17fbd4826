package dev.renvitra.entities.blocks;

import java.util.Set;

public interface Sectionable {
    enum Section {
        STRAIGHT(0), INNER_LEFT(1), INNER_RIGHT(2), OUTER_LEFT(3), OUTER_RIGHT(4);

        private final int sendData;

        Section(int sendData) {
            this.sendData = sendData;
        }

        /**
         * The 4-bit value sent for this section.
         */
        public int getSendData() {
            return sendData;
        }
    }

    Section getSection();

    /**
     * Returns a copy with <code>section</code> set; this block is left as it was.
     */
    Sectionable setSection(Section section) throws IllegalArgumentException;

    Set<Section> getValidSections();
}
