/*
 * Walks a short hash table's values using BaseIterator's position tracking; getValue advances
 * first, then reads source.values at the new index.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class SourceIterator extends BaseIterator implements ShortProvider
{
  final ShortHashTable source;

  SourceIterator(final ShortHashTable source, final ByteTable table)
  {
    super(table);
    this.source = source;
  }

  @Override
  public short getValue()
  {
    this.advance();
    return this.source.values[index];
  }

  @Override
  public void remove()
  {
    // Throws when the table's size differs from the count this iterator expects, catching changes
    // made outside this iterator.
    if (this.expectedSize != this.table.size())
      throw new ConcurrentModificationException();

    try
      {
        this.table.lock();
        this.source.removeAt(index);
      }
    finally
      {
        this.table.unlock(false);
      }

    this.expectedSize--;
  }
}
