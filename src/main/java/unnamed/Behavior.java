package unnamed;

/** The rabbit's move kinds (AudioChannel) under the name its jump helper (WrappedTarget) uses. */
final class Behavior {
    static final AudioChannel IDLE = AudioChannel.IDLE;

    private Behavior() {
    }
}
