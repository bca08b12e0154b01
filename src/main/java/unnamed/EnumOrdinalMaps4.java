/*
 * Builds three int tables, indexed by enum ordinal, that map chosen constants of ChannelRole,
 * ChatEvent and ConnectionState3 to case numbers starting at 1, while ordinals with no entry stay
 * 0. The static initializer fills the tables once, and the code shown here only writes them there.
 * Each assignment sits in its own try block, so a constant missing at run time throws
 * NoSuchFieldError, leaves that slot 0 and lets the other entries still fill.
 */
package unnamed;

import tv.twitch.chat.ChatEvent;

// Ordinal lookup tables used by switch statements over these enums.
final class EnumOrdinalMaps4
{
    static final int[] switchMapConnectionState;
    static final int[] switchMapChatEvent;
    static final int[] switchMapChannelRole;
    private static final String version = "CL_00002372";

    static {
        // Sizing by values().length makes every ordinal a valid index, so an unlisted constant
        // reads 0 rather than failing.
        switchMapChannelRole = new int[ChannelRole.values().length];
        try {
        	switchMapChannelRole[ChannelRole.VIEWER.ordinal()] = 1;
		}
        catch (NoSuchFieldError noSuchFieldError) {
        	// empty catch block
		}
        try {
        	switchMapChannelRole[ChannelRole.MODERATOR.ordinal()] = 2;
	}
        catch (NoSuchFieldError noSuchFieldError) {
        	// empty catch block
		}
        try {
        	switchMapChannelRole[ChannelRole.BROADCASTER.ordinal()] = 3;
		}
        catch (NoSuchFieldError noSuchFieldError) {
				// empty catch block
			}
        // Only the joined and left events get numbers, 1 and 2, and every other event reads 0.
        switchMapChatEvent = new int[ChatEvent.values().length];
        try {
        	switchMapChatEvent[ChatEvent.TTV_CHAT_JOINED_CHANNEL.ordinal()] = 1;
		}
        catch (NoSuchFieldError noSuchFieldError) {
			// empty catch block
		}
        try {
        	switchMapChatEvent[ChatEvent.TTV_CHAT_LEFT_CHANNEL.ordinal()] = 2;
		}
        catch (NoSuchFieldError noSuchFieldError) {
				// empty catch block
			}
        // The five states get 1 through 5 in the listed order, so CONNECTED maps to 3.
        switchMapConnectionState = new int[ConnectionState3.values().length];
        try {
        	switchMapConnectionState[ConnectionState3.CREATED.ordinal()] = 1;
		}
        catch (NoSuchFieldError noSuchFieldError) {
				// empty catch block
			}
        try {
        	switchMapConnectionState[ConnectionState3.CONNECTING.ordinal()] = 2;
		}
        catch (NoSuchFieldError noSuchFieldError) {
				// empty catch block
			}
        try {
        	switchMapConnectionState[ConnectionState3.CONNECTED.ordinal()] = 3;
		}
        catch (NoSuchFieldError noSuchFieldError) {
				// empty catch block
			}
        try {
        	switchMapConnectionState[ConnectionState3.DISCONNECTING.ordinal()] = 4;
		}
        catch (NoSuchFieldError noSuchFieldError) {
				// empty catch block
			}
            try {
            	switchMapConnectionState[ConnectionState3.DISCONNECTED.ordinal()] = 5;
    		}
            catch (NoSuchFieldError noSuchFieldError) {
				// empty catch block
			}
    }
}
