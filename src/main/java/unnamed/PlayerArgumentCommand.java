/*
 * Runs a command that changes the side connections of either a named player or the tile entity at
 * a block position, depending on the first token. load checks the token count for the chosen form,
 * then reads an action token, an ArgumentLimits name and, for one of the two actions, two more
 * strings. It passes them to SideConnections.setSide and reports the change with broadcast. For
 * block targets it also marks the tile entity dirty. resolve offers tab completions based on how
 * many tokens have been typed, using the same token layout.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Command built on ArgParser2. It holds no per-call state, so every value comes from the accessor
 * and args passed to each call.
 */
public class PlayerArgumentCommand extends ArgParser2 {
   private static final String registryKey = "CL_00002339";

   @Override
   public String getName() {
      return StringDecoder.decode(
         "ZTdiOTE3Y2M4NzFkYmNhNjdlOWM4MzM5NzdmOWU1YjRhM2JjZTRhSOSC"
      );
   }

   @Override
   public int getRequiredPermissionLevel() {
      return 2;
   }

   @Override
   public String getUsage(WorldAccessor accessor) {
      return StringDecoder.decode(
         "MjZkMTJiNWM3N2U1NDY5ZDEzZjM1ODgzMTcwNWNmNjJlZTBkMDUwOGNlSOSC"
      );
   }

