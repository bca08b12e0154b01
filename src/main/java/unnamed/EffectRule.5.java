package unnamed;

public class EffectRule extends ConfigurableEntity {

    /**
     * Draws one line per nonzero effect level of the stack, grouped by the item's type. Text is
     * placed at x * 2, and lines stack downward from lineY.
     */
    private void renderLines(ItemStack stack,
                             int x, int y) {
        // The first line starts 24 px above y, and each line that is drawn adds 8 px. For example,
        // y = 100 with three nonzero levels draws at 76, 84 and 92.
        int lineY = y - 24;

        // Once the tag holds six or more entries, only this single line is drawn and every
        // per-type block below is skipped. It uses a different color value from all the other
        // lines.
        if (stack.getTag() != null && stack.getTag().getSize() >= 6) {
            renderer.font.drawString(Localizer.translate("MTg3ZTVmM2M4NTA5NmUyYmYwYWJmNGY1ZTlkMzA4NmU5MDAwNzAyMDFjMmVmSOSC"), x * 2, lineY, 0xFF0000);
            return;
        }


        if (stack.getItem() instanceof ColorTintedTile) {
            int effectCount1 = EffectHelper.getEffectLevel(EffectRegistry.TILE_FIRST.value, stack);
            int effectCount2 = EffectHelper.getEffectLevel(EffectRegistry.TILE_SECOND.value, stack);
            int effectCount3 = EffectHelper.getEffectLevel(EffectRegistry.TILE_THIRD.value, stack);
            int effectCount4 = EffectHelper.getEffectLevel(EffectRegistry.TILE_FOURTH.value, stack);
            int effectCount5 = EffectHelper.getEffectLevel(EffectRegistry.TILE_FIFTH.value, stack);
            // COMMON_EFFECT is also read in the other type blocks, so it is listed for every item
            // type.
            int effectCount6 = EffectHelper.getEffectLevel(EffectRegistry.COMMON_EFFECT.value, stack);

            // 检查是否有特殊效果
            if (effectCount1 > 0) {
                renderer.font.drawString(Localizer.translate("ZWY2NDdhMjZmYTIxZjUwYzdhMmNmNWYxZGIwOTJjYWYxSOSC") + effectCount1, x * 2, lineY, 0xFFEFEFEF);
                lineY += 8;
            }
            if (effectCount2 > 0) {
                renderer.font.drawString(Localizer.translate("NmQ0N2U5YTBlNDQ5MjU3YjE3NjdhYzFiNjRmOWJlNzk5ZGU3MDQ3MzEySOSC") + effectCount2, x * 2, lineY, 0xFFEFEFEF);
                lineY += 8;
            }
            if (effectCount3 > 0) {
                renderer.font.drawString(Localizer.translate("OGRlZDRkZjliMGE1YjlmNDJjNjM4NjEyMTliYWI4YWNkZTQzMWYwMTA5SOSC") + effectCount3, x * 2, lineY, 0xFFEFEFEF);
                lineY += 8;
            }
            if (effectCount4 > 0) {
                renderer.font.drawString(Localizer.translate("Y2FmMTBlYjBiODQ0MDFjMzc4MmJlNGUyZmRiYjNiM2IzSOSC") + effectCount4, x * 2, lineY, 0xFFEFEFEF);
                lineY += 8;
            }
            if (effectCount5 > 0) {
                renderer.font.drawString(Localizer.translate("ZmUzMDU0NWJiOTlmOGRlZTljOWZmNjIwZWZmODA4YTQ5ZmM2YTViZTljSOSC") + effectCount5, x * 2, lineY, 0xFFEFEFEF);
                lineY += 8;
            }
            if (effectCount6 > 0) {
                renderer.font.drawString(Localizer.translate("NTI0NzUwZTg0ZGE3M2U0MzRmYWYwNmUzNzFlODY0YTdjODdiNzI1MTVjSOSC") + effectCount6, x * 2, lineY, 0xFFEFEFEF);
                lineY += 8;
            }

        }

        // These checks are separate ifs, not else-ifs. An item matching several types draws every
        // matching block, and lineY keeps growing across them.
        if (stack.getItem() instanceof DurationEffect) {
            int effectCount1 = EffectHelper.getEffectLevel(EffectRegistry.DURATION_FIRST.value, stack);
            int effectCount2 = EffectHelper.getEffectLevel(EffectRegistry.DURATION_SECOND.value, stack);
            int effectCount3 = EffectHelper.getEffectLevel(EffectRegistry.DURATION_THIRD.value, stack);
            int effectCount4 = EffectHelper.getEffectLevel(EffectRegistry.COMMON_EFFECT.value, stack);



            // 检查是否有特殊效果
            if (effectCount1 > 0) {
                renderer.font.drawString(Localizer.translate("Mjg5ZmEwYmQ5MTdjYTNmNmNkYzlkZjRhYjBlZWVlZTA3YjliNGJiOTQ5NWRlSOSC") + effectCount1, x * 2, lineY, 0xFFEFEFEF);
                lineY += 8;
            }
            if (effectCount2 > 0) {
                renderer.font.drawString(Localizer.translate("ODQ5ZGMyYTAwZGJlNDJmMTI2YzY0Y2VjYzFjMmViNDViYzZhSOSC") + effectCount2, x * 2, lineY, 0xFFEFEFEF);
                lineY += 8;
            }
            if (effectCount3 > 0) {
                renderer.font.drawString(Localizer.translate("ODI3MTcwZmRlM2YyMGEwZTU2NjJjNzU5YWQ2OThiNDZjMzYwNDc2MDgxSOSC") + effectCount3, x * 2, lineY, 0xFFEFEFEF);
                lineY += 8;
            }
            if (effectCount4 > 0) {
                renderer.font.drawString(Localizer.translate("NTI0NzUwZTg0ZGE3M2U0MzRmYWYwNmUzNzFlODY0YTdjODdiNzI1MTVjSOSC") + effectCount4, x * 2, lineY, 0xFFEFEFEF);
                lineY += 8;
            }


        }

        if (stack.getItem() instanceof ToolWeapon) {
            int effectCount1 = EffectHelper.getEffectLevel(EffectRegistry.WEAPON_FIRST.value, stack);
            int effectCount2 = EffectHelper.getEffectLevel(EffectRegistry.WEAPON_SECOND.value, stack);
            int effectCount3 = EffectHelper.getEffectLevel(EffectRegistry.WEAPON_THIRD.value, stack);
            int effectCount4 = EffectHelper.getEffectLevel(EffectRegistry.COMMON_EFFECT.value, stack);
            // 检查是否有特殊效果
            if (effectCount1 > 0) {
                renderer.font.drawString(Localizer.translate("NjJiOGJiNGRmMTI5ZmE0ODczMjQ5ODRhMzNkNjFlMzFmZjdlZTNiYmExOTg2SOSC") + effectCount1, x * 2, lineY, 0xFFEFEFEF);
                lineY += 8;
            }
            if (effectCount2 > 0) {
                renderer.font.drawString(Localizer.translate("NzViMjhlOGYwMmMwZmRhZTA0YjI2NDgwOGNhZjZlMzY2MTI3NDI2SOSC") + effectCount2, x * 2, lineY, 0xFFEFEFEF);
                lineY += 8;
            }
            if (effectCount3 > 0) {
                renderer.font.drawString(Localizer.translate("ODI3MTcwZmRlM2YyMGEwZTU2NjJjNzU5YWQ2OThiNDZjMzYwNDc2MDgxSOSC") + effectCount3, x * 2, lineY, 0xFFEFEFEF);
                lineY += 8;
            }
            if (effectCount4 > 0) {
                renderer.font.drawString(Localizer.translate("ZmRkYTBlNjMyZTc5ZmE4Y2IxYjNkZTVhYjZiMjA2ZDQ1ZThkMWU0YzcwSOSC") + effectCount4, x * 2, lineY, 0xFFEFEFEF);
            }
        }
        if (stack.getItem() instanceof ToolItem) {
            // The common effect is read first here but drawn after the three tool effects.
            int effectCount1 = EffectHelper.getEffectLevel(EffectRegistry.COMMON_EFFECT.value, stack);
            int effectCount2 = EffectHelper.getEffectLevel(EffectRegistry.TOOL_FIRST.value, stack);
            int effectCount3 = EffectHelper.getEffectLevel(EffectRegistry.TOOL_SECOND.value, stack);
            int effectCount4 = EffectHelper.getEffectLevel(EffectRegistry.TOOL_THIRD.value, stack);
            if (effectCount2 > 0) {
                renderer.font.drawString(Localizer.translate("MGYxYjVlMjNmZDYzMTFkMTZmNzBmOWI2NzkxYmQyMTMwSOSC") + effectCount2, x * 2, lineY, 0xFFEFEFEF);
                lineY += 8;
            }
            if (effectCount3 > 0) {
                renderer.font.drawString(Localizer.translate("NmI2YjM0NTI5MzdlMzFjMDE4ZDFlMTJjNzI3NzBlNzAxYzIxSOSC") + effectCount3, x * 2, lineY, 0xFFEFEFEF);
                lineY += 8;
            }

            if (effectCount4 > 0) {
                renderer.font.drawString(Localizer.translate("YWQxOWExMWE3YTg3M2ExY2QyNjFlMjlmYzQyMmU4YTk0YjFkZjRhNmUwSOSC") + effectCount4, x * 2, lineY, 0xFFEFEFEF);
                lineY += 8;
            }
            if (effectCount1 > 0) {
                renderer.font.drawString(Localizer.translate("ZmRkYTBlNjMyZTc5ZmE4Y2IxYjNkZTVhYjZiMjA2ZDQ1ZThkMWU0YzcwSOSC") + effectCount1, x * 2, lineY, 0xFFEFEFEF);
            }
        }
        // This line is drawn at whatever lineY the blocks above left. It reuses the key from the
        // early-return line.
        if (stack.getItem() == MagicAPI.SPECIAL_ITEM && stack.getNbtFlag()) {
            renderer.font.drawString(Localizer.translate("MTg3ZTVmM2M4NTA5NmUyYmYwYWJmNGY1ZTlkMzA4NmU5MDAwNzAyMDFjMmVmSOSC"), x * 2, lineY, 0xFFEFEFEF);
        }
    }

}
