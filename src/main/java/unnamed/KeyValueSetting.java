/*
 * A named, described TokenHolder whose constructor sets title and description, then closes and
 * resets it through TokenHolder.
 */
package unnamed;

public class KeyValueSetting	extends	TokenHolder
{
	public	KeyValueSetting(final String	name,final String description)
	{
		setTitle(name);
		setDescription(description);
		close();
		reset();
	}

	@Override
	public	void	reset()
	{
		super.reset();
	}

	@Override
	public	void	close()
	{
		super.close();
	}
}