   @Override
   public void load(WorldAccessor accessor, String[] args) throws FormattedException {
      // An empty args array fails here, before args[0] is read below.
      if (args.length < 1) {
         throw new WrongUsageException(
            StringDecoder.decode(
               "MjZkMTJiNWM3N2U1NDY5ZDEzZjM1ODgzMTcwNWNmNjJlZTBkMDUwOGNlSOSC"
            )
         );
      } else {
         // 0 targets a player, 1 targets the block at the given position
         int targetKind;
         if (args[0]
            .equals(StringDecoder.decode("NzQwZmVkYTQxOTVjODhlYmVhNTk1NGYzZGI5NmNkMGNjMGVkNmEySOSC"))) {
            targetKind = 0;
         } else {
            // The first token must be one of exactly two decoded keywords; anything else,
            // including a different letter case, gets the general usage error.
            if (!args[0]
               .equals(StringDecoder.decode("NmViYWY0OTNjNDk4ZWMzODVmMDVlOTliZGE2ZGFjMjdkYWM3YTgyNTkwYzY2SOSC"))) {
               throw new WrongUsageException(
                  StringDecoder.decode(
                     "MjZkMTJiNWM3N2U1NDY5ZDEzZjM1ODgzMTcwNWNmNjJlZTBkMDUwOGNlSOSC"
                  )
               );
            }

            targetKind = 1;
         }

         int actionIndex;
         // Block form layout is kind, x, y, z, action, so the action sits at index 4 and at least
         // five tokens are needed. Player form is kind, name, action, so the action sits at index
         // 2 and three tokens are needed.
         if (targetKind != 0) {
            if (args.length < 5) {
               throw new WrongUsageException(
                  StringDecoder.decode(
                     "YmE5NWU4NjgyOTRhMjQ1OWVjZDczMWRhNTNmZmZmMjE0NDE2MzhmSOSC"
                  )
               );
            }

            actionIndex = 4;
         } else {
            if (args.length < 3) {
               throw new WrongUsageException(
                  StringDecoder.decode(
                     "OWU5MWZhOTI3MWI1N2NiYzI5YmNmYzcxODI3MjAwMmMzMzFmYWY0ODJjMDMySOSC"
                  )
               );
            }

            actionIndex = 2;
         }

         // argIndex starts at the ArgumentLimits name that follows the action. For example, player
         // form gives actionIndex 2 and argIndex 3.
         int argIndex = actionIndex + 1;
         String action = args[actionIndex];
         // This action needs the name plus two strings, so args.length must reach argIndex + 3: 6
         // tokens for a player and 8 for a block. argIndex is 5 only in block form, which selects
         // a block-specific usage message.
         if (StringDecoder.decode("YjNiNWU0ODU0ZWI0OTY4MWJkYjM5NmY5OWFhYTIzN2FmZDkxNDRiSOSC")
            .equals(action)) {
            if (args.length < argIndex + 3) {
               if (argIndex == 5) {
                  throw new WrongUsageException(
                     StringDecoder.decode(
                        "YjBjYjc4Zjk4NjMyMDM4Y2MxOTEyNDAwYWVkMTdlNWRjMDVkNzg4SOSC"
                     )
                  );
               }

               throw new WrongUsageException(
                  StringDecoder.decode(
                     "MjIyM2M2OWRmNDJiMDI2NTY3NmIwM2Q0MDI4NzEzMmFmMWUzMTE1ODEwNjAySOSC"
                  )
               );
            }
         } else {
            // This action needs only the name, so the minimum is argIndex + 1: 4 tokens for a
            // player and 6 for a block.
            if (!StringDecoder.decode("ZjIwZGRiMGMxNGRmMDkyNzdjODVlNzc2NzQyOTY5Njg4SOSC")
               .equals(action)) {
               throw new WrongUsageException(
                  StringDecoder.decode(
                     "MjZkMTJiNWM3N2U1NDY5ZDEzZjM1ODgzMTcwNWNmNjJlZTBkMDUwOGNlSOSC"
                  )
               );
            }

            if (args.length < argIndex + 1) {
               if (argIndex == 5) {
                  throw new WrongUsageException(
                     StringDecoder.decode(
                        "MTUzNTc4ZWM3NWE0ZWVkODFkNTg5NjMxOTI2NDY3ZDkyMGMwSOSC"
                     )
                  );
               }

               throw new WrongUsageException(
                  StringDecoder.decode(
                     "ZTY3NzY1NDkwMDNiMjg4ZmM5YjlkNjNhYjBhN2I3NjllNGJhSOSC"
                  )
               );
            }
         }

         // The post-increment leaves argIndex on the first of the two extra strings, which the
         // first action reads below. An unknown name makes fromName return null and raises an
         // error.
         ArgumentLimits limits = ArgumentLimits.fromName(args[argIndex++]);
         if (limits == null) {
            throw new FormattedException(
               StringDecoder.decode(
                  "MGUyOTgwMWJlODlmNWViOTU2ZWVmOGU1NjkzNjU2YWNmMmU2N2Y3OTAySOSC"
               )
            );
         } else {
            World2 world = accessor.getWorld();
            SideConnections connections;
            if (targetKind != 0) {
               // Reads the x, y, z tokens starting at index 1, which matches the layout counted
               // above.
               Vec3 pos = parsePos(accessor, args, 1, false);
               TileEntity tileEntity = world.getTileEntity(pos);
               // An empty position and a tile entity of an unsupported type both raise the same
               // error, which is given the three coordinates.
               if (tileEntity == null) {
                  throw new FormattedException(
                     StringDecoder.decode(
                        "OTFhNWVmNTc0MzU5NGEwM2Q5ZTI1YjJjZDFiYTVhMzczNWU0NzZiMDM0SOSC"
                     ),
                     pos.getX(),
                     pos.getY(),
                     pos.getZ()
                  );
               }

               // Only SessionAdapter and TextPanel tile entities supply side connections here; any
               // other type is rejected just below.
               if (tileEntity instanceof SessionAdapter) {
                  connections = ((SessionAdapter)tileEntity).getSideConnections();
               } else {
                  if (!(tileEntity instanceof TextPanel)) {
                     throw new FormattedException(
                        StringDecoder.decode(
                           "OTFhNWVmNTc0MzU5NGEwM2Q5ZTI1YjJjZDFiYTVhMzczNWU0NzZiMDM0SOSC"
                        ),
                        pos.getX(),
                        pos.getY(),
                        pos.getZ()
                     );
                  }

                  connections = ((TextPanel)tileEntity).getSideConnections();
               }
            } else {
               // The player is looked up by the name token at index 1.
               ClientPlayer player = getPlayer(accessor, args[1]);
               connections = player.getSideConnections();
            }

            String secondArg;
            // The length checks earlier guarantee that argIndex and argIndex + 1 are inside args
            // here. Either string being empty is rejected with the same message used for an
            // unknown limits name.
            if (StringDecoder.decode("YjNiNWU0ODU0ZWI0OTY4MWJkYjM5NmY5OWFhYTIzN2FmZDkxNDRiSOSC")
               .equals(action)) {
               String firstArg = args[argIndex++];
               secondArg = args[argIndex];
               if (firstArg.length() == 0 || secondArg.length() == 0) {
                  throw new FormattedException(
                     StringDecoder.decode(
                        "MGUyOTgwMWJlODlmNWViOTU2ZWVmOGU1NjkzNjU2YWNmMmU2N2Y3OTAySOSC"
                     )
                  );
               }

               // After the change, the broadcast lists the limits name first, then the second
               // string, then the first string, which is the reverse of their order in args.
               SideConnections.setSide(connections, limits, firstArg, secondArg);
               broadcast(
                  accessor,
                  this,
                  StringDecoder.decode(
                     "ZTI3MGUzMDI4YjNiYjA1YmQyODE3MjIwMTdjZjVjNWE2YmE5NmY2SOSC"
                  ),
                  new Object[]{limits.getName(), secondArg, firstArg}
               );
            } else if (StringDecoder.decode("ZjIwZGRiMGMxNGRmMDkyNzdjODVlNzc2NzQyOTY5Njg4SOSC")
               .equals(action)) {
               // The other action calls setSide with both strings null instead of two values.
               SideConnections.setSide(connections, limits, (String)null, (String)null);
               broadcast(
                  accessor,
                  this,
                  StringDecoder.decode(
                     "Y2EzNzBkNGM5NmJhY2Y4YmMzZjQ3YjAwMjAyNDZmMzlmOGVlMTEwODQ0SOSC"
                  ),
                  new Object[]{limits.getName()}
               );
            }

            // Block targets only: the tile entity is looked up again at the same coordinates and
            // marked dirty after its connections changed. The player branch has no such step.
            if (targetKind != 0) {
               TileEntity updated = world.getTileEntity(parsePos(accessor, args, 1, false));
               updated.markDirty();
            }
         }
      }
   }

