package unnamed;

import org.lwjgl.input.Keyboard;

/**
 * Screen for renaming the save whose key is title. Confirm renames it and returns to parentScreen;
 * cancel only returns.
 */
public class TextInputScreen2 extends Screen
{

    private Screen parentScreen;
    private CharValidator textField;
    private final String title;
    private static final String CLASS_ID = "CL_00000709";
    
    public TextInputScreen2(Screen parent, String title)
    {
        this.parentScreen = parent;
        this.title = title;
    }

    @Override
    public void updateScreen()
    {
        this.textField.recordUse();
    }

    @Override
    public void init()
    {
        // Key repeat stays on while this screen is open and is switched off in onGuiClosed, so the
        // two calls must stay paired.
        Keyboard.enableRepeatEvents(true);
                // Confirm must be added first with id 0, because keyTyped reaches it through
        // buttonList.get(0).
        this.buttons.add(new Button(0, this.width / 2 - 100, this.height / 4 + 96 + 12, Messages.translate(StringDecoder.decode("NWM2ODZkMTZiNmY0YjAwNDE0YmZlMzQzYzNmZjg1NmE5Njg2YjVmSOSC"))));
        this.buttons.add(new Button(1, this.width / 2 - 100, this.height / 4 + 120 + 12, Messages.translate(StringDecoder.decode("ZmIyNDBhMDdlNTk5ZTg0YzU0YTA0MDIwOGFkMDM5Nzg3Mjk4ZWZlSOSC"))));
        EntryStorage saveLoader = this.mc.getStorage();
        String currentName = saveLoader.getSaveName(this.title).getName();
        // init rebuilds the field each time it runs, so the field is refilled from the stored
        // save name.
        this.textField = new CharValidator(2, this.fontRenderer, this.width / 2 - 100, 60, 200, 20);
        this.textField.setSelected(true);
        this.textField.setText(currentName);
    }

    @Override
    public void onGuiClosed()
    {
        Keyboard.enableRepeatEvents(false);
    }

    /**
     * Fired when a control is clicked. This is the equivalent of ActionListener.actionPerformed(ActionEvent e).
     */
    @Override
    protected void actionPerformed(Button button)
    {
        if (button.enabled)
        {
            if (button.id == 1)
            {
                this.mc.displayGuiScreen(this.parentScreen);
            }
            else if (button.id == 0)
            {
                EntryStorage saveLoader = this.mc.getStorage();
                saveLoader.renameSave(this.title, this.textField.getText().trim());
                this.mc.displayGuiScreen(this.parentScreen);
            }
        }
    }

    /**
     * Fired when a key is typed. This is the equivalent of KeyListener.keyTyped(KeyEvent e).
     */
    @Override
    protected void keyTyped(char typedChar, int keyCode)
    {
        // The key goes to the field first, so the emptiness check below sees the updated text.
        this.textField.isAcceptedChar(typedChar, keyCode);
        ((Button)this.buttons.get(0)).enabled = this.textField.getText().trim().length() > 0;

        // Enter or keypad Enter confirms
        if (keyCode == 28 || keyCode == 156)
        {
            // Enter goes through actionPerformed, so a disabled confirm blocks an empty name here
            // too.
            this.actionPerformed((Button)this.buttons.get(0));
        }
    }

    /**
     * Called when the mouse is clicked.
     */
    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton)
    {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        this.textField.formatSegment(mouseX, mouseY, mouseButton);
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        // Colours are packed RGB: 16777215 is 0xFFFFFF (white) and 10526880 is 0xA0A0A0 (grey).
        this.drawCenteredString(this.fontRenderer, Messages.translate(StringDecoder.decode("Y2NlMzJhYjUxY2QyZWY3YTkxNzQ3ZjU3ZGFmOTc4NDllMGU3NGY2SOSC")), this.width / 2, 20, 16777215);
        this.drawString(this.fontRenderer, Messages.translate(StringDecoder.decode("YjI5NTZiNmQ3M2M5ZmZjNjExOGUzMDlkYjdkMGMyNWIwYjliSOSC")), this.width / 2 - 100, 47, 10526880);
        this.textField.drawEntry();
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
