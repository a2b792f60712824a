/*
 * Hosts the store screen and keeps its immersive mode and parallax background in step with the
 * user. onCreate picks an immersive helper from a device check, passes the ShowOneOffs intent flag
 * to the view model, inflates the layout, and sends hover positions to the parallax background.
 * Touches reach the background through dispatchTouchEvent. The system UI listener is registered in
 * onResume and removed in onPause, and every visibility change, focus change and resume is
 * forwarded to the same helper.
 */
package com.dalvavel.concepts

import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.dalvavel.concepts.databinding.ActivityStoreBinding
import com.dalvavel.concepts.store.view.ParallaxBackgroundView
import com.dalvavel.concepts.utility.Connectivity
import com.dalvavel.concepts.common.utility.ImmersiveBehavior
import com.dalvavel.concepts.utility.ImmersiveBehaviorGeneral
import com.dalvavel.concepts.utility.ImmersiveBehaviorTabS3
import com.dalvavel.concepts.utility.isSamsungTabS3

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class StoreActivity : AppCompatActivity(), View.OnSystemUiVisibilityChangeListener {
    companion object {
        const val ShowOneOffs = "ShowOneOffs"
    }

    @Inject
    lateinit var connectivity: Connectivity

    @Inject
    lateinit var storeActivityViewModel: StoreActivityViewModel

    /**
     * Resolved on first use and nullable because findViewById returns null when the inflated
     * layout has no storeBackground view.
     */
    private val parallaxBackgroundView: ParallaxBackgroundView? by lazy {
        findViewById(R.id.storeBackground)
    }

    private lateinit var immersiveness: ImmersiveBehavior

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Every touch moves the parallax before normal dispatch, so child views cannot consume it
        // first; the return value stays the superclass's.
        ev?.let { parallaxBackgroundView?.setTouchAt(it.x, it.y) }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be set here, before onResume and the focus or visibility callbacks read this
        // lateinit field.
        immersiveness = if (isSamsungTabS3()) {
            ImmersiveBehaviorTabS3(this)
        } else {
            ImmersiveBehaviorGeneral(this)
        }

        // An intent without the extra counts as false, which the view model stores as tab 0.
        val showOneOffs = intent.getBooleanExtra(ShowOneOffs, false)
        storeActivityViewModel.setShowOneOffsFirst(showOneOffs)

        val binding = ActivityStoreBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Hover positions move the parallax the same way touches do, so it reacts without contact.
        binding.hoverInterceptor.setListener {
            parallaxBackgroundView?.setTouchAt(it.x, it.y)
        }
    }

    override fun onPause() {
        super.onPause()
        // Removing the listener here keeps visibility callbacks to the resumed period, matching
        // the registration in onResume.
        window.decorView.setOnSystemUiVisibilityChangeListener(null)
    }

    override fun onResume() {
        super.onResume()
        window.decorView.setOnSystemUiVisibilityChangeListener(this)
        immersiveness.onStartup()
    }

    @Deprecated("Deprecated in Java")
    override fun onSystemUiVisibilityChange(visibility: Int) {
        // Passes true when the FULLSCREEN flag is clear, meaning the system bars are showing.
        immersiveness.onSystemUiVisibility((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        immersiveness.onActivityFocused(hasFocus, false)
    }
}
