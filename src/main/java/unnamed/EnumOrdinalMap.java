/*
 * Builds two lookup tables, each indexed by an enum constant's ordinal, that turn BroadcastState
 * and StatType constants into fixed small integers starting at 1. Both tables are filled once, in
 * the static initializer, and are only read afterwards.
 */
package unnamed;

import tv.twitch.broadcast.StatType;

final class EnumOrdinalMap {
    /**
     * Sized by the number of BroadcastState constants; any constant not assigned below keeps the
     * default 0.
     */
    static final int[] shapeTypeOrdinals = new int[BroadcastState.values().length];
    static final int[] statTypeOrdinals;

    private static final String classCode = "CL_00001815";

    static {
        // Each assignment has its own try, so a constant missing from the enum at run time makes
        // only that entry fail with NoSuchFieldError. The other entries are still set and class
        // initialization still completes.
        try {
            shapeTypeOrdinals[BroadcastState.INITIALIZED.ordinal()] = 1;
        } catch (final NoSuchFieldError ignored) {
        }

        try {
            shapeTypeOrdinals[BroadcastState.AUTHENTICATED.ordinal()] = 2;
        } catch (final NoSuchFieldError ignored) {
        }

        try {
            shapeTypeOrdinals[BroadcastState.LOGGED_IN.ordinal()] = 3;
        } catch (final NoSuchFieldError ignored) {
        }

        try {
            shapeTypeOrdinals[BroadcastState.RECEIVED_INGEST_SERVERS.ordinal()] = 4;
        } catch (final NoSuchFieldError ignored) {
        }

        try {
            shapeTypeOrdinals[BroadcastState.READY.ordinal()] = 5;
        } catch (final NoSuchFieldError ignored) {
        }

        try {
            shapeTypeOrdinals[BroadcastState.STARTING.ordinal()] = 6;
        } catch (final NoSuchFieldError ignored) {
        }

        try {
            shapeTypeOrdinals[BroadcastState.BROADCASTING.ordinal()] = 7;
        } catch (final NoSuchFieldError ignored) {
        }

        try {
            shapeTypeOrdinals[BroadcastState.STOPPING.ordinal()] = 8;
        } catch (final NoSuchFieldError ignored) {
        }

        try {
            shapeTypeOrdinals[BroadcastState.PAUSED.ordinal()] = 9;
        } catch (final NoSuchFieldError ignored) {
        }

        // Only the two RTMP stat types get codes, 1 and 2; every other StatType ordinal reads 0.
        statTypeOrdinals = new int[StatType.values().length];

        try {
            statTypeOrdinals[StatType.TTV_ST_RTMPSTATE.ordinal()] = 1;
        } catch (final NoSuchFieldError ignored) {
        }

        try {
            statTypeOrdinals[StatType.TTV_ST_RTMPDATASENT.ordinal()] = 2;
        } catch (final NoSuchFieldError ignored) {
        }
    }
}
