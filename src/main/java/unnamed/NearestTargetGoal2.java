/*
 * Chooses a target for the genome from nearby entities and keeps it only while it stays valid.
 * canUse gathers AbstractHighlightWidget instances inside the genome's bounding box, inflated by
 * the follow range horizontally and by 4 vertically, and filtered by targetPredicate. It sorts
 * them with scoreComparator and caches the first one in target. start then hands that cached
 * target to the genome. canContinueToUse rechecks the genome's current target against liveness, a
 * shared root, range and a player flag.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NearestTargetGoal2 extends AbstractSlot2 {
    private static final Logger logger = LogManager.getLogger();
    AbstractGenome genome;
    private final Predicate targetPredicate;
    private final ScoreComparator scoreComparator;
    /**
     * Only canUse sets this, and only when a candidate exists, so start expects a successful
     * canUse call first.
     */
    private ParticleEmitter target;

    private static final String ID = "CL_00002248";

    public NearestTargetGoal2(AbstractGenome genome) {
        this.genome = genome;
        if (genome instanceof AbstractSteeringTask) {
            logger.warn(StringDecoder.decode("NWM4OWNjNjFlODM5NTdmOTE3YzVlMGUwNDI1ZDc5NGFiYWE5NjNmM2IzZmZmSOSC"));
        }
        targetPredicate = new TargetPredicate(this);
        scoreComparator = new ScoreComparator(genome);
    }

    @Override
    public boolean canUse() {
        double d0 = getFollowRange();
        List list = genome.world.collectWithin(AbstractHighlightWidget.class,
                genome.getBoundingBox().inflate(d0, 4.0D, d0), targetPredicate);
        // After sorting, the best-ranked candidate is at index 0, which the cast below reads.
        Collections.sort(list, scoreComparator);

        if (list.isEmpty()) {
            return false;
        } else {
            target = (ParticleEmitter) list.get(0);
            return true;
        }
    }

    @Override
    public boolean canContinueToUse() {
        ParticleEmitter c0 = genome.getTarget();

        if (c0 == null) {
            return false;
        } else if (!c0.isAlive()) {
            return false;
        } else {
            AbstractCharMap c0map = genome.getRoot();
            AbstractCharMap c0map2 = c0.getRoot();
            // Drops the target when both share the same non-null root; a null genome root never
            // matches.
            if (c0map != null && c0map2 == c0map) {
                return false;
            } else {
                double d0 = this.getFollowRange();
                // Compares squared distances, so no square root is needed; at the default range of
                // 16, targets farther than 256 squared units are dropped.
                if (genome.getDistanceSqToEntity(c0) > d0 * d0) {
                    return false;
                } else {
                    // A ClientPlayer target is kept only while its abilities.active flag is false;
                    // any other target type is kept.
                    return !(c0 instanceof ClientPlayer) || !((ClientPlayer) c0).abilities.active;
                }
            }
        }
    }

    @Override
    public void start() {
        genome.setTarget(target);
        super.start();
    }

    @Override
    public void stop() {
        genome.setTarget((ParticleEmitter) null);
        super.start();
    }

    protected double getFollowRange() {
        EntryRegistry2 iattributeinstance = genome.getAttribute(Attributes.FOLLOW_RANGE);
        // Falls back to 16 when the genome has no follow-range attribute.
        return iattributeinstance == null ? 16.0D : iattributeinstance.getValue();
    }
}
