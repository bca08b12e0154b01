/*
 * Turns an integer into a short label by scaling it down by 100 or by 100,000 and appending a
 * decoded suffix for the chosen scale.
 */
package unnamed;

final class CompactNumberFormatter implements StringLookup {
    private final static String registryId = "CL_00001475";

    @Override
    public String lookupName(int i) {
    	// Example: i = 250000 gives temp 2500 and mod 2.5, so mod is formatted; i = 40 gives temp
    	// 0.4, so the raw 40 is used.
    	double temp = i / 100.0;
    	double mod = (temp / 1000.0);
        // the largest scale whose value exceeds 0.5 is formatted with its suffix
        return (mod > 0.5) ? RegistryKey.decimalFormat.format(mod) + StringDecoder.decode("N2I3MzY2YjMxYzg0MTg3ZmNiMDlmYmU4OTljMTI2M2JiM2Q3ZWU2SOSC") : ((temp > 0.5) ? (RegistryKey.decimalFormat.format(temp) + StringDecoder.decode("MTkxZjU1MzM1Yjk2MjRkOTNkNzUyZjY1ZTNjYmI1ODIzMzhjSOSC")) : (i + (StringDecoder.decode("ZTVmMDdmMzdlZDI4YTUwNjFkZTZkODg2MWM1OGY3OGJmMDI0OTYxSOSC"))));
    }
}
