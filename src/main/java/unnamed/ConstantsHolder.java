package unnamed;

public abstract class ConstantsHolder {
    public static final Constants CONSTANTS = new Constants();

    static {
        // Reads the field only to make MemoryDefaults initialize.
        int value = MemoryDefaults.VALUE;
    }
}
