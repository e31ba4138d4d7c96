package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import it.selvitia.midi.play.FxPitchShift;
import it.selvitia.util.controls.SliderControl$ChangeSource;

import java.util.concurrent.CountDownLatch;

/**
 * Small holder whose kind selects its use; as the input of PatternMatcher.match it holds the text
 * searched. Kind 16 waits for a task: success, failure and cancel all release latch. Kind 24 is
 * the pitch shift slider of an FxControlBinder (the target), in semitones.
 */
public class BlockingTaskListener implements OnSuccessListener, OnFailureListener, OnCanceledListener, SliderValueListener {

    public final int kind;

    /**
     * The object this holder works for.
     */
    public Object target;

    /**
     * The text a pattern is matched against (a CharSequence).
     */
    public Object text;

    /**
     * Kind 16: a CountDownLatch of one, released when the task completes in any way.
     */
    public final Object latch;

    public BlockingTaskListener(int kind) {
        this.kind = kind;
        this.latch = kind == 16 ? new CountDownLatch(1) : null;
    }

    public BlockingTaskListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.latch = kind == 16 ? new CountDownLatch(1) : null;
    }

    @Override
    public final void onSuccess(Object result) {
        ((CountDownLatch) latch).countDown();
    }

    @Override
    public final void onFailure(Exception exception) {
        ((CountDownLatch) latch).countDown();
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) latch).countDown();
    }

    @Override
    public final void onSliderValue(int value) {
        onSliderValueChanged(value, SliderControl$ChangeSource.SLIDER);
    }

    /**
     * Kind 24: a new number of semitones becomes the binder's pitch shift; the same value as now
     * changes nothing.
     */
    @Override
    public final void onSliderValueChanged(int value, SliderControl$ChangeSource source) {
        FxControlBinder binder = (FxControlBinder) target;
        FxPitchShift current = binder.effect instanceof FxPitchShift ? (FxPitchShift) binder.effect : FxPitchShift.DEFAULT;
        if (current.semitones == value) {
            return;
        }
        binder.updateControls(binder.groupActive, new FxPitchShift(value), true);
    }
}
