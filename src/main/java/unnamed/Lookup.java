package unnamed;

/**
 * Declares finding a tile entity in a given world by an integer index.
 */
public interface Lookup {
  TileEntity find(World2 world, int index);
}
