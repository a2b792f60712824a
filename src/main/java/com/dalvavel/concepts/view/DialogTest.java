/*
 * Provides a panel that runs the canvas controller's test cases one at a time and shows a running
 * pass/fail log. The run button toggles between startTests and stopTests, and a non-null testCases
 * means a run is active. startTests fetches the case names from the test controller, and
 * runNextTestCase then executes one case per posted callback. Each result is appended, so
 * testResults.size() is also the index of the next case. stopTests ends the run on the controller
 * and clears testCases, and the name field pushes every edit to the controller's filter.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalvavel.concepts.core.CanvasController;
import com.dalvavel.concepts.databinding.DialogTestContentBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.TextHelpers;

public final class DialogTest extends FrameLayout implements View.OnClickListener {

    private final DialogTestContentBinding binding;

    private CanvasController canvasController;

    /**
     * Null while idle. During a run it holds the names from beginTest, and updateLog indexes it in
     * step with testResults.
     */
    private String[] testCases;
    private List<Boolean> testResults = new ArrayList<>();

    public final void setCanvasController(CanvasController canvasController) {
        this.canvasController = canvasController;
    }

    public final CanvasController getCanvasController() {
        return this.canvasController;
    }

    /**
     * Returns without rescheduling when the controller or the run is gone, which is how a pending
     * callback ends after stopTests clears testCases. Example: with 3 cases and 2 results, case 2
     * runs and a third result is added, and since 3 is not below 3 the run stops.
     */
    private final void runNextTestCase() {
        CanvasController controller = this.canvasController;
        if (controller != null) {
            String[] cases = this.testCases;
            if (cases != null) {
                boolean result = controller.getTestController().runTestCase(this.testResults.size());
                this.testResults.add(result);
                this.updateLog();
                if (this.testResults.size() < cases.length) {
                    // Posting with a 1 ms delay instead of looping lets the log redraw between
                    // cases.
                    this.postDelayed(new Runnable() {
                        public final void run() {
                            DialogTest.this.runNextTestCase();
                        }
                    }, 1L);
                } else {
                    this.stopTests();
                }

            }
        }
    }

    private final void runTestsClicked() {
        if (this.testCases == null) {
            this.startTests();
        } else {
            this.stopTests();
        }

    }

    private final void startTests() {
        CanvasController controller = this.canvasController;
        if (controller != null) {
            // Ignored while a run is active, so a repeat call cannot restart it. A fresh results
            // list is made before updateLog reads it.
            if (this.testCases == null) {
                this.testResults = new ArrayList<>();
                this.testCases = controller.getTestController().beginTest();
                this.updateLog();
                String[] cases = this.testCases;
                // An empty array still goes through stopTests, so endTest is called and the log
                // keeps its no-cases message.
                if (cases.length == 0) {
                    this.stopTests();
                } else {
                    this.binding.runTests.setText("Stop Tests");
                    this.postDelayed(new Runnable() {
                        public final void run() {
                            DialogTest.this.runNextTestCase();
                        }
                    }, 1L);
                }

            }
        }
    }

    private final void stopTests() {
        CanvasController controller = this.canvasController;
        if (controller != null) {
            if (this.testCases != null) {
                // The final log is written before testCases is cleared, because updateLog reads
                // the array.
                this.updateLog();
                controller.getTestController().endTest();
                this.testCases = null;
                this.binding.runTests.setText("Run Tests");
            }
        }
    }

    public final void setFilter(String filter) {
        CanvasController controller = this.canvasController;
        if (controller != null) {
            controller.getTestController().setFilter(filter);
        }
    }

    private final void updateLog() {
        String[] cases = this.testCases;
        TextView testLog = binding.testLog;
        String log;
        // Example: cases {a, b, c} with results [true, false] give "Test results:", a blank line,
        // "✔ a", "✖ b" and "... c" for the pending case. Once there are three results, that last
        // line becomes "Passed: n / 3".
        if (cases.length == 0) {
            log = "No test cases found!";
        } else {
            int i;
            log = "Test results:\n";

            for(i = 0; i < this.testResults.size(); ++i) {
                log = TextHelpers.concatFive(log, "\n", (this.testResults.get(i) ? "✔" : "✖"), " ", cases[i]);
            }

            if (this.testResults.size() < cases.length) {
                log = TextHelpers.concatThree(log, "\n... ", cases[this.testResults.size()]);
            } else {
                // Count the passed test cases
                int passed = 0;
                Iterator<Boolean> iterator = this.testResults.iterator();
                while (iterator.hasNext()) {
                    // The passed counter is checked for wrapping past the int range, which is
                    // handed to IndexOverflowHelper.
                    if (iterator.next() && ++passed < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }

                log = (new StringBuilder(log).append("\n\nPassed: ").append(passed).append(" / ").append(cases.length)).toString();
            }
        }

        testLog.setText((CharSequence) log);
    }

    public final void updateFilter() {
        CanvasController controller = this.canvasController;
        if (controller != null) {
            // Setting the text fires the watcher below, which sends the same filter back to the
            // controller.
            this.binding.nameFilter.setText(controller.getTestController().getFilter());
        }
    }

    /**
     * Run-button clicks go through the listener set in the constructor, not through this method.
     */
    @Override
    public void onClick(View view) {
    }

    public DialogTest(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the content layout and attaches it as a child of this view.
        DialogTestContentBinding inflated = DialogTestContentBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflated;
        DialogTestContentBinding viewBinding = this.binding;
        viewBinding.runTests.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                DialogTest.this.runTestsClicked();
            }
        });
        viewBinding = this.binding;
        viewBinding.nameFilter.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Every change sends the whole current text, so the controller's filter follows the
            // field. With no controller, setFilter does nothing.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                DialogTest.this.setFilter(DialogTest.this.binding.nameFilter.getText().toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });
        viewBinding = this.binding;
        viewBinding.runTests.setText("Run Tests");
    }
}
