/*
 * Function over enter (c02) and exit (e32) transition settings, with mode choosing one of four
 * mappings. Modes 0 and 2 take a TwoValueMatcher and return the spec for a PreEnter-to-Visible or
 * Visible-to-PostExit change. Modes 1 and 3 map a pz1 state to a float target. Missing settings
 * fall back to wz1.b or 1.0.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TransitionValueMapper extends fg3 implements Function1 {

    public final int mode;
    public final b02 enterTransition;
    public final d32 exitTransition;

    public TransitionValueMapper(b02 b02Var, d32 d32Var, int i) {
        super(1);
        this.mode = i;
        this.enterTransition = b02Var;
        this.exitTransition = d32Var;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                TwoValueMatcher twoValueMatcher = (TwoValueMatcher) obj;
                pz1 pz1Var = pz1.PreEnter;
                pz1 pz1Var2 = pz1.Visible;
                if (twoValueMatcher.matches(pz1Var, pz1Var2)) {
                    // Entering uses the r82 of the enter settings, if both it and its w52 holder
                    // are set.
                    w52 w52Var = ((c02) this.enterTransition).b.a;
                    if (w52Var != null) {
                        r82 r82Var = w52Var.a;
                        if (r82Var != null) {
                            return r82Var;
                        }
                    }
                    return wz1.b;
                } else {
                    // The Visible-to-PostExit change reads the exit settings the same way; any
                    // other pair gets wz1.b.
                    if (twoValueMatcher.matches(pz1Var2, pz1.PostExit)) {
                        w52 w52Var2 = ((e32) this.exitTransition).c.a;
                        if (w52Var2 != null) {
                            r82 r82Var2 = w52Var2.a;
                            if (r82Var2 != null) {
                                return r82Var2;
                            }
                        }
                        return wz1.b;
                    }
                    return wz1.b;
                }
            }
            case 1: {
                int ordinal = ((pz1) obj).ordinal();
                // Ordinal 0 gives 0 when the enter settings have an a part and 1 otherwise;
                // ordinal 1 is always 1; ordinal 2 checks the exit settings the same way.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Any other ordinal calls ExhaustiveWhenKt.a and, if that returns,
                            // yields null.
                            ExhaustiveWhenKt.a();
                            return null;
                        }
                        return Float.valueOf(((e32) this.exitTransition).c.a == null ? 1.0f : 0.0f);
                    }
                    return Float.valueOf(1.0f);
                }
                return Float.valueOf(((c02) this.enterTransition).b.a == null ? 1.0f : 0.0f);
            }
            case 2: {
                TwoValueMatcher twoValueMatcher2 = (TwoValueMatcher) obj;
                pz1 pz1Var3 = pz1.PreEnter;
                pz1 pz1Var4 = pz1.Visible;
                if (twoValueMatcher2.matches(pz1Var3, pz1Var4)) {
                    // Same state pairs as mode 0, but returning the b of the d part.
                    lt5 lt5Var = ((c02) this.enterTransition).b.d;
                    return lt5Var != null ? lt5Var.b : wz1.b;
                }
                if (!twoValueMatcher2.matches(pz1Var4, pz1.PostExit)) {
                    return wz1.b;
                }
                lt5 lt5Var2 = ((e32) this.exitTransition).c.d;
                return lt5Var2 != null ? lt5Var2.b : wz1.b;
            }
            default: {
                int ordinal2 = ((pz1) obj).ordinal();
                // Like mode 1, but based on the d parts and using 0.92 instead of 0; for example,
                // exit settings with d set map ordinal 2 to 0.92.
                if (ordinal2 != 0) {
                    if (ordinal2 != 1) {
                        if (ordinal2 != 2) {
                            ExhaustiveWhenKt.a();
                            return null;
                        }
                        return Float.valueOf(((e32) this.exitTransition).c.d == null ? 1.0f : 0.92f);
                    }
                    return Float.valueOf(1.0f);
                }
                return Float.valueOf(((c02) this.enterTransition).b.d == null ? 1.0f : 0.92f);
            }
        }
    }
}
