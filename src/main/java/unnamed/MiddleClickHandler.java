/*
 * Handles middle mouse presses: when the client's current target holds an AbstractHighlightWidget,
 * that widget's name is toggled in or out of FriendManager, and a chat message is sent before each
 * change.
 */
package unnamed;

import org.lwjgl.input.Mouse;

public class MiddleClickHandler extends ConfigurableEntity {
   
   public MiddleClickHandler(WeightedOption event) {
      super(event);
   }
   
   @Override
   @Tagged(IndexHolder.class)
   public void accept(ToggleState event) {
      // Index 2 is checked as the middle button, and getEventButtonState is true only on press, so
      // releases do nothing.
      if(((IndexHolder) event).getIndex() == 2 && Mouse.getEventButtonState()) {
         //the click is middle click and the button is pressed
         if(client.getTarget() != null && client.getTarget().widget instanceof AbstractHighlightWidget) {
            AbstractHighlightWidget button = (AbstractHighlightWidget) client.getTarget().widget;
            // toggles the entry for the clicked entity's label
            if(FriendManager.isFriend(button.getName())) {
                ChatUtil.sendMessage(Formatting.colorize("NzRjZGNhOGNlYmQxMzVhYzBiNzk3ZWJmOGM4MjljYzMwNjIwNjlhSOSC") + button.getName() + Formatting.colorize("MGIyMjg1NDllN2NhZjZiMDgyYmRhNTRhOWViZjFmZDMwNGMxSOSC"));
                FriendManager.removeFriend(button.getName());
            } else {
                ChatUtil.sendMessage(Formatting.colorize("NzRjZGNhOGNlYmQxMzVhYzBiNzk3ZWJmOGM4MjljYzMwNjIwNjlhSOSC") + button.getName()+ Formatting.colorize("Mjc1OWRlNTI5OGM1ODU5ZTI0MTEyNjZlMDA2ZWRiZjQ5NGQwSOSC"));
                // The widget name is passed as both arguments.
                FriendManager.addFriend(button.getName(), button.getName());
            }
         }
      }
   }
   
}
