/*
 * Implements a command that lists, queries or sets named rules in the settings of section 0 of the
 * CommandRegistry2 singleton, choosing the action by argument count. No arguments sends the joined
 * rule list, one reports a rule's string value and raises an event with its int value, and two or
 * more store a value and notify operators. resolve supplies tab completions from the same
 * registry.
 */
package unnamed;

import java.util.List;

public class ArgumentCommand extends ArgParser2 {
  @Override
  public String getName() { return StringDecoder.decode("OTIyY2FjODAxY2Q2NWJkM2JiZTE0ZWUzMGRlNDhmOGE0MmM2MWZhNjE2SOSC"); }
  @Override
  public int getRequiredPermissionLevel() { return 2; }
  @Override
  public String getUsage(WorldAccessor sender) { return StringDecoder.decode("Mzc0ZmZiODA2OWYyMGVlMmZlYTU0MmNhYzVkNTI2NjU2SOSC"); }

  @Override
  public void load(WorldAccessor sender, String[] args) throws FormattedException {
    var registry = getRegistry();
    // Both defaults come from the same decoded string, but each is only read in the switch cases
    // where its argument exists.
    var name = args.length > 0 ? args[0] : StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
    // All arguments from index 1 on are joined, so a value can span several words.
    var value = args.length > 1 ? ArgParser2.joinArgs(args, 1) : StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");

    switch (args.length) {
      case 0:
        sender.sendMessage(new TextComponent(ArgParser2.join(registry.getRules().toArray())));
        break;
      case 1:
        // Unknown names fail here, before any value is read.
        if (!registry.hasRule(name))
          throw new FormattedException(StringDecoder.decode("YWI2NmU5MTRmNzEyOTA0ZTY5MzgwOTI3MjZjOWMxNGFkOWI1SOSC"), name);

        var current = registry.getString(name);

        sender.sendMessage(new TextComponent(name).withName(StringDecoder.decode("MTQwYjM4ZDIwZDJlNTA4MWIyZTlhMGRmZmQ0MjJiMDVlNTJhYTcxZTY5SOSC")).withName(current));
        sender.handleEvent(ArgumentLimits.QUERY_RESULT, registry.getInt(name));

        break;
      default:
        // Only boolean-typed rules are checked; a value other than the two accepted strings is
        // rejected before anything is stored.
        if (registry.areSameType(name, ValueType.BOOLEAN_VALUE) && !StringDecoder.decode("ZmUxNDRhZDQ2OWJjZThlODNhOGRjMTRjNjdjNGE4MjU3YTE1SOSC").equals(value) && !StringDecoder.decode("YzAxOGRkZTI3Y2E3OGJmMjI0ZGI4M2M3ZGE3ODQ3MWYzNTIxYzM4OGY5SOSC").equals(value)) {
          throw new FormattedException(StringDecoder.decode("MmRiNGM5MmQ3Mjg1OTBiZTlmMzk3MjgwYTk5ZTk3MmQ1NjYwZjFkM2IzYmRjSOSC"), value);
        }

        // Unlike the one-argument case, no existence check comes first.
        registry.setOrCreateGameRule(name, value);
        // Runs after the store, so getBoolean there reads the new value.
        appendMatchingEntries(registry, name);
        ArgParser2.notifyOperators(sender, this, StringDecoder.decode("MWQ5NmYyYzY5Mjk5ZDdmMmY3NzM1ZjY5MmVhOTA4OGNmSOSC"));

        break;
    }
  }

  // For one particular entry, sends every player a status byte telling whether it is enabled
  public static void appendMatchingEntries(SnapshotSettings registry, String name) {
    if (StringDecoder.decode("YjlkMzIwZjZhNzJhNDhiYTBhMzZlYzY5ZTY3NzlkMWQ1NDRhSOSC").equals(name)) {
      // true gives 22, false gives 23.
      int status = registry.getBoolean(name) ? 22 : 23;

      for (ClientPlayer player : (List<ClientPlayer>) CommandRegistry2.getInstance().getPlayerList().players) {
        player.connection.sendPacket(new EntryData(player, (byte) status));
      }
    }
  }

  @Override
  public List resolve(WorldAccessor sender, String[] args, Vec3 pos) {
    if (args.length == 1)
      return ArgParser2.getListOfStringsMatchingLastWord(args, (String[]) getRegistry().getRules().toArray(new String[0]));
    if (args.length == 2 && getRegistry().areSameType(args[0], ValueType.BOOLEAN_VALUE))
      return ArgParser2.getListOfStringsMatchingLastWord(args, new String[]{StringDecoder.decode("ZmUxNDRhZDQ2OWJjZThlODNhOGRjMTRjNjdjNGE4MjU3YTE1SOSC"), StringDecoder.decode("YzAxOGRkZTI3Y2E3OGJmMjI0ZGI4M2M3ZGE3ODQ3MWYzNTIxYzM4OGY5SOSC")});
    // No suggestions past the second argument, or for a second argument of a non-boolean rule.
    return null;
  }

  /**
   * Fetched on each call rather than cached, so it tracks section 0's current settings.
   */
  private SnapshotSettings getRegistry() { return CommandRegistry2.getInstance().getSection(0).getGameRules(); }


  private static final String registryId = "CL_00000475";
}
