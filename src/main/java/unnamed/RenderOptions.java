/*
 * Message type with many primitive, string, list and sub-message fields, all private and reached
 * through its dispatch method. dispatch answers numbered requests with a byte 1, a ProtoInfo
 * describing the fields, a new instance, a builder, the shared default instance or a lazily
 * created parser. The static block registers DEFAULT_INSTANCE with GeneratedMessageLite2 when the
 * class initialises. Every instance starts from the same field initialisers, so a fresh instance
 * and DEFAULT_INSTANCE hold the same defaults.
 */
package unnamed;

public final class RenderOptions extends GeneratedMessageLite2 implements MessageLiteOrBuilder2 {
    /**
     * Volatile, so a parser published by one thread is seen fully built by other threads in the
     * double-checked creation below.
     */
    private static volatile MessageParser2 PARSER;
    /**
     * Created before the static block runs, because static initialisers run in textual order, so
     * registration never sees null.
     */
    private static final RenderOptions DEFAULT_INSTANCE = new RenderOptions();
    private boolean zzA;
    private boolean zzB;
    private int zzC;
    private boolean zzF;
    private float zzI;
    private float zzJ;
    private int zzK;
    private float zzM;
    private int zzN;
    private boolean zzP;
    private float zzQ;
    private boolean zzS;
    private int zzT;
    private int zzU;
    private RenderHeader zzW;
    private float zzX;
    private RenderAnimation zzY;
    private RenderEasing zzZ;
    private boolean zzaA;
    private boolean zzaB;
    private int zzaC;
    private int zzaD;
    private RenderLayout zzaa;
    private boolean zzac;
    private boolean zzad;
    private int zzae;
    private boolean zzaf;
    private boolean zzai;
    private boolean zzaj;
    private int zzak;
    private boolean zzal;
    private boolean zzam;
    private int zzan;
    private float zzao;
    private int zzap;
    private boolean zzar;
    private boolean zzas;
    private RenderColorFilter zzat;
    private int zzau;
    private int zzaw;
    private boolean zzax;
    private float zzaz;
    private int zzf;
    private int zzg;
    private int zzh;
    private boolean zzl;
    private boolean zzm;
    private int zzn;
    private int zzo;
    private int zzp;
    private int zzq;
    private boolean zzr;
    private boolean zzs;
    private float zzt;
    private int zzu;
    private float zzv;
    private boolean zzx;
    private boolean zzy;
    /**
     * The list fields start empty; zzk is initialised from zzj and zzH from zzk, so all three
     * start as the same ProtoArrayList.EMPTY object.
     */
    private PrimitiveProtoList zzi = PrimitiveProtoArrayList.EMPTY;
    private ProtoList zzj = ProtoArrayList.EMPTY;
    private ProtoList zzk = zzj;
    /**
     * These fields have non-zero defaults, for example zzw 1024, zzD -1 and several booleans true;
     * fields without an initialiser start at zero, false or null.
     */
    private int zzw = 1024;
    private int zzz = 10000;
    private int zzD = -1;
    private boolean zzE = true;
    private boolean zzG = true;
    private ProtoList zzH = zzk;
    private int zzL = 77;
    private int zzO = 26;
    private boolean zzR = true;
    private boolean zzV = true;
    private boolean zzab = true;
    private int zzag = -1;
    private float zzah = 0.1F;
    private boolean zzaq = true;
    private String zzav = "";
    private String zzay = "";

    @Override
    public final Object dispatch(int method, GeneratedMessageLite2 arg) {
        // The request number is shifted down by one: 1 returns byte 1, 3 the field info, 4 a new
        // instance, 5 a builder, 6 DEFAULT_INSTANCE and 7 the parser. 2 and any other number reach
        // default, where throw null raises NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Pairs DEFAULT_INSTANCE with a descriptor string and an ordered array of entries,
                // which includes referenced message classes and ReasonCategory values.
                return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{
                        "", "", "", "", "", RenderSettings.class, "", RenderColor.class, "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "", "zzz", "", "", "",
                        "", "", "", "", "", UserDictionaryRules.class, "", "", "", "", "", "", "",
                        "", "", "", "", "", ReasonCategory.CATEGORY_4, "", ReasonCategory.CATEGORY_5, "", "", "", "", "", "",
                        "", "", "", "", ReasonCategory.CATEGORY_6, "", "", "", "", "", "", "",
                        "", "", "", "", "", "", ReasonCategory.CATEGORY_7, "", "", ReasonCategory.CATEGORY_8, "", "",
                        "", "", "", "", "", "", "", ""
                });
            case 3:
                return new RenderOptions();
            case 4:
                return new RenderOptionsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking creates one LazyParser for the class, built over
                // DEFAULT_INSTANCE, and reuses it afterwards.
                MessageParser2 parser = PARSER;
                if (parser == null) {
                    synchronized (RenderOptions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    static {
        GeneratedMessageLite2.registerDefaultInstance(RenderOptions.class, DEFAULT_INSTANCE);
    }
}
