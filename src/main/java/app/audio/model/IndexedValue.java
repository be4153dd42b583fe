package app.audio.model;

/**
 * Pairs a position with a value.
 */
public class IndexedValue{
    public int index;
    public double value;
    public IndexedValue(int index, double value){
        this.index=index;
        this.value=value;
    }
}
