package dw.catalog;

/**
 * A recommendation of a category; the host keeps none, so nothing makes one.
 */
public abstract class Recommendation
{
    public abstract Object getRecommendedItem();
}