   @Override
   public List resolve(WorldAccessor accessor, String[] args, Vec3 pos) {
      // Completions depend on the token count and on which form was chosen. One token offers the
      // two kinds. Two tokens in player form offer player names. Three (player) or five (block)
      // offer the two actions. Four (player) or six (block) offer every ArgumentLimits name. Six
      // (player) or eight (block) offer getPlayerNames for the last string. Every other case
      // returns null, including block coordinates. For example, args {player-kind, p, a, l, x, y}
      // has length 6, fails the length-4 test and the block test, and so reaches
      // getMatchingOptionsFromList.
      return args.length == 1
         ? getMatchingOptions(
            args,
            new String[]{
               StringDecoder.decode("NzQwZmVkYTQxOTVjODhlYmVhNTk1NGYzZGI5NmNkMGNjMGVkNmEySOSC"),
               StringDecoder.decode("NmViYWY0OTNjNDk4ZWMzODVmMDVlOTliZGE2ZGFjMjdkYWM3YTgyNTkwYzY2SOSC")
            }
         )
         : (
            args.length == 2
                  && args[0]
                     .equals(
                        StringDecoder.decode(
                           "NzQwZmVkYTQxOTVjODhlYmVhNTk1NGYzZGI5NmNkMGNjMGVkNmEySOSC"
                        )
                     )
               ? getMatchingOptions(args, this.getOptionNames())
               : (
                  args.length != 3
                           || !args[0]
                              .equals(
                                 StringDecoder.decode(
                                    "NzQwZmVkYTQxOTVjODhlYmVhNTk1NGYzZGI5NmNkMGNjMGVkNmEySOSC"
                                 )
                              )
                        && (
                           args.length != 5
                              || !args[0]
                                 .equals(
                                    StringDecoder.decode(
                                       "NmViYWY0OTNjNDk4ZWMzODVmMDVlOTliZGE2ZGFjMjdkYWM3YTgyNTkwYzY2SOSC"
                                    )
                                 )
                        )
                     ? (
                        args.length != 4
                                 || !args[0]
                                    .equals(
                                       StringDecoder.decode(
                                          "NzQwZmVkYTQxOTVjODhlYmVhNTk1NGYzZGI5NmNkMGNjMGVkNmEySOSC"
                                       )
                                    )
                              && (
                                 args.length != 6
                                    || !args[0]
                                       .equals(
                                          StringDecoder.decode(
                                             "NmViYWY0OTNjNDk4ZWMzODVmMDVlOTliZGE2ZGFjMjdkYWM3YTgyNTkwYzY2SOSC"
                                          )
                                       )
                              )
                           ? (
                              args.length != 6
                                       || !args[0]
                                          .equals(
                                             StringDecoder.decode(
                                                "NzQwZmVkYTQxOTVjODhlYmVhNTk1NGYzZGI5NmNkMGNjMGVkNmEySOSC"
                                             )
                                          )
                                    && (
                                       args.length != 8
                                          || !args[0]
                                             .equals(
                                                StringDecoder.decode(
                                                   "NmViYWY0OTNjNDk4ZWMzODVmMDVlOTliZGE2ZGFjMjdkYWM3YTgyNTkwYzY2SOSC"
                                                )
                                             )
                                    )
                                 ? null
                                 : getMatchingOptionsFromList(args, this.getPlayerNames())
                           )
                           : getMatchingOptions(args, ArgumentLimits.getAllNames())
                  )
                     : getMatchingOptions(
                        args,
                        new String[]{
                           StringDecoder.decode(
                              "YjNiNWU0ODU0ZWI0OTY4MWJkYjM5NmY5OWFhYTIzN2FmZDkxNDRiSOSC"
                           ),
                           StringDecoder.decode(
                              "ZjIwZGRiMGMxNGRmMDkyNzdjODVlNzc2NzQyOTY5Njg4SOSC"
                           )
                        }
                     )
            )
         );
   }

