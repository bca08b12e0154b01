package unnamed;

/** A themed widget based on {@link ScaledLayerSettings}.
 * * */
public class ThemedWidget extends ScaledLayerSettings
{
private static final String CLASS_TAG = "CL_00002409";

public ThemedWidget(final Config3 config_p)
{
    super(config_p);    }   


/**
 * Sets up the half and full transitions.
 */
@Override
protected void initTransitions()
{
    // The two transitions differ only in their first value, 0.5f versus 1.0f.
    solidModel = new Transition3(0.5f, 0.0f, true);
    wireModel = new Transition3(1.0f, 0.0f, true);
}

}
