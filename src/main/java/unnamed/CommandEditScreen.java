package unnamed;

import io.netty.buffer.Unpooled;
import org.lwjgl.input.Keyboard;

/**
 * The command block's editor (opened by LocalPlayer.openEditor): the command line, whether the last
 * output is kept, done and cancel. Done sends the command to the server on the command block's
 * channel (AbstractPacket.EDIT_CHANNEL): the block kind and where it stands (AbstractPacket.write),
 * the command, the keep-output flag; the server sets them (ServerPlayHandler).
 */
public class CommandEditScreen extends Screen
{
    private final AbstractPacket logic;
    private CharValidator commandField;
    private Button doneButton;
    private Button outputButton;
    private boolean keepOutput;

    public CommandEditScreen(AbstractPacket logic)
    {
        this.logic = logic;
        this.keepOutput = logic.isEnabled();
    }

    @Override
    public void updateScreen()
    {
        this.commandField.recordUse();
    }

    @Override
    public void init()
    {
        Keyboard.enableRepeatEvents(true);
        this.buttons.clear();
        // labels chosen for this build
        this.buttons.add(this.doneButton = new Button(0, this.width / 2 - 4 - 150, this.height / 4 + 120 + 12, 150, 20, "Done"));
        this.buttons.add(new Button(1, this.width / 2 + 4, this.height / 4 + 120 + 12, 150, 20, "Cancel"));
        this.buttons.add(this.outputButton = new Button(4, this.width / 2 + 150 - 20, 150, 20, 20, this.outputLabel()));
        // a command line holds at most 32767 characters (chosen for this build)
        this.commandField = new CharValidator(2, this.fontRenderer, this.width / 2 - 150, 50, 300, 20);
        this.commandField.limitLength(32767);
        this.commandField.setSelected(true);
        this.commandField.setText(this.logic.getDescription());
        this.doneButton.enabled = this.commandField.getText().trim().length() > 0;
    }

    private String outputLabel()
    {
        return this.keepOutput ? "O" : "X";
    }

    @Override
    public void onGuiClosed()
    {
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    protected void actionPerformed(Button button)
    {
        if (!button.enabled)
        {
            return;
        }
        if (button.id == 1)
        {
            this.logic.setEnabled(this.keepOutput);
            this.mc.displayGuiScreen(null);
        }
        else if (button.id == 0)
        {
            this.mc.player.connection.sendPacket(new CustomPayloadPacket(AbstractPacket.EDIT_CHANNEL, this.payload()));
            // the client's copy shows the new command at once
            this.logic.setName(this.commandField.getText());
            this.logic.setEnabled(this.keepOutput);
            this.mc.displayGuiScreen(null);
        }
        else if (button.id == 4)
        {
            this.keepOutput = !this.keepOutput;
            this.outputButton.displayString = this.outputLabel();
        }
    }

    /** What done sends: the block kind, its place, the command, the keep-output flag. */
    PacketBuffer payload()
    {
        PacketBuffer data = new PacketBuffer(Unpooled.buffer());
        data.writeByte(this.logic.getSize());
        this.logic.write(data);
        data.writeString(this.commandField.getText());
        data.writeBoolean(this.keepOutput);
        return data;
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode)
    {
        this.commandField.isAcceptedChar(typedChar, keyCode);
        this.doneButton.enabled = this.commandField.getText().trim().length() > 0;
        // Enter or keypad Enter is done, Escape cancels
        if (keyCode == 28 || keyCode == 156)
        {
            this.actionPerformed(this.doneButton);
        }
        else if (keyCode == 1)
        {
            this.actionPerformed((Button) this.buttons.get(1));
        }
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton)
    {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        this.commandField.formatSegment(mouseX, mouseY, mouseButton);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        this.commandField.drawEntry();
        ElementCollection output = this.logic.getLastOutput();
        if (this.keepOutput && output != null)
        {
            this.drawString(this.fontRenderer, output.getLabel(), this.width / 2 - 150, 155, 10526880);
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
