package app.util;

public class ItemSpec {
    public ItemSpec(int itemWidth) {}
}
