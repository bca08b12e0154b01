/*
 * Draws a player list overlay. render sorts the connection's player entries with NAME_ORDERING,
 * measures name and score widths, keeps at most 80 entries and lays them out column by column with
 * at most 20 rows each. Wrapped text from owner is drawn above the grid and text from result below
 * it, on a shaded background. Each cell gets an optional skin head, the name, a score through
 * drawText and a latency icon through renderLine. setActive stamps a timestamp each time the
 * overlay turns on, and drawText compares it with each entry's render visibility id to keep heart
 * animation state, stored on the entries, within one showing.
 */
package unnamed;

import com.google.common.collect.Ordering;

import java.util.List;

public class HoverTextPanel extends GuiDrawUtils
{
    /**
     * Shared comparator that render uses to sort the connection's entries before layout.
     */
    public static final Ordering NAME_ORDERING = Ordering.from(new NameComparator2(null));
    private final AppBootstrap builder;
    private final IngameOverlay screen;
    /**
     * Source of the footer text; while null, no footer is drawn.
     */
    private ElementCollection result;
    /**
     * Source of the header text; while null, no header is drawn.
     */
    private ElementCollection owner;
    /**
     * System time when the overlay last went from inactive to active. drawText uses it as an id
     * for the current showing.
     */
    private long timestamp;
    private boolean active;
    private static final String ID = "CL_00001943";
    
    public HoverTextPanel(AppBootstrap builder, IngameOverlay screen)
    {
        this.builder = builder;
        this.screen = screen;
    }
    
    public String describe(PlayerListEntry item)
    {
        // Uses the team's title when the entry has a team, otherwise the display format affixed to
        // the profile name.
        return item.getTeam() != null ? item.getTeam().getTitle() : StyledText.affix(item.getDisplayFormat(), item.getGameProfile().getName());
    }
    
    public void setActive(boolean active)
    {
        // Only a false-to-true change renews the timestamp, so calling setActive(true) every frame
        // keeps one showing id and does not reset heart state.
        if (active && !this.active)
        {
            this.timestamp = AppBootstrap.getSystemTime();
        }
        
        this.active = active;
    }
    
