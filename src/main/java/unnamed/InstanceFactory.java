/*
 * Creates a new object on each create call, with its class fixed by the variant given at
 * construction.
 */
package unnamed;

public final class InstanceFactory extends InstanceProvider {
    public final int variant;

    public InstanceFactory(int i) {
        super(0);
        this.variant = i;
    }

    @Override
    public final Object create() {
        // 0, 1 and 2 select the primary, secondary and tertiary instance; any other value yields
        // the fallback instance.
        switch (this.variant) {
            case 0:
                return new PrimaryInstance();
            case 1:
                return new SecondaryInstance();
            case 2:
                return new TertiaryInstance();
            default:
                return new FallbackInstance();
        }
    }
}
