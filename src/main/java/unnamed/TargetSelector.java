/*
 * Declares per-direction candidate positions and per-index checks of whether a stack is valid or
 * placeable.
 */
package unnamed;

public interface TargetSelector extends DoubleSequence{
  int[] candidatePositions(Direction direction);

  boolean isValidTarget(int result,
                        ItemStack stack,Direction direction);

  boolean canPlaceAt(int i,
                     ItemStack stack,Direction direction);
}
