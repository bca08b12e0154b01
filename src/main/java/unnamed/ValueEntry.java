package unnamed;

public class ValueEntry extends AbstractTab {
  private final PackEntry packEntry;
  private static final String CLASS_ID = "CL_00000823";

  public ValueEntry(ShortcutPanel panel, PackEntry entry) {
    super(panel);
    this.packEntry = entry;
  }

  @Override
  protected void prepareRender() {
    // The entry takes the owner's icon only when the tab is set up.
    this.packEntry.bindIcon(this.bootstrap.getTextureManager());
  }

  @Override
  protected String getTitle() {
    // The title shows the pack's name, while the description is its metadata text.
    return packEntry.getName();
  }

  @Override
  protected String getDescription() {
    return packEntry.getText();
  }

  public PackEntry getPackEntry() {
    return this.packEntry;
  }
}
