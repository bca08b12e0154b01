/*
 * Returns, as a Callable's result, one string joining three JVM system properties with two fixed
 * separators, with every key and separator decoded at runtime through StringDecoder.
 */
package unnamed;

import java.util.concurrent.Callable;

class SystemInfoCallable implements Callable{
	private static final String CLASS_ID = "CL_00001275";
	final ErrorInfo errorInfo;
	
	SystemInfoCallable (ErrorInfo info) {
		this.errorInfo = info;
	}
	
	/*
	 * Joins three system properties, separated by two fixed strings.
	 */
	public String getSystemInfo() {
		// An unset property gives null, which the concatenation writes as the text null rather
		// than failing.
		return System.getProperty(StringDecoder.decode("NjI1OGQ0NmJlNTYzMzY4MGIyMjVhNTQ2NmQ1NzQyZDlkMmQzN2Y2MWUySOSC"))
  	    	 + StringDecoder.decode("YTM2YjkwODY2ZjY5MzM1MzUxZjM3MDU5OTdlZjQ1NTA5MGFkYTI4M2E2SOSC")
  	    	 + System.getProperty(StringDecoder.decode("NzYwOWNmNTVmYjYwMWJmNmI3NDQ3YmJmZTdiZDU5M2M4YzQ2MjA1ZWYzM2QzSOSC"))
  	    	 + StringDecoder.decode("OTBlYTUzMzVmZjYxNzMzZGNiZjA4MTlhODBiZWJjNjA0NjM4SOSC")
  	    	 + System.getProperty(StringDecoder.decode("ZDJkYzMwMWUzYjIxZWY3ZmJjOTdkZjRkNWNhN2RiYjcwYjk3ZjVmZjFmSOSC"));
	}
  
	@Override
	public Object call(){
		return getSystemInfo();
	}
}
