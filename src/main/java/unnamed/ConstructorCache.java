/*
 * Finds a declared constructor of the class given by a ClassResolver whose parameter types match
 * the given array, and caches the result. The constructor of this class runs the lookup at once,
 * so later calls return the cached value. markResolved forces a resolved null state.
 */
package unnamed;

import java.lang.reflect.Constructor;

public class ConstructorCache
{
	private ClassResolver declaringClass = null;
	private Class[] parameterTypes = null;
	private boolean resolved = false;
	private Constructor constructor = null;
	
	public ConstructorCache(ClassResolver declaringClass, Class[] parameterTypes)
	{
		this.declaringClass = declaringClass;
		this.parameterTypes = parameterTypes;
		getConstructor();
	}
	
	public Constructor getConstructor()
	{
		if (resolved)
		{
			return constructor;
		}
		else
		{
			// Set before lookup, so a missing class or failed match is never retried, and later
			// calls return null.
			resolved = true;
			Class cls = declaringClass.resolveClass();
			
			if (cls == null)
			{
				return null;
			}
			else
			{
				constructor = findDeclaredConstructor(cls, parameterTypes);
				
				if (constructor == null)
				{
					Log.warn(StringDecoder.decode("Yzc2ZDBkY2M5MThlOGMwZWM1OTJlYmE4MTUwZDE4OTE3OTcxMjk5SOSC") + cls.getName() + StringDecoder.decode("NGMyNmU5ZWJlMzM3ZTBhYjNhMDU5ZWZjMzFmZDk4OTYyMTExNzIxNmJlSOSC") + java.util.Arrays.toString(parameterTypes));
				}
				
				// Lets private constructors be invoked by callers.
				if (constructor != null && !constructor.isAccessible())
				{
					constructor.setAccessible(true);
				}
				
				return constructor;
			}
		}
	}
	
	private static Constructor findDeclaredConstructor(Class clazz, Class[] parameterTypes)
	{
		// Also lists non-public constructors; the first match in array order wins.
		Constructor[] constList = clazz.getDeclaredConstructors();
		
		for (Constructor constructor : constList)
		{
			if (ReflectionHelper.matches(parameterTypes, constructor.getParameterTypes()))
			{
				return constructor;
			}
		}
		
		return null;
	}
	
	public boolean hasConstructor()
	{
		return resolved ? constructor != null : getConstructor() != null;
	}
	
	public void markResolved()
	{
		resolved = true;
		constructor = null;
	}
}
