package unnamed;

/** The rabbit's move kinds (AudioChannel) under the names its update uses. */
final class EntityState {
    static final AudioChannel RUN = AudioChannel.RUN;
    static final AudioChannel WANDER = AudioChannel.WANDER;
    static final AudioChannel IDLE = AudioChannel.IDLE;
    static final AudioChannel FLEE = AudioChannel.FLEE;

    private EntityState() {
    }
}
