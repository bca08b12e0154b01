/*
 * Draws a three-ring radial menu (categories, then the entities of the selected category, then the
 * selected entity's parameters) and drives it from key codes. accept() takes two event types: a
 * HolderSlot redraws the rings after easing each ring's angle and x position toward its target,
 * and an IntValueHolder carries a key code that moves those targets, opens or closes a ring, or
 * edits a parameter value. The flags menuOpen, categoryOpen, settingsOpen and editingValue select
 * which branch of an else-if chain handles a key, so each key acts on one level. Handled keys
 * reset idleTimer, and a draw event that finds it past its limit slides every ring out and clears
 * those flags.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class ColorRingAnimator extends ConfigurableEntity {
    public int moduleIndex;
    public int valueIndex;
    public int classId;
    /**
     * Angles are in degrees; an item drawn at -180 sits straight to the right of its ring's centre
     * at mid-height, which is where the selected item ends up once the angle reaches its target.
     */
    public int categoryAngle = -180;
    public int moduleAngle = -180;
    public int valueAngle = -180;
    /**
     * Targets that the current angles ease toward in applyDrift; the key handlers only ever move
     * these, apart from the direct resets on opening a ring.
     */
    public int categoryTargetAngle = -180;
    public int moduleTargetAngle = -180;
    public int valueTargetAngle = -180;
    public int drift;
    public int categoryIndex;
    /**
     * Slide values are targets for ringX and subRingX: 0 brings a ring on screen, -150 pushes it
     * off to the left.
     */
    public int menuSlide = -150;
    public int moduleSlide = -150;
    public int valueSlide = -150;
    public int ringSize;
    public int ringGap;
    public int ringWidth;
    public boolean menuOpen;
    public boolean categoryOpen;
    public boolean settingsOpen;
    public ConfigurableEntity selectedEntity;
    /**
     * Reset by every handled key while the menu is open; checked on each draw to collapse the
     * menu.
     */
    Registry idleTimer = new Registry();
    int ringX = 45;
    int subRingX = 45;
    /**
     * While true, up and down keys change the selected numeric parameter instead of moving the
     * selection.
     */
    boolean editingValue;
    /** Never set in this build, so the back key (203) always counts as a menu key. */
    boolean leftBlocked;

    public ColorRingAnimator(WeightedOption c) {
        super(c);
    }

    // Moves each ring angle a third of the way to its target (at least one degree), and the
    // ring x positions the same way toward their slides.
    private void applyDrift() {
        categoryAngle = drift(categoryAngle, categoryTargetAngle);
        moduleAngle = drift(moduleAngle, moduleTargetAngle);
        valueAngle = drift(valueAngle, valueTargetAngle);
        ringX = drift(ringX, menuSlide);
        subRingX = drift(subRingX, moduleSlide);
    }

    /**
     * Steps by a third of the gap plus one unit toward the target, never overshooting, and leaves
     * the value alone when the gap is 0. Example: -180 toward -135 has gap 45, giving -180 + 15 +
     * 1 = -164, then gap 29 gives -154, and so on until gaps of 1 or 2 close one unit at a time.
     */
    private static int drift(int value, int target) {
        int gap = target - value;
        return value + gap / 3 + Integer.signum(gap);
    }

    // Resets the flags and counters to their starting values.
    @Override
    public void process() {
        menuOpen = false;
        categoryOpen = false;
        settingsOpen = false;
        categoryIndex = 0;
        // Only categoryAngle and categoryTargetAngle return to -180 here; the other angles,
        // ringX and subRingX keep their current values across process() calls.
        categoryAngle = -180;
        categoryTargetAngle = -180;
    }


    @Override
    @Tagged({HolderSlot.class, IntValueHolder.class})
    public void accept(ToggleState c) {
        // Skips both drawing and key handling while hidden, so keys pressed then are ignored and
        // do not reset the idle timer.
        if (client.settings.hidden) {
            return;
        }
        if (c instanceof HolderSlot) {
            HolderSlot c1 = (HolderSlot) c;
            // Collapse the whole menu after a period without input
            if (idleTimer.hasReached(4500.0F)) {
                // Only the slide targets are set here, so the rings ease off screen over the next
                // draws rather than vanishing.
                menuSlide = -150;
                valueSlide = -150;
                moduleSlide = -150;
                categoryOpen = false;
                settingsOpen = false;
                editingValue = false;
                menuOpen = false;
            }
            // Easing runs once per draw event, so the animation speed follows how often draw
            // events arrive.
            applyDrift();
            // Starts at valueAngle and steps -19 per parameter, matching the 19-degree step of
            // valueTargetAngle, so the parameter at valueIndex lands at -180 when the ring
            // settles.
            int i = valueAngle;
            if (settingsOpen) {
                Color[] colorList = new Color[getValues(selectedEntity).size()];
                int stringOffset = 0;
                for (Parameter c2 : getValues(selectedEntity)) {
                    int radius = 93;
                    int tangent = 0;
                    // With tangent 0 the offset reduces to dx = -radius*cos and dy = radius*sin;
                    // at -180 that is dx = 93, dy = 0, and smaller angles move items downward on
                    // screen.
                    float cos = (float) Math.cos(Math.toRadians(i));
                    float sin = (float) Math.sin(Math.toRadians(i));
                    float dy = -(tangent * cos - radius * sin);
                    float dx = -(radius * cos + tangent * sin);
                    int labelRadius = 110;
                    // Offsetting by half the font height shifts the label up so its text is
                    // centred on the circle's line; at -180 labelDy equals exactly that offset.
                    int labelTangent = -client.font.height / 2;
                    float labelDy = -(labelTangent * cos - labelRadius * sin);
                    float labelDx = -(labelRadius * cos + labelTangent * sin);
                    // Three sine waves a third of a turn apart give each position its own colour,
                    // with channels between 1 and 255; position 0 gives (128, 255, 128).
                    colorList[stringOffset] = new Color((int) (128 + 127 * Math.sin(stringOffset)), (int) (128 + 127
                            * Math
                            .sin(stringOffset + Math.PI / 2)), (int) (128 + 127 * Math.sin(stringOffset + Math.PI)));
                    RenderUtil.drawCircle(subRingX + (int) dx, (int) dy + c1.getResolution().getHeight() / 2, 10.0, 1.0,
                            ColorUtil.toArgb(colorList[stringOffset].getRed(), colorList[stringOffset].getGreen(),
                                    colorList[stringOffset].getBlue(), computeAlpha(i, 2.35F)),
                            ColorUtil.toArgb(20, 20, 20, computeAlpha(i, 2.35F)));
                    // Capitalises only the first letter, so "SPEED" becomes "Speed"; a label needs
                    // at least one character, since charAt(0) throws on an empty string.
                    String label = c2.getLabel().charAt(0) + c2.getLabel().toLowerCase().substring(1);
                    GlState.beginFrame();
                    GlState.endFrame();
                    // Only the parameter at valueIndex shows its current value; every other row
                    // gets the same fixed suffix instead.
                    RenderUtil.drawText(label + StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC")
                                    + (getValues(selectedEntity).get(valueIndex) == c2 ? c2.getValue()
                                    : StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC")),
                            subRingX + (int) labelDx,
                            (int) labelDy + c1.getResolution().getHeight() / 2,
                            ColorUtil.toArgb(255, 255, 255, computeAlpha(i, 2.35F)));
                    GlState.pop();
                    GlState.flush();
                    i -= 19;
                    stringOffset++;
                }
            }

            // A local copy is stepped per entity so the field that applyDrift eases is left
            // unchanged.
            int moduleAngle = this.moduleAngle;
            if (categoryOpen) {
                Color[] colorList = new Color[getEntities(Category.values()[categoryIndex]).size()];
                int stringOffset = 0;
                for (ConfigurableEntity c2 : getEntities(Category.values()[categoryIndex])) {
                    int radius = 66;
                    int tangent = 0;
                    float cos = (float) Math.cos(Math.toRadians(moduleAngle));
                    float sin = (float) Math.sin(Math.toRadians(moduleAngle));
                    float dy = -(tangent * cos - radius * sin);
                    float dx = -(radius * cos + tangent * sin);
                    int labelRadius = 83;
                    int labelTangent = -client.font.height / 2;
                    float labelDy = -(labelTangent * cos - labelRadius * sin);
                    float labelDx = -(labelRadius * cos + labelTangent * sin);
                    colorList[stringOffset] = new Color((int) (128 + 127 * Math.sin(stringOffset)), (int) (128 + 127
                            * Math
                            .sin(stringOffset + Math.PI / 2)), (int) (128 + 127 * Math.sin(stringOffset + Math.PI)));
                    RenderUtil.drawCircle(subRingX + (int) dx, (int) dy + c1.getResolution().getHeight() / 2, 10.0, 1.0,
                            ColorUtil.toArgb(colorList[stringOffset].getRed(), colorList[stringOffset].getGreen(),
                                    colorList[stringOffset].getBlue(), computeAlpha(moduleAngle, 2.25F)),
                            ColorUtil.toArgb(20, 20, 20, computeAlpha(moduleAngle, 2.25F)));
                    // Entity names are hidden once the settings ring is open, leaving only their
                    // circles, so they do not overlap the parameter labels.
                    if (!settingsOpen) {
                        GlState.beginFrame();
                        GlState.endFrame();
                        // Enabled entities are drawn in white, others in grey 175, both with the
                        // same angle-based alpha.
                        RenderUtil.drawText(c2.getName(), subRingX + (int) labelDx,
                                (int) labelDy + c1.getResolution().getHeight() / 2,
                                c2.isEnabled() ? ColorUtil.toArgb(255, 255, 255, computeAlpha(moduleAngle, 2.25F))
                                        : ColorUtil.toArgb(175, 175, 175, computeAlpha(moduleAngle, 2.25F)));
                        GlState.pop();
                        GlState.flush();
                    }
                    moduleAngle -= 27;
                    stringOffset++;
                }
            }

            // Categories step 45 degrees apart, matching the 45-degree moves of
            // categoryTargetAngle in the key handler.
            int categoryAngle = this.categoryAngle;
            for (Category cContainer : Category.values()) {
                int radius = 40;
                int tangent = 0;
                float cos = (float) Math.cos(Math.toRadians(categoryAngle));
                float sin = (float) Math.sin(Math.toRadians(categoryAngle));
                float dy = -(tangent * cos - radius * sin);
                float dx = -(radius * cos + tangent * sin);
                int labelRadius = 58;
                int labelTangent = -client.font.height / 2;
                float labelDy = -(labelTangent * cos - labelRadius * sin);
                float labelDx = -(labelRadius * cos + labelTangent * sin);
                Color c3 = new Color(ConfigurableEntity.getCategoryColor(cContainer));
                GlState.beginFrame();
                GlState.endFrame();
                RenderUtil.drawCircle(ringX + (int) dx, (int) dy + c1.getResolution().getHeight() / 2, 10.0, 1.0,
                        ColorUtil.toArgb(c3.getRed(), c3.getGreen(), c3.getBlue(), computeAlpha(categoryAngle, 2.2F)),
                        ColorUtil.toArgb(20, 20, 20, computeAlpha(categoryAngle, 2.2F)));
                GlState.pop();
                GlState.flush();
                // Category names disappear once a category is open, as the entity ring is drawn
                // over that area.
                if (!categoryOpen) {
                    GlState.beginFrame();
                    GlState.endFrame();
                    RenderUtil.drawText(cContainer.name(), ringX + (int) labelDx + 5,
                            (int) labelDy + c1.getResolution().getHeight() / 2,
                            ColorUtil.toArgb(255, 255, 255, computeAlpha(categoryAngle, 2.2F)));
                    GlState.pop();
                    GlState.flush();
                }
                categoryAngle -= 45;
            }
            // The hub circle's x is ringX divided by eight, so it sits at -18 while the menu is
            // collapsed to -150 and at 0 when open.
            RenderUtil.drawCircle(ringX / 8, c1.getResolution().getHeight() / 2, 24.0, 1.0,
                    ColorUtil.toRgb(50, 255, 163), ColorUtil.toRgb(20, 20, 20));
        }

        if (c instanceof IntValueHolder) {
            IntValueHolder c1 = (IntValueHolder) c;

            if (menuOpen && handlesKey(c1.getAction())) {
                idleTimer.reset();
            }

            // The first handled key on a closed menu only opens it and returns, so that key does
            // not also move the selection.
            if (!menuOpen && handlesKey(c1.getAction())) {
                menuOpen = true;
                categoryOpen = false;
                menuSlide = 0;
                moduleSlide = -150;
                idleTimer.reset();
                return;
            }

            // Key codes: 200/208 move the selection, 205 opens, 203 goes back, 28 toggles
            if (!categoryOpen && menuOpen) {
                if (c1.getAction() == 208) {
                    // Adding 45 to the target turns the ring so the newly selected category
                    // reaches -180: at categoryIndex k the target is -180 + 45k and that item's
                    // draw angle is target minus 45k.
                    categoryTargetAngle += 45;
                    categoryIndex++;
                    if (categoryIndex > Category.values().length - 1) {
                        // Wrapping past the last category snaps the target back to -180, so the
                        // ring spins back the whole way.
                        categoryTargetAngle = -180;
                        categoryIndex = 0;
                    }
                }
                else if (c1.getAction() == 200) {
                    categoryTargetAngle -= 45;
                    categoryIndex--;
                    if (categoryIndex < 0) {
                        categoryIndex = Category.values().length - 1;
                        // Wrapping up from the first category points at the last one; with five
                        // categories the target becomes -180 + 4 * 45 = 0.
                        categoryTargetAngle = -180 + ((Category.values().length - 1) * 45);
                    }
                }
                else if (c1.getAction() == 205) {
                    categoryOpen = true;
                    moduleTargetAngle = -180;
                    // The angle is set directly along with its target so a newly opened entity
                    // ring appears without spinning in.
                    this.moduleAngle = -180;
                    moduleIndex = 0;
                    moduleSlide = 0;
                }
                else if (c1.getAction() == 203) {
                    menuOpen = false;
                    menuSlide = -150;
                    // subRingX is set directly rather than through moduleSlide, so the inner ring
                    // jumps off screen at once instead of easing out.
                    subRingX = -175;
                }
            }
            else if (categoryOpen && !settingsOpen && menuOpen && !editingValue) {
                if (c1.getAction() == 203) {
                    // The back key is handed to DelayedReset on its own thread; the checks below
                    // use the same key code, so none of them match.
                    new Thread(new DelayedReset(this)).start();
                }

                if (c1.getAction() == 208) {
                    moduleTargetAngle += 27;
                    moduleIndex++;
                    // Same wrap rule as categories, with a 27-degree step and the count taken from
                    // the current category's entities.
                    if (moduleIndex > getEntities(Category.values()[categoryIndex]).size() - 1) {
                        moduleTargetAngle = -180;
                        moduleIndex = 0;
                    }
                }
                else if (c1.getAction() == 200) {
                    moduleTargetAngle -= 27;
                    moduleIndex--;
                    if (moduleIndex < 0) {
                        moduleTargetAngle = -180 + ((getEntities(Category.values()[categoryIndex]).size() - 1) * 27);
                        moduleIndex = getEntities(Category.values()[categoryIndex]).size() - 1;
                    }
                }
                else if (c1.getAction() == 28) {
                    try {
                        ConfigurableEntity c2 = getEntities(Category.values()[categoryIndex]).get(moduleIndex);
                        // begin() is never called on this menu's own instance or on the registered
                        // NodeUtils module from here.
                        if (c2 != this && c2 != client.modules.findByClass(NodeUtils.class)) {
                            c2.begin();
                        }
                    } catch (Exception e) {
                        // A failed lookup or begin() call is logged with the list size and
                        // moduleIndex rather than passed on.
                        Log.logError(getEntities(Category.values()[categoryIndex]).size()
                                + StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC")
                                + moduleIndex
                                + StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
                    }
                }
                else if (c1.getAction() == 205) {
                    selectedEntity = getEntities(Category.values()[categoryIndex]).get(moduleIndex);
                    // getValues returns null for an entity without parameters, so such an entity
                    // gets begin() instead of an empty settings ring.
                    if (getValues(selectedEntity) != null) {
                        settingsOpen = true;
                        valueSlide = 0;
                        valueIndex = 0;
                        valueAngle = -180;
                        valueTargetAngle = -180;
                    } else if (selectedEntity != client.modules.findByClass(ColorRingAnimator.class)
                            && selectedEntity != client.modules.findByClass(NodeUtils.class)) {
                        selectedEntity.begin();
                    }
                }
            }
            else if (settingsOpen && !editingValue) {
                if (c1.getAction() == 203) {
                    // Backing out of the settings ring is handed to DelayedBack on its own thread.
                    new Thread(new DelayedBack(this)).start();
                }
                else if (c1.getAction() == 208) {
                    valueTargetAngle += 19;
                    valueIndex++;
                    if (valueIndex > getValues(selectedEntity).size() - 1) {
                        valueTargetAngle = -180;
                        valueIndex = 0;
                    }
                }
                else if (c1.getAction() == 200) {
                    valueTargetAngle -= 19;
                    valueIndex--;
                    if (valueIndex < 0) {
                        // Wrapping up from the first parameter selects the last; with four
                        // parameters the target becomes -180 + 3 * 19 = -123.
                        valueTargetAngle = -180 + ((getValues(selectedEntity).size() - 1) * 19);
                        valueIndex = getValues(selectedEntity).size() - 1;
                    }
                }
                else if (c1.getAction() == 205) {
                    Parameter c2 = getValues(selectedEntity).get(valueIndex);
                    // Numbers enter edit mode, Booleans are flipped and saved at once, and any
                    // other value type ignores the key.
                    if (c2.getValue() instanceof Number) {
                        editingValue = true;
                    } else if (c2.getValue().getClass().equals(Boolean.class)) {
                        c2.setValue(!(Boolean) c2.getValue());
                        ConfigurableEntity.exportValueRows();
                    }
                }
            }
            else if (editingValue) {
                if (c1.getAction() == 203) {
                    editingValue = false;
                } else if (c1.getAction() == 200) {
                    Parameter c2 = getValues(selectedEntity).get(valueIndex);
                    if (c2.getValue() instanceof Number) {
                        // The step is the parameter's scale, or 0.5 when the scale is 0; with
                        // value 3.0 and scale 0.5, key 200 proposes 3.5.
                        double lastDigit = (c2.getScale() != 0 ? c2.getScale() : 0.5d);
                        String newValue = Numbers.format(
                                (((Number) c2.getValue()).doubleValue() + lastDigit), 1) + StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
                        // The upper bound is only enforced when a scale is set; with scale 0 the
                        // value can grow without this check.
                        if ((Double.parseDouble(newValue) > c2.getThreshold() && c2.getScale() != 0)) {
                            return;
                        }
                        // The formatted text is parsed against the current value; a null result
                        // leaves the parameter unchanged and unsaved.
                        Object reassigned = ValueResolver.parse(newValue, c2.getValue());
                        if (reassigned != null) {
                            c2.setValue(reassigned);
                            ConfigurableEntity.exportValueRows();
                            return;
                        }
                    }
                } else if (c1.getAction() == 208) {
                    Parameter c2 = getValues(selectedEntity).get(valueIndex);
                    if (c2.getValue() instanceof Number) {
                        double lastDigit = (c2.getScale() != 0 ? c2.getScale() : 0.5d);
                        String newValue = Numbers.format(
                                (((Number) c2.getValue()).doubleValue() - lastDigit), 1) + StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
                        // Mirrors the increase branch: subtracts the step and refuses results
                        // below getMinValue, again only when a scale is set.
                        if ((Double.parseDouble(newValue) < c2.getMinValue() && c2.getScale() != 0)) {
                            return;
                        }
                        Object reassigned = ValueResolver.parse(newValue, c2.getValue());
                        if (reassigned != null) {
                            c2.setValue(reassigned);
                            ConfigurableEntity.exportValueRows();
                            return;
                        }
                    }
                }
            }
        }
    }


    /**
     * Lists the key codes the menu reacts to; any other code neither opens the menu nor resets the
     * idle timer.
     */
    private boolean handlesKey(int code) {
        switch (code) {
            case 28:
            case 208:
            case 200:
            case 205:
                return true;
            case 203:
                // only counts while the left code is not blocked
                return !leftBlocked;
        }
        return false;
    }

    /**
     * Builds a new list from the entity's map values on each call and returns null instead of an
     * empty list, so callers must check for null before using size().
     */
    private List<Parameter> getValues(ConfigurableEntity c) {
        List<Parameter> arr = new ArrayList<>();
        for (Parameter cv : c.getMap().values()) arr.add(cv);
        if (arr.isEmpty()) return null;
        return arr;
    }

    /**
     * Fades an item by its angle: with alph 0 the result is 255, and with alph 50 and ab 2.35 it
     * is |(1 - 50 * 2.35 / 2.5 * 0.01) * 255| = 135.
     */
    private int computeAlpha(int index, float ab) {

        float alph = MathUtil.clm((float) -180, index);

        // The first product is multiplied by 0, so only the (1 - t) * 255 term counts; the
        // constant is 0.01 as a float.
        int ra =  (int) Math.abs((alph * ab / 2.5 * 0.009999999776482582f) * 0 + (1 - (alph * ab / 2.5 * 0.009999999776482582f)) * 255) ;

        // Once alph passes 90 the alpha is fixed at 20 instead of following the formula.
        if (alph > 90) {

            ra = 20;

        }
        return ra;
    }

    /**
     * Scans every module for ones in the given category and returns null when none match.
     */
    private List<ConfigurableEntity> getEntities(Category c) {
        List<ConfigurableEntity> ents = new ArrayList<>();
        for (ConfigurableEntity con : (ConfigurableEntity[]) client.modules.getArray()) {
            if (con.getCategory() == c) {
                ents.add(con);
            }
        }
        if (ents.isEmpty()) return null;
        // Sorting here keeps drawing order and moduleIndex lookups in the same order, since both
        // call this method.
        ents.sort(new KeyComparator(this));
        return ents;
    }
}
