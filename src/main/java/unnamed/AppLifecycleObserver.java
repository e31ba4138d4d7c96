/*
 * Lifecycle observer whose reaction to each callback depends on mode, with target holding the
 * object that mode needs. In mode 0, the first onResume posts DelayedTask(0) to the main looper
 * 500 ms later and then removes this observer from the target Lifecycle, so the task is scheduled
 * only once. In mode 1, onStart pushes StorageVolumeHandler.currentState() into the target's
 * volumes. Any other mode only logs start, resume, pause and stop under the application's tag
 * while DebugFlags.enabled is set; onCreate and onDestroy do nothing in any mode.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

/** Lifecycle callbacks whose behaviour is selected by {@code mode}. */
public final class AppLifecycleObserver implements DefaultLifecycleObserver {

	/**
	 * Cast according to mode: Lifecycle for 0, StorageVolumeHandler for 1, BaseApplication for
	 * anything else; a mismatched pair throws ClassCastException in the first callback that casts
	 * it.
	 */
	public final Object target;
	public final int mode;
	private final void onPreCreate(LifecycleOwner owner){}
	private final void onPreStart(LifecycleOwner owner){}
	private final void onPreResume(LifecycleOwner owner){}
	private final void onPrePause(LifecycleOwner owner){}
	private final void onPreStop(LifecycleOwner owner){}
	private final void onPreDestroy(LifecycleOwner owner){}
	private final void onPostCreate(LifecycleOwner owner){}
	private final void onPostStart(LifecycleOwner owner){}
	private final void onPostResume(LifecycleOwner owner){}
	private final void onPostPause(LifecycleOwner owner){}
	private final void onPostStop(LifecycleOwner owner){}
	private final void onPostDestroy(LifecycleOwner owner){}

  /**
   * Always builds a mode 0 observer whose target is the given Lifecycle, the one onResume later
   * detaches it from.
   */
  public AppLifecycleObserver(Object init, Lifecycle lifecycle) {
  	mode = 0;
    this.target = lifecycle;
  }

  @Override
  public final void onCreate(LifecycleOwner owner) {
  }

  @Override
  public final void onStart(LifecycleOwner owner) {
    final Object l = this.target;
    switch(mode) {
    case 0:
    	break;
    case 1:
    	if(DebugFlags.enabled) Log.d("StorageVolumeHandler", "onStart() called with: owner = [" + owner + "]");
    	StorageVolumeHandler handler = (StorageVolumeHandler)l;
    	handler.volumes.setValue(StorageVolumeHandler.currentState());
    	break;
    // Reached by every mode other than 0 and 1, so a new mode value falls into the BaseApplication
    // logging path.
    default:
    	BaseApplication app = (BaseApplication)l;
    	if(DebugFlags.enabled) Log.d(app.tag, "onApplicationStart");
    }
  }

  @Override
  public final void onResume(LifecycleOwner owner) {
    Handler handler;
    final Object l = this.target;
    switch(mode) {
    case 0:
    	// On API 28 and later Handler.createAsync makes the posted messages asynchronous, so
    	// synchronous barriers on the main looper do not hold them back.
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            handler = Handler.createAsync(Looper.getMainLooper());
        } else {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(new DelayedTask(0), 500L);
        Lifecycle lifecycle = (Lifecycle)l;
        lifecycle.removeObserver(this);
    	break;
    case 1:
    	break;
    default:
    	BaseApplication app = (BaseApplication)l;
    	if(DebugFlags.enabled) Log.d(app.tag, "onApplicationResume");
    }
  }

  @Override
  public final void onPause(LifecycleOwner owner) {
    final Object l = this.target;
    switch(mode) {
    case 0:
    	break;
    case 1:
    	break;
    default: 
    	BaseApplication app = (BaseApplication)l;
    	if(DebugFlags.enabled) Log.d(app.tag, "onApplicationPause");
    }
  }

  @Override
  public final void onStop(LifecycleOwner owner) {
    final Object l = this.target;
    switch(mode) {
    case 0:
    	break;
    case 1:
    	break;
    default:
    	BaseApplication app = (BaseApplication)l;
    	if(DebugFlags.enabled) Log.d(app.tag, "onApplicationStop");
    }
  }

  @Override
  public final void onDestroy(LifecycleOwner owner) {
  }

  /**
   * Callers pick the mode and must pass the target type that mode casts to.
   */
  public AppLifecycleObserver(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }
}
