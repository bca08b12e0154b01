/*
 * Candidate factory for a cell that is open upward and whose upper neighbour is not yet placed;
 * create marks the cell and that neighbour placed, then builds a block-pattern feature from the
 * cell.
 */
package unnamed;

import java.util.Random;

class FeatureFactory2 implements CandidateFactory
{
  private static final String SERIAL_ID = "CL_00001990";

  private FeatureFactory2()
  {}

  @Override
  public boolean isApplicable(final Cell computed)
  {
    return computed.open[Direction.UP.getIndex()] && !computed.links[Direction.UP.getIndex()].placed;
  }

  @Override
  public WorldPiece create(final Direction neededLinkDirection,
      final Cell neededLink,
      final Random rng)
  {
    neededLink.placed = true;
    // Once this runs, isApplicable returns false for this cell.
    neededLink.links[Direction.UP.getIndex()].placed = true;
    return new BlockPatternFeature(neededLinkDirection, neededLink, rng);
  }

  // Access constructor; the argument is only a marker and is ignored.
  FeatureFactory2(final AccessMarker marker)
  {
    this();
  }
}
