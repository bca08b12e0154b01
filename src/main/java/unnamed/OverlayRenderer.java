/*
 * Draws item models from an ObjectCache of baked quads, either with a pose transform or into a GUI
 * slot, and draws a slot's count text and damage bar. The constructor fills the cache by walking
 * EntryRegistry5.resolver, and bind empties it when models are baked again. A draw goes through
 * applyTransition or renderItemIntoGui, which set texture, blend and matrix state, then
 * renderWithTransform, which passes the query to renderLayers; that writes every face's quad list
 * and then the unsided list into one buffer through renderQuadList and renderQuad before a single
 * draw. Enchanted stacks get a second blended pass from applyDefaultState that redraws the same
 * quads in one fixed colour under moving texture transforms. zLevel is state shared across GUI
 * draws: renderItem raises it by 50 for one draw and drawHighlight adds it to the depth offset.
 */
package unnamed;

import java.util.List;

public class OverlayRenderer implements Renderable2 {
    /**
     * Texture bound by applyDefaultState for the enchant passes.
     */
    private static final ResourceKey KEY = new ResourceKey(StringDecoder.decode("NTUyNTBiNDIwOTliNmE0YjVjODU5YjlkZjI0ZTk1MmIyNmZmYzg4NTEySOSC"));
    private boolean enabled = true;
    public float zLevel;
    /**
     * Built over the NodeStore given to the constructor; locations are filed into it by addEntry,
     * stacks are looked up in it, and bind clears it.
     */
    private final ObjectCache cache;
    private final TextureManager textureManager;
    public static float defaultWidth = 0.0f;
    public static float defaultHeight = 0.0f;
    public static float minX = 0.0f;
    public static float minY = 0.0f;
    public static float maxX = 0.0f;
    public static float maxY = 0.0f;
    public static float offsetX = 0.0f;
    public static float offsetY = 0.0f;
    public static float padding = 0.0f;
    private static final String debugId = "CL_00001003";

