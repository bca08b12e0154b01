package unnamed;

import java.util.Collection;

/**
 * A team: its name, how it decorates a member's name, its member names and its flags.
 */
public abstract class AbstractCharMap
{
    public abstract String getName();

    /** The given member name with the team's decoration. */
    public abstract String find(String name);

    public abstract boolean isBold();

    public abstract boolean isItalic();

    public abstract Defaults4 getStyle();

    public abstract Defaults4 getDefaultStyle();

    public abstract Collection getChildren();
}
