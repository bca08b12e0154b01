package tv.twitch.broadcast;

/** Stand-in for the broadcast SDK's archiving state (the SDK is not served). */
public class ArchivingState {
}
