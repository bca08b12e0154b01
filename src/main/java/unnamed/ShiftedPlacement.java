/*
 * Adapts the abstract container to a ProxyWrapper2 by sending most hooks (length, placement,
 * visibility, refresh, bounds, span, top offset) to the delegate, so the delegate supplies the
 * content. The constructor passes the sizes up along with the GameClient instance.
 */
package unnamed;

public class ShiftedPlacement extends AbstractContainer
{
    private final ProxyWrapper2 delegate;
    private static final String __OBFID = "CL_00001846";

    public ShiftedPlacement(ProxyWrapper2 delegate, int width, int height, int top, int bottom, int slotSize)
    {
        // The superclass gets the shared client from GameClient.getInstance().
        super(GameClient.getInstance(), width, height, top, bottom, slotSize);
        this.delegate = delegate;
    }

    @Override
    protected int getLength()
    {
        // The item count is whatever the delegate's getOffset returns.
        return this.delegate.getOffset();
    }

    @Override
    protected void place(int index, boolean flag, int x, int y)
    {
        this.delegate.applyState(index, flag, x, y);
    }

    @Override
    protected boolean isVisible(int index)
    {
        return this.delegate.isVisible(index);
    }

    @Override
    protected void refresh()
    {
        this.delegate.update();
    }

    @Override
    protected void placeAll(int index, int x, int y, int width, int height, int extra)
    {
        this.delegate.setBounds(index, x, y, width, height, extra);
    }

    /**
     * These getters expose offset fields inherited from the superclass.
     */
    public int getOffsetX()
    {
        return this.offsetX;
    }

    public int getOffsetY()
    {
        return this.offsetY;
    }

    public int getOffsetZ()
    {
        return this.offsetZ;
    }

    @Override
    protected int getSpan()
    {
        return this.delegate.getSpan();
    }

    @Override
    protected int getTopOffset()
    {
        // The top offset is taken from the delegate's center Y value.
        return this.delegate.getCenterY();
    }

    @Override
    public void handleMouseInput()
    {
        // Only defers to the superclass.
        super.handleMouseInput();
    }
}
