package it.selvitia.midi;

import static it.selvitia.midi.TestHost.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.midi.MidiDeviceInfo;
import android.media.midi.MidiDeviceStatus;
import android.media.midi.MidiManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import com.un4seen.bass.BASSMIDI;

import it.selvitia.midi.device.MidiDeviceActivity;
import it.selvitia.midi.midiplayer.device.MidiSynthDeviceService;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.MidiManagerState;
import unnamed.SynthStream;

/**
 * MIDI devices: the drawer item opens the device list, which shows the output ports of the
 * connected devices; tapping a port offers the player's input ports.
 */
@RunWith(RobolectricTestRunner.class)
public class MidiDeviceTest {

	/**
	 * The host's MIDI service, which Robolectric does not run: a stand-in that knows one keyboard
	 * with one output port, given to the app as MidiApplication.onCreate would have got it. The
	 * host routes what the keyboard plays to the input ports connected to its output port, each
	 * input port recording what reaches it in {@link #received}.
	 */
	static MidiDeviceInfo installKeyboard() throws Exception {
		Class<?> service = Class.forName("android.media.midi.IMidiManager");
		inputPorts.clear();
		routes.clear();
		received.clear();
		MidiDeviceInfo device = deviceInfo(7, 0, 1, new Bundle());
		device.getProperties().putString(MidiDeviceInfo.PROPERTY_NAME, "Test Keyboard");
		Object host = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] { service }, (proxy, method, args) -> {
			if (method.getName().startsWith("getDevices"))
				return new MidiDeviceInfo[] { device };
			if (method.getName().equals("registerListener"))
				hostListener = args[1];
			if (method.getName().equals("openDevice")) {
				MidiDeviceInfo info = (MidiDeviceInfo) args[1];
				Object server = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] { SERVER }, (p, m, a) -> {
					switch (m.getName()) {
					case "asBinder":
						return new Binder();
					case "openInputPort":
						FileDescriptor fd = new FileDescriptor();
						inputPorts.put(fd, (Integer) a[1]);
						return fd;
					case "connectPorts":
						routes.put(a[0], inputPorts.get(a[1]));
						return Process.myPid();
					case "closePort":
						routes.remove(a[0]);
						return null;
					case "getDeviceInfo":
						return info;
					}
					return null;
				});
				Class.forName("android.media.midi.IMidiDeviceOpenCallback").getMethod("onDeviceOpened", SERVER, IBinder.class).invoke(args[2], server, new Binder());
			}
			return null;
		});
		Constructor<MidiManager> constructor = MidiManager.class.getDeclaredConstructor(service);
		constructor.setAccessible(true);
		MidiApplication app = (MidiApplication) TestHost.app();
		app.midiManagerState = new MidiManagerState(app, constructor.newInstance(host));
		return device;
	}

	static Class<?> SERVER;
	static {
		try {
			SERVER = Class.forName("android.media.midi.IMidiDeviceServer");
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The host's device listener the app registered, input ports opened and keyboard routes */
	static Object hostListener;
	static final Map<FileDescriptor, Integer> inputPorts = new HashMap<>();
	static final Map<Object, Integer> routes = new HashMap<>();
	static final Map<Integer, ByteArrayOutputStream> received = new HashMap<>();

	/** The keyboard plays: the host passes the bytes on to each input port connected to it. */
	static void keyboardPlays(byte... bytes) {
		for (Integer port : routes.values())
			received.computeIfAbsent(port, k -> new ByteArrayOutputStream()).write(bytes, 0, bytes.length);
	}

	static MidiDeviceInfo deviceInfo(int id, int inputs, int outputs, Bundle properties) throws Exception {
		for (Constructor<?> c : MidiDeviceInfo.class.getDeclaredConstructors()) {
			if (c.getParameterCount() >= 8) {
				Object[] args = new Object[c.getParameterCount()];
				Class<?>[] types = c.getParameterTypes();
				args[0] = inputs > 0 ? MidiDeviceInfo.TYPE_VIRTUAL : MidiDeviceInfo.TYPE_USB;
				args[1] = id;
				args[2] = inputs;
				args[3] = outputs;
				args[4] = new String[inputs];
				args[5] = outputs > 0 ? new String[] { "out" } : new String[0];
				args[6] = properties;
				args[7] = false;
				for (int i = 8; i < args.length; i++)
					args[i] = types[i] == int.class ? -1 : null;
				c.setAccessible(true);
				return (MidiDeviceInfo) c.newInstance(args);
			}
		}
		throw new AssertionError("no MidiDeviceInfo constructor");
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
		ListView ports = tapPort(devices);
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

		// The host announces the player's synth device (the app's own, with eight input ports).
		// Choosing its port #2 connects the keyboard's output to it: what the keyboard plays
		// reaches that port.
		ServiceInfo synth = new ServiceInfo();
		synth.packageName = main.getPackageName();
		Bundle properties = new Bundle();
		properties.putParcelable(MidiDeviceInfo.PROPERTY_SERVICE_INFO, synth);
		Class.forName("android.media.midi.IMidiDeviceListener").getMethod("onDeviceAdded", MidiDeviceInfo.class).invoke(hostListener, deviceInfo(8, 8, 0, properties));
		idle(100);
		tapPort(devices).performItemClick(null, 2, 2);
		idle(200);
		assertEquals("[MIDI devices][Test Keyboard][Port #1 out \u2192 Port #2]", screen(devices));
		keyboardPlays((byte) 0x90, (byte) 60, (byte) 100);
		assertArrayEquals(new byte[] { (byte) 0x90, 60, 100 }, received.get(1).toByteArray());

		// Disconnected closes the connection: the keyboard's notes no longer arrive.
		tapPort(devices).performItemClick(null, 0, 0);
		idle(200);
		assertEquals("[MIDI devices][Test Keyboard][Port #1 out \u2192 Disconnected]", screen(devices));
		keyboardPlays((byte) 0x90, (byte) 62, (byte) 100);
		assertEquals(3, received.get(1).size());
		assertTrue(routes.isEmpty());

		// The synth device itself (the host creates it, but Robolectric's host can not run its
		// onCreate, so the binding it makes there is handed over here): port #2 opening tells
		// MidiService, which opens the synth stream, and the notes sent to the port reach it.
		MidiSynthDeviceService synthDevice = Robolectric.buildService(MidiSynthDeviceService.class).get();
		synthDevice.onServiceConnected(null, TestHost.service().onBind(new Intent()));
		synthDevice.onDeviceStatusChanged(MidiDeviceStatus.class.getConstructor(MidiDeviceInfo.class, boolean[].class, int[].class)
				.newInstance(deviceInfo(8, 8, 0, properties), new boolean[] { false, true, false, false, false, false, false, false }, new int[0]));
		TestHost.deliverServiceIntents();
		idle(100);
		assertEquals("{1}", TestHost.service().player.openSynthPorts.toString());
		SynthStream synthStream = TestHost.service().player.synthStream;
		synthDevice.onGetInputPortReceivers()[1].send(new byte[] { (byte) 0x91, 60, 100 }, 0, 3);
		assertEquals(60 | 100 << 8, BASSMIDI.BASS_MIDI_StreamGetEvent(synthStream.handle, 1, BASSMIDI.MIDI_EVENT_NOTE));
	}

	/** Taps the first port row of the device list and gives the port dialog's list. */
	static ListView tapPort(MidiDeviceActivity devices) {
		RecyclerView list = find(devices.getWindow().getDecorView(), RecyclerView.class);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		list.findViewHolderForAdapterPosition(1).itemView.performClick();
		idle(100);
		return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
	}
}
