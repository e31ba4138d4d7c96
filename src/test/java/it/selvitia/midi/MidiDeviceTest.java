package it.selvitia.midi;

import static it.selvitia.midi.PlayerTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.midi.MidiDeviceInfo;
import android.media.midi.MidiManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import it.selvitia.midi.device.MidiDeviceActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.MidiManagerState;

/**
 * MIDI devices: the drawer item opens the device list, which shows the output ports of the
 * connected devices; tapping a port offers the player's input ports.
 */
@RunWith(RobolectricTestRunner.class)
public class MidiDeviceTest {

	/**
	 * The host's MIDI service, which Robolectric does not run: a stand-in that knows one keyboard
	 * with one output port, given to the app as MidiApplication.onCreate would have got it.
	 */
	static MidiDeviceInfo installKeyboard() throws Exception {
		Class<?> service = Class.forName("android.media.midi.IMidiManager");
		Bundle properties = new Bundle();
		properties.putString(MidiDeviceInfo.PROPERTY_NAME, "Test Keyboard");
		MidiDeviceInfo keyboard = null;
		for (Constructor<?> c : MidiDeviceInfo.class.getDeclaredConstructors()) {
			if (c.getParameterCount() >= 8) {
				Object[] args = new Object[c.getParameterCount()];
				Class<?>[] types = c.getParameterTypes();
				args[0] = MidiDeviceInfo.TYPE_USB;
				args[1] = 7;
				args[2] = 0;
				args[3] = 1;
				args[4] = new String[0];
				args[5] = new String[] { "out" };
				args[6] = properties;
				args[7] = false;
				for (int i = 8; i < args.length; i++)
					args[i] = types[i] == int.class ? -1 : null;
				c.setAccessible(true);
				keyboard = (MidiDeviceInfo) c.newInstance(args);
			}
		}
		final MidiDeviceInfo device = keyboard;
		Object host = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] { service }, (proxy, method, args) -> {
			if (method.getName().startsWith("getDevices"))
				return new MidiDeviceInfo[] { device };
			return null;
		});
		Constructor<MidiManager> constructor = MidiManager.class.getDeclaredConstructor(service);
		constructor.setAccessible(true);
		MidiApplication app = (MidiApplication) PlayerTestSupport.app();
		app.midiManagerState = new MidiManagerState(app, constructor.newInstance(host));
		return device;
	}

	static void texts(View v, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView)
			sb.append('[').append(((TextView) v).getText()).append(']');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), sb);
	}

	static String screen(MidiDeviceActivity activity) {
		StringBuilder sb = new StringBuilder();
		texts(activity.getWindow().getDecorView(), sb);
		return sb.toString();
	}

	static <T> T find(View v, Class<T> type) {
		if (type.isInstance(v))
			return type.cast(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T t = find(((ViewGroup) v).getChildAt(i), type);
				if (t != null)
					return t;
			}
		return null;
	}

	@Test
	public void devicesAndPorts() throws Exception {
		installKeyboard();
		MidiActivityMain main = PlaybackTest.open();
		NavigationView nav = (NavigationView) main.leftDrawer.navigationView;
		assertTrue(nav.getMenu().findItem(R.id.nav_midi_device).isVisible());
		nav.getMenu().performIdentifierAction(R.id.nav_midi_device, 0);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(MidiDeviceActivity.class.getName(), next.getComponent().getClassName());
		MidiDeviceActivity devices = Robolectric.buildActivity(MidiDeviceActivity.class, next).setup().visible().get();
		idle(100);
		assertEquals("[MIDI devices][Test Keyboard][Port #1 out \u2192 Disconnected]", screen(devices));

		// Tapping the port offers "disconnected" and the player's eight input ports.
		RecyclerView list = find(devices.getWindow().getDecorView(), RecyclerView.class);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		list.findViewHolderForAdapterPosition(1).itemView.performClick();
		idle(100);
		ListView ports = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		assertEquals(9, ports.getAdapter().getCount());
		assertEquals("Disconnected", ports.getAdapter().getItem(0).toString());
		assertEquals("Port #1", ports.getAdapter().getItem(1).toString());

		// Without the player's own MIDI device on the host the connection can not be made: the
		// port stays disconnected and the request is over (the next one is not refused as busy).
		ports.performItemClick(null, 1, 1);
		idle(200);
		MidiManagerState state = ((MidiApplication) main.getApplication()).midiManagerState;
		assertTrue(state.connections.values().isEmpty());
		assertNull(state.pendingRequest);
		assertEquals("[MIDI devices][Test Keyboard][Port #1 out \u2192 Disconnected]", screen(devices));
	}
}
