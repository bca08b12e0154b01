/*
 * Runtime-retained annotation listing ToggleState subclasses, readable through reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Tagged {
    public abstract Class<? extends ToggleState>[] value();
}
