package unnamed;

/**
 * Implement this interface for objects that need to be refreshed.
 */
public interface Refreshable3 {
  /**
   * Refresh this object.
   */
  void refresh();
}
