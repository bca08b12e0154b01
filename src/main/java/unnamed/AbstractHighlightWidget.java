package unnamed;

/**
 * The base of players.
 */
public abstract class AbstractHighlightWidget extends ParticleEmitter {
    public AbstractHighlightWidget(World2 world) {
        super(world);
    }
}
