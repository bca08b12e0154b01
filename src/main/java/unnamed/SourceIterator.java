package unnamed;

import java.util.ConcurrentModificationException;

class SourceIterator extends BaseIterator implements ShortProvider
{
  final ItemList source;

  SourceIterator(final ItemList source, final ByteTable table)
  {
    super(table);
    this.source = source;
  }

  @Override
  public short getValue()
  {
    this.prepare();
    return this.source.values[INDEX];
  }

  @Override
  public void remove()
  {
    // Throws unless the cursor still equals the table size, so outside changes are reported.
    if (this.cursor != this.table.size())
      throw new ConcurrentModificationException();

    try
      {
        this.table.lock();
        this.source.removeAt(INDEX);
      }
    finally
      {
        // Unlocks even when removeAt throws.
        this.table.setLocked(false);
      }

    this.cursor--;
  }
}
