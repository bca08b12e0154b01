/*
 * Finds an entity of the given class for the genome to target, and holds that choice while it
 * stays valid. canUse collects filtered candidates near the genome, sorts them with
 * scoreComparator and caches the first one. start hands the cached entity to the genome, and stop
 * clears the genome's target. canContinueToUse checks the genome's current target, not the cached
 * field.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NearestTargetGoal4 extends AbstractSlot2 {
  private static final Logger logger = LogManager.getLogger();
  AbstractGenome genome;

  private final Predicate targetFilter;
  private final ScoreComparator scoreComparator;
  private ParticleEmitter target;

  private Class targetClass;


  private static final String id = "CL_00002250";

  public NearestTargetGoal4(AbstractGenome genome, Class targetClass) {

    this.genome = genome;
    this.targetClass = targetClass;
    if (genome instanceof AbstractSteeringTask)
      logger.warn(StringDecoder.decode("NWM4OWNjNjFlODM5NTdmOTE3YzVlMGUwNDI1ZDc5NGFiYWE5NjNmM2IzZmZmSOSC"));


    this.targetFilter = new TargetFilter2(this);
    this.scoreComparator = new ScoreComparator(this.genome);


  }

  @Override
  public boolean canUse() {
    double d = this.getRange();
    // The search box grows by the range horizontally but only by a fixed 4.0 vertically.
    List list = this.genome.world.collectWithin(this.targetClass, this.genome.getBoundingBox().inflate(d, 4.0, d), this.targetFilter);
    Collections.sort(list, this.scoreComparator);

    if (list.isEmpty()) {
      return false;
    } else {
      // This field is set only when canUse succeeds, and start depends on it.
      this.target = (ParticleEmitter) list.get(0);
      return true;
    }
  }

  @Override
  public boolean canContinueToUse() {
    ParticleEmitter c = this.genome.getTarget();
    if (c == null) {
      return false;
    } else if (!c.isAlive()) {
      return false;
    } else {
      // The squared distance is compared with the squared range, so a range of 16 allows up to
      // 256.
      double d = this.getRange();
      // out of range, or a player whose abilities report it hidden, ends the goal
      return this.genome.getDistanceSqToEntity(c) > d * d ? false : !(c instanceof ClientPlayer) || !((ClientPlayer) c).abilities.active;
    }
  }

  @Override
  public void start() {
    this.genome.setTarget(this.target);
    super.start();
  }

  @Override
  public void stop() {
    this.genome.setTarget((ParticleEmitter) null);
    super.stop();
  }

  protected double getRange() {
    EntryRegistry2 c = this.genome.getAttribute(Attributes.FOLLOW_RANGE);
    // Uses 16 when the genome has no follow-range attribute.
    return c == null ? 16.0D : c.getValue();
  }
}
