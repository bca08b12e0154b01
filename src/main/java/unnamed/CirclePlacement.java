/*
 * Behaviour that starts on a 2% random roll, picks a random horizontal direction, and keeps
 * pointing the genome's rotation tracker one unit along it at eye height until the countdown drops
 * below zero.
 */
package unnamed;

public class CirclePlacement extends AbstractSlot2 {

  private static final String ID = "CL_00001607";

  private AbstractGenome world;
  private double cosAngle;
  private double sinAngle;
  private int cooldown;

  public CirclePlacement(AbstractGenome genome) {
    world = genome;
    setIndex(3);
  }

  @Override
  public boolean canUse() {
    return world.getRandom().nextFloat() < 0.02f;
  }

  @Override
  public boolean canContinueToUse() {
    return cooldown >= 0;
  }

  @Override
  public void start() {
    double angle = 2 * Math.PI * world.getRandom().nextDouble();
    cosAngle = Math.cos(angle);
    sinAngle = Math.sin(angle);
    // Countdown is 20 to 39; onDetach decrements it.
    cooldown = 20 + world.getRandom().nextInt(20);
  }

  @Override
  public void onDetach() {
    cooldown--;
    // Cos and sin give a point one unit away in the X-Z plane, so only the direction matters.
    world.getRotationTracker().setPositionAndRotation(
        world.posX + cosAngle,
        world.posY + world.getEyeHeight(),
        world.posZ + sinAngle,
        10.0f,
        world.getLookPitchSpeed()
    );

  }
}