    public OverlayRenderer(TextureManager textureManager, NodeStore nodeStore) {
        this.textureManager = textureManager;

        // The cache must exist before initialize runs, since initialize files every registered
        // item into it.
        this.cache = new ObjectCache(nodeStore);
        this.initialize();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public ObjectCache getDelegate() {
        return this.cache;
    }

    protected void addEntry(final EntryRegistry5 entryRegistry5, final int variant, final String path) {
        // The second part of the location is the same fixed string on every call; only the path
        // and variant differ between entries.
        this.cache.put(entryRegistry5, variant, new VariantLocation(path, StringDecoder.decode("YmEyOTUyNDJlNjYzOWUzMjEzNmQxYjU2OWYxYzQxOWNkOWNhZWU5Y2QySOSC")));
    }

    protected void addEntryFrom(final Box block, final int n, final String s) {
        // The block is resolved to its entry through EntryRegistry5.getByKey before filing.
        this.addEntry(EntryRegistry5.getByKey(block), n, s);
    }

    private void addFirstEntry(final Box block, final String s) {
        this.addEntryFrom(block, 0, s);
    }

    private void addFirstEntryDirect(final EntryRegistry5 entryRegistry5, final String s) {
        this.addEntry(entryRegistry5, 0, s);
    }

    private void appendEntry(final ByteDoubleMapQuery byteDoubleMapQuery, final ItemStack itemStack) {
        // A colour of -1 lets each quad keep its own colour unless the stack tints it, as decided
        // in renderQuadList.
        this.renderLayers(byteDoubleMapQuery, -1, itemStack);
    }

    private void insertEntryAt(final ByteDoubleMapQuery byteDoubleMapQuery, final int n) {
        // Forces one colour on every quad and passes no stack, so no tinting can apply.
        this.renderLayers(byteDoubleMapQuery, n, (ItemStack) null);
    }



   /**
    * Writes all quads of the query into one buffer: resetState first so nothing from an earlier
    * use remains, then one list per Direction in declaration order, then the unsided list from
    * getItems, and a single draw at the end.
    */
   private void renderLayers(
           ByteDoubleMapQuery mapQuery, int index, ItemStack sample) {
      IdRegistry registry = IdRegistry.getInstance();
      VertexBufferWriter writer = registry.getBuffer();
      writer.resetState();
      Direction[] dirs = Direction.values();
      for (Direction dir : dirs) {
         renderQuadList(writer, mapQuery.filter(dir), index, sample);
      }
      renderQuadList(writer, mapQuery.getItems(), index, sample);
      registry.draw();
   }

   public void renderWithTransform(ItemStack holder, ByteDoubleMapQuery mapQuery) {
      GlState.pushMatrix();
      // Translating by 0.5 and later by -0.5 cancels out, so the model keeps its own coordinates;
      // in the ready branch the half-turn about y sits between them and so turns the model about
      // its centre, not its corner.
      GlState.translate(0.5F, 0.5F, 0.5F);
      if (mapQuery.isReady()) {
         GlState.rotate(180.0F, 0.0F, 1.0F, 0.0F);
         GlState.translate(-0.5F, -0.5F, -0.5F);
         GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
         RenderState.enableRescaleNormal();
         // ItemRenderers.INSTANCE.render(holder); (excluded yet: no built-in item renderers; SectionLayout models are never ready)
      } else {
         GlState.translate(-0.5F, -0.5F, -0.5F);
         appendEntry(mapQuery, holder);
         // The enchant pass runs after the normal pass, so it blends over quads already drawn.
         if (holder.isEnchanted()) {
            applyDefaultState(mapQuery);
         }
      }

      GlState.popMatrix();
   }

    /**
     * Example: with baseColor -1 and a stack, a quad with index 1 takes getColor(stack, 1) with
     * alpha forced to 0xFF, and a quad without an index keeps -1; with baseColor -8372020 no quad
     * is tinted and all take that colour.
     */
    private void renderQuadList(VertexBufferWriter builder, List text, int baseColor, ItemStack hintStack) {
        // Without an explicit colour, tinted entries take their colour from the hint stack
        boolean needsColorChange = baseColor == -1 && hintStack != null;

        for (IndexedValue line : (List<IndexedValue>) text) {
            int color = baseColor;

            if (needsColorChange && line.hasIndex()) {
                int load = hintStack.getItem().getColor(hintStack, line.getIndex());

                // When the anaglyph setting is on, the tint is converted as a one-pixel array
                // through TextureUtil.convertPixels before alpha is forced.
                if (AppBootstrap.getInstance().settings.anaglyph) {
                    load = TextureUtil.convertPixels(new int[] {load})[0];
                }

                color = load | 0xFF000000;
            }

            renderQuad(builder, line, color);
        }
    }


    private void applyDefaultState(ByteDoubleMapQuery defaultState) {
        // Depth, blend, matrix mode and the bound texture are changed for the overlay; the closing
        // lines set fixed values back rather than those in place before, ending with the atlas
        // bound again.
        RenderState.depthMask(false);
        RenderState.depthFunc(514);
        RenderState.enableBlend();
        RenderState.blendFunc(768, 1);
        textureManager.bindTexture(KEY);
        RenderState.matrixMode(5890);
        RenderState.pushMatrix();
        RenderState.scale(8.0F, 8.0F, 8.0F);
        // the overlay texture scrolls with time, in two passes at different speeds and angles
        RenderState.translate(AppBootstrap.getSystemTime() % 3000L / 3000.0F / 8.0F, 0.0F, 0.0F);
        RenderState.rotate(-50.0F, 0.0F, 0.0F, 1.0F);
        insertEntryAt(defaultState, -8372020);
        RenderState.popMatrix();
        // Each pass pushes and pops its own matrix, so the scale, shift and turn of the first pass
        // don't carry into the second.
        RenderState.pushMatrix();
        RenderState.scale(8.0F, 8.0F, 8.0F);
        // Example: at system time 6000 the first pass shifts by 0 (6000 % 3000 = 0) and this one
        // by -(1127 / 4873) / 8, about -0.029; the two periods differ, so the pair of shifts does
        // not repeat every 3000.
        RenderState.translate(-(AppBootstrap.getSystemTime() % 4873L / 4873.0F / 8.0F), 0.0F, 0.0F);
        RenderState.rotate(10.0F, 0.0F, 0.0F, 1.0F);
        insertEntryAt(defaultState, -8372020);
        RenderState.popMatrix();
        RenderState.matrixMode(5888);
        RenderState.blendFunc(770, 771);
        RenderState.enableLighting();
        RenderState.depthFunc(515);
        RenderState.depthMask(true);
        textureManager.bindTexture(TextureAtlas.location);
    }

    /** Draws stack as worn by entity in the given view (a block on the head: SkullHeadLayer). */
    public void renderSkull(ParticleEmitter entity, ItemStack stack, ArmPose pose) {
        // Looks the stack up in the cache and draws it with the pose's view transform.
        this.applyTransition(stack, this.cache.lookup(stack), pose);
    }

    public void renderStack(ItemStack stack) {
        // ArmPose.NONE matches no case of the switch in applyTransition, so no view transform is
        // applied.
        this.applyTransition(stack, this.cache.lookup(stack), ArmPose.NONE);
    }

    protected void applyTransition(ItemStack stack, ByteDoubleMapQuery query, ArmPose pose) {
        // The atlas texture's params are changed for the draw and restored at the end; the matrix
        // push and pop keep the view transform out of the caller's matrix.
        textureManager.bindTexture(TextureAtlas.location);
        textureManager.getTexture(TextureAtlas.location).updateTextureParams(false, false);

        RenderState.enableRescaleNormal();

        RenderState.alphaFunc(516, 0.1F);
        RenderState.enableBlend();

        RenderState.blendFuncSeparate(770, 771, 1, 0);

        RenderState.pushMatrix();

        // apply the transform that belongs to the requested view
        switch (pose) {
            // Each pose picks one of the four transforms in the query's result; any other pose
            // leaves the matrix unchanged.
            case BLOCK:
                this.applyViewTransform(query.getResult().first);
                break;
            case BLUFF:
                this.applyViewTransform(query.getResult().second);
                break;
            case PAIRED:
                this.applyViewTransform(query.getResult().third);
                break;
            case FLIPPED:
                this.applyViewTransform(query.getResult().fourth);
                break;
            default:
                break;
        }

        this.renderWithTransform(stack, query);

        RenderState.popMatrix();

        RenderState.disableRescaleNormal();

        RenderState.disableBlend();

        textureManager.bindTexture(TextureAtlas.location);
        textureManager.getTexture(TextureAtlas.location).restoreTextureParams();
    }


    /** The model's transform for a view: moved, turned about y, x, z, then scaled. */
    private void applyViewTransform(ColorScheme transform) {
        GlState.translate(transform.highlight.x, transform.highlight.y, transform.highlight.z);
        // Rotation order is y, then x, then z; changing it changes the final orientation whenever
        // more than one angle is non-zero.
        GlState.rotate(transform.shadow.y, 0.0F, 1.0F, 0.0F);
        GlState.rotate(transform.shadow.x, 1.0F, 0.0F, 0.0F);
        GlState.rotate(transform.shadow.z, 0.0F, 0.0F, 1.0F);
        GlState.scale(transform.logger.x, transform.logger.y, transform.logger.z);
    }

    /** Files every registered item's model at variant 0 under the item's own location. */
    private void initialize() {
        // Entries whose key is null are skipped; the key's toString is the path, so an item with
        // key k is filed at location k, variant 0.
        for (Object entry : EntryRegistry5.resolver) {
            Object key = EntryRegistry5.resolver.getKeyFor(entry);
            if (key != null) {
                this.addEntry((EntryRegistry5) entry, 0, key.toString());
            }
        }
    }

    /** The models were baked again: look every filed location up anew. */
    @Override
    public void bind(ResourceIndex3 index) {
        this.cache.clear();
    }

    /**
     * Adds one baked quad (7 ints a vertex: x, y, z, colour, u, v, unused) in the given colour
     * times the quad's own; -1 keeps the quad's colour.
     */
    private void renderQuad(VertexBufferWriter writer, IndexedValue quad, int color) {
        // Stride 7: the condition i + 6 < data.length stops before a trailing partial vertex, so
        // 28 ints give 4 vertices and 27 ints give 3.
        int[] data = quad.getValues();
        for (int i = 0; i + 6 < data.length; i += 7) {
            int c = data[i + 3];
            // Each channel is the quad's byte times the colour's byte over 65025 (255 * 255),
            // giving 0 to 1; 200 and 128 give 25600 / 65025, about 0.394. The alpha uses >>> so
            // the top byte stays unsigned.
            writer.setColor((c >> 16 & 255) * (color >> 16 & 255) / 65025.0F, (c >> 8 & 255) * (color >> 8 & 255) / 65025.0F,
                    (c & 255) * (color & 255) / 65025.0F, (c >>> 24) * (color >>> 24) / 65025.0F);
            // Positions and UVs are stored as raw float bits in the int array and read back with
            // Float.intBitsToFloat.
            writer.addVertexWithUV(Float.intBitsToFloat(data[i]), Float.intBitsToFloat(data[i + 1]), Float.intBitsToFloat(data[i + 2]),
                    Float.intBitsToFloat(data[i + 4]), Float.intBitsToFloat(data[i + 5]));
        }
    }


	public boolean shouldRenderIn3d(ItemStack stack) {
		ByteDoubleMapQuery grid = this.cache.lookup(stack);
		// False when the cache holds no query for the stack, else the query's isComplete.
		return grid == null ? false : grid.isComplete();
	}

	private void applyTransform(ItemStack stack) {
		ByteDoubleMapQuery grid = this.cache.lookup(stack);

		// Stacks whose query is not complete are scaled by 2 on each axis before the colour is
		// reset to white; a stack with no item gets neither.
		if (stack.getItem() != null) {
			if (!grid.isComplete()) {
				GlState.scale(2.0F, 2.0F, 2.0F);
			}

			GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
		}
	}


    public void renderItemIntoGui(ItemStack stack, int x, int y) {
        ByteDoubleMapQuery result = this.cache.lookup(stack);
        GlState.pushMatrix();
        textureManager.bindTexture(TextureAtlas.location);
        textureManager.getTexture(TextureAtlas.location).updateTextureParams(false, false);
        GlState.enableRescaleNormal();
        GlState.enableAlpha();
        // 516 = GL_GREATER
        GlState.alphaFunc(516, 0.1F);
        GlState.enableBlend();
        // 770, 771 = GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
        GlState.blendFunc(770, 771);
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        // Unlike applyTransition, the fourth transform is used here, after drawHighlight has moved
        // to the slot; the complete flag picks the lit, turned setup or the flat, unlit one.
        drawHighlight(x, y, result.isComplete());
        applyViewTransform(result.getResult().fourth);
        renderWithTransform(stack, result);
        GlState.disableAlpha();
        GlState.disableRescaleNormal();
        GlState.disableLighting();
        GlState.popMatrix();
        textureManager.bindTexture(TextureAtlas.location);
        textureManager.getTexture(TextureAtlas.location).restoreTextureParams();
    }


   private void drawHighlight(int x, int y, boolean highlighted) {
      // Example: at x 10, y 20 and zLevel 50 the origin goes to (18, 28, 150), z is then flipped,
      // and the scale becomes 0.5 × 40 = 20 for a complete model or 0.5 × 64 = 32 otherwise.
      GlHelper.translate(x, y, 100.0F + this.zLevel);
      GlHelper.translate(8.0F, 8.0F, 0.0F);
      GlHelper.scale(1.0F, 1.0F, -1.0F);
      GlHelper.scale(0.5F, 0.5F, 0.5F);
      if(highlighted) {
         GlHelper.scale(40.0F, 40.0F, 40.0F);
         GlHelper.rotate(210.0F, 1.0F, 0.0F, 0.0F);
         GlHelper.rotate(-135.0F, 0.0F, 1.0F, 0.0F);
         GlHelper.enableLighting();
      } else {
         GlHelper.scale(64.0F, 64.0F, 64.0F);
         GlHelper.rotate(180.0F, 1.0F, 0.0F, 0.0F);
         GlHelper.disableLighting();
      }

   }

   public void renderItem(ItemStack itemStack, int x, int y) {
      // A null stack draws nothing and leaves zLevel untouched.
      if(itemStack != null) {
         this.zLevel += 50.0F;

         try {
            renderItemIntoGui(itemStack, x, y);
         } catch (Throwable e) {
            // wrap the failure in a crash report describing the item
            ErrorInfo crashReport = ErrorInfo.create(e, StringDecoder.decode("MTRlOTJiYWNjMTQ4YzYxYjQ2M2M3ODk2ZGRhM2Q2ZjQ1M2ZiZDQwZDM1SOSC"));
            CrashSection section = crashReport.addCategory(StringDecoder.decode("OGEzMGE0MjI2NzRmOGExNTA2ZWYyOTg1OTYyNTFiZjNjN2Q2SOSC"));
            // Each detail is given as a callable over this renderer and the stack, so its text
            // comes from that callable, not from this method.
            section.addDetail(StringDecoder.decode("ZjY5Yzc0NTI4NmUwMWQ2MzdkNzY4NDhlNzk3ODY0NjIyNTM2ZGYyM2Q0SOSC"), new LabelledCallable(this, itemStack));
            section.addDetail(StringDecoder.decode("MTc5MDgwNDU1ODJiZWZjZTYwNjBkZmI0Y2JhMGU3ZjY4N2I1ODAxSOSC"), new Callback(this, itemStack));
            section.addDetail(StringDecoder.decode("OWEzMjdlOWYyYjhjNjhlOGJkZTRjN2RiM2VkNWZiYjVhMDJhSOSC"), new TextCallable(this, itemStack));
            section.addDetail(StringDecoder.decode("MGQ3OTA4YjE3YmUzNmE3NGJmNGRiOWY2NTA4YWMyYzk0NGUyM2FjODJjSOSC"), new ValueCallable2(this, itemStack));
            throw new ProtocolException(crashReport);
         }

         this.zLevel -= 50.0F;
      }

   }

   public void renderItemOverlay(Canvas canvas, ItemStack itemStack, int x, int y) {
      // Passes a null label, so any text shown comes from stack.count.
      renderItemOverlay(canvas, itemStack, x, y, (String)null);
   }


    public void renderItemOverlay(Canvas canvas, ItemStack stack, int x, int y, String label) {
        if (stack != null) {
            // Text shows when the count isn't 1 or a label is given, and a label wins; without one
            // a count below 1 gets Messages2.RED in front. Example: 64 shows "64", 1 shows
            // nothing, 0 shows RED + "0".
            if (stack.count != 1 || label != null) {
                String text = label == null ? String.valueOf(stack.count) : label;
                if (label == null && stack.count < 1) {
                    text = Messages2.RED + String.valueOf(stack.count);
                }

                GlState.disableLighting();
                // Depth testing is off so the text draws over the item already in the slot.
                GlState.disableDepth();
                GlState.disableBlend();
                // right-aligned count in the lower right corner of the slot
                canvas.drawStringWithShadow(text, x + 19 - 2 - canvas.getStringWidth(text), y + 6 + 3, 16777215);
                GlState.enableLighting();
                GlState.enableDepth();
            }

            if (stack.isDamaged()) {
                // Example: damage 25 of max 100 gives width round(13 - 3.25) = 10 and green
                // round(255 - 63.75) = 191; damage equal to max gives width 0 and green 0.
                int barWidth = (int) Math.round(13.0 - stack.getItemDamage() * 13.0 / stack.getMaxDamage());
                int green = (int) Math.round(255.0 - stack.getItemDamage() * 255.0 / stack.getMaxDamage());
                GlState.disableLighting();
                GlState.disableDepth();
                GlState.disableTexture();
                GlState.disableAlpha();
                GlState.disableBlend();
                VertexBufferWriter buffer = IdRegistry.getInstance().getBuffer();
                // the bar turns from green to red as damage grows
                int color = 255 - green << 16 | green << 8;
                // Subtraction binds tighter than the shift, so with green 191 the bar is 64 << 16
                // | 191 << 8, and the shadow's red part is 64 / 4 = 16.
                int shadowColor = (255 - green) / 4 << 16 | 16128;
                // Three layers in order, each over the last: a 13 by 2 quad in colour 0, a 12 by 1
                // shadow strip, then the coloured bar barWidth wide.
                drawQuad(buffer, x + 2, y + 13, 13, 2, 0);
                drawQuad(buffer, x + 2, y + 13, 12, 1, shadowColor);
                drawQuad(buffer, x + 2, y + 13, barWidth, 1, color);
                GlState.enableBlend();
                GlState.enableAlpha();
                GlState.enableTexture();
                GlState.enableLighting();
                GlState.enableDepth();
            }
        }
    }

    private void drawQuad(VertexBufferWriter buffer, int x, int y, int width, int height, int color) {
        // Each quad is its own begin and draw, with corners (x, y), (x, y + height), (x + width, y
        // + height), (x + width, y) at z 0.
        buffer.startDrawingQuads();
        buffer.setColor(color);
        buffer.addVertex(x + 0, y + 0, 0.0);
        buffer.addVertex(x + 0, y + height, 0.0);
        buffer.addVertex(x + width, y + height, 0.0);
        buffer.addVertex(x + width, y + 0, 0.0);
        IdRegistry.getInstance().draw();
    }

    /** renderItemOverlay under the name the name tags use. */
    public void renderOverlays(Canvas canvas, ItemStack stack, int x, int y) {
        renderItemOverlay(canvas, stack, x, y);
    }
}
