/*
 * Message class whose p method answers by i - 1: the cached byte zzq, an xc9 built over the
 * default instance, a new instance, a pf9, the default instance zza, or an ib9 parser that is
 * created once.
 */
package unnamed;

public final class SessionMessage extends ob9 implements kc9 {
    private static volatile sc9 zze;
    private static final SessionMessage zza = new SessionMessage();
    private int zzf;
    private ff9 zzg;
    private cg9 zzh;
    private of9 zzi;
    private int zzj;
    private nf9 zzk;
    private og9 zzl;
    private long zzm;
    private long zzn;
    private boolean zzo;
    private int zzp;
    /**
     * zzq starts at 2 and is what p returns for i == 1. Any i that p does not handle overwrites it
     * with 1 for a non-null message and with 0 for null.
     */
    private byte zzq = 2;

    static {
        ob9.l(SessionMessage.class, zza);
    }

    @Override // unnamed.ob9
    public final Object p(int i, ob9 message) {
        int i2 = i - 1;
        if (i2 == 0) {
            return zzq;
        }
        if (i2 == 2) {
            return new xc9(zza, "", new Object[]{"", "", "", "", gf9.d, "", "", "", "", "", "", ""});
        }
        if (i2 == 3) {
            return new SessionMessage();
        }
        if (i2 == 4) {
            return new pf9(zza);
        }
        if (i2 == 5) {
            return zza;
        }
        if (i2 != 6) {
            this.zzq = message == null ? (byte) 0 : (byte) 1;
            return null;
        }
        sc9 parser = zze;
        // zze is volatile, so this unlocked read sees a fully built parser, and the second read
        // under the lock stops two threads from each creating one.
        if (parser == null) {
            synchronized (SessionMessage.class) {
                parser = zze;
                if (parser == null) {
                    parser = new ib9(zza);
                    zze = parser;
                }
            }
        }
        return parser;
    }
}
