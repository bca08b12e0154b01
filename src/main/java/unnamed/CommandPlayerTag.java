package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import lombok.SneakyThrows;

import java.util.ArrayList;
import java.util.List;

public class CommandPlayerTag extends ArgParser2 {
	private static final String classId = "CL_00000113";

	@Override
	public String getName() {
		return StringDecoder.decode( "MWE4YzdiMjQxZDJmMjBhNTM3YjkzM2U3YWYxODFlYjNkSOSC" );
	}

	@Override
	public int getRequiredPermissionLevel() {
		return 2;
	}

	@Override
	public String getUsage(WorldAccessor world) {
		return StringDecoder.decode( "NGU5YjQ3ZDhmYTg4MDFhOTI5NTJkNDlmMGIwZjY4ZWJjZDQ1ZTcySOSC" );
	}

	@Override
	@SneakyThrows
	public void load(WorldAccessor world, String[] args) {
		// At least a mode in args[0] and a key in args[1] are required; args[2] may name the
		// target player.
		if(args.length < 2) {
			throw new WrongUsageException(
					StringDecoder.decode( "NGU5YjQ3ZDhmYTg4MDFhOTI5NTJkNDlmMGIwZjY4ZWJjZDQ1ZTcySOSC" ) );
		}

		// A null key is accepted only when args[1] equals one fixed word, and that case acts on
		// every node of ProgressTree.nodes instead of a single key.
		RegistryKey key = RegistryIndex.lookup(args[1]);

		if(key == null && !args[1].equals(
				StringDecoder.decode( "ZDU3NmE2Y2JjOTUzODRmMzNkMTBmYTVmMWU5NzJlZGYxODc4MDViZDQ5OTNmSOSC" ) )) {
			throw new FormattedException(StringDecoder.decode( "NmY2NGI0NzFjNGVhYjMzZmE2NDAwNGQzMjM2OWZlNTNjOTYwNWIxSOSC" ),
					new Object[] {args[1]});
		}

		// With a third argument the named player is the target; otherwise the command sender must
		// be a player.
		ClientPlayer player = args.length >= 3 ? this.getPlayer(world, args[2]) : getSenderAsPlayer(world);
		// The mode matches case-insensitively; if it matches neither word, load returns without
		// doing anything or throwing.
		boolean add = args[0].equalsIgnoreCase(
				StringDecoder.decode( "YzJhMDdlNTE3MzI3NmVhYWQ3Y2QwY2U4M2JjYzE3Y2NkZDRmNTFjYzVlNTdmSOSC" ) );
		boolean remove = args[0].equalsIgnoreCase(
				StringDecoder.decode( "NWVmMjk4ZjZlNDBkOGJmZDJjYTlmMTFkMmIzMTQ5OTAzSOSC" ) );

		if(add || remove) {
			if(key == null) {
				if(add) {
					for(ProgressNode childNode : ProgressTree.nodes) {
						player.addTag(childNode);
					}

					notifyOperators(world, this, StringDecoder.decode( "ZTlhODg0NTdmZjVmNTEzZDI2NGU3MzI1MDZhN2Q4Y2IwMGQ3MGI2MjcyNGY3SOSC" ),
							new Object[] {player.getName()});
				} else if(remove) {
					// Removal walks the node list in reverse, so tags come off in the opposite
					// order to the one used when adding them all.
					for(ProgressNode childNode : Lists.reverse(ProgressTree.nodes)) {
						player.removeTag(childNode);
					}

					notifyOperators(world, this, StringDecoder.decode( "Zjc0YjgwYWM2ZjBiZTA0MGI0YjU3MDVlZTVmYWMwOTA1MTRkNjIwYTk4ZWQwSOSC" ),
							new Object[] {player.getName()});
				}
			} else {
				if(key instanceof ProgressNode) {
					ProgressNode node = (ProgressNode)key;
					if(add) {
						// Adding a node the player can already select fails instead of silently
						// repeating the add.
						if(player.getPredicate().isSelectable(node)) {
							throw new FormattedException(StringDecoder.decode( "M2MxYmY0M2FjZDk0ZjBkMTllYmYwYjhlNjczZmVlNzU3NzA4MDg2SOSC" ),
									new Object[] {player.getName(), key.getKey()});
						}

						// collect the missing ancestors, then add them root first
						ArrayList<ProgressNode> parents = Lists.newArrayList();
						// Climbs the parent chain until it reaches the root or an ancestor the
						// player already has. For a chain A, B, C with nothing held and C as the
						// key, parents becomes [B, A] and is added as A then B; C itself is added
						// further down.
						while(node.parent != null
								&& !player.getPredicate().isSelectable(node.parent)) {
							parents.add(node.parent);
							node = node.parent;
						}

						for(ProgressNode childNode : Lists.reverse(parents)) {
							player.addTag(childNode);
						}
					} else if(remove) {
						if(!player.getPredicate().isSelectable(node)) {
							throw new FormattedException(StringDecoder.decode( "M2Y2MTZiZThiYzVlNDEzMGUzYjdhZTE5NzIwNDk5MDc3ZjQyNDIxNDkwSOSC" ),
									new Object[] {player.getName(), key.getKey()});
						}

						// Removal candidates are the nodes of ProgressTree.nodes accepted by an
						// EntityPredicate2 built from this command, the player and the key.
						List<ProgressNode> parents = Lists.newArrayList(Iterators.filter(
								ProgressTree.nodes.iterator(), new EntityPredicate2(this, player, key)));

						// ancestors that are still selected are kept
						while(node.parent != null && player.getPredicate().isSelectable(node.parent)) {
							parents.remove(node.parent);
							node = node.parent;
						}

						for(ProgressNode childNode : parents) {
							player.removeTag(childNode);
						}
					}
				}

				// The key itself is added or removed only after its ancestors or candidates are
				// handled, and this also runs for keys that are not ProgressNode instances.
				if(add) {
					player.addTag(key);

					notifyOperators(world, this, StringDecoder.decode( "NzVkMTdmODNmZjI0NGI2Y2NkZTc0NGZjZmM0YTRjNmZkSOSC" ),
							new Object[] {player.getName(), key.getKey()});
				} else if(remove) {
					player.removeTag(key);

					notifyOperators(world, this, StringDecoder.decode( "YTIzZmI0MWI3ZGU0OGJhOWE5NWZiY2E3YjZmM2M3ZWU1ZTE4NjhjSOSC" ),
							new Object[] {key.getKey(), player.getName()});
				}
			}
		}
	}

