/*
 * Holds a titled item with a category, a priority counter and a running total. Only title and
 * category carry @Expose, so a Gson instance that honors that annotation serializes just those two
 * fields. The category can be set directly or rotated through three values.
 */
package unnamed;

import com.google.gson.annotations.Expose;

public class TaskItem
{

    @Expose
    private final String title;

    @Expose
    private Category3 category;

    private int priority;

    private int total;

    public TaskItem( String s , Category3 c , int i , int total )
    {
        this.title = s;
        this.category = c;
        this.priority = i;
        this.total = total;
    }

    public TaskItem( String s , Category3 c )
    {
        // Priority and total both start at zero.
        this(s , c , 0 , 0);
    }

    public String getTitle()
    {
        return title;
    }

    public int getPriority()
    {
        return priority;
    }

    public void incrementPriority()
    {
        priority++;
    }

    public int getTotal()
    {
        return total;
    }

    public void doubleTotal()
    {
        // Doubles in place, e.g. 5 becomes 10; zero stays zero and large values can overflow int.
        this.total += this.total;
    }

    public Category3 getCategory()
    {
        return category;
    }

    public boolean isResourceLocation3()
    {
        // Throws NullPointerException if category is null.
        return category.equals( Category3.ResourceLocation3 );
    }

    public boolean isLogger()
    {
        return category.equals( Category3.logger );
    }

    public boolean hasSpecialType()
    {
        return category.equals( Category3.classId );
    }

    public void cycleCategory()
    {
        // Rotates logger to ResourceLocation3 to classId and back to logger; any other value is
        // left unchanged.
        switch ( category )
        {
            case logger:
                category = Category3.ResourceLocation3;
                break;
            case classId:
                category = Category3.logger;
                break;
            case ResourceLocation3:
                category = Category3.classId;
                break;
            default:
                break;
        }
    }

    public void setCategory( Category3 c )
    {
        category = c;
    }
}
