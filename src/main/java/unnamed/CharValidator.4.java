package unnamed;

public class CharValidator extends GuiDrawUtils
{
 
    public void adjustWordEnds(int amount) {
        if (text.length() == 0) {
            return;
        }

        // Deletion only runs when limit equals height; otherwise the decoded text goes to
        // decodeChunks and nothing is removed.
        if (limit != height) {
            decodeChunks(StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
            return;
        }

        // A negative amount deletes before height, a positive one after it: with height 5, amount
        // -2 removes indices 3 and 4, and amount 2 removes 5 and 6.
        boolean backwards = amount < 0;
        int start = backwards ? height + amount : height;
        int end = backwards ? height : height + amount;
        String result = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
        if (start >= 0)
        {
            result = text.substring(0, start);
        }
        if (end < text.length())
        {
            result = result + text.substring(end);
        }

        text = result;

        // Only a backward delete moves, by limit + amount, which equals height + amount because
        // the check above made limit and height equal.
        if (backwards)
        {
            appendIndent(amount);
        }

        if (registry != null) {
            registry.onValueChanged(ownerId, text);
        }
    }

    public int scanWordBoundary(int wordCount) {
        return scanWordBoundary(wordCount, getColumnCount());
    }

    public int scanWordBoundary(int wordCount, int position) {
        return scanWordBoundary(wordCount, position, true);
    }

    // Moves |scrollAmount| words from current, backwards when negative; skipSpaces also skips runs of spaces.
    public int scanWordBoundary(int scrollAmount, int current, boolean skipSpaces) {
        int position = current;
        boolean backwards = scrollAmount < 0;
        int steps = Math.abs(scrollAmount);

        for (int step = 0; step < steps; ++step) {
            if (backwards) {
                while (skipSpaces && position > 0 && this.text.charAt(position - 1) == ' ') {
                    --position;
                }

                // Stops at the first character of the word, or at 0.
                while (position > 0 && this.text.charAt(position - 1) != ' ') {
                    --position;
                }
            } else {
                int length = this.text.length();
                // 32 is the space character; with no later space the step ends at the text length.
                position = this.text.indexOf(32, position);
                if (position == -1) {
                    position = length;
                } else {
                    while (skipSpaces && position < length && this.text.charAt(position) == ' ') {
                        ++position;
                    }
                }
            }
        }

        return position;
    }
    public int getOwnerId() {
        return ownerId;
    }


    public void appendIndent(int amount) {
        truncateTo(limit + amount);
    }
}
