/*
 * Accepts a ProgressNode only when the player's own predicate selects it and the node is not the
 * same reference as the stored key; the tag is held but unused here.
 */
package unnamed;

import com.google.common.base.Predicate;

class EntityPredicate2
    implements Predicate {
  private static final String id = "CL_00002350";
  final RegistryKey key;
  final CommandPlayerTag tag;
  final ClientPlayer player;

  EntityPredicate2(CommandPlayerTag fc, ClientPlayer ep,
      RegistryKey ret)
  {
    this.tag = fc;
    this.player = ep;
    this.key = ret;
  }

  public boolean isSelectable(ProgressNode ne){
    // The player's predicate runs first, so the reference check only settles ties it accepts.
    return player.getPredicate().isSelectable(ne) && ne != key;
  }

  @Override
  public boolean apply(Object o)
  {
    
    // Any argument that is not a ProgressNode throws ClassCastException.
    return isSelectable((ProgressNode) o);
  }

}
