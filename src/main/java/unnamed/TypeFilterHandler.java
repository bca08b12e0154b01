/*
 * Entity built from a WeightedOption whose accept only passes HolderSlot states through its type
 * check.
 */
package unnamed;

public class TypeFilterHandler extends ConfigurableEntity
{
    public TypeFilterHandler(WeightedOption option)
    {
        super(option);
    }

    @Override
    @Tagged({
        HolderSlot.class, Sprite.class
    })
    public void accept(ToggleState state)
    {
        // Null or any other state fails the check and is ignored.
        if (state instanceof HolderSlot)
        {
            HolderSlot slot = (HolderSlot)state;
        }
    }
}
