/*
 * Orders ElementFinder values so that a ShapedRecipe sorts before a GridMatcher whatever their
 * sizes, and otherwise puts larger getRecipeSize values first.
 */
package unnamed;

import java.util.Comparator;

class RankComparator implements Comparator<ElementFinder>
{
    private static final String CLASS_ID = "CL_00000091";
    final Registry2 registry;

    RankComparator(Registry2 registry)
    {
        this.registry = registry;
    }

    @Override
    public int compare(ElementFinder element1, ElementFinder element2)
    {
        if(element1 instanceof GridMatcher && element2 instanceof ShapedRecipe)
        {
            return 1;
        }
        else if(element2 instanceof GridMatcher && element1 instanceof ShapedRecipe)
        {
            return -1;
        }
        // Compare the ranks.
        else if(element2.getRecipeSize() < element1.getRecipeSize())
        {
            return -1;
        }
        else if(element2.getRecipeSize() > element1.getRecipeSize())
        {
            return 1;
        }
        return 0;
    }
}
