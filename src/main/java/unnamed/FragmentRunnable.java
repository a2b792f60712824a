/*
 * Runnable that performs one of two actions on manager with fragment, chosen by classId.
 */
package unnamed;

public final class FragmentRunnable implements Runnable {

   public final int classId;

   public final androidx.fragment.app.h manager;

   public final androidx.fragment.app.g0 fragment;

   @Override
   public final void run() {
      // classId 0 passes the fragment to manager.a; any other value calls remove with it on both
      // manager.b and manager.c.
      switch (this.classId) {
         case 0:
            this.manager.a(this.fragment);
            break;
         default:
            this.manager.b.remove(this.fragment);
            this.manager.c.remove(this.fragment);
      }

   }

    public FragmentRunnable(androidx.fragment.app.h manager, androidx.fragment.app.g0 fragment, int classId) {
      this.classId = classId;
      this.manager = manager;
      this.fragment = fragment;
   }
}
