package unnamed;

final class ContainerFactory extends AbstractRenderer {
  /**
   * Builds a Dither at the provider's coordinates.
   */
  @Override
  protected SoundPlayer createPart(World2 c, Vector3Provider c1) {
    return new Dither(c, c1.getX(), c1.getY(), c1.getZ());
  }

  private static final String classId = "CL_00001404";
}
