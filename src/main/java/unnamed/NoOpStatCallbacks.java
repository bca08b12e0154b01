/*
 * Receives broadcast statistic callbacks and discards them, since statCallback has an empty body
 * and the stored controller is never consulted here.
 */
package unnamed;

import tv.twitch.broadcast.IStatCallbacks;
import tv.twitch.broadcast.StatType;

class NoOpStatCallbacks implements IStatCallbacks {

    private static final String registryId = "CL_00002374";
    final BroadcastController controller;

    NoOpStatCallbacks(BroadcastController controller) {
        this.controller = controller;
    }

    public void statCallback(StatType type, long value) {}
}
