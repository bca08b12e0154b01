package unnamed;

/**
 * Callback interface whose single method receives a SlotContainer.
 */
public interface EventHandler {

  void onEvent(SlotContainer menu);
  
}
