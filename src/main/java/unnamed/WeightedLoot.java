package unnamed;

import java.util.List;

/** Chest loot lists under the name the jungle temple (Feature) uses. */
final class WeightedLoot {
    private WeightedLoot() {
    }

    /** A new list: the entries of list and then extra (NodeGenome.concatAll). */
    static List append(List list, NodeGenome... extra) {
        return NodeGenome.concatAll(list, extra);
    }
}
