package unnamed;

/**
 * How an objective's scores are shown: as numbers or as hearts.
 */
public enum ObjectiveRenderType
{
    INTEGER,
    HEARTS;

    public String getValue()
    {
        return this.name();
    }

    /** Unknown values read as INTEGER. */
    public static ObjectiveRenderType fromValue(String value)
    {
        for (ObjectiveRenderType type : values())
        {
            if (type.getValue().equals(value))
            {
                return type;
            }
        }

        return INTEGER;
    }
}
