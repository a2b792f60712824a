/*
 * Snap helper tied to a ViewPager2 that reads viewPager.F.t before each lookup and otherwise
 * defers entirely to the base findSnapView.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerSnapHelperImpl extends SnapHelperBase {
    public final ViewPager2 viewPager;
    
    public PagerSnapHelperImpl(ViewPager2 v) {
        super();
        viewPager = v;
    }
    
    @Override
    public final View findSnapView(androidx.recyclerview.widget.RecyclerView.LayoutManager v) {
            // the value read here is not used
            Object state = viewPager.F.t;
            return super.findSnapView(v);
    }
}
