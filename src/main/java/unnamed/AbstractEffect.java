package unnamed;

/** Base of the ambient mobs (the bat): mobs that only live around, capped as CreatureType.PASSIVE. */
public abstract class AbstractEffect extends AbstractGenome implements Hue {

    public AbstractEffect(World2 world) {
        super(world);
    }
}
