/*
 * Wraps a scalar source created from the sampler's nested factory and passes symbol, weight,
 * advance and hasNext calls straight through to it; setWeight and remove always throw, so callers
 * can only read.
 */
package unnamed;

class DelegatingPrimitiveIterator implements ScalarSource
{
    ScalarSource source;
    final Sampler sampler;

    DelegatingPrimitiveIterator(Sampler c)
    {
        this.sampler = c;
        // The source is created once here, so every forwarded call reaches the same instance.
        this.source = this.sampler.inner.inner.create();
    }

    @Override
    public char getSymbol()
    {
        return this.source.getSymbol();
    }

    @Override
    public double getWeight()
    {
        return this.source.getWeight();
    }

    @Override
    public void advance()
    {
        this.source.advance();
    }

    @Override
    public boolean hasNext()
    {
        return this.source.hasNext();
    }

    @Override
    public double setWeight(double d)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove()
    {
        throw new UnsupportedOperationException();
    }
}
