/*
 * Turns a tick count into text with one time unit, scaling through seconds, minutes, hours, days
 * and years. It formats the value with the shared decimal format and appends a translated unit
 * suffix.
 */
package unnamed;

final class TimeFormatter implements StringLookup
{
    private static final String CLASS_ID = "CL_00001474";
    
    @Override
    public String lookupName(int ticks)
    {
        // Divides by 20 ticks per second, so 1200 ticks gives 60.0 seconds and exactly 1.0 minute.
        final double seconds = ticks / 20.0;
        final double minutes = seconds / 60.0;
        final double hours = minutes / 60.0;
        final double days = hours / 24.0;
        final double years = days / 365.0;
        // Checks the largest unit first and uses the first one above 0.5. For example, 36000 ticks
        // gives 0.5 hours, which fails the strict test, so the result is 30 minutes. Seconds are
        // appended as a raw double, not formatted.
        return years > 0.5
            ? RegistryKey.decimalFormat.format(years) + Translator.translate("NDg4YWJhOGI3ZThlMzhjOTIyNTA5YmM4YmQzMDgyNWQ2MWJhMWUySOSC")
            : (days > 0.5
                ? RegistryKey.decimalFormat.format(days) + Translator.translate("YjcyYTZkMGVjMThjNWM4ODk2NTI3ZmQ2YWFmNzJlODgxMWM4MDEwODE4MDdiSOSC")
                : (hours > 0.5
                    ? RegistryKey.decimalFormat.format(hours) + Translator.translate("ZTY5MmIxYjZlMWQ2ZjQ4NDlkMGZmNmUzOGRkOWU2ZjI1YTZiOWY5YTIySOSC")
                    : (minutes > 0.5
                        ? RegistryKey.decimalFormat.format(minutes) + Translator.translate("MTkxZjU1MzM1Yjk2MjRkOTNkNzUyZjY1ZTNjYmI1ODIzMzhjSOSC")
                        : seconds + Translator.translate("NTYxN2RmOTI3ZGYyYjNlMDIzMDNhNGFlYWYzMGY2MzVjSOSC"))));
    }
}
