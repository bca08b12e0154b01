/*
 * A ToggleState holding one Screen; each setDelegate call also disables the state.
 */
package unnamed;

public class DelegatingHolder extends ToggleState {

   private Screen delegate;

   public void setDelegate(Screen c) {
      this.delegate = c;
      super.disable();
   }

   public Screen getDelegate() {
      return this.delegate;
   }
}
