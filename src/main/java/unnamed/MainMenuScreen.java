/*
 * Builds a three-button menu whose title and side-button labels are translated from key pairs
 * chosen by a constructor flag. Each click reports to the listener whether button 0 was pressed.
 * Button 2 first copies the constructor's second argument to the clipboard. An extra centred line
 * is drawn until hide is called.
 */
package unnamed;

public class MainMenuScreen extends ButtonMenu {
   private final String optionsLabel;
   private final String playLabel;
   private final String screenTitle;
   private String leftLabel;
   private String rightLabel;
   private boolean visible = true;
   private static final String classKey = "CL_00000683";

   public MainMenuScreen(Listener4 param1, String param2, int param3, boolean param4) {
      // param4 picks which key of each pair is used, here for the title passed up and below for
      // the left and right labels.
      super(param1, Translator.translate(param4?StringDecoder.decode("MjUzY2YyOWRjYTE0OWJmNWM2YmMyYjc1ZWYyMTgxNWNlSOSC"):StringDecoder.decode("MjkzOWY5YTMyOWE1NGFiMTg1YjZiZTMwZjU0MTQzY2M1ZjllSOSC")), param2, param3);
      this.leftLabel = Translator.translate(param4?StringDecoder.decode("ZTY4MTIwYThkZGZmMTI0MDczNzlkNmJjYmI0OTg2Yzk1SOSC"):StringDecoder.decode("ZmE4OGNlZWNhYjE2MmFjNmMwZTA0MjE1OTFkZTY3ZmQ5YzNmSOSC"));
      this.rightLabel = Translator.translate(param4?StringDecoder.decode("ZmIyNDBhMDdlNTk5ZTg0YzU0YTA0MDIwOGFkMDM5Nzg3Mjk4ZWZlSOSC"):StringDecoder.decode("YTE3YzMwOGJiNTMyMjA0MmU5MWMzOGM3MTg2ZDFlMWQwOWRiSOSC"));
      this.optionsLabel = Translator.translate(StringDecoder.decode("MTg5OTc0YWJiNDY1OWZlNWVjMDVmNGY0OTczZGViYzk1YmZlOGRjSOSC"));
      this.screenTitle = Translator.translate(StringDecoder.decode("N2MxZjAwNzI5NTExOWRiNDU3YTc1OTI5NzBhNzVjNzdkODRjNTE4M2JiSOSC"));
      this.playLabel = param2;
   }

   @Override
   public void init() {
      // The buttons are 100 wide, 5 apart and centred; for width 320 their x values are 5, 110 and
      // 215.
      this.buttonList.add(new Button(0, this.width / 2 - 50 - 105, this.height / 6 + 96, 100, 20, this.leftLabel));
      this.buttonList.add(new Button(2, this.width / 2 - 50, this.height / 6 + 96, 100, 20, this.optionsLabel));
      this.buttonList.add(new Button(1, this.width / 2 - 50 + 105, this.height / 6 + 96, 100, 20, this.rightLabel));
   }

   @Override
   protected void actionPerformed(Button param1) {
      // Button 2 still goes on to the listener call below.
      if(param1.id == 2) {
         this.openScreen();
      }

      // Only button 0 reports true; buttons 1 and 2 report false.
      this.listener.update(param1.id == 0, this.index);
   }

   public void openScreen() {
      this.navigate(this.playLabel);
   }

   /** Puts the link on the system clipboard (the copy button). */
   private void navigate(String link) {
      InputHelper.setClipboard(link);
   }

   @Override
   public void drawScreen(int param1, int param2, float param3) {
      super.drawScreen(param1, param2, param3);
      // After hide, only the base screen is drawn.
      if(this.visible) {
         this.drawCenteredString(this.fontRenderer, this.screenTitle, this.width / 2, 110, 16764108);
      }

   }

   public void hide() {
      this.visible = false;
   }
}
