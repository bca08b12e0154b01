package unnamed;

import java.util.concurrent.Callable;

/**
 * Callable that builds a textual description of an entity.
 */
class DescribeTask implements Callable {

    // Class identifier string; not read anywhere in this class
    private static final String CLASS_ID = "CL_00001534";

    /**
     * The entity to generate the description for
     */
    final AbstractAnimatedWidget entity;

    DescribeTask(final AbstractAnimatedWidget entity) {
        this.entity = entity;
    }

    /**
     * @return A descriptive name for the entity
     */
    public String describe() {
        // getCanonicalName returns null for anonymous or local classes, so the text would contain
        // "null".
        return ColorUtil.encodeSaturation(entity) + StringDecoder.decode("YTM2YjkwODY2ZjY5MzM1MzUxZjM3MDU5OTdlZjQ1NTA5MGFkYTI4M2E2SOSC") + entity.getClass().getCanonicalName() + StringDecoder.decode("MDY5Y2YwY2Y0OWM3NGFiMWVlZGFiMDRiNTZjODBiYTE5SOSC");
    }

    /**
     * Returns the description.
     */
    @Override
    public Object call() {
        // Gives the same string as describe().
        return describe();
    }

}
