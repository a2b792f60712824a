/*
 * A stateless singleton Handler4 whose handle call never returns normally: it throws whatever
 * Errors.create builds from the first argument, and the second argument is not read.
 */
package unnamed;

public final class RethrowingHandler implements Handler4 {
    public static final RethrowingHandler INSTANCE = new RethrowingHandler();

    // Registers the nested descriptors for HandledValue when the class is loaded.
    static {
        Class<HandledValue> valueClass = HandledValue.class;
        Class<HandledValue> valueClass2 = HandledValue.class;
        // Nested three deep: BaseDescriptor(3) innermost, then wrapped with indexes 4 and 5.
        DescriptorBuilder.register(FieldDescriptors.of(HandledValue.class, DescriptorBuilder.withIndex(FieldDescriptors.of(valueClass2, DescriptorBuilder.withIndex(FieldDescriptors.of(valueClass, new BaseDescriptor(3)), 4)), 5)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw Errors.create(obj);
    }
}
