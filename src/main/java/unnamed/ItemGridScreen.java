/*
 * Builds an options screen with one control per entry in a fixed list of ten option types, laid
 * out in a two-column grid, plus a button that returns to the parent screen. Float options get a
 * slider and the others a button labelled from the config loader. init computes positions and the
 * text row, actionPerformed updates the loader and relabels the pressed button, and drawScreen
 * draws the title and description around the grid.
 */
package unnamed;

public class ItemGridScreen extends Screen {

   private static final OptionType[] OPTIONS = new OptionType[]{OptionType.OPTION_0, OptionType.OPTION_1, OptionType.OPTION_2, OptionType.OPTION_3, OptionType.OPTION_4, OptionType.OPTION_5, OptionType.OPTION_6, OptionType.OPTION_7, OptionType.OPTION_8, OptionType.OPTION_9};
   private final Screen parentScreen;
   private final ConfigFileLoader configLoader;
   private String title;
   private String description;
   private int textY;
   private static final String ID = "CL_00000681";


   public ItemGridScreen(Screen parentScreen, ConfigFileLoader configLoader) {
      this.parentScreen = parentScreen;
      this.configLoader = configLoader;
   }

   @Override
   public void init() {
      int buttonIndex = 0;
      this.title = Messages.format(StringDecoder.decode("MGQ0MzhhYjk5NmI4NTdhYmQzMDQzNGRlYTliMWQ3YjEyZjE4N2E3MWNmSOSC"));
      this.description = Messages.format(StringDecoder.decode("ZmNmZWE2MmU1YTM4YTI2M2FmYTU0Nzg0YmMxNjNhYTc5ZWQySOSC"));
      OptionType[] options = OPTIONS;
      int count = options.length;
      int optionIndex = 0;

      // Lay the option buttons out in two columns
      while(optionIndex < count) {
         OptionType option = options[optionIndex];
         if(option.isFloat()) {
            // x alternates between width/2-155 and width/2+5, and each pair shares a row 24 pixels
            // tall; for example, index 3 lands in the right column at height/6+24.
            this.buttons.add(new SliderButton(option.getLabel(), super.width / 2 - 155 + buttonIndex % 2 * 160, super.height / 6 + 24 * (buttonIndex >> 1), option));
         } else {
            this.buttons.add(new ButtonWidget2(option.getLabel(), super.width / 2 - 155 + buttonIndex % 2 * 160, super.height / 6 + 24 * (buttonIndex >> 1), option, this.configLoader.floatFor(option)));
         }

         ++buttonIndex;
         ++optionIndex;
      }

      // Round up to a full row so the text starts below the last one
      if(buttonIndex % 2 == 1) {
         ++buttonIndex;
      }

      // This is the y of the first row after the grid; drawScreen draws the description 7 pixels
      // below it.
      this.textY = super.height / 6 + 24 * (buttonIndex >> 1);
      this.buttons.add(new Button(200, super.width / 2 - 100, super.height / 6 + 120, Messages.format(StringDecoder.decode("NGRlN2JlMDZhOGZiZGViZjU2Nzg3NTY5NWE5ZjUyZDE3MmM3ZWJiSOSC"))));
   }

   @Override
   protected void actionPerformed(Button button) {
      if(button.enabled) {
         // Ids under 100 are option buttons; after applying the change, the label is re-read
         // through OptionType.byId, so the button id must resolve to its own option.
         if(button.id < 100 && button instanceof ButtonWidget2) {
            this.configLoader.applySyncState(((ButtonWidget2)button).getOptionType(), 1);
            button.displayString = this.configLoader.floatFor(OptionType.byId(button.id));
         }

         // 200 matches the id given to the return button in init.
         if(button.id == 200) {
            super.mc.displayGuiScreen(this.parentScreen);
         }
      }

   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      this.drawDefaultBackground();
      // 16777215 is 0xFFFFFF, plain white text.
      this.drawCenteredString(super.fontRenderer, this.title, super.width / 2, 20, 16777215);
      this.drawCenteredString(super.fontRenderer, this.description, super.width / 2, this.textY + 7, 16777215);
      super.drawScreen(mouseX, mouseY, partialTicks);
   }
}
