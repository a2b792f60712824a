/*
 * Message class whose p method picks a result from i - 1: the constant byte 1, an xc9 built over
 * the default instance zza, a new instance, a zo7 over zza, zza itself, or an ib9 parser that is
 * created once and then kept in zze.
 */
package unnamed;

public final class ConfigMessage4 extends ob9 implements kc9 {
    private static volatile sc9 zze;
    private static final ConfigMessage4 zza = new ConfigMessage4();
    private int zzf;
    private int zzg;
    private boolean zzh;
    private mm8 zzi;
    private am8 zzj;
    private int zzk;
    private int zzl;

    static {
        // This runs at class load after the field initializer above, so zza is already built when
        // it is passed to ob9.l.
        ob9.l(ConfigMessage4.class, zza);
    }

    @Override // unnamed.ob9
    public final Object p(int i, ob9 message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new xc9(zza, "", new Object[]{"", "", n88.E, "", "", "", "", ""});
            case 3:
                return new ConfigMessage4();
            case 4:
                return new zo7(zza);
            case 5:
                return zza;
            case 6:
                sc9 parser = zze;
                if (parser == null) {
                    synchronized (ConfigMessage4.class) {
                        parser = zze;
                        if (parser == null) {
                            parser = new ib9(zza);
                            zze = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any other value, including i - 1 == 1, ends here, and throw null raises a
                // NullPointerException.
                throw null;
        }
    }
}
