/*
 * Opens a cursor on the holder's backing store when built and forwards reading, size, reset and
 * hasNext to it, while getAt and remove always throw UnsupportedOperationException.
 */
package unnamed;

class ReadOnlyIterator implements Cursor6
{
    Cursor6 delegate;
    final CursorHolder source;
    
    ReadOnlyIterator(CursorHolder c)
    {
        source = c;
        // The cursor is opened once at construction, and every later call goes to this delegate.
        delegate = source.backing.openCursor();
    }
    @Override
    public byte readByte()
    {
        return delegate.readByte();
    }
    
    @Override
    public int size()
    {
        return delegate.size();
    }
    
    @Override
    public void reset()
    {
        delegate.reset();
    }
    @Override
    public boolean hasNext()
    {
        return delegate.hasNext();
    }
    
    @Override
    public int getAt(int index)
    {
        throw new UnsupportedOperationException();
        
    }
    
    @Override
    public void remove()
    {
        throw new UnsupportedOperationException();
    }
}
