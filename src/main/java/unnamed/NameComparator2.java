/*
 * Orders player list entries: non-spectators first, then by display name, then by profile name.
 * The untyped compare casts both arguments and hands off to compare2. A null display format is
 * replaced by the same decoded constant on either side.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

class NameComparator2 implements Comparator {
   private static final String registryName = "CL_00001941";

   private NameComparator2() {
   }

   public int compare2(PlayerListEntry left, PlayerListEntry right) {
      StyledText leftName = left.getDisplayFormat();
      StyledText rightName = right.getDisplayFormat();
      // compareTrueFirst puts the entry not in SPECTATOR mode ahead, so a survival entry against a
      // spectator gives a negative result before any name is compared.
      return ComparisonChain.start().compareTrueFirst(left.getGameType() != GameType.SPECTATOR,
            right.getGameType() != GameType.SPECTATOR).compare(leftName != null ? leftName.getName()
                  : StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"),
                  rightName != null ? rightName.getName()
                        : StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"))
            .compare(left.getProfile().getName(), right.getProfile().getName()).result();
   }

   @Override
   public int compare(Object o, Object o1) {
      // Arguments that are not PlayerListEntry make the cast throw ClassCastException.
      return this.compare2((PlayerListEntry) o, (PlayerListEntry) o1);
   }

   NameComparator2(Object o) {
      this();
   }
}
