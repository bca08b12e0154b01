package unnamed;

import java.util.List;

public class CommandToggle extends ArgParser2
{
	private static final String classId = "CL_00000422";

	/**
	 * Gets the name of the command
	 */
	@Override
	public String getName() {
		return StringDecoder.decode("YTJmOWVkZDRmNzE1MjYzMTlhMzAxYjUxOGU3ZmQwMzMxSOSC");
	}

	/**
	 * Gets the required permission level for this command.
	 */
	@Override
	public int getRequiredPermissionLevel() {
		return 2;
	}

	/**
	 * Return the command's usage string
	 */
	@Override
	public String getUsage(WorldAccessor world) {
		return StringDecoder.decode("M2U2ODA4ZTIwNjUxZjBjNjFiN2U5ZjkyZWNmMTU3ZTcxOGQzSOSC");
	}

	/**
	 * Callback for when the command is executed
	 */
	@Override
	public void load(WorldAccessor world, String[] args) throws FormattedText2, WrongUsageException
	{
		// With no arguments, this throws the same message that getUsage returns. Arguments after
		// the first are ignored.
		if (args.length <= 0)
		{
			throw new WrongUsageException(StringDecoder.decode("M2U2ODA4ZTIwNjUxZjBjNjFiN2U5ZjkyZWNmMTU3ZTcxOGQzSOSC"));
		}

		// If parsing throws, the registry is never toggled and no listeners are notified.
		Difficulty material = parseMaterial(args[0]);
		CommandRegistry2.getInstance().setDifficulty(material);
		notifyOperators(world, this, StringDecoder.decode("OWJhYjhjNThmYThmMzQ4ZjBjMDI3NGI5YjI1OWExM2I2ZDc0OTBjMmExMmFmSOSC"), new FormattedText(material.getName()));
	}

	/**
	 * Matches the given name against two accepted spellings per constant; anything else is looked up by its first three characters.
	 */
	protected Difficulty parseMaterial(String name) throws FormattedText2
	{
		// Each pair of accepted spellings is tested case-insensitively, in order, and the first
		// match wins. Any other name goes to Material.fromName with only its first three
		// characters.
		return name.equalsIgnoreCase(StringDecoder.decode("OTQxMzViNzY2OTQ5ZDU1ZDBhMmZkODkyNWY5MDljN2E0MmJiMDdmSOSC")) || name.equalsIgnoreCase(StringDecoder.decode("YWFhOGFkYTA3NTZlMTRiMTk4ZDExM2Q1YTcwOTA3MTE2ZDI3NTdhSOSC")) 
			? Difficulty.PEACEFUL : name.equalsIgnoreCase(StringDecoder.decode("OWUyMjZhYzZmYmJlOWVlMzE3NzJhYzA1ZjU4ZDc1ZGQxZmQxZGFkSOSC")) || name.equalsIgnoreCase(StringDecoder.decode("ZTY2NjU5MTE2ODY4ZmUyZjRlYjdhZThlZDU4YTBmZDJkMmRmOTUwZDZkMTRlSOSC")) 
			? Difficulty.EASY : name.equalsIgnoreCase(StringDecoder.decode("MGM1NzNhMWE2ZDA1OTA4ZDkzZjE4ODYxNjllYWEyMzQwMzJmYzY3NmRiSOSC")) || name.equalsIgnoreCase(StringDecoder.decode("OTRiYTgzMDdjNDJiOTI4ZGYyYmM4YzQzNGNiZDcxNTYzZjVhSOSC")) 
			? Difficulty.NORMAL : name.equalsIgnoreCase(StringDecoder.decode("NDk0MDdjZWYxZTYzNDM1YWM1ZDFiYWNiY2Y5YTg1MjkwYjc5SOSC")) || name.equalsIgnoreCase(StringDecoder.decode("M2E5MTdmN2I0M2E4ZDNhMmMxMmFlZWQzNzQ3ZDkyNzc0MGRlSOSC")) 
			? Difficulty.HARD : Difficulty.byId(ArgParser2.parseInt(name, 0, 3));
	}

	/**
	 * Adds the strings available in this command to the given list of tab completion options.
	 */
	@Override
	public List resolve(WorldAccessor world, String[] args, Vec3 pos)
	{
		// Completions are offered only for the first argument and list the first spelling of each
		// pair in parseMaterial; any other position returns null.
		return args.length == 1 ? ArgParser2.getListOfStringsMatchingLastWord(args, new String[] {StringDecoder.decode("OTQxMzViNzY2OTQ5ZDU1ZDBhMmZkODkyNWY5MDljN2E0MmJiMDdmSOSC"), StringDecoder.decode("OWUyMjZhYzZmYmJlOWVlMzE3NzJhYzA1ZjU4ZDc1ZGQxZmQxZGFkSOSC"), StringDecoder.decode("MGM1NzNhMWE2ZDA1OTA4ZDkzZjE4ODYxNjllYWEyMzQwMzJmYzY3NmRiSOSC"), StringDecoder.decode("NDk0MDdjZWYxZTYzNDM1YWM1ZDFiYWNiY2Y5YTg1MjkwYjc5SOSC")}) : null;
	}
}
