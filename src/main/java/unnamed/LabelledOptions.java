/*
 * Holds a named entry tied to a NameIndex and a SymbolTable, with a display title that starts as
 * the name and a category copied from the table at construction. Title and category can be changed
 * later, and each change is reported back to the index by passing this entry to onNodeRemoved.
 */
package unnamed;

public class LabelledOptions
{
    private final NameIndex index;
    private final String name;
    private final SymbolTable symbols;

    private ObjectiveRenderType category;
    private String title;
    private static final String CLASS_ID = "CL_00000614";

    public LabelledOptions(NameIndex index, String name, SymbolTable symbols)
    {
        this.index = index;
        this.name = name;
        this.symbols = symbols;

        this.title = name;
        // The category is read once here; after construction, setCategory is the only thing that
        // changes this field.
        this.category = symbols.getCategory();
    }

    public NameIndex getIndex()
    {
        return this.index;
    }

    public String getName()
    {
        return this.name;
    }

    public SymbolTable getSymbols()
    {
        return this.symbols;
    }

    /** The criterion (= getSymbols), compared with those of NodeType. */
    public SymbolTable getType()
    {
        return this.symbols;
    }

    public String getTitle()
    {
        return this.title;
    }

    public void setTitle(String title)
    {
        this.title = title;

        this.index.onNodeRemoved(this);
    }

    public ObjectiveRenderType getCategory()
    {
        return this.category;
    }

    public void setCategory(ObjectiveRenderType category)
    {
        this.category = category;

        this.index.onNodeRemoved(this);
    }
}
