package unnamed;

/**
 * Callback applied to a broadcast controller together with its current state.
 */
public interface Visitor3 {
  /**
   * Operation to perform.
   * @param controller The controller visited.
   * @param state The state of the controller visited.
   */
  void onStateChanged(BroadcastController2 controller, BroadcastState state);
}