   /**
    * Player names come from the CommandRegistry2 singleton at each call, so the list reflects the
    * registry at the time of completion.
    */
   protected String[] getOptionNames() {
      return CommandRegistry2.getInstance().getPlayerNames();
   }

   protected List getPlayerNames() {
      // Only section 0 of the registry is searched, so names held elsewhere are not offered.
      World2 entry = CommandRegistry2.getInstance().getSection(0);
      Collection entries = entry.getNameIndex().getAllNodes();
      ArrayList names = Lists.newArrayList();
      Iterator iterator = entries.iterator();

      while (iterator.hasNext()) {
         LabelledOptions option = (LabelledOptions)iterator.next();
         // Entries whose type reports isDeferred are skipped. The names are added in the order the
         // collection's iterator returns them.
         if (!option.getType().isDeferred()) {
            names.add(option.getName());
         }
      }

      return names;
   }

   /**
    * Returns true only when the first token is the player keyword and index is 1, the slot that
    * holds the player name. Block form and empty args always give false.
    */
   @Override
   public boolean matches2(String[] args, int index) {
      return args.length > 0
         && args[0]
            .equals(StringDecoder.decode("NzQwZmVkYTQxOTVjODhlYmVhNTk1NGYzZGI5NmNkMGNjMGVkNmEySOSC"))
         && index == 1;
   }
}
