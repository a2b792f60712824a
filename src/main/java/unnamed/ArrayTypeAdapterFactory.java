/*
 * Builds adapters for array types. A generic array type or an array Class gives its component
 * type, the target supplies the adapter for that component, and both are wrapped in an
 * ArrayAdapter together with the component's raw class; any other type yields null.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public class ArrayTypeAdapterFactory implements SessionFactory {
    @Override
    public final TypeAdapterBase create(BitmapTarget target, TypeHandle typeToken) {
        Type type = typeToken.getType();
        boolean isGenericArrayType = type instanceof GenericArrayType;
        if (isGenericArrayType || (type instanceof Class)) {
            Type componentType;
            if (isGenericArrayType) {
                componentType = ((GenericArrayType) type).getGenericComponentType();
            } else {
                Class cls = (Class) type;
                // A plain non-array Class such as String.class is declined with null.
                if (!cls.isArray()) {
                    return null;
                }
                componentType = cls.getComponentType();
            }
            return new ArrayAdapter(target, target.adapterFor(TypeHandle.get(componentType)), NodeUtils.toRawClass(componentType));
        }
        return null;
    }
}
