/*
 * Runs one of five unrelated jobs, chosen by kind, from four untyped slots that each case casts
 * back to its own types. Kind 0 sets owner.T around entry.b.c(false) and may call q for a submenu
 * item. Kind 1 loads a native library at most once per loader, and kind 2 calls lf7.i and then
 * starts an animator. Kind 3 is the ARCore install timeout, and any other kind builds an sj5
 * payload and hands it to client.c. The three constructors fill the slots in different orders, so
 * a caller must use the one whose order matches its kind.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.os.LocaleList;
import android.util.Log;
import android.view.View;

import com.google.ar.core.InstallActivity;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object fourth;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * This constructor puts obj into fourth and obj2 to obj4 into first to third.
     */
    public MultiTaskRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.fourth = obj;
        this.first = obj2;
        this.second = obj3;
        this.third = obj4;
    }

    /**
     * This overload stores its arguments in plain first-to-fourth order, unlike the one above.
     */
    public MultiTaskRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i, boolean marker) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * This constructor fixes kind 3 and places the objects in the slots that case 3 reads.
     */
    public MultiTaskRunnable(os installer, u80 request, InstallActivity installActivity, AtomicBoolean atomicBoolean) {
        this.kind = 3;
        this.first = atomicBoolean;
        this.second = installActivity;
        this.fourth = request;
        this.third = installer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // i is also the locale loop index in the default case, so it must start at 0.
        int i = 0;
        switch (this.kind) {
            case 0:
                vg0 owner = (vg0) ((hk5) this.fourth).u;
                x34 item = (x34) this.second;
                ug0 entry = (ug0) this.first;
                // owner.T is true only while entry.b.c(false) runs and is reset afterwards; a null
                // entry skips this step.
                if (entry != null) {
                    owner.T = true;
                    entry.b.c(false);
                    owner.T = false;
                }
                // q is called only for an enabled item that has a submenu.
                if (item.isEnabled() && item.hasSubMenu()) {
                    ((r34) this.third).q(item, null, 4);
                    return;
                }
                return;
            case 1:
                mn3 loader = (mn3) this.fourth;
                String libraryName = (String) this.first;
                sm0 handler = (sm0) this.second;
                fq4 details = (fq4) this.third;
                // Only the first run that flips loader.a tries to load the library; later runs
                // return at once, even if that first load failed.
                if (!loader.a.getAndSet(true)) {
                    try {
                        System.loadLibrary(libraryName);
                        loader.b = true;
                        return;
                    } catch (UnsatisfiedLinkError e) {
                        // Only an UnsatisfiedLinkError goes to handler.d, and loader.b then stays
                        // unchanged.
                        handler.d(e, null, details);
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                lf7.i((View) this.first, (pf7) this.second, (yaa) this.third);
                ((ValueAnimator) this.fourth).start();
                return;
            case 3:
                // The flag is shared with whoever else sets it, so the fullscreen launch happens
                // only if the flag was still false; otherwise the run does nothing.
                if (!((AtomicBoolean) this.first).getAndSet(true)) {
                    Log.w("ARCore-InstallService", "requestInstall timed out, launching fullscreen.");
                    os installer = (os) this.third;
                    InstallActivity activity = (InstallActivity) this.second;
                    u80 request = (u80) this.fourth;
                    ((km7) installer.w).getClass();
                    km7.e(activity, request);
                    return;
                }
                return;
            default:
                pb9 client = (pb9) this.first;
                zaa task = (zaa) this.second;
                q39 value = (q39) this.third;
                String text = (String) this.fourth;
                b06 holder = (b06) task.q;
                holder.v = value;
                u99 account = (u99) holder.u;
                String id;
                // id is account.d when both account and its id are non-null and the id is
                // non-empty; otherwise id falls back to "".
                if (account != null && (id = account.d) != null && !id.isEmpty()) {
                    com.google.common.base.Preconditions.checkNotNull(id);
                } else {
                    id = "";
                }
                sj5 payload = new sj5(1);
                payload.u = client.a;
                payload.v = client.b;
                a28 languageTags;
                // The language tags of the system locales are built once and cached
                synchronized (pb9.class) {
                    // Because pb9.j is read and filled under the pb9 class lock, the list is built
                    // at most once, and later runs reuse it even if the system locales change.
                    languageTags = pb9.j;
                    if (languageTags == null) {
                        LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
                        ct3 localeList = new ct3(new dt3(locales));
                        n39.g(4, "initialCapacity");
                        Object[] tags = new Object[4];
                        int count = 0;
                        while (i < localeList.c()) {
                            Locale locale = localeList.b(i);
                            vba ignored = rq0.a;
                            String tag = locale.toLanguageTag();
                            tag.getClass();
                            int length = tags.length;
                            int next = count + 1;
                            // tags starts with 4 slots and is copied only when b23.h(length, next)
                            // returns more than length.
                            int capacity = b23.h(length, next);
                            if (capacity > length) {
                                tags = Arrays.copyOf(tags, capacity);
                            }
                            tags[count] = tag;
                            i++;
                            count = next;
                        }
                        // This trims the array to the real count, so two locales give a 2-element
                        // list built from the 4-slot array.
                        languageTags = ImmutableList.copyOf(Arrays.copyOf(tags, count));
                        pb9.j = languageTags;
                    }
                }
                payload.y = languageTags;
                payload.B = Boolean.TRUE;
                payload.x = id;
                payload.w = text;
                cca optional = client.f;
                // payload.z takes the optional's value when it is present, otherwise client.d.a().
                payload.z = optional.i() ? (String) optional.g() : client.d.a();
                payload.D = 10;
                payload.E = client.h;
                // The payload is attached to task.u before task is passed to client.c.a.
                task.u = payload;
                client.c.a(task);
                return;
        }
    }
}
