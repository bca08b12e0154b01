/*
 * Wraps a bootstrap so that calling it returns the text form of its language manager's current
 * entry; call simply delegates to describe.
 */
package unnamed;

import java.util.concurrent.Callable;

class DescriptionTask2 implements Callable
{
    private static final String classId = "CL_00000635";
    
    final AppBootstrap bootstrap;
    
    
    DescriptionTask2(final AppBootstrap bootstrap)
    {
        this.bootstrap = bootstrap;
    }
    
    
    
    public String describe()
    {
        return this.bootstrap.languageManager.getEntry().toString();
    }
    
    @Override
    public Object call()
    {
        return this.describe();
    }
}