    public void render(int width, NameIndex scoreboard, LabelledOptions objective)
    {
        /* (excluded yet: no ScreenMode module)
        if (Config.getInstance().isEnabled(ScreenMode.class) && ScreenMode.hideOverlay)
        {
            return;
        }
        */
        
        ArrayVisitor connection = this.builder.getNetHandler();
        List players = NAME_ORDERING.sortedCopy(connection.getPlayerInfoMap());
        int nameWidth = 0;
        int scoreWidth = 0;
        
        for (PlayerListEntry info : (List<PlayerListEntry>) players)
        {
            nameWidth = Math.max(nameWidth, this.builder.fontRenderer.getStringWidth(this.describe(info)));
            
            // Heart objectives add nothing to scoreWidth because they use a fixed 90 pixel column
            // instead.
            if (objective != null && objective.getCategory() != ObjectiveRenderType.HEARTS)
            {
                scoreWidth = Math.max(scoreWidth, this.builder.fontRenderer.getStringWidth(StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC") + scoreboard.getOrCreateEntry(info.getGameProfile().getName(), objective).getCount()));
            }
        }
        
        // Entries past the 80th are never drawn.
        List visible = players.subList(0, Math.min(players.size(), 80));
        int count = visible.size();
        int rows = count;
        // With 45 entries: 2 columns give 23 rows, 3 columns give 15 rows, so the grid is 3
        // columns of up to 15 rows.
        int columns = 1;
        
        // add columns until no column holds more than 20 rows
        for (; rows > 20; rows = (count + columns - 1) / columns)
        {
            ++columns;
        }
        
        // Heads are shown when either of the two checks is true, and hidden only when both are
        // false.
        boolean showHeads = !this.builder.refreshSyncState() && !this.builder.connection.isEncrypted() ? false : true;
        int scoreColumn;
        
        if (objective != null)
        {
            if (objective.getCategory() == ObjectiveRenderType.HEARTS)
            {
                scoreColumn = 90;
            }
            else
            {
                scoreColumn = scoreWidth;
            }
        }
        else
        {
            scoreColumn = 0;
        }
        
        // Each column wants room for a head (9), the widest name, the score column and 13 pixels
        // of padding; the total is capped at width - 50 and then split evenly. Example: 3 columns
        // of 9 + 60 + 20 + 13 = 102 on a 300 pixel screen gives min(306, 250) / 3 = 83.
        int columnWidth = Math.min(columns * ((showHeads ? 9 : 0) + nameWidth + scoreColumn + 13), width - 50) / columns;
        // Centers the grid, counting the 5 pixel gap between neighbouring columns.
        int left = width / 2 - (columnWidth * columns + (columns - 1) * 5) / 2;
        int y = 10;
        // Starts as the grid's width and grows to the widest header or footer line, so one
        // background width covers all three parts.
        int boxWidth = columnWidth * columns + (columns - 1) * 5;
        List headerLines = null;
        List footerLines = null;
        
        if (this.owner != null)
        {
            headerLines = this.builder.fontRenderer.wrapText(this.owner.getTitle(), width - 50);
            
            for (String line : (List<String>) headerLines)
            {
                boxWidth = Math.max(boxWidth, this.builder.fontRenderer.getStringWidth(line));
            }
        }
        
        if (this.result != null)
        {
            footerLines = this.builder.fontRenderer.wrapText(this.result.getTitle(), width - 50);
            
            for (String line : (List<String>) footerLines)
            {
                boxWidth = Math.max(boxWidth, this.builder.fontRenderer.getStringWidth(line));
            }
        }
        
        if (headerLines != null)
        {
            // Integer.MIN_VALUE read as ARGB is 0x80000000, black at half alpha.
            drawRect(width / 2 - boxWidth / 2 - 1, y - 1, width / 2 + boxWidth / 2 + 1, y + headerLines.size() * this.builder.fontRenderer.lineHeight, Integer.MIN_VALUE);
            
            for (String line : (List<String>) headerLines)
            {
                int lineWidth = this.builder.fontRenderer.getStringWidth(line);
                this.builder.fontRenderer.drawStringWithShadow(line, width / 2 - lineWidth / 2, y, -1);
                y += this.builder.fontRenderer.lineHeight;
            }
            
            // One pixel gap between the header and the grid.
            y++;
        }
        
        drawRect(width / 2 - boxWidth / 2 - 1, y - 1, width / 2 + boxWidth / 2 + 1, y + rows * 9, Integer.MIN_VALUE);
        
        for (int index = 0; index < count; ++index)
        {
            // Fills column by column: with 15 rows, index 17 lands in column 1, row 2.
            int column = index / rows;
            int row = index % rows;
            int x = left + column * columnWidth + column * 5;
            int rowY = y + row * 9;
            // 553648127 is 0x20FFFFFF, a faint translucent white behind each cell.
            drawRect(x, rowY, x + columnWidth, rowY + 8, 553648127);
            GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
            GlState.enableAlpha();
            GlState.enableBlend();
            // Standard OpenGL blending: source alpha over one minus source alpha for color, and
            // one and zero for alpha.
            GlState.tryBlendFuncSeparate(770, 771, 1, 0);
            
            if (index < visible.size())
            {
                PlayerListEntry info = (PlayerListEntry) visible.get(index);
                String name = this.describe(info);
                
                if (showHeads)
                {
                    this.builder.getTextureManager().bindTexture(info.getLocationSkin());
                    drawScaledSpriteRegion(x, rowY, 8.0F, 8.0F, 8, 8, 8, 8, 64.0F, 64.0F);
                    PlayerWithSkin player = this.builder.world.getPlayerByUuid(info.getGameProfile().getId());
                    
                    // The second layer is drawn only when the player is present in the loaded
                    // world and shows the HAT skin part.
                    if (player != null && player.isPartShown(SkinPart.HAT))
                    {
                        drawScaledSpriteRegion(x, rowY, 40.0F, 8.0F, 8, 8, 8, 8, 64.0F, 64.0F);
                    }
                    
                    // Moves the name right past the 8 pixel head and a 1 pixel gap.
                    x += 9;
                }
                
                if (info.getGameType() == GameType.SPECTATOR)
                {
                    String styled = Messages2.GRAY + name;
                    // -1862270977 is 0x90FFFFFF, white at reduced alpha, on top of the gray
                    // prefix.
                    this.builder.fontRenderer.drawStringWithShadow(styled, x, rowY, -1862270977);
                }
                else
                {
                    this.builder.fontRenderer.drawStringWithShadow(name, x, rowY, -1);
                }
                
                // Entries with game type SPECTATOR are drawn muted and get no score.
                if (objective != null && info.getGameType() != GameType.SPECTATOR)
                {
                    // Scores start just past the widest name, so every score in a column lines up.
                    int scoreLeft = x + nameWidth + 1;
                    int scoreRight = scoreLeft + scoreColumn;
                    
                    // Scores are skipped when the score column is 5 pixels or narrower, for
                    // example when no entry produced a measurable score width.
                    if (scoreRight - scoreLeft > 5)
                    {
                        this.drawText(objective, rowY, info.getGameProfile().getName(), scoreLeft, scoreRight, info);
                    }
                }
                
                // Passes the cell's left edge without the head shift, so the icon is placed from
                // the cell's right edge.
                this.renderLine(columnWidth, x - (showHeads ? 9 : 0), rowY, info);
            }
        }
        
        if (footerLines != null)
        {
            // The footer starts one pixel below the last grid row.
            int footerY = y + (rows * 9 + 1);
            drawRect(width / 2 - boxWidth / 2 - 1, footerY - 1, width / 2 + boxWidth / 2 + 1, footerY + footerLines.size() * this.builder.fontRenderer.lineHeight, Integer.MIN_VALUE);
            
            for (String line : (List<String>) footerLines)
            {
                int lineWidth = this.builder.fontRenderer.getStringWidth(line);
                this.builder.fontRenderer.drawStringWithShadow(line, width / 2 - lineWidth / 2, footerY, -1);
                footerY += this.builder.fontRenderer.lineHeight;
            }
        }
    }
    
    /**
     * Chooses a latency bucket and draws its 10x8 icon at the right end of the cell. Negative
     * latency picks row 5; otherwise the thresholds 150, 300, 600 and 1000 pick rows 0 to 4.
     * Example: 420 ms gives level 2, texture v = 176 + 16 = 192. zLevel is raised by 100 around
     * the draw so the icon sits above the cell, then restored.
     */
    protected void renderLine(int width, int x, int y, PlayerListEntry info)
    {
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        this.builder.getTextureManager().bindTexture(thirdResource);
        int iconColumn = 0;
        int iconOffset = 0;
        int level;
        
        if (info.getLatency() < 0)
        {
            level = 5;
        }
        else if (info.getLatency() < 150)
        {
            level = 0;
        }
        else if (info.getLatency() < 300)
        {
            level = 1;
        }
        else if (info.getLatency() < 600)
        {
            level = 2;
        }
        else if (info.getLatency() < 1000)
        {
            level = 3;
        }
        else
        {
            level = 4;
        }
        
        this.zLevel += 100.0F;
        drawTexturedModalRect(x + width - 11, y, 0 + iconColumn * 10, 176 + level * 8, 10, 8);
        this.zLevel -= 100.0F;
    }
    
    private void drawText(LabelledOptions objective, int y, String name, int left, int right, PlayerListEntry info)
    {
        // Reads the score from the objective's own index, not from the scoreboard given to render.
        int points = objective.getIndex().getOrCreateEntry(name, objective).getCount();
        
        if (objective.getCategory() == ObjectiveRenderType.HEARTS)
        {
            this.builder.getTextureManager().bindTexture(thirdResource);
            
            // Health changes are compared only if the entry was last drawn in this same showing. A
            // loss blinks for 20 ticks and a gain for 10.
            if (this.timestamp == info.getRenderVisibilityId())
            {
                if (points < info.getLastHealth())
                {
                    info.setLastHealthTime(AppBootstrap.getSystemTime());
                    info.setHealthBlinkTime((long) (this.screen.getTicks() + 20));
                }
                else if (points > info.getLastHealth())
                {
                    info.setLastHealthTime(AppBootstrap.getSystemTime());
                    info.setHealthBlinkTime((long) (this.screen.getTicks() + 10));
                }
            }
            
            // After 1000 ms with no change, or on a new showing, the displayed health catches up
            // to the current value. Until then it holds the earlier value, so a drop stays visible
            // briefly.
            if (AppBootstrap.getSystemTime() - info.getLastHealthTime() > 1000L || this.timestamp != info.getRenderVisibilityId())
            {
                info.setLastHealth(points);
                info.setDisplayHealth(points);
                info.setLastHealthTime(AppBootstrap.getSystemTime());
            }
            
            info.setRenderVisibilityId(this.timestamp);
            info.setLastHealth(points);
            // Two points per heart, at least 10 slots. Example: 8 points with displayed health 12
            // gives 6 hearts out of 10 slots.
            int hearts = MathUtil.ceil(Math.max(points, info.getDisplayHealth()) / 2.0F);
            int max = Math.max(MathUtil.ceil(points / 2), Math.max(MathUtil.ceil(info.getDisplayHealth() / 2), 10));
            // blinks while the blink time lies ahead, switching every 3 ticks
            boolean blink = info.getHealthBlinkTime() > this.screen.getTicks()
                    && (info.getHealthBlinkTime() - this.screen.getTicks()) / 3L % 2L == 1L;
            
            if (hearts > 0)
            {
                // Spacing is the space left after 4 pixels, divided by the slot count, capped at
                // 9; at 3 pixels or less the score is shown as text instead.
                float spacing = Math.min((float) (right - left - 4) / max, 9.0F);
                
                if (spacing > 3.0F)
                {
                    for (int i = hearts; i < max; ++i)
                    {
                        drawSprite(left + i * spacing, y, blink ? 25 : 16, 0, 9, 9);
                    }
                    
                    for (int i = 0; i < hearts; ++i)
                    {
                        drawSprite(left + i * spacing, y, blink ? 25 : 16, 0, 9, 9);
                        
                        if (blink)
                        {
                            if (i * 2 + 1 < info.getDisplayHealth())
                            {
                                drawSprite(left + i * spacing, y, 70, 0, 9, 9);
                            }
                            
                            if (i * 2 + 1 == info.getDisplayHealth())
                            {
                                drawSprite(left + i * spacing, y, 79, 0, 9, 9);
                            }
                        }
                        
                        // Heart i is full when i * 2 + 1 < points and half when equal. With 7
                        // points, hearts 0 to 2 are full and heart 3 is half. Hearts past the
                        // tenth use a different sprite column.
                        if (i * 2 + 1 < points)
                        {
                            drawSprite(left + i * spacing, y, i >= 10 ? 160 : 52, 0, 9, 9);
                        }
                        
                        if (i * 2 + 1 == points)
                        {
                            drawSprite(left + i * spacing, y, i >= 10 ? 169 : 61, 0, 9, 9);
                        }
                    }
                }
                else
                {
                    // Shifts from red toward green as points approach 20. Example: 10 points gives
                    // 0.5, so red and green are both 127.
                    float health = MathUtil.clamp(points / 20.0F, 0.0F, 1.0F);
                    int color = (int) ((1.0F - health) * 255.0F) << 16 | (int) (health * 255.0F) << 8;
                    String text = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") + points / 2.0F;
                    
                    // The suffix is added only if the longer text still fits between left and
                    // right.
                    if (right - this.builder.fontRenderer.getStringWidth(text + StringDecoder.decode("MjM5YmU0Y2NmZjc0MmVmNzhkM2FjM2EwNTkxMWMyY2IwSOSC")) >= left)
                    {
                        text = text + StringDecoder.decode("MjM5YmU0Y2NmZjc0MmVmNzhkM2FjM2EwNTkxMWMyY2IwSOSC");
                    }
                    
                    this.builder.fontRenderer.drawStringWithShadow(text, (right + left) / 2 - this.builder.fontRenderer.getStringWidth(text) / 2, y, color);
                }
            }
        }
        else
        {
            String text = Messages2.YELLOW + StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") + points;
            // Right-aligned to the score column's right edge.
            this.builder.fontRenderer.drawStringWithShadow(text, right - this.builder.fontRenderer.getStringWidth(text), y, 16777215);
        }
    }
    
    /**
     * Stored until replaced; passing null removes the footer.
     */
    public void setListener(ElementCollection result)
    {
        this.result = result;
    }
    
    /**
     * Stored until replaced; passing null removes the header.
     */
    public void setOwner(ElementCollection owner)
    {
        this.owner = owner;
    }
}
