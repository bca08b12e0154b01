/*
 * Implements a command that changes the game type. load requires an argument, parses the first one
 * into a GameType, and applies it through setGameType. It then notifies operators with a message
 * ending in the type's name. setGameType stores the type in the shared CommandRegistry2 singleton
 * and, while the registry is enabled, pushes it to each listed player.
 */
package unnamed;

import java.util.List;

public class GameModeCommand extends TargetedCommand {
   private static final String CLASS_ID = "CL_00000296";

   @Override
   public String getName() {
      return StringDecoder.decode("ZTQwNTFjODIyNTgwM2QxY2RkNjMzYWY0ZjIyNjJhNjFkNTQ0ZTIyZGU4SOSC");
   }

   /**
    * Return the usage text for this command.
    */
   @Override
   public String getUsage( WorldAccessor sender ) {
      return StringDecoder.decode("NGFmNzk2MTYxMjExNzA0OWQ3MDhlNDVhOGVmNzI3MWJkNmEwYTI4MTE2SOSC");
   }

   @Override
   public void load( WorldAccessor sender, String[] args ) throws FormattedText2, WrongUsageException {
      // An empty argument array is rejected with the same text getUsage returns; only args[0] is
      // read, so extra arguments are ignored.
      if (args.length <= 0) throw new WrongUsageException(StringDecoder.decode("NGFmNzk2MTYxMjExNzA0OWQ3MDhlNDVhOGVmNzI3MWJkNmEwYTI4MTE2SOSC"));
      GameType gameType = this.parseGameType(sender, args[ 0 ]);
      setGameType(gameType);
      ArgParser2.notifyOperators(sender, this, StringDecoder.decode("ZWYxZjQ5YjcxMWI1ZjlkNDBlZDZjMzU2ZTljNGFiNzk2OGRlNWU1SOSC"), new FormattedText(StringDecoder.decode("Yjg2MTM4YzFjZmNiNTMxZjc2NmRhMGM2ODFiNGZmODY3ODhjNDA2SOSC") + gameType.getName()));
   }

   protected void setGameType( GameType gameType ) {
      CommandRegistry2 registry = CommandRegistry2.getInstance();
      registry.setGameType(gameType);
      // The registry keeps the new type even when disabled; each updated player also has
      // fallDistance reset to zero.
      if (registry.isEnabled())
         for (ClientPlayer player : (List<ClientPlayer>) CommandRegistry2.getInstance()
                                                    .getPlayerManager().players) {
            player.setGameType(gameType);
            player.fallDistance = 0.0F;
         }
   }
}
