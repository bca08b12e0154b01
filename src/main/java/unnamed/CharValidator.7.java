package unnamed;

public class CharValidator extends GuiDrawUtils {

    public void formatSegment(int x, int y, int overflow) {
        // Half-open box test: the right and bottom edges count as outside.
        boolean pivot =
                        x >= originX
                        && x < originX + columnCount
                        && y >= stackLimit
                        && y < stackLimit + capacity;
        if (enabledFlag)
            setSelected(pivot);
        if (selectedFlag && pivot && overflow == 0) {
            int offset = x - originX;
            if (wide)
                offset -= 4;
            // move the cursor to the character under the given position
            String s = inventory.truncate(text.substring(width), computeOffset());
            // Adding width back turns the prefix length, measured from index width, into an index
            // in text.
            truncateTo(inventory.truncate(s, offset).length() + width);
        }

    }
}
