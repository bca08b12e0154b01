package unnamed;

public class CharMatchChecker extends GuiDrawUtils {
    public void splitAt(int n) {
        // there's no need to send anything if the string hasn't any chars
        if (source.length() == 0) {
            return;
        }

        if (bufferStart == limit) {
            int to = findWordEndFrom(n);
            // Turns the absolute word-end index into a count relative to the cursor. For example,
            // limit 4 and word end 9 gives 5 characters to delete forward.
            to = to - limit;
            insertAt(to);
        } else {
            spliceText(StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
        }
    }

    /**
     * Deletes characters next to the cursor. If a selection exists, it is replaced through
     * <code>spliceText</code> instead.
     *
     * @param n Amount of characters to delete, negative to delete backwards.
     */
    public void insertAt(int n) {
        // there's no need to send anything if the string hasn't any chars
        if (source.length() == 0) {
            return;
        }

        if (bufferStart == limit) {

            boolean reverse = n < 0;
            // A negative n covers [limit + n, limit), and a positive n covers [limit, limit + n).
            // For example, limit 5 and n -2 removes indices 3 and 4.
            int from = reverse ? limit + n : limit;
            int to = reverse ? limit : limit + n;
            String finalString = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
            if (from >= 0) {
                finalString = source.substring(0, from);
            }
            if (to < source.length()) {
                finalString += source.substring(to);
            }
            source = finalString;

            // Only a backward delete moves the cursor, because the removed text lay before it.
            if (reverse) {
                shift(n);
            }

        } else {
            spliceText(StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
        }
    }


    /**
     * Finds the end of the next word to the cursor.
     *
     * @param n Amount of words to search.
     * @return An index in <code>source</code>
     */
    public int findWordEndFrom(int n) {
        return findWordEnd(n, extractMiddle());
    }

    public int findWordEnd(int n, int start) {
        return scanWordBoundary(n, start, true);
    }

    /**
     * Finds the bounds of "words" from a start cursor.
     *
     * @param n           Amount of words to count up until, negative to search backwards.
     * @param start       Starting location.
     * @param removeSpace Whether to skip whitespace next to words
     */
    public int scanWordBoundary(int n, int start, boolean removeSpace) {
        int to = start;
        boolean reverse = n < 0;
        // The sign of n only picks the direction, so the loop counts its magnitude.
        n = Math.abs(n);
        for (int i = 0; i < n; i++) {
            if (reverse) {
                // iterate backwards

                // first, take into account trailing whitespace if requested
                while (removeSpace && to > 0 && source.charAt(to - 1) == ' ') {
                    to--;
                }

                // then, move back until either a space is hit or char 0 is hit.
                while (to > 0 && source.charAt(to - 1) != ' ') {
                    to--;
                }

            } else {
                // iterate forwards
                int textEnd = source.length();

                to = source.indexOf(' ', to);
                if (to == -1) {
                    // there isn't a next word, move to the end.
                    to = textEnd;
                    // Once no space is left, the remaining iterations also stay at the end, since
                    // the search from textEnd finds nothing.
                    continue;
                }

                // take into account leading whitespace if requested
                while (removeSpace && to < textEnd && source.charAt(to) == ' ') {
                    to++;
                }
            }
        }

        return to;
    }
}
