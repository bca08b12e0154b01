package unnamed;

/**
 * Switch lookup table of BroadcastController2: maps each BroadcastState ordinal to its case
 * number; 0 matches no case.
 */
final class BroadcastStateMapping {
    static final int[] STATE_ORDINALS = new int[BroadcastState.values().length];

    static {
        BroadcastState[] order = {BroadcastState.STARTING, BroadcastState.TEST_DONE, BroadcastState.CONNECTING, BroadcastState.TESTING, BroadcastState.CANCELLING, BroadcastState.UNINITIALIZED, BroadcastState.FINISHED, BroadcastState.CANCELLED, BroadcastState.FAILED};
        for (int i = 0; i < order.length; ++i) {
            STATE_ORDINALS[order[i].ordinal()] = i + 1;
        }
    }
}
