/*
 * Shows one centred button under two centred text lines, and pressing the button returns to the
 * screen given at construction.
 */
package unnamed;

public class MenuScreen extends Screen {
    protected Screen parentScreen;
    
    public MenuScreen(Screen parentScreen){
        this.parentScreen = parentScreen;
    }

    @Override
    public void init() {
        // Clearing first keeps a repeated init from adding a second button.
        buttonList.clear();
        // The 100-pixel-wide button starts 50 pixels left of centre, so it is centred: with width
        // 400 it spans x 150 to 250.
        buttonList.add(new Button(0, width / 2 - 50, height / 2 + 50, 100, 20, Translator.translate("NmExOGRkYzI5YjUyZTg5MGNjYjNhNjU5NGY1YWI4M2U2YWRhOGZjM2RjSOSC")));
    }

    @Override
    public void onGuiClosed() {
        super.onGuiClosed();
    }

    @Override
    protected void actionPerformed(Button c) {
        // Id 0 is the only button added.
        if(c.id == 0)
            mc.displayGuiScreen(parentScreen);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // The background is drawn first so the buttons and text land over it.
        super.drawDefaultBackground();
        super.drawScreen(mouseX, mouseY, partialTicks);
        // Half the leftover width centres the text; this line sits 150 pixels above centre, 12
        // above the next.
        mc.fontRenderer.drawString(Translator.translate("MmUzYWM1MWI5MDY1Y2JhNzBmYjMyOWUwNTFiNmNhNDBmSOSC"), (width - mc.fontRenderer.getStringWidth(Translator.translate("MmUzYWM1MWI5MDY1Y2JhNzBmYjMyOWUwNTFiNmNhNDBmSOSC"))) / 2, height / 2 - 150, 0xffffffff);
        mc.fontRenderer.drawString(Translator.translate("MDg2ZjI0YzBmZmNjYzBmMTQ5MTViMWIwZjUwZDYyOWRlZWNkMTgzSOSC"), (width - mc.fontRenderer.getStringWidth(Translator.translate("MDg2ZjI0YzBmZmNjYzBmMTQ5MTViMWIwZjUwZDYyOWRlZWNkMTgzSOSC"))) / 2, height / 2 - 138, 0xffffffff);
    }
}
