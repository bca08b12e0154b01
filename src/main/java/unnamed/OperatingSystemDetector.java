/*
 * Reads a system property on each call and maps it to a DisplayModeFlag by checking it for decoded
 * substrings, keeping no state between calls.
 */
package unnamed;

public class OperatingSystemDetector {
	private static final String classKey = "CL_00001633";
	
	// Picks a flag from the first marker contained in the lowercased system property
	public static DisplayModeFlag detect() {
      // Lowercasing first makes every later contains check case-insensitive, provided the decoded
      // markers are lowercase; if the property is unset, getProperty returns null and toLowerCase
      // throws NullPointerException.
      String s = System.getProperty(StringDecoder.decode("OTZjZDBlNzI5YzcyNmJjNTdiOTg4YTQ5ODIzMTllOWYyYTE4OTEzSOSC")).toLowerCase();
      // Markers are tested in order, so an earlier match wins even when a later marker also
      // occurs; two markers lead to TERTIARY, two to QUATERNARY, and no match gives FALLBACK.
      return s.contains(StringDecoder.decode("ZWExODViNTA0MzhiMjk2YTdhNzY0MmY1NTQ5YmViZGMwZGUyMzYyZWNhSOSC"))?DisplayModeFlag.PRIMARY:s.contains(StringDecoder.decode("N2E5OTYxNjRjZjRlM2I4ODQ4MmY5YjkzZTM3NDhmZTcxNjIyZTZlZDZjMmYwSOSC"))?DisplayModeFlag.SECONDARY:s.contains(StringDecoder.decode("ODY0ZTA1YzBlMWY2MTVkNzc0Y2ZmNmYwODVjYTViMGQyZTM3MWJjMGFjZmQwSOSC"))? DisplayModeFlag.TERTIARY:s.contains(StringDecoder.decode("NDliZjk0MzdkYzcwMmJmMjdhOTI2NzBhODNlMTM3MGM5SOSC"))? DisplayModeFlag.TERTIARY:s.contains(StringDecoder.decode("OTJmOWI0YzU3MzA0NjIyYmIzMGZlNDc2N2IyYzkwMDRlZTM5OWRhSOSC"))?DisplayModeFlag.QUATERNARY:s.contains(StringDecoder.decode("MzI1YjBkZmRkY2VkMDI4YTFjODU3N2RlN2NmMWY4MmMzSOSC"))?DisplayModeFlag.QUATERNARY: DisplayModeFlag.FALLBACK;
	}
}
