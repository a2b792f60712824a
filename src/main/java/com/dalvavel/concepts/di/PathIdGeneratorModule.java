package com.dalvavel.concepts.di;

import com.dalvavel.concepts.storage.filesystem.IdGenerator;

import java.util.Arrays;
import java.util.UUID;

import kotlin.text.StringsKt;

/**
 * Provides the path ID generators. The UUID generator creates IDs starting with D for names
 * ending in ".concepts" and F otherwise, followed by a 9-digit increasing counter
 * (e.g. "D000000067"). The random generator creates random UUIDs.
 */
public final class PathIdGeneratorModule {

    public static final int $stable = 0;

    public static final PathIdGeneratorModule INSTANCE = new PathIdGeneratorModule();

    private PathIdGeneratorModule() {
    }

    @IdGeneratorUUID
    public final IdGenerator provideUUIDGenerator() {

        return new IdGenerator() {

            // Starts at 0 and belongs to one generator instance, so each provideUUIDGenerator call
            // starts again at 0. D and F ids share it, e.g. F000000000 then D000000001.
            private int counter;

            @Override
            public String createNewId(String baseName) {
                boolean isDrawing = StringsKt.endsWith(baseName, ".concepts", false);

                String format = isDrawing ? "D%09d" : "F%09d";

                // Values above 999,999,999 print with more digits. After Integer.MAX_VALUE the
                // counter wraps, giving ids like "D-2147483648".
                return String.format(format, Arrays.copyOf(new Object[]{counter++}, 1));
            }
        };
    }

    @IdGeneratorRandom
    public final IdGenerator provideRandomGenerator() {
        return new IdGenerator() {
            @Override
            public String createNewId(String baseName) {
                // Ignores baseName. Each id is a fresh random UUID in its 36-character string
                // form.
                return UUID.randomUUID().toString();
            }
        };
    }
}
