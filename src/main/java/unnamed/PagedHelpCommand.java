/*
 * Shows a paged listing of the entries visible to the sender, sorted and sent seven per page under
 * a numbered header, with each line clickable. A first argument that is not a valid page is looked
 * up as an entry key, and that entry's usage is thrown instead. Tab completion offers entry keys
 * for the first argument only.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PagedHelpCommand extends ArgParser2 {
   private static final String classId = "CL_00000529";

   @Override
   public String getName() {
      return Messages.translate("NDY0YThjZmI2Njg5ZDUyOGViZDA2N2RiM2JjNTIxMTYySOSC");
   }

   @Override
   public int getRequiredPermissionLevel() {
      return 0;
   }

   @Override
   public String getUsage(WorldAccessor sender) {
      return Messages.translate("ZDIyYTk0MzkxZGI5N2U4YmViY2JmOWM1YmI2NWE4MWRmSOSC");
   }

   @Override
   public List getEntries() {
      return Arrays.asList(Messages.translate("NGJiZGZlYTk2OGU5MzNhOWQ2N2FjNTE1MWU3ZmU0Nzg2NzE4N2M0SOSC"));
   }

   @Override
   public void load(WorldAccessor sender, String[] args) throws RegistryRecord, FormattedText2, WrongUsageException {
      List entries = this.getSortedEntries(sender);
      // entries shown per page
      int pageSize = 7;
      // Zero-based index of the last page: 15 entries give 14 / 7 = 2, so three pages; an empty
      // list gives 0, one empty page.
      int lastPage = (entries.size() - 1) / pageSize;
      int page = 0;

      try {
         // The user types a one-based page limited to 1..lastPage+1, and subtracting one gives the
         // zero-based index used below.
         page = args.length == 0 ? 0 : parseInt(args[0], 1, lastPage + 1) - 1;
      } catch (FormattedText2 e) {
         // not a page number: show the usage of the named entry instead
         EntryProvider provider = (EntryProvider)this.getEntryMap().get(args[0]);
         // A known key reports that entry's own usage rather than the listing.
         if(provider != null) {
            throw new WrongUsageException(provider.getUsage(sender));
         }

         // A numeric argument rejected above, such as an out-of-range page, rethrows the original
         // error; other text, including "-1", falls through.
         if(MathUtil.parseInt(args[0], -1) != -1) {
            throw e;
         }

         throw new RegistryRecord();
      }

      // Clamps the final page: with 15 entries, page index 2 ends at min(21, 15) = 15, showing
      // only index 14.
      int end = Math.min((page + 1) * pageSize, entries.size());
      FormattedText header = new FormattedText(Messages.translate("ZTMyOGI3Mzg3MGY5NTNjNjU3ZDRlMTkzZTBiOTMzMTE3SOSC"), new Object[]{Integer.valueOf(page + 1), Integer.valueOf(lastPage + 1)});
      header.first().setColor(Messages2.DARK_GREEN);
      sender.sendMessage(header);

      for(int index = page * pageSize; index < end; ++index) {
         EntryProvider entry = (EntryProvider)entries.get(index);
         FormattedText line = new FormattedText(entry.getUsage(sender));
         // The click event carries a command string built around the entry's name.
         line.first().setClickEvent(new ChatStyleEvent(ClickAction.COMMAND, Messages.translate("MDM5YTQ1YTljZTIzOTRmODE1M2U3ZjhhYTk5NThkMzM2MTk0YjdhYThlNWExSOSC") + entry.getName() + Messages.translate("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC")));
         sender.sendMessage(line);
      }

      // The extra hint goes only with the first page and only to this sender type.
      if(page == 0 && sender instanceof AbstractHighlightWidget) {
         FormattedText hint = new FormattedText(Messages.translate("NGVjZGQyMmYxY2Y0M2M4Y2IwMTkzYWI4MzgxMzcxNjIyODZiSOSC"));
         hint.first().setColor(Messages2.GREEN);
         sender.sendMessage(hint);
      }

   }

   protected List getSortedEntries(WorldAccessor sender) {
      List entries = CommandRegistry2.getInstance().getCommandManager().getMatchingRoots(sender);
      // Sorts the returned list in place, so the entries must be mutually comparable.
      Collections.sort(entries);
      return entries;
   }

   protected Map getEntryMap() {
      return CommandRegistry2.getInstance().getCommandManager().getNodes();
   }

   @Override
   public List resolve(WorldAccessor sender, String[] args, Vec3 pos) {
      if(args.length == 1) {
         Set names = this.getEntryMap().keySet();
         // Only the first argument is completed; any other count returns null.
         return getListOfStringsMatchingLastWord(args, (String[])((String[])names.toArray(new String[names.size()])));
      } else {
         return null;
      }
   }
}
