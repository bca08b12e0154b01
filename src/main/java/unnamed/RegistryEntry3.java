/*
 * Builds a symbol whose name is the given prefix joined with the symbol's text, and registers it
 * under that name in SymbolTable.registry. It is never deferred, uses the integer category and
 * counts zero for any list.
 */
package unnamed;

import java.util.List;

public class RegistryEntry3 implements SymbolTable {
    private static final String ID = "CL_00001961";
    private final String name;

    public RegistryEntry3(String prefix, Messages2 symbol) {
        this.name = prefix + symbol.getText();
        SymbolTable.registry.put(this.name, this);
    }

    @Override
    public String getToken() {
        return this.name;
    }

    @Override
    public int count(List expected) {
        return 0;
    }

    @Override
    public boolean isDeferred() {
        return false;
    }

    @Override
    public ObjectiveRenderType getCategory() {
        return ObjectiveRenderType.INTEGER;
    }
}
