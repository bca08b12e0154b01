/*
 * Screen that shows two caller-supplied lines of text over a gradient, with one button below them;
 * pressing the button closes the screen by displaying null.
 */
package unnamed;

public class ButtonScreen2 extends Screen {
    private String name;
    private String label;
    private static final String CLASS_ID = "CL_00000696";

    public ButtonScreen2(String name, String label) {
        this.name = name;
        this.label = label;
    }

    @Override
    public void init() {
        super.init();
        // The button's x is half the width minus 100, so on a 640-wide screen it is 220.
        buttons.add(new Button(0, this.width / 2 - 100, 140, Messages.translate(StringDecoder.decode("ZmIyNDBhMDdlNTk5ZTg0YzU0YTA0MDIwOGFkMDM5Nzg3Mjk4ZWZlSOSC"))));
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawGradientRect(0, 0, this.width, this.height, -12574688, -11530224);
        this.drawCenteredString(this.fontRenderer, this.name, this.width / 2, 90, 16777215);
        this.drawCenteredString(this.fontRenderer, this.label, this.width / 2, 110, 16777215);
        // Called after the background and text so that whatever the base screen draws goes on top
        // of them.
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void actionPerformed(Button button) {
        this.mc.displayGuiScreen((Screen) null);
    }

    @Override
    protected void keyTyped(char keyChar, int keyCode) {
    }
}
