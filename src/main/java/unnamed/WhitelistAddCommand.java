/*
 * Command that grants operator status to the player named by its single argument, using the
 * server's player manager. load checks the argument, looks up the profile, adds it as operator and
 * notifies operators. resolve suggests names of online players who are not yet operators.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

public class WhitelistAddCommand extends ArgParser2 {
   private static final String CLASS_ID = "CL_00000694";

   public String getName() {
      return StringDecoder.decode("NjM2MDI2YWY2MDJkODg0ZGJmNzk3NzE3MGI2ZGRkZDU1Y2M4ZGRkN2YzSOSC");
   }

   public int getRequiredPermissionLevel() {
      return 3;
   }

   public String getUsage(WorldAccessor sender) {
      return StringDecoder.decode("YmQ5MzZjZjI4NDc1ZThiNjc3N2RlOWM3ZTRhN2Q1MDU3MGNkNDU0SOSC");
   }

   public void load(WorldAccessor sender, String[] args) throws FormattedException {
      // Only exactly one non-empty argument is accepted; no arguments, several arguments or an
      // empty string go to the usage exception below.
      if(args.length == 1 && args[0].length() > 0) {
         CommandRegistry2 server = CommandRegistry2.getServer();
         GameProfile gameprofile = server.getPlayerManager().getProfileByName(args[0]);
         // An unknown name is reported with the typed name as the format argument, and no operator
         // is added.
         if(gameprofile == null) {
            throw new FormattedException(StringDecoder.decode("MTljYmM1MzE1ZDc1ZWJkYmFkNDliNmZiNzQ0OTAyNWJkZTQ0NDA0YzNiSOSC"), new Object[]{args[0]});
         } else {
            server.getPlayerManager().addOp(gameprofile);
            notifyOperators(sender, this, StringDecoder.decode("ZWE1MTRjZGRjZTQ1NmJkYjkwYmVhYWViMzExODJhOTU1SOSC"), new Object[]{args[0]});
         }
      } else {
         // Uses the same message text that getUsage returns.
         throw new WrongUsageException(StringDecoder.decode("YmQ5MzZjZjI4NDc1ZThiNjc3N2RlOWM3ZTRhN2Q1MDU3MGNkNDU0SOSC"));
      }
   }

   public List resolve(WorldAccessor sender, String[] args, Vec3 pos) {
      // Suggestions are made only while the first argument is typed; any other argument count
      // returns null.
      if(args.length == 1) {
         String s = args[args.length - 1];
         ArrayList arraylist = Lists.newArrayList();
         GameProfile[] agameprofile = CommandRegistry2.getServer().getPlayerManager().getOnlineProfiles();
         int i = agameprofile.length;

         for(int j = 0; j < i; ++j) {
            GameProfile gameprofile = agameprofile[j];
            // Players who are already operators are skipped; the others are kept when startsWith
            // matches the typed text s against their name.
            if(!CommandRegistry2.getServer().getPlayerManager().isOp(gameprofile) && startsWith(s, gameprofile.getName())) {
               arraylist.add(gameprofile.getName());
            }
         }

         return arraylist;
      } else {
         return null;
      }
   }
}
