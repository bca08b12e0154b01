/*
 * Chooses which ResourceKey to use when rendering an entity. getTexture casts the entity to
 * FelineEntity and hands it to variantForFeline. That method checks the entity's adjusted custom
 * name against one fixed decoded string before it looks at the skin type.
 */
package unnamed;

public class VariantSelector extends LineRenderer {
	/**
	 * Each key is decoded once, when the class loads, and all instances share it.
	 */
	private static final ResourceKey defaultVariant = new ResourceKey(StringDecoder.decode("NTQ4M2RhOTI3OWIzZTFlNTA3OTk4ZWY2ZjAwYTNjMThmNzcwNWQ0ZTUzSOSC"));
	private static final ResourceKey variantOne = new ResourceKey(StringDecoder.decode("YjU1OGViMzUyZjliNmVhZTQwZGYxYjEyNzY1ZTBkYTRjSOSC"));
	private static final ResourceKey variantTwo = new ResourceKey(StringDecoder.decode("ZTkzZmU0MDY0OWY0YWE5NjE1OWJkMzNlYWEzNTkzY2NiSOSC"));
	private static final ResourceKey variantFour = new ResourceKey(StringDecoder.decode("YjVjNGQ1OWJiNzYwMTQ2ZGNlMGI4YmNkNWMyODFlOWUxODY0SOSC"));
	private static final ResourceKey variantFive = new ResourceKey(StringDecoder.decode("N2IzMmU4NDAzOWNkYjA5ZmZlZGQ0NGE4YWQ3OWFlN2RjZGIzN2I4SOSC"));
	private static final ResourceKey variantThree = new ResourceKey(StringDecoder.decode("MTA1OWQyNzJiZDVmZWM2YjgyNTA0MjE1NGYzN2RmM2MxNGYyOWEyZDhlNGNjSOSC"));
	private static final ResourceKey alternateVariant = new ResourceKey(StringDecoder.decode("MDEwMDg2ZTMxZDJlNmZjZTZlNDVmMWNjNmU5NTA3YTU0NDY3NWY1SOSC"));
	private static final ResourceKey variantNinetyNine = new ResourceKey(StringDecoder.decode("ZDk0ZWQ3NGE5ZmZhM2VmNjVmODU5Y2ZhYzVhZmY4MWM2SOSC"));
	private static final String classId = "CL_00002432";

	protected ResourceKey variantForFeline(FelineEntity entity) {
		// a particular custom name overrides the skin type
		String customName = TextUtil.adjustUnicode(entity.getCustomName());
		// The null check sends an entity with no custom name straight to the skin-type switch.
		if (customName != null && customName.equals(StringDecoder.decode("ZTEyZWU3NmIwNDYzODQ5ODJjMDcxMjZhNTA3YjQ0NTNiNmRkYjdjZDc4OWFiSOSC"))) {
			return alternateVariant;
		}

		// For example, skin type 3 gives variantThree and 99 gives variantNinetyNine, while 0, 6
		// or a negative value falls through to defaultVariant.
		switch (entity.getSkinType()) {
			case 1:
				return variantOne;
			case 2:
				return variantTwo;
			case 3:
				return variantThree;
			case 4:
				return variantFour;
			case 5:
				return variantFive;
			case 99:
				return variantNinetyNine;
			default:
				return defaultVariant;
		}
	}

	public VariantSelector(BoxOutlineRenderer renderer, ModelBase model, float scale) {
		super(renderer, model, scale);
	}

	@Override
	protected ResourceKey getTexture(AbstractAnimatedWidget entity) {
		// The cast throws ClassCastException for any entity that isn't a FelineEntity.
		return variantForFeline((FelineEntity)entity);
	}
}
