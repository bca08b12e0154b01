package unnamed;

import org.lwjgl.input.Mouse;

public class MiddleClickHandler extends ConfigurableEntity {
   
   public MiddleClickHandler(WeightedOption event) {
      super(event);
   }
   
   @Override
   @EventHook(event = IndexHolder.class)
   public void onMouseClick(ToggleState event) {
      // Checking the button state ignores the release event, so each middle click toggles the
      // entry once instead of twice.
      if(((IndexHolder) event).index() == 2 && Mouse.getEventButtonState()) {
         //the click is middle click and the button is pressed
         if(client.mouseOver.hitEntity != null && client.mouseOver.hitEntity instanceof AbstractHighlightWidget) {
            AbstractHighlightWidget button = (AbstractHighlightWidget) client.mouseOver.hitEntity;
            // toggles the entry for the clicked entity's label
            if(FriendManager.isFriend(button.getLabel())) {
                ChatUtil.sendMessage(ColorCode.colorize("NzRjZGNhOGNlYmQxMzVhYzBiNzk3ZWJmOGM4MjljYzMwNjIwNjlhSOSC") + button.getLabel() + ColorCode.colorize("MGIyMjg1NDllN2NhZjZiMDgyYmRhNTRhOWViZjFmZDMwNGMxSOSC"));
                FriendManager.removeFriend(button.getLabel());
            } else {
                ChatUtil.sendMessage(ColorCode.colorize("NzRjZGNhOGNlYmQxMzVhYzBiNzk3ZWJmOGM4MjljYzMwNjIwNjlhSOSC") + button.getLabel()+ ColorCode.colorize("Mjc1OWRlNTI5OGM1ODU5ZTI0MTEyNjZlMDA2ZWRiZjQ5NGQwSOSC"));
                // The label is passed as both arguments, so the new entry's second value starts
                // out equal to its name.
                FriendManager.addFriend(button.getLabel(), button.getLabel());
            }
         }
      }
   }
   
}
