/*
 * Completion callback for a result-less Task; it stores an int mode, but onComplete ignores both
 * the task and the mode.
 */
package app.damages.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ActivityCompleteListener implements OnCompleteListener<Void> {
    public final int mode;

    @Override
    public final void onComplete(Task<Void> task) {
        // Neither screen reads the finished task's result
    }

    public ActivityCompleteListener(int mode) {
        this.mode = mode;
    }
}
