/*
 * Describes an event tied to two widgets as formatted text whose message key joins decoded strings
 * with the inherited prefix. The second widget, when present, supplies the displayed name and, if
 * it is a particle emitter, a held item whose custom name selects a longer key.
 */
package unnamed;

public class TaggedSpec extends BaseSpec {

	private AbstractAnimatedWidget extra;

	private static final String TYPE_ID = "CL_00001523";

	public TaggedSpec(String s, AbstractAnimatedWidget part1, AbstractAnimatedWidget part2) {
		super(s, part1);
		this.extra = part2;
	}

	@Override
	public AbstractAnimatedWidget getOwner() {
		return entity;
	}

	@Override
	public AbstractAnimatedWidget getEntity() {
		return extra;
	}

	@Override
	public ElementCollection describeText(ParticleEmitter emit) {

		// Falls back to the inherited entity's name when no second widget was given.
		String formatArgs = extra == null ? entity.getName() : extra.getName();

		ItemStack stack = extra instanceof ParticleEmitter ? ((ParticleEmitter) extra).getHeldItem() : null;

		String unformatted = StringDecoder.decode("ZTM1MzkzMjlhZTdjZDZiNzdhZDU5OGUxOTBkMmM3MThhN2QwY2MwSOSC") + prefix;
		String formatted = unformatted + StringDecoder.decode("NzQxNTdjNzU3MzA2ZDZmY2FiZjllYzE2ZmI3ODkxZjczNzJiMzUyMjk3MGNjSOSC");

		// use the extended key only when the stack carries a tag and that key is known
		if(stack != null && stack.hasCustomName() && Messages.has(formatted))
			return new FormattedText(formatted, emit.getName(), formatArgs, stack.getDisplayName());
		else
			return new FormattedText(unformatted, emit.getName(), formatArgs);
	}

}
