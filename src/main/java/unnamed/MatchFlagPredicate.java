/*
 * Flags whether any long passed to handle appears in the given list.
 */
package unnamed;

class MatchFlagPredicate implements LongHandler {
    boolean matched;
    final LinkedValueList values;

    MatchFlagPredicate (LinkedValueList values) {
        this.values = values;
        this.matched = false;
    }

    @Override
    public boolean handle (long last) {
        // Once set, later misses never clear the flag.
        if (values.contains(last)) matched = true;
        return true;
    }

    public boolean isMatched () {
        return matched;
    }
}
