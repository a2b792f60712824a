/*
 * A message type on tg9 whose private fields hold its values, some given non-zero defaults by
 * their initializers. Its one method q answers numbered requests. The static block registers the
 * default instance with tg9 when the class loads. q maps method numbers 1 and 3 to 7 to these
 * results: a byte 1, a wi9 over a field table, a fresh instance, an fk9 over the default, the
 * default itself, and a lazily created shared ng9 parser.
 */
package unnamed;

public final class ConfigMessage6 extends tg9 implements ki9 {
   /**
    * Created on the first method-7 request in q and shared after that; it is volatile so other
    * threads see the published parser.
    */
   private static volatile ri9 PARSER;
   /**
    * Its field initializers give the starting values, and it is handed to fk9, ng9 and wi9 in q.
    */
   private static final ConfigMessage6 DEFAULT_INSTANCE = new ConfigMessage6();
   private boolean zzA;
   private boolean zzC;
   private boolean zzD;
   private boolean zzH;
   private boolean zzK;
   private boolean zzR;
   private boolean zzV;
   private boolean zzW;
   private boolean zzX;
   private boolean zzY;
   private boolean zzZ;
   private boolean zzaa;
   private boolean zzab;
   private int zzaf;
   private boolean zzam;
   private ok9 zzat;
   private int zzf;
   private int zzg;
   private cl9 zzh;
   private tk9 zzi;
   private boolean zzj;
   private int zzl;
   private boolean zzn;
   private boolean zzp;
   private boolean zzs;
   private mk9 zzt;
   private boolean zzu;
   private boolean zzv;
   private int zzx;
   private boolean zzy;
   private pk9 zzz;
   private boolean zzk = true;
   private int zzm = 2;
   private eh9 zzo = vg9.x;
   private int zzq = 3;
   private int zzr = 10;
   private boolean zzw = true;
   private boolean zzB = true;
   private int zzE = 32;
   private int zzF = 3;
   private boolean zzG = true;
   private int zzI = 32;
   private boolean zzJ = true;
   private int zzL = 20;
   private int zzM = 9;
   private boolean zzN = true;
   private boolean zzO = true;
   /**
    * Field initializers run in order, so zzP starts with the same vg9.x value as zzo.
    */
   private eh9 zzP = zzo;
   private int zzQ = 3;
   private int zzS = 10;
   private int zzT = 10;
   private boolean zzU = true;
   private gh9 zzac = vi9.x;
   private float zzad = 1.0F;
   private boolean zzae = true;
   private int zzag = 64;
   private int zzah = 8;
   private int zzai = 8;
   private int zzaj = 8;
   private boolean zzak = true;
   private boolean zzal = true;
   private int zzan = 3;
   private int zzao = 1;
   private int zzap = 1;
   private int zzaq = 1;
   private boolean zzar = true;
   private int zzas = 20;

   static {
      tg9.m(ConfigMessage6.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object q(int method, tg9 argument) {
      // Method numbers start at 1; for example, method 3 gives index 2 and returns the wi9 table.
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     if (index != 6) {
                        throw null;
                     }
                     // Double-checked locking: the unlocked read serves the common case, and the
                     // second read under the class lock stops two threads from both creating a
                     // parser.
                     ri9 parser = PARSER;
                     if (parser == null) {
                        ri9 created;
                        synchronized (ConfigMessage6.class) {
                           created = PARSER;
                           if (created == null) {
                              created = new ng9(DEFAULT_INSTANCE);
                              PARSER = created;
                           }
                        }
                        return created;
                     }
                     return parser;
                  }
                  return DEFAULT_INSTANCE;
               }
               return new fk9(DEFAULT_INSTANCE);
            }
            return new ConfigMessage6();
         }
         // Positional table for wi9; it mixes strings with two h79 constants and the vk9 class.
         Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", "",
               "", "", "", "", "", "", "", "", "", "", "", "", "", "",
               "", "", "", "", "", "", "", h79.e, "", "", "", "", "",
               "", "", "zzz", "", "", h79.f, "", "", "", "", "", "", "",
               "", "", "", "", "", "", "", "", vk9.class, "", "", "", "",
               "", "", "", ""};
         return new wi9(DEFAULT_INSTANCE,
               "",
               objects);
      }
      return (byte) 1;
   }
}
