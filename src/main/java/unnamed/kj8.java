/*
 * Registers its single default instance with ob9 when the class loads, and answers p by code after
 * subtracting one. The results by shifted code are: 0 gives byte 1, 2 an xc9 built from the
 * default and a constant array, 3 a new instance, 4 a ui8 over the default, 5 the default itself,
 * 6 a shared lazily built ib9.
 */
package unnamed;

public final class kj8 extends ob9 implements kc9 {
    private static volatile sc9 zze;
    private static final kj8 zza = new kj8();
    private int zzf;
    private int zzg;
    private ub9 zzh = qb9.x;

    static {
        ob9.l(kj8.class, zza);
    }

    @Override
    public final Object p(int i, ob9 ob) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                // Codes outside those handled throw NullPointerException through
                                // throw null.
                                throw null;
                            }
                            // zze is re-read under the class lock so concurrent first calls share
                            // one ib9; being volatile, the published reference is seen by other
                            // threads.
                            sc9 messageParser = zze;
                            if (messageParser == null) {
                                synchronized (kj8.class) {
                                    messageParser = zze;
                                    if (messageParser == null) {
                                        messageParser = new ib9(zza);
                                        zze = messageParser;
                                    }
                                }
                            }
                            return messageParser;
                        }
                        return zza;
                    }
                    return new ui8(zza);
                }
                return new kj8();
            }
            return new xc9(zza, "", new Object[]{"", "", n88.n, ""});
        }
        return (byte) 1;
    }
}
