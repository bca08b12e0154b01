package unnamed;

// Maps LayerType ordinals to the case labels used by switches over LayerType.
final class LayerTypeSwitchMap
{
    static final int[] LAYER_TYPE = new int[LayerType.values().length];
    private static final String CLASS_ID = "CL_00000548";

    static
    {
        // If a LayerType constant is missing at run time, its slot stays 0 and class initialization
        // still succeeds.
        try
        {
            LAYER_TYPE[LayerType.PRIMARY.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            LAYER_TYPE[LayerType.SECONDARY.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            LAYER_TYPE[LayerType.TERTIARY.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
