/*
 * Adds an enchantment to the main-hand item of a named player. The load method resolves the player
 * and takes the enchantment from the second argument, first as a number and then by name. It then
 * checks the held item, whether the enchantment exists and applies, and whether it clashes with
 * enchantments already on the item, and only then adds it and notifies operators. Around this, the
 * AFFECTED_ITEMS count is set to 0 and is raised to 1 only on success.
 */
package unnamed;

import java.util.List;

public class ServerCommand2 extends ArgParser2 {
   private static final String COMMAND_ID = "CL_00000377";

   @Override
   public String getName() {
      return StringDecoder.decode("ZWY5Y2I0ZGVkZmQwNzI2NWFmYjUzZWZhOTI4YjliZDdhSOSC");
   }

   @Override
   public int getRequiredPermissionLevel() {
      return 2;
   }

   @Override
   public String getUsage(WorldAccessor sender) {
      return StringDecoder.decode("MTUxZTRhZTAyZTM1NmRhMzU5YTdlMjMyZWU0MjI3YjI0NGVhSOSC");
   }

   @Override
   public void load(WorldAccessor sender, String[] args) throws FormattedException {
      // Both a player and an enchantment are required, so a call with only a player name fails
      // here with the usage text.
      if (args.length < 2) {
         throw new WrongUsageException(StringDecoder.decode("MTUxZTRhZTAyZTM1NmRhMzU5YTdlMjMyZWU0MjI3YjI0NGVhSOSC"));
      } else {
         ClientPlayer target = getPlayer(sender, args[0]);
         // The count is reset before any check that can throw, so every failed run leaves it at 0.
         sender.handleEvent(ArgumentLimits.AFFECTED_ITEMS, 0);
         int enchantId;
         try {
            // If this parse throws FormattedText2, the argument is tried as an enchantment name
            // instead, and the original exception is rethrown when no enchantment has that name.
            enchantId = parseInt(args[1], 0);
         } catch (FormattedText2 e) {
            // Fall back to looking the enchantment up by name
            Enchantment enchantmentByName = Enchantment.getByName(args[1]);
            if (enchantmentByName == null) {
               throw e;
            }

            enchantId = enchantmentByName.id;
         }

         // The level stays 1 unless a third argument is given.
         int level = 1;
         ItemStack itemStack = target.getMainHandItem();
         if (itemStack == null) {
            throw new FormattedException(StringDecoder.decode("MzViZDY1NzA4MTc3ODk4NTViYjIzMGU4MGNhYWRiNjg2OGVmYTgwYWU5SOSC"));
         } else {
            // Ids from the name lookup came from a real enchantment, but numeric ids may match
            // none and fail below.
            Enchantment enchantment = Enchantment.getById(enchantId);
            if (enchantment == null) {
               throw new FormattedText2(StringDecoder.decode("ODNkYWVlYmEyYWE0ZTQxMDIzYTM2YWFhZTY4ZThjMTQ0N2FiYWQ2NGViSOSC"), new Object[]{Integer.valueOf(enchantId)});
            } else if (!enchantment.canApplyTo(itemStack)) {
               throw new FormattedException(StringDecoder.decode("ODU4YWU2ODg5MWJmZjBhMTRhZGJmZjkyM2I4MTkwODhlYTE2ODQ3SOSC"));
            } else {
               if (args.length >= 3) {
                  // The level is parsed with the enchantment's getPath and getNamespace values
                  // passed as the extra arguments.
                  level = parseInt(args[2], enchantment.getPath(), enchantment.getNamespace());
               }

               if (itemStack.isEnchanted()) {
                  ListTag list = itemStack.getEnchantments();
                  if (list != null) {
                     // Entries whose stored id maps to no enchantment are skipped, and the first
                     // incompatible one throws before anything is added, so the item is left
                     // unchanged.
                     for(int i = 0; i < list.size(); ++i) {
                        short id = list.getCompound(i).getShort(StringDecoder.decode("Njg5MjNkYzgzNTVmOTM4MzhlN2QzYjYyNTcwZDRhNjVhMThjSOSC"));
                        if (Enchantment.getById(id) != null) {
                           Enchantment enchantmentInList = Enchantment.getById(id);
                           if (!enchantmentInList.isCompatibleWith(enchantment)) {
                              throw new FormattedException(StringDecoder.decode("YTNkYjkzOTM3MTM1NDg1ZmZjN2EyZTE1ODc0ZTRiNTE3OTEwODA5MmM2OWE2SOSC"), new Object[]{enchantment.getLevelName(level), enchantmentInList.getLevelName(list.getCompound(i).getShort(StringDecoder.decode("OWU3ZDZjYmIzZDVjZWEwMjlmZjBkNDFjNTZkMzc4MWRjZWVhZGUzNDg3SOSC")))});
                           }
                        }
                     }
                  }
               }

               itemStack.addEnchantment(enchantment, level);
               notifyOperators(sender, this, StringDecoder.decode("MTQ4M2QxOWM1MTg4N2FhOGZlNThhNGE5NDgxYTM1OGJjSOSC"));
               sender.handleEvent(ArgumentLimits.AFFECTED_ITEMS, 1);
            }
         }
      }
   }

   @Override
   public List resolve(WorldAccessor sender, String[] args, Vec3 pos) {
      // Player names are suggested for the first argument and enchantment key names for the
      // second, with no suggestions after that.
      return args.length == 1 ? suggestMatches(args, this.getPlayerNames()) : (args.length == 2 ? suggestMatches(args, Enchantment.getKeyNames()) : null);
   }

   protected String[] getPlayerNames() {
      return CommandRegistry2.getInstance().getPlayerManager().getOnlinePlayerNames();
   }

   @Override
   public boolean matches2(String[] args, int index) {
      // Only the argument at index 0 is reported as matching.
      return index == 0;
   }
}
