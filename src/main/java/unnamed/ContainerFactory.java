package unnamed;

final class ContainerFactory extends AbstractRenderer {
  /**
   * Builds a Dither from the provider's origin, direction and spread, in that order.
   */
  @Override
  protected SoundPlayer createPart(World2 c, Vector3Provider c1) {
    return new Dither(c, c1.getOrigin(), c1.getDirection(), c1.getSpread());
  }

  private static final String classId = "CL_00001404";
}
