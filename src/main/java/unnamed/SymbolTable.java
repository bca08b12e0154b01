package unnamed;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

/**
 * A scoreboard criterion: what an objective counts. Every criterion is registered by its token.
 */
public interface SymbolTable
{
    Map registry = Maps.newHashMap();

    String getToken();

    int count(List entities);

    /** True when scores under this criterion are not set by commands. */
    boolean isDeferred();

    ObjectiveRenderType getCategory();
}
