/*
 * A lite protobuf message with one repeated list field and a shared default instance registered at
 * class load. addAllElements appends a batch to that list, first swapping an immutable list for a
 * mutable copy and reserving room for the whole batch, and undoes the batch if any element is
 * null. dynamicMethod answers the runtime's numbered requests for instances, builders and message
 * info.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RepeatedListMessage extends MessageLite2 {

    private static final RepeatedListMessage DEFAULT_INSTANCE = new RepeatedListMessage();

    // field name is read reflectively by the protobuf runtime
    private GrowableList zzd = ArrayBackedList.EMPTY;

    static {
        MessageLite2.registerDefaultInstance(RepeatedListMessage.class, DEFAULT_INSTANCE);
    }

    public static BuilderWrapper newBuilder() {
        return (BuilderWrapper) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addAllElements(RepeatedListMessage repeatedListMessage, ArrayList arrayList) {
        GrowableList elements = repeatedListMessage.zzd;
        // A list that is not mutable is replaced by a copy with room for twice its size before
        // anything is added.
        if (!((AbstractGrowableList) elements).isMutable) {
            int size = elements.size();
            repeatedListMessage.zzd = elements.withCapacity(size + size);
        }
        List list = repeatedListMessage.zzd;
        Charset charset = ProtoInternal.UTF_8;
        int added = arrayList.size();
        if (list instanceof ArrayList) {
            ((ArrayList) list).ensureCapacity(list.size() + added);
        } else if (list instanceof ArrayBackedList) {
            ArrayBackedList backed = (ArrayBackedList) list;
            int required = backed.count + added;
            int length = backed.elements.length;
            if (required > length) {
                if (length != 0) {
                    // The array grows step by step until it holds the whole batch and is then
                    // copied once; an empty array is allocated at the larger of required and 10.
                    for (; length < required; length = GrowthMath.grow(length, 3, 2, 1, 10)) {}
                    backed.elements = Arrays.copyOf(backed.elements, length);
                } else {
                    backed.elements = new Object[Math.max(required, 10)];
                }
            }
        }
        int start = list.size();
        int count = arrayList.size();
        for (int i = 0; i < count; i++) {
            Object obj = arrayList.get(i);
            if (obj == null) {
                // On a null element, everything this call appended is removed before the error is
                // reported, so the list ends unchanged. Example: adding [a, null] to a list of 3
                // sets start to 3, appends a, finds null at batch index 1, removes index 3 and
                // leaves 3 elements.
                String error = MessageText.concat(list.size() - start, "Element at index ", " is null.");
                int index = list.size();
                // roll back what this call already added
                while (--index >= start) {
                    list.remove(index);
                }
                Errors.nullPointer(error);
                return;
            }
            list.add(obj);
        }
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Dispatches on i - 1: 0 returns byte 1, 2 the message info listing ElementMessage, 3 a
        // new empty message, 4 a builder on the default instance and 5 the default instance
        // itself.
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf((byte) 1);
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 == 4) return new BuilderWrapper(RepeatedListMessage.DEFAULT_INSTANCE);
                else if (i2 == 5) {
                    return RepeatedListMessage.DEFAULT_INSTANCE;
                } else {
                    throw null;
                }
            } else {
                return new RepeatedListMessage();
            }
        }
        Object[] objArr = new Object[]{
                "",
                ElementMessage.class
        };
        return new MessageInfoData(RepeatedListMessage.DEFAULT_INSTANCE, "", objArr);
    }
}
