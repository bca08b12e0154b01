package unnamed;

/**
 * Defers one submit call. The arguments are fixed at construction and run forwards them unchanged
 * to the same builder, so each run repeats the identical call.
 */
class RenderRefreshTask implements Runnable
{
	private static final String ID = "CL_00002460";
	final DisplayListBuilder builder;

	/**
	 * The type passed to {@link DisplayListBuilder#submit(EnumBlockRenderType, VertexBufferWriter, VertexBatch, EnumFlagRegistry)}
	 */
	final EnumBlockRenderType type;

	/**
	 * The buffer passed to {@link DisplayListBuilder#submit(EnumBlockRenderType, VertexBufferWriter, VertexBatch, EnumFlagRegistry)}
	 */
	final VertexBufferWriter buffer;

	/**
	 * The batch passed to {@link DisplayListBuilder#submit(EnumBlockRenderType, VertexBufferWriter, VertexBatch, EnumFlagRegistry)}
	 */
	final VertexBatch batch;

	/**
	 * The flags passed to {@link DisplayListBuilder#submit(EnumBlockRenderType, VertexBufferWriter, VertexBatch, EnumFlagRegistry)}
	 */
	final EnumFlagRegistry flags;

	RenderRefreshTask(DisplayListBuilder __builder, EnumBlockRenderType type_, VertexBufferWriter buffer_, VertexBatch batch_, EnumFlagRegistry flags_)
	{
		this.builder = __builder;
		this.type = type_;
		this.buffer = buffer_;
		this.batch = batch_;
		this.flags = flags_;
	}

	@Override
	public void run()
	{
		this.builder.submit(this.type, this.buffer, this.batch, this.flags);
	}
}
