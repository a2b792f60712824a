/*
 * Supplies one of several values derived from an ee instance, chosen by the kind fixed at
 * construction and computed afresh on each invoke call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier2 implements Function0 {
    public final int kind;
    public final ee owner;

    public ValueSupplier2(ee eeVar, int i) {
        this.kind = i;
        this.owner = eeVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        ee eeVar = this.owner;
        switch (i) {
            case 0: {
                // A non-null k value overrides everything; otherwise a NaN from i.e() falls back
                // to f's value, and a real number goes through c with 0.0.
                Object value = eeVar.k.getValue();
                if (value == null) {
                    float e = eeVar.i.e();
                    value = Float.isNaN(e) ? eeVar.f.getValue() : eeVar.c(e, 0.0f, eeVar.f.getValue());
                }
                return value;
            }
            case 1: {
                Object value2 = eeVar.k.getValue();
                if (value2 == null) {
                    float e = eeVar.i.e();
                    if (Float.isNaN(e)) {
                        value2 = eeVar.f.getValue();
                    } else {
                        Object value3 = eeVar.f.getValue();
                        fw3 d = eeVar.d();
                        float c3 = d.c(value3);
                        // Keeps f's value when its position c3 already equals e or is NaN,
                        // otherwise asks d.b with true when c3 lies below e and false when above;
                        // a null answer falls back to f's value.
                        value2 = (c3 == e || Float.isNaN(c3)) ? value3 : c3 < e ? d.b(e, true) : d.b(e, false);
                        if (value2 == null) {
                            return value3;
                        }
                    }
                }
                return value2;
            }
            case 2: {
                float c = eeVar.d().c(eeVar.f.getValue());
                float c2 = eeVar.d().c(eeVar.h.getValue()) - c;
                float abs = Math.abs(c2);
                float f = 1.0f;
                if (!Float.isNaN(abs) && abs > 1.0E-6f) {
                    // Position of e() between the f and h positions as a fraction: f position 10,
                    // h position 20 and e() 15 give 0.5; a span of 1e-6 or less, or NaN, yields 1.
                    float f2 = (eeVar.e() - c) / c2;
                    // snap values within 1e-6 of either end to exactly 0 or 1
                    f = f2 < 1.0E-6f ? 0.0f : (f2 > 0.999999f ? 1.0f : f2);
                }
                return Float.valueOf(f);
            }
            case 3:
                return eeVar.d();
            case 4:
                return new wv4(eeVar.d(), eeVar.g.getValue());
            case 5:
                return Float.valueOf(eeVar.e());
            default:
                return eeVar.f.getValue();
        }
    }
}
