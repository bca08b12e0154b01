package unnamed;

/** The kinds a TaskItem cycles through (cycleCategory), named as TaskItem calls them. */
public enum Category3 {
    logger,
    classId,
    ResourceLocation3
}
