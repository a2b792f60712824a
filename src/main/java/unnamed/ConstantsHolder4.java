package unnamed;

public final class ConstantsHolder4 {

    public Options options;

    // Touches the shared arrays when this class is initialized.
    static {
        // The copies are thrown away; a null array here makes class initialization fail.
        ArrayConstants.PRIMARY.clone();
        ArrayConstants.SECONDARY.clone();
    }
}
