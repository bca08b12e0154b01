/*
 * Provides a SymbolTable entry keyed by a string that adds itself to the shared registry when
 * built, counts zero for any list, is never deferred and reports the integer category.
 */
package unnamed;

import java.util.List;

public class NamedType implements SymbolTable
{
    private final String name;
    private static final String __OBFID = "CL_00000622";

    public NamedType(String name)
    {
        // The name is both the registry key and the token returned by getToken.
        this.name = name;
        // Registers this instance under its name.
        SymbolTable.registry.put(name, this);
    }

    @Override
    public String getToken()
    {
        return this.name;
    }

    @Override
    public int count(List list)
    {
        // The list is never read, so the result is zero even for null or empty input.
        return 0;
    }

    @Override
    public boolean isDeferred()
    {
        return false;
    }

    @Override
    public ObjectiveRenderType getCategory()
    {
        return ObjectiveRenderType.INTEGER;
    }
}
