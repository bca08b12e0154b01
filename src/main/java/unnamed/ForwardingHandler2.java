/*
 * Adapts the key-checker callback so each value is stored in the table under its short index, and
 * every entry is accepted.
 */
package unnamed;

class ForwardingHandler2 implements ShortKeyChecker
{
    final DataTable table;
    
    ForwardingHandler2(DataTable table)
    {
    	this.table = table;
    }
    
    @Override
	public boolean check(Object shortVal, short index) {
    	this.table.put(shortVal, index);
		return true;
	}
}
