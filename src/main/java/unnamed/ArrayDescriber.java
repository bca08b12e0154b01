/*
 * Builds one line of text from a fixed set of int arrays, giving each array's length in order, and
 * returns it through call so the work can run as a Callable.
 */
package unnamed;

import java.util.concurrent.Callable;

class ArrayDescriber implements Callable
{
    private static final String registryKey = "CL_00001063";
    final CacheEntry entry;
    final int [][] arrays;

    ArrayDescriber( CacheEntry entry, int [][] arrays )
    {
        this.entry = entry;
        this.arrays = arrays;
    }

    public String describeArrays()
    {
        StringBuilder se = new StringBuilder();
        for( int[] array : arrays )
        {
            // The check places the translated text between entries, never before the first.
            if( se.length() > 0 )
            {
                se.append( Translator.translate( "ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC" ) );
            }

            se.append( array == null ? Translator.translate( "MDc4ZTBlMTZhNjlkMWQzN2NlMDU4MGRhOTFlMTcwMzUwYTEwYzNiYjU1SOSC" )
                    : array.length );
        }

        return se.toString();
    }

    @Override
    public Object call()
    {
        return this.describeArrays();
    }
}
