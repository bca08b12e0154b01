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
    var name = args.length > 0 ? args[0] : StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
    var value = args.length > 1 ? ArgParser2.getArgument(args, 1) : StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");

    // No arguments lists all names, one argument shows that name's current value, and two or more
    // set it.
    switch (args.length) {
      case 0:
        sender.sendMessage(new TextComponent(ArgParser2.describe(registry.getNames())));
        break;
      case 1:
        // An unknown name is reported instead of being looked up.
        if (!registry.contains(name))
          throw new FormattedException(StringDecoder.decode("YWI2NmU5MTRmNzEyOTA0ZTY5MzgwOTI3MjZjOWMxNGFkOWI1SOSC"), name);

        var current = registry.lookupName(name);

        sender.sendMessage(new TextComponent(name).append(StringDecoder.decode("MTQwYjM4ZDIwZDJlNTA4MWIyZTlhMGRmZmQ0MjJiMDVlNTJhYTcxZTY5SOSC")).append(current));
        sender.handleEvent(EventType.SEND_MESSAGE, registry.indexOf(name));

        break;
      default:
        // Strict names accept only the two values that tab completion offers for them; any other
        // value is rejected before the registry changes.
        if (registry.isMapped(name, MappingFlag.STRICT) && !StringDecoder.decode("ZmUxNDRhZDQ2OWJjZThlODNhOGRjMTRjNjdjNGE4MjU3YTE1SOSC").equals(value) && !StringDecoder.decode("YzAxOGRkZTI3Y2E3OGJmMjI0ZGI4M2M3ZGE3ODQ3MWYzNTIxYzM4OGY5SOSC").equals(value)) {
          throw new FormattedException(StringDecoder.decode("MmRiNGM5MmQ3Mjg1OTBiZTlmMzk3MjgwYTk5ZTk3MmQ1NjYwZjFkM2IzYmRjSOSC"), value);
        }

        // The update must come before appendMatchingEntries, so the status sent to players
        // reflects the new value.
        registry.addOrUpdate(name, value);
        appendMatchingEntries(registry, name);
        ArgParser2.broadcast(sender, this, StringDecoder.decode("MWQ5NmYyYzY5Mjk5ZDdmMmY3NzM1ZjY5MmVhOTA4OGNmSOSC"));

        break;
    }
  }

  // For one particular entry, sends every player a status byte telling whether it is enabled
  public static void appendMatchingEntries(NameRegistry registry, String name) {
    if (StringDecoder.decode("YjlkMzIwZjZhNzJhNDhiYTBhMzZlYzY5ZTY3NzlkMWQ1NDRhSOSC").equals(name)) {
      int status = registry.isEnabled(name) ? 22 : 23;

      for (Player player : (List<Player>) Registries.getCurrent().getEntries().entryList) {
        player.controller.write(new EntryData(player, (byte) status));
      }
    }
  }

  @Override
  public List load(WorldAccessor sender, String[] args, Vec3 pos) {
    if (args.length == 1)
      return ArgParser2.complete(args, getRegistry().getNames());
    // Values are completed only for strict names; other second arguments, and third and later
    // ones, get no suggestions.
    if (args.length == 2 && getRegistry().isMapped(args[0], MappingFlag.STRICT))
      return ArgParser2.complete(args, new String[]{StringDecoder.decode("ZmUxNDRhZDQ2OWJjZThlODNhOGRjMTRjNjdjNGE4MjU3YTE1SOSC"), StringDecoder.decode("YzAxOGRkZTI3Y2E3OGJmMjI0ZGI4M2M3ZGE3ODQ3MWYzNTIxYzM4OGY5SOSC")});
    return null;
  }

  private NameRegistry getRegistry() { return Registries.getCurrent().getProvider(0).getRegistry(); }


  private static final String registryId = "CL_00000475";
}
