/*
 * Holds one shared PlayCoreLogger marker named RESUME_TOKEN, created at class load.
 */
package unnamed;

public abstract class ResumeTokens {

   public static final PlayCoreLogger resumeToken;

   static {
      resumeToken = new PlayCoreLogger("RESUME_TOKEN", 3);
   }
}
