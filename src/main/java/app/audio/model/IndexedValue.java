package app.audio.model;

/**
 * Pairs a position with a value; the constructor stores amplitude into value.
 */
public class IndexedValue{
    public int index;
    public double value;
    public IndexedValue(int index, double amplitude){
        this.index=index;
        this.value=amplitude;
    }
}
