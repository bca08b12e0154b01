/*
 * Screen for editing a list of parts held in a PartLayout, which is parsed from the string passed
 * in and written back to the parent ButtonMenuScreen as a string when the user confirms. init
 * builds the buttons and grid, updateScreen forwards mouse input to the grid, and each button
 * click updates the layout and then calls refreshState to re-enable controls. The grid's
 * selectedIndex is shared state: deletion, validity checks and button enabling all read it against
 * the current part list size.
 */
package unnamed;

public class ButtonListPanel extends Screen {
  private final ButtonMenuScreen menu;
  PartLayout partLayout = PartLayout.create();
  private String title;
  private String leftLabel;
  private String rightLabel;
  private InventoryGridWidget inventoryGrid;
  private Button firstButton;
  private Button secondButton;
  private Button thirdButton;
  private static final String CLASS_TAG = "CL_00000687";

  /**
   * The layout is parsed here rather than in init, so the parts survive init being run again.
   */
  public ButtonListPanel(ButtonMenuScreen menu, String parts) {
    this.menu = menu;
    setLabelText(parts);
  }

  public String getPartsString() {
    return partLayout.toString();
  }

  public void setLabelText(String text) {
    partLayout = PartLayout.parse(text);
  }

  @Override
  public void init() {
    // Clearing first keeps repeated init calls from stacking duplicate buttons.
    buttonList.clear();

    this.title = Translator.translate(StringDecoder.decode("YjViNzZiMzMyOTRmNGEyMzJmMzVjNTRkNzdhYWNkYjY5MzEwSOSC"));
    this.leftLabel = Translator.translate(StringDecoder.decode("NDQ3Nzg0ZmIzMjU1NTg1MjYzN2MwYmJmMDNkMTY3NDRjNmY5SOSC"));
    this.rightLabel = Translator.translate(StringDecoder.decode("NzdmMDczYmM0ZDFkOWRjZDFiMjcyMTg4MDIzZTllOTYxSOSC"));

    inventoryGrid = new InventoryGridWidget(this);


    this.buttonList.add(firstButton = new Button(2, width / 2 - 154, height - 52, 100, 20, Translator.translate(StringDecoder.decode("ODQ4ZDcwYmQ1YjNkM2YxNDhmM2VhN2M4ZDA1MzhkMGVjM2IxSOSC"))+ StringDecoder.decode("MTk3Njk4YmNkMjQ5MmJlOWE0ZjU0MjZlZjljM2RlYjI4ZDc2YjQ5ZmIzSOSC")));
    this.buttonList.add(secondButton = new Button(3, width / 2 - 50, height - 52, 100, 20, Translator.translate(StringDecoder.decode("MjUwNjA1Y2M3MjUyNWMyMjdlNDRiYTdmZDBlOTZiMzg1SOSC"))+ StringDecoder.decode("MTk3Njk4YmNkMjQ5MmJlOWE0ZjU0MjZlZjljM2RlYjI4ZDc2YjQ5ZmIzSOSC")));
    this.buttonList.add(thirdButton = new Button(4, width / 2 - 155, height - 52, 150, 20, Translator.translate(StringDecoder.decode("MDRiNzdjN2EwNTBmOGY2YjE3Yjg5MTM0ZjE2MTkyMDFjZDcyOWFiZjZjSOSC"))));

    this.buttonList.add(new Button(0, width / 2 - 155, height - 28, 150, 20, Translator.translate(StringDecoder.decode("NGRlN2JlMDZhOGZiZGViZjU2Nzg3NTY5NWE5ZjUyZDE3MmM3ZWJiSOSC"))));

    this.buttonList.add(new Button(5, width / 2 + 5, height - 52, 150, 20, Translator.translate(StringDecoder.decode("YjgzMThkMzQ5MWI3ZmJiYjdhM2E4YTFiYzMxODQyZGQ2OTljYzY0MzM0YWIySOSC"))));
    this.buttonList.add(new Button(1, width / 2 + 5, height - 28, 150, 20, Translator.translate(StringDecoder.decode("ZmIyNDBhMDdlNTk5ZTg0YzU0YTA0MDIwOGFkMDM5Nzg3Mjk4ZWZlSOSC"))));

    // Only the first two buttons are hidden; the other four stay visible.
    secondButton.visible = firstButton.visible = false;

    partLayout.reset();
    refreshState();
  }

  @Override
  public void updateScreen() {
    super.updateScreen();
    inventoryGrid.handleMouseInput();
  }

  @Override
  protected void onButtonClicked(Button button) {
    // The grid counts selection from the end of the list: with 5 parts and selectedIndex 0, this
    // is index 4. It is computed before any removal, so it uses the old size.
    int indexToRemove = partLayout.getPartList().size() - inventoryGrid.selectedIndex - 1;


    // Id 1 returns without saving, while id 0 stores the edited parts string in the menu first.
    if (button.buttonId == 1) {
      mc.displayGuiScreen(this.menu);
    } else if (button.buttonId == 0) {
      menu.selectedParts = this.getPartsString();
      mc.displayGuiScreen(this.menu);
    } else if (button.buttonId == 5) {
      mc.displayGuiScreen(new ConfigScreen(this));
    } else if (button.buttonId == 4) {
      if (isSelectionValid()) {
        partLayout.getPartList().remove(indexToRemove);
        // Clamps the selection to the shrunk list: selecting 4 of 5 leaves 3, and emptying the
        // list gives -1, which isSelectionValid rejects.
        inventoryGrid.selectedIndex = Math.min(inventoryGrid.selectedIndex, partLayout.getPartList().size() - 1);
      }
    }

    partLayout.reset();
    refreshState();
  }

  public void refreshState() {
    boolean valid = isSelectionValid();
    // After both assignments, the third button is enabled only for a valid selection, and the
    // first two always end up disabled.
    thirdButton.enabled = secondButton.enabled = valid;
    secondButton.enabled = firstButton.enabled = false;
  }

  private boolean isSelectionValid() {
    return inventoryGrid.selectedIndex > -1 && inventoryGrid.selectedIndex < partLayout.getPartList().size();
  }

  @Override
  public void drawScreen(int mouseX, int mouseY, float partialTicks) {
    drawBackground();
    inventoryGrid.drawScreen(mouseX, mouseY, partialTicks);
    drawCenteredString(fontRenderer, this.title, width / 2, 8, 16777215);

    // The right label is right-aligned so that its text ends at leftStart + 215.
    int leftStart = width / 2 - 92 - 16;
    drawString(fontRenderer, this.leftLabel, leftStart, 32, 16777215);
    drawString(fontRenderer, this.rightLabel, leftStart+2+213-fontRenderer.getStringWidth(this.rightLabel), 32, 16777215);

    // Called last so the buttons draw over the grid and labels.
    super.drawScreen(mouseX, mouseY, partialTicks);


  }

}
