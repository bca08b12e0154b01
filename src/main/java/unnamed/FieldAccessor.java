/*
 * Wraps reflective access to one declared field of the class that a ClassResolver supplies,
 * looking the field up in the constructor and caching it. The get and set methods pass this
 * accessor to ReflectionHelper with a null instance, so they act on the field without an object.
 */
package unnamed;

import java.lang.reflect.Field;

public class FieldAccessor {
    private ClassResolver target = null;
    private String fieldName = null;
    private boolean initialized = false;
    private Field field = null;

    public FieldAccessor(ClassResolver c, String s) {
        this.target = c;
        this.fieldName = s;
        this.getField();
    }

    // Looks up the declared field once and caches the result, even when the lookup fails.
    public Field getField() {
        if (this.initialized) {
            return this.field;
        }
        this.initialized = true;
        Class c = this.target.resolveClass();
        // An unresolved class leaves field null, so isAvailable reports false from then on.
        if (c == null) {
            return null;
        }
        try {
            this.field = c.getDeclaredField(this.fieldName);
            if (!this.field.isAccessible()) {
                this.field.setAccessible(true);
            }
        }
        catch (SecurityException e) {}
        catch (NoSuchFieldException e) {
            Log.warn(StringDecoder.decode("Njc2MzM0MDE0ZWVjZjhmM2ExNjYyNDIzNzY4YzAyNmEwNzZjMDc2MWZmSOSC") + c.getName() + StringDecoder.decode("YTMxZGRkOWQ4YzVjMDVjYmNhNTY2YWY1NmY2NTNlMzVmNjZjSOSC") + this.fieldName);
        }
        return this.field;
    }

    public Object get() {
        return ReflectionHelper.get((Object) null, this);
    }

    public void set(Object o) {
        ReflectionHelper.set(null, this, o);
    }

    public boolean isAvailable() {
        // Both branches give the same answer; once the lookup has run, field is read directly.
        return this.initialized ? this.field != null : this.getField() != null;
    }
}