	@Override
	public List resolve(WorldAccessor world, String[] args, Vec3 pos) {
		// The first word completes to the two mode words, the second to every registry key name,
		// the third to player names; later positions return null.
		if(args.length == 1) {
			return getListOfStringsMatchingLastWord(args,
					new String[] {
							StringDecoder.decode( "YzJhMDdlNTE3MzI3NmVhYWQ3Y2QwY2U4M2JjYzE3Y2NkZDRmNTFjYzVlNTdmSOSC" ),
							StringDecoder.decode( "NWVmMjk4ZjZlNDBkOGJmZDJjYTlmMTFkMmIzMTQ5OTAzSOSC" )});
		} else if(args.length == 2) {
			ArrayList<String> keys = Lists.newArrayList();

			for(RegistryKey key : (List<RegistryKey>) RegistryIndex.allKeys) {
				keys.add(key.name);
			}

			return getListOfStringsMatchingLastWord(args, keys.toArray(new String[0]));
		} else {
			return args.length == 3 ? getListOfStringsMatchingLastWord(args, CommandRegistry2.getInstance().getPlayerNames()) : null;
		}
	}

	@Override
	public boolean matches2(String[] args, int index) {
		// Only argument index 2, the player name read in load, matches here.
		return index == 2;
	}
}
