package unnamed;

public class TextField extends Component {

    // while selecting, the mode is shifted down by 8
    public int getModeOffset() {
        return (isSelecting() ? mode - 8 : mode);
    }

    public void setCursor(int i) {
        int maxIndex = sourceText.length();
        // keep the requested index inside the text
        if (i > maxIndex) i = maxIndex;
        if (i < 0) i = 0;
        this.bufferStart = i;
        // move the start of the visible segment along with the cursor
        if (source != null) {
            // the current position can never be more than the total length
            if (position > maxIndex) {
                position = maxIndex;
            }
            int mode = getModeOffset();
            // end of the prefix that the source yields from the current position onwards
            int unheardSpot = source.prefixBefore(sourceText.substring(position), mode).length() + position;
            if (i == position) { // if it is the same position
                position -= source.prefixBefore(sourceText, mode, true).length(); // step back by the prefix of the whole text
            }
            // shift the position by how far the cursor went past either end
            if (i > unheardSpot) {
                // Slides position by the overshoot, e.g. unheardSpot 20 and cursor 25 add 5.
                position += i - unheardSpot;
            } else if (i <= position) {
                // This makes position equal to i, e.g. 10 with cursor 4 becomes 4.
                position -= position - i;
            }
            // The step back on line 27 can take position below zero, so it is clamped again here.
            if (position < 0) position = 0;
            if (position > maxIndex) position = maxIndex;
        }
    }

    public void setSelecting(boolean b) {
        this.selecting = b;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean b) {
        this.locked = b;
    }
}
