/*
 * Adds a protected boolean flag to a value holder. The flag starts false, subclasses may set it,
 * and isExpired reports it as is.
 */
package unnamed;

public abstract class AbstractFlagHolder extends AbstractValueHolder implements Validatable
{
    protected boolean isValid;
    private static final String registryKey = "CL_00001117";
    
    protected AbstractFlagHolder(final ResourceKey resourceKey) {
        super(resourceKey);
        this.isValid = false;
    }
    
    @Override
    public boolean isExpired() {
        return this.isValid;
    }
}
