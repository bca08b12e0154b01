/*
 * Reports either the banned-IP list or the banned-player list to the sender, as a count message
 * followed by one message of the joined names. The first argument picks the list, and tab
 * completion offers two choices for that argument. The command is usable only while at least one
 * of the two lists is enabled and the superclass check passes.
 */
package unnamed;

import java.util.List;

public class CommandStatus extends ArgParser2 {
   private static final String logger = "CL_00000596";

   @Override
   public String getName() {
      return StringDecoder.decode(
         "MTdlMjRjNmE4ODM5NTUyYjgyMDUzM2Q2MTE2M2QyYzhhZmI2ZjVhSOSC"
      );
   }

   @Override
   public int getRequiredPermissionLevel() {
      return 3;
   }

   /**
    * At least one list must be enabled. Because of short-circuit evaluation, super.isValid runs
    * only once that holds.
    */
   @Override
   public boolean isValid(WorldAccessor sender) {
      return (
            CommandRegistry2.getInstance()
               .getPlayerList()
               .getBannedIps()
               .isEnabled()
               || CommandRegistry2.getInstance()
               .getPlayerList()
               .getBannedPlayers()
               .isEnabled()
         )
         && super.isValid(sender);
   }

   @Override
   public String getUsage(WorldAccessor sender) {
      return StringDecoder.decode(
         "YmFhY2FmMzMxMTIzMTFlMTg3MjBmYTJjOTA3NTMzYTEzSOSC"
      );
   }

   /**
    * The match is case-insensitive and only args[0] is read, so extra arguments are ignored. An
    * empty args array, or any other first word, falls through to the player list.
    */
   @Override
   public void load(WorldAccessor sender, String[] args) {
      // The first argument selects which of the two lists is shown
      if (args.length >= 1
         && args[0]
            .equalsIgnoreCase(
               StringDecoder.decode(
                  "ZGYxMjgzMzUxM2U3YzkzYjMyZTNmMmYwMGRkMjY1NTFmODM5ZDNmM2ZlSOSC"
               )
            )) {
         // The count is taken from the same getNames() array that is joined below, so the number
         // shown matches the names listed.
         sender.sendMessage(
            new FormattedText(
               StringDecoder.decode(
                  "YzkxY2E4OGFhNDU2ZTc2ODA5ZDQyOTkwOTM1MTE5MDM1Yzg5SOSC"
               ),
                CommandRegistry2
                  .getInstance()
                  .getPlayerList()
                  .getBannedIps()
                  .getNames()
                  .length
            )
         );
         sender.sendMessage(
            new TextComponent(
               joinNames(
                  CommandRegistry2.getInstance()
                     .getPlayerList()
                     .getBannedIps()
                     .getNames()
               )
            )
         );
      } else {
         // This is the default branch, so a mistyped list name still prints the player list rather
         // than an error.
         sender.sendMessage(
            new FormattedText(
               StringDecoder.decode(
                  "ODE5MGY2MDUyZThhOGY5NDM0MWJiMTM2OTZkMGM0OWUwN2E5NTA3NzQzSOSC"
               ),
                CommandRegistry2
                  .getInstance()
                  .getPlayerList()
                  .getBannedPlayers()
                  .getNames()
                  .length
            )
         );
         sender.sendMessage(
            new TextComponent(
               joinNames(
                  CommandRegistry2.getInstance()
                     .getPlayerList()
                     .getBannedPlayers()
                     .getNames()
               )
            )
         );
      }
   }

   /**
    * Completion is offered only while typing the first argument: with args of length 2 or more the
    * result is null. The second candidate is the same string load matches to select the IP list.
    */
   @Override
   public List resolve(WorldAccessor sender, String[] args, Vec3 pos) {
      return args.length == 1
         ? completeLastArg(
            args,
            new String[]{
               StringDecoder.decode(
                  "ZGJjNjdkMmMyOWExNDcwMjAzYTA2YmVkMmJmZjFhMDZhMGM2YWEzSOSC"
               ),
                StringDecoder.decode(
                  "ZGYxMjgzMzUxM2U3YzkzYjMyZTNmMmYwMGRkMjY1NTFmODM5ZDNmM2ZlSOSC"
               )
            }
         )
         : null;
   }
}
