/*
 * Command that persists server state. It first sends a message to the caller and saves all player
 * data when a player list exists. It then has every non-null world in the registry save its
 * chunks, and resets them too when the first argument matches. A LoadException from any step stops
 * the remaining work and is reported to staff with its message; otherwise a closing staff notice
 * is sent.
 */
package unnamed;

public class FlushCommand extends ArgParser2 {

  private static final String classId="CL_00000826";

  @Override
  public String getName() {
    return StringDecoder.decode("YjViOWZkYmFiMzliODhlNGQzZDhlZmRjNDUwNmRhNTY1NTQ4OThkZWQxNzcySOSC");
  }

  @Override
  public String getUsage(WorldAccessor world) {
    return StringDecoder.decode("YTk4ODcwZGFkMThlMmFkMTI5ODIyNDU5MGU1NzUwMGE0YWM5MDcwMzFjNTk5SOSC");
  }

  @Override
  public void load(WorldAccessor world,String[] args) {
    final CommandRegistry2 registry=CommandRegistry2.getInstance();

    world.sendMessage(new FormattedText(StringDecoder.decode("M2UzMmRjNzJhMzIxYzdiYmI4Yzc1OTZmYjM3OWI2MzU0YzE0ZTc4NGMwODZmSOSC")));
    // When the registry has no player list yet, player data is skipped rather than treated as an
    // error.
    if (registry.getPlayerList()!=null) {
      registry.getPlayerList().saveAllPlayerData();
    }
    try {
      // Flushers are disabled while they update, then restored to their previous state
      for(int i=0;i<registry.worlds.length;i++) {
        if(registry.worlds[i] != null) {
          // Each non-null world entry is cast to BatchFlusher, so an entry of any other type
          // throws ClassCastException, which the catch below does not handle.
          final BatchFlusher flusher = (BatchFlusher) registry.worlds[i];

          // The flag is forced off just for this call and then set back, so a world's own setting
          // is kept once the save finishes.
          final boolean state=flusher.savingDisabled;
          flusher.savingDisabled=false;
          flusher.saveAllChunks();
          flusher.savingDisabled=state;
        }
      }
      // The reset pass runs only when a first argument is given and it equals the expected
      // keyword; with no arguments, only the save pass happens.
      if (args.length > 0 && StringDecoder.decode("MWU3MTNkZWQyMThiOWM3NjFjMzE3ZWM4NDYxZGM4MTIzMmI4MzFiYjVkSOSC").equals(args[0])) {
        world.sendMessage(new FormattedText(StringDecoder.decode("OTFiYWQ3NjJmYzM4NjE1NzQ0NmM4NzI4ZGI5NDEwYjExZTE3MDQ1NmQ3YWUwSOSC")));
        for(int i=0;i<registry.worlds.length;i++) {
          if(registry.worlds[i] != null) {
            final BatchFlusher flusher = (BatchFlusher) registry.worlds[i];

            final boolean state=flusher.savingDisabled;
            flusher.savingDisabled=false;
            flusher.reset();
            flusher.savingDisabled=state;
          }
        }

        world.sendMessage(new FormattedText(StringDecoder.decode("YzYxZTZhNmI5MzBiMjkyMjlhYWIwMDczMGQ5MmU0MTMxNjcwYWZkSOSC")));
      }
    } catch(LoadException e) {
      notifyStaff(world,this, StringDecoder.decode("MzkzNDU3YTAwMTZlYmU4YzM1NjkyMTc3MWQwMmQ2MmJiSOSC"),e.getMessage());
      return;
    }
    notifyStaff(world,this, StringDecoder.decode("OTc1ZTI2MThjOTczNzIwOTM3YTBmY2I4ZmFjZTU4NTY3YmZkMTVkYWJmMmVjSOSC"));
  }
}
