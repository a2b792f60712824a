/*
 * Singleton encoder that writes a RequestEvent through an EncoderContext as three named fields.
 * The fields are request, result and durationMs, tagged with Marker 1, 2 and 3 in that order.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class RequestEventEncoder implements Handler4 {
    public static final RequestEventEncoder INSTANCE;
    public static final NamedField REQUEST_DESCRIPTOR;
    public static final NamedField RESULT_DESCRIPTOR;
    public static final NamedField DURATION_DESCRIPTOR;

    static {

        INSTANCE = new RequestEventEncoder();
        // Each descriptor carries an unmodifiable copy of a one-entry map from TagAnnotation to
        // its Marker, built once at class load.
        HashMap hashMap = PropertyMaps.singleton(TagAnnotation.class, new Marker(1));
        REQUEST_DESCRIPTOR = new NamedField("request", Errors.unmodifiableCopy(hashMap));
        HashMap hashMap2 = PropertyMaps.singleton(TagAnnotation.class, new Marker(2));
        RESULT_DESCRIPTOR = new NamedField("result", Errors.unmodifiableCopy(hashMap2));
        HashMap hashMap3 = PropertyMaps.singleton(TagAnnotation.class, new Marker(3));
        DURATION_DESCRIPTOR = new NamedField("durationMs", Errors.unmodifiableCopy(hashMap3));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        RequestEvent event = (RequestEvent) obj;
        EncoderContext objectEncoder = (EncoderContext) obj2;
        objectEncoder.add(REQUEST_DESCRIPTOR, event.request);
        objectEncoder.add(RESULT_DESCRIPTOR, event.result);
        objectEncoder.add(DURATION_DESCRIPTOR, event.durationMs);
    }
}
