/*
 * ItemKind subtype whose getBlock always returns the registry entry looked up by the stone block
 * key.
 */
package unnamed;

final class TypedValue extends ItemKind {
  private static final String ID = "CL_00000006";

  TypedValue(int id, String name) {
    super(id, name);
  }

  @Override
  public EntryRegistry5 getBlock() {
    return EntryRegistry5.getByKey(Blocks.STONE);
  }
}
