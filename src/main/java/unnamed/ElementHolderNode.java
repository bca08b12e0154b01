/*
 * Holds one Vec3 element on top of ToggleState; setElementSafely stores the element, then calls
 * isEnabled and ignores its result.
 */
package unnamed;

public class ElementHolderNode extends ToggleState
{
    private Vec3 element;

    public void setElementSafely( Vec3 element )
    {
        this.setElement( element );
        super.isEnabled();
    }

    public Vec3 getElement()
    {
        return this.element;
    }

    public void setElement( Vec3 element )
    {
        this.element = element;
    }
}
