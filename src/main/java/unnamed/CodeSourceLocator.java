package unnamed;

import java.io.File;

@SuppressWarnings("nls")
public class CodeSourceLocator
{
	private static ClassResolver classRef = new ClassResolver(FolderResourcePack.class);
	private static FieldAccessor accessor = new FieldAccessor(classRef, StringDecoder.decode("NTcxNTUyYjY4YmI4NDhlNzVkZjJkZGY5ZWZmN2M3NDFlMDdkSOSC"));

	private static boolean useClassRef = true;

	public static File locateFile(FolderResourcePack in)
	{
		// Direct field access first; fall back to reflection once it is found to be inaccessible
		if (useClassRef)
			try
			{
				return in.file;
			}
			catch (IllegalAccessError e)
			{
				// Cleared before retrying, so later calls skip direct access entirely.
				useClassRef = false;
				// If the field cannot be resolved, the original access error is rethrown.
				if (!accessor.isAvailable())
					throw e;
			}

		return (File) ReflectionHelper.get(in, accessor);
	}
}
