/* Stands in for an Optional in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

import com.google.common.base.Function;

public final class zzaip<T> {
    private static final zzaip<Object> ABSENT = new zzaip<>(null);
    private final T value;

    private zzaip(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> zzaip<T> zzf() {
        return (zzaip<T>) ABSENT;
    }

    public static <T> zzaip<T> zzh(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return new zzaip<>(value);
    }

    /** Transforms a present value; absent stays absent. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public zzaip zza(Function function) {
        return value == null ? ABSENT : zzh(function.apply(value));
    }

    public T zzb() {
        if (value == null) {
            throw new IllegalStateException("Optional.get() cannot be called on an absent value");
        }
        return value;
    }

    /** The value, or the default when absent. */
    public T zzc(T defaultValue) {
        return value == null ? defaultValue : value;
    }

    public boolean zze() {
        return value != null;
    }
}
