/*
 * Tracks this app's audio focus and turns system focus changes into player actions.
 * acquireAudioFocus requests focus (an AudioFocusRequest on API 26 and later, the stream-based
 * call before). When granted, it records the state and registers a receiver for the becoming-noisy
 * broadcast, and releaseAudioFocus abandons focus and unregisters that receiver.
 * onAudioFocusChange maps each change to a focus state. On a real transition it stops, pauses,
 * ducks, resumes or restores the player, using the player's audioFocusState to remember why
 * playback was paused or ducked. An AudioDeviceMonitor is registered for output device changes at
 * construction.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

import it.selvitia.midi.midiplayer.impl.MidiAudioDeviceStatus$AudioFocusLoss;
import it.selvitia.midi.midiplayer.impl.MidiPlayerService;
import it.selvitia.midi.midiplayer.impl.MidiPlayerStatus;
import it.selvitia.midi.system.AudioHandler$AudioFocus;

public final class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {
	/**
	 * May be null, and then onAudioFocusChange updates focusState without touching playback.
	 */
	public MidiPlayerService player;
	public final Context context;
	public final AudioManager audioManager;
	/**
	 * Starts as AUDIO_NO_FOCUS and changes only after a granted request, a granted release or a
	 * focus change callback.
	 */
	public AudioHandler$AudioFocus focusState;
	public final AudioDeviceMonitor deviceCallback;

	public final IntentFilter noisyFilter;
	public final MultiEventReceiver noisyReceiver;

	public AudioFocusManager(Context context, MidiPlayerService player) {
		this.focusState = AudioHandler$AudioFocus.AUDIO_NO_FOCUS;
		this.noisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
		this.noisyReceiver = new MultiEventReceiver(2, this);
		this.context = context;
		this.player = player;
		this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		this.deviceCallback = new AudioDeviceMonitor(this, player);
		this.audioManager.registerAudioDeviceCallback(this.deviceCallback, null);
	}

	/**
	 * Formats an output device for log lines, e.g. "name=Speaker, type=2, id=5". The address part
	 * is appended only on API 28 and later, where getAddress exists.
	 */
	public static String describeDevice(AudioDeviceInfo output) {
		return "name=" + output.getProductName() + ", type=" + output.getType() + ", id=" + output.getId()
				+ (Build.VERSION.SDK_INT >= 28 ? ", address=" + output.getAddress() : "");
	}

	public final AudioHandler$AudioFocus acquireAudioFocus(boolean exclusive) {
		if (DebugFlags.enabled) {
			Log.d("AudioHandler", "getAudioFocus, exclusive=" + exclusive);
		}

		AudioHandler$AudioFocus newFocusState = exclusive ? AudioHandler$AudioFocus.AUDIO_FOCUSED_EXCLUSIVE : AudioHandler$AudioFocus.AUDIO_FOCUSED;
		// When already in the requested state, no request is sent and the current state is
		// returned. Switching between exclusive and plain focus does send a new request.
		if (this.focusState != newFocusState) {
			// The API 26 request always asks for GAIN, and exclusive only sets
			// willPauseWhenDucked.
			int hint = exclusive ? AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE : AudioManager.AUDIOFOCUS_GAIN;
			int result;
			if (Build.VERSION.SDK_INT >= 26) {

				AudioAttributes attributes = new AudioAttributes.Builder()
						.setUsage(AudioAttributes.USAGE_MEDIA)
						.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
						.build();
				AudioFocusRequest request = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
						.setAudioAttributes(attributes)
						.setOnAudioFocusChangeListener(this)
						.setWillPauseWhenDucked(exclusive)
						.build();
				result = this.audioManager.requestAudioFocus(request);
			} else {
				// Before API 26 the hint carries the exclusive choice: GAIN_TRANSIENT_EXCLUSIVE
				// for exclusive, GAIN otherwise.
				result = this.audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, hint);
			}

			// A refused request keeps the previous state, so the returned value tells the caller
			// what focus is held now.
			if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
				this.focusState = newFocusState;
				this.context.registerReceiver(this.noisyReceiver, this.noisyFilter);
				if (DebugFlags.enabled) {
					Log.d("AudioHandler", "Got audio focus: " + this.focusState);
				}
			} else if (DebugFlags.enabled) {
				Log.d("AudioHandler", "Unable to get audio focus " + newFocusState + ", result=" + result);
			}
		}

		return this.focusState;
	}

	public final void releaseAudioFocus() {
		if (DebugFlags.enabled) {
			Log.d("AudioHandler", "releaseAudioFocus");
		}

		// Every state abandons focus and unregisters the receiver, since a focus loss leaves both
		// in place.
		int result = this.audioManager.abandonAudioFocus(this);
		if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
			// If abandoning fails, the state stays as it was, but the receiver below is still
			// unregistered.
			this.focusState = AudioHandler$AudioFocus.AUDIO_NO_FOCUS;
			if (DebugFlags.enabled) {
				Log.d("AudioHandler", "Released audio focus: " + this.focusState);
			}
		} else if (DebugFlags.enabled) {
			TextHelper.logDebugWithInt("Unable to release audio focus, result=", result, "AudioHandler");
		}

		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, e.g. when release is called twice or focus was never granted.
		try {
			this.context.unregisterReceiver(this.noisyReceiver);
		} catch (IllegalArgumentException ignored) {
			// the receiver was not registered
		}

	}

	@Override
	public final void onAudioFocusChange(int focusChange) {
		if (DebugFlags.enabled) {
			TextHelper.logDebugWithInt("onAudioFocusChange. focusChange=", focusChange, "AudioHandler");
		}

		// Unsupported codes leave the state as it was, so the check below turns them into no-ops.
		AudioHandler$AudioFocus newFocusState = this.focusState;
		switch (focusChange) {
			case AudioManager.AUDIOFOCUS_LOSS:
				newFocusState = AudioHandler$AudioFocus.AUDIO_NO_FOCUS;
				break;
			case AudioManager.AUDIOFOCUS_GAIN:
				newFocusState = AudioHandler$AudioFocus.AUDIO_FOCUSED;
				break;
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
				newFocusState = AudioHandler$AudioFocus.AUDIO_NO_FOCUS_TRANSIENT;
				break;
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
				newFocusState = AudioHandler$AudioFocus.AUDIO_NO_FOCUS_DUCKED;
				break;
			case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE:
				newFocusState = AudioHandler$AudioFocus.AUDIO_FOCUSED_EXCLUSIVE;
				break;
			default:
				if (DebugFlags.enabled) {
					Log.e("AudioHandler", "onAudioFocusChange: Ignoring unsupported focusChange: " + focusChange);
				}
		}

		if (DebugFlags.enabled) {
			Log.d("AudioHandler", "Audio focus change: " + this.focusState + " -> " + newFocusState);
		}

		// Only an actual transition touches the player, so a repeated change to the same state is
		// ignored.
		if (this.focusState != newFocusState) {
			this.focusState = newFocusState;
			MidiPlayerService player = this.player;
			if (player != null) {
				AudioState audioState = player.audioFocusState;
				MidiPlayerStatus status = player.getStatus();
				switch (newFocusState) {
					case AUDIO_NO_FOCUS: {
						player.stop();
						return;
					}
					case AUDIO_NO_FOCUS_DUCKED: {
						if (status == MidiPlayerStatus.PLAYING || status == MidiPlayerStatus.PAUSED) {
							audioState.focusLoss = MidiAudioDeviceStatus$AudioFocusLoss.DUCK;
							// Ducking lowers the transport volume to 20 percent and records DUCK
							// so that a later gain restores 1.0.
							player.transport.setVolume(0.2F);
							return;
						}
						// neither playing nor paused: handled like a transient loss
					}
					// Full volume is restored before pausing so that an earlier duck does not
					// persist. TRANSIENT, recorded only while playing, lets a later gain resume
					// playback.
					case AUDIO_NO_FOCUS_TRANSIENT: {
						if (status == MidiPlayerStatus.PLAYING) {
							audioState.focusLoss = MidiAudioDeviceStatus$AudioFocusLoss.TRANSIENT;
						}
						player.transport.setVolume(1.0F);
						player.pause();
						return;
					}
					case AUDIO_FOCUSED_EXCLUSIVE:
					case AUDIO_FOCUSED: {
						// The recorded reason is read and cleared, so each loss is acted on by one
						// gain at most. Example: paused by a transient loss while playing,
						// TRANSIENT is stored, and on gain the status is PAUSED, so playback
						// resumes. With no stored reason, a paused player stays paused.
						MidiAudioDeviceStatus$AudioFocusLoss focusLoss = (MidiAudioDeviceStatus$AudioFocusLoss) audioState.focusLoss;
						audioState.focusLoss = null;
						if (status == MidiPlayerStatus.PAUSED && focusLoss == MidiAudioDeviceStatus$AudioFocusLoss.TRANSIENT) {
							player.play();
						} else if (focusLoss == MidiAudioDeviceStatus$AudioFocusLoss.DUCK) {
							player.transport.setVolume(1.0F);
						}
					}
				}
			}
		}

	}
}
