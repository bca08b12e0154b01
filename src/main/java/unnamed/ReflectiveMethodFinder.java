/*
 * Looks up a declared method by name, and optionally by parameter types, on a class given by a
 * resolver, caching the first match and making it accessible. The constructor runs the search
 * once, so later calls reuse the cached result.
 */
package unnamed;

import java.lang.reflect.Method;

public class ReflectiveMethodFinder {

	private ClassResolver target = null;
	private String methodName = null;
	private Class[] expectedTypes = null;

	private boolean searched = false;
	private Method cachedMethod = null;

	public ReflectiveMethodFinder(ClassResolver c, String s) {
		this(c, s, (Class[]) null);
	}

	public ReflectiveMethodFinder(ClassResolver c, String s, Class[] cs) {
		target = c;
		methodName = s;
		expectedTypes = cs;

		findMethod();
	}

	public Method findMethod() {
		// A failed search is remembered too, so null is returned without retrying.
		if (searched) {
			return cachedMethod;
		}

		searched = true;
		Class targetClass = target.resolveClass();

		if (targetClass != null) {
			Method[] ma = targetClass.getDeclaredMethods();

			for (int n = 0; n < ma.length; ++n) {
				Method m = ma[n];

				if (m.getName().equals(methodName)) {
					// With null expected types, the first declared method with this name wins,
					// whatever its overload.
					if (expectedTypes != null) {
						Class[] args = m.getParameterTypes();

						if (!ReflectionHelper.matches(expectedTypes, args)) {
							continue;
						}
					}
					cachedMethod = m;

					if (!cachedMethod.isAccessible()) {
						cachedMethod.setAccessible(true);
					}
					return cachedMethod;
				}
			}


		} else {
			// An unresolved class gives null without logging and is never retried.
			return null;
		}

		// No matching method: report it and leave the result empty
		Log.log(StringDecoder.decode("NWM2MWQxMTUwMGE2Yzg0MWJlNDNmY2MyNzdiYTAyMDJjNmQ3SOSC") +
			targetClass.getName() + StringDecoder.decode("YTMxZGRkOWQ4YzVjMDVjYmNhNTY2YWY1NmY2NTNlMzVmNjZjSOSC") +
			methodName);
		return null;
	}

	public boolean hasMethod() {
		if (searched) {
			return cachedMethod != null;
		}

		return findMethod() != null;
	}

	public Class returnType() {
		Method m = findMethod();
		return m == null ? null : m.getReturnType();
	}

	// Marks the lookup as done without a result
	public void reset() {
		searched = true;
		cachedMethod = null;
	}
}
