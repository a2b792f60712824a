/*
 * Exposes one static HashMap registry, created empty when the class is first loaded and shared by
 * every user of the class.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public abstract class PlayCoreInfo {
    public static final HashMap registry;

    static {
        new HashSet<>(Arrays.asList(new String[]{"native", "unity"}));
        registry = new HashMap<>();
        StringFormat.concat("UID: [", android.os.Process.myUid(), "]  PID: [", android.os.Process.myPid(), "] ")
                .concat("PlayCoreVersion");
    }
}
