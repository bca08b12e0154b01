package unnamed;

public class ValueEntry extends AbstractTab {
  private final PackEntry packEntry;
  private static final String CLASS_ID = "CL_00000823";

  public ValueEntry(ShortcutPanel panel, PackEntry entry) {
    super(panel);
    this.packEntry = entry;
  }

  @Override
  protected void setup() {
    // The entry takes the owner's icon only when the tab is set up.
    this.packEntry.bindIcon(owner.getIcon());
  }

  @Override
  protected String getTitle() {
    // The title shows the display name, while the label uses the plain name.
    return packEntry.getDisplayName();
  }

  @Override
  protected String getLabel() {
    return packEntry.getName();
  }

  public PackEntry getPackEntry() {
    return this.packEntry;
  }
}
