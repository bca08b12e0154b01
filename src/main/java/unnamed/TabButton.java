package unnamed;

import org.lwjgl.input.Keyboard;

/**
 * One key binding's row of the controls list (ContainerSlots): its name, a button showing its key
 * (a click picks the binding, so the next key pressed becomes its key) and a reset button back to
 * the binding's first key. Translation keys chosen for this build.
 */
public class TabButton implements RegionEditor {
    final ContainerSlots list;
    final RegistryEntry binding;
    private final String name;
    final Button keyButton;
    final Button resetButton;

    public TabButton(ContainerSlots list, RegistryEntry binding, Object ignored) {
        this.list = list;
        this.binding = binding;
        this.name = Messages.format("key." + binding.getName());
        this.keyButton = new Button(0, 0, 0, 75, 20, "");
        this.resetButton = new Button(0, 0, 0, 50, 20, Messages.format("controls.reset"));
    }

    @Override
    public void setRegion(int index, int x, int y, int width, int height, int mouseX, int mouseY, boolean selected) {
        Canvas font = this.list.bootstrap.fontRenderer;
        font.drawString(this.name, x + 90 - this.list.maxValue, y + height / 2 - font.lineHeight / 2, 16777215);
        this.resetButton.xPosition = x + 190;
        this.resetButton.yPosition = y;
        // Only a binding moved off its first key can be reset.
        this.resetButton.enabled = this.binding.getCount() != this.binding.getId();
        this.resetButton.drawButton(this.list.bootstrap, mouseX, mouseY);
        this.keyButton.xPosition = x + 105;
        this.keyButton.yPosition = y;
        String key = this.binding.getCount() == 0 ? Messages.format("key.none") : Keyboard.getKeyName(this.binding.getCount());
        this.keyButton.displayString = this.list.container.selected == this.binding ? "> " + key + " <" : key;
        this.keyButton.drawButton(this.list.bootstrap, mouseX, mouseY);
    }

    @Override
    public boolean handleClick(int index, int mouseX, int mouseY, int button, int relX, int relY) {
        if (this.keyButton.mousePressed(this.list.bootstrap, mouseX, mouseY)) {
            this.list.container.selected = this.binding;
            return true;
        }
        if (this.resetButton.mousePressed(this.list.bootstrap, mouseX, mouseY)) {
            this.list.bootstrap.settings.setKeyCode(this.binding, this.binding.getId());
            return true;
        }
        return false;
    }

    @Override
    public void fillRegion(int index, int mouseX, int mouseY, int button, int relX, int relY) {
        this.keyButton.mouseReleased(mouseX, mouseY);
        this.resetButton.mouseReleased(mouseX, mouseY);
    }

    @Override
    public void setCoordinates(int index, int x, int y) {
    }
}
