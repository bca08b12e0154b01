/*
 * Defines a block-like Box whose state carries one FormatUtils value under the FORMATS property;
 * each value's sizeOf() number serves as its item metadata, and the index and state methods
 * convert between that number and a state.
 */
package unnamed;

import java.util.List;

public class PatternVariantProvider extends Box {
  /**
   * The single property every state of this class holds; getGroups registers it.
   */
  public static final NamedEnumSet FORMATS = NamedEnumSet.of(StringDecoder.decode("YWI5MjU5NDZhNGQwOGNjODI0Zjc0YWQ0YmVkY2ZlNjIzOTUzZmU3SOSC"), FormatUtils.class);
  public static final int CLASS_ID = FormatUtils.FORMATS.sizeOf();
  public static final int TALL_ID = FormatUtils.FORMAT_DEFAULT.sizeOf();
  public static final int SMALL_ID = FormatUtils.FORMAT_SMALL.sizeOf();
  public static final int STRETCHED_ID = FormatUtils.STRETCH_MODE.sizeOf();
  private static final String FORMAT_KEY = "CL_00000318";

  public PatternVariantProvider() {
    super(Shape.SMALL_SHAPE);

    setDefaultState(groups.getBase().withValue(FORMATS, FormatUtils.FORMATS));

    this.setHandler(ItemKind.FORMAT_NAME_VALUE);
  }

  @Override
  public int tallShape(KeyedStore state) {
    // The returned number comes from the stored FormatUtils value's sizeOf().
    return ((FormatUtils) state.get(FORMATS)).sizeOf();
  }

  @Override
  public void addEntry(EntryRegistry5 currentTab, ItemKind block, List list) {
    // One stack of count 1 is listed per FormatUtils constant, with sizeOf() as its metadata.
    for (FormatUtils current : FormatUtils.values())
      list.add(new ItemStack(currentTab, 1, current.sizeOf()));
  }

  @Override
  public KeyedStore getDefaultColorFor(int _t) {
    // Starts from the default state so only FORMATS differs.
    return getDefaultState()
      .withValue(FORMATS, FormatUtils.byIndex(_t));
  }

  @Override
  public int getIndex(KeyedStore _t) {
    return ((FormatUtils) _t.get(FORMATS)).sizeOf();
  }

  @Override
  protected GroupedElements getGroups() {
    return new GroupedElements(this, FORMATS);
  }
}
