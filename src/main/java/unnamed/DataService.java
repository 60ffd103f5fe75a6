/*
 * The one store of shared data of a connection, keyed by name: "clusterdata" (the ClusterData the
 * commander reports), "clusterLED" (each member's LEDs, while the Front Panel shows them) and
 * "ipaddresses". A value is loaded on first get and kept until cleared or refreshed; that load,
 * refresh and notifyChanged push the value to the listeners of its key. Long tasks run on the
 * worker.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DataService {

	/** Takes the values pushed for a key. */
	public interface PushListener {
		void dataPushed(String key, Object value);
	}

	private final DeviceConnection connection;

	private final Map values = new HashMap();

	private final Map listeners = new HashMap();

	private final Worker worker = new Worker();

	private TaskQueue taskQueue;

	public DataService(DeviceConnection connection) {
		this.connection = connection;
	}

	public Object getData(String key) throws ConfigException {
		boolean loaded = false;
		Object value;
		synchronized (this) {
			if (!values.containsKey(key)) {
				values.put(key, load(key));
				loaded = true;
			}
			value = values.get(key);
		}
		// A value loaded anew reaches the key's listeners, as a refresh does.
		if (loaded)
			notifyChanged(key);
		return value;
	}

	public Object lookup(String key) throws ConfigException {
		return getData(key);
	}

	public Object get(String key) throws ConfigException {
		return getData(key);
	}

	public Object getAttribute(String key) throws ConfigException {
		return getData(key);
	}

	public synchronized void clear(String key) {
		values.remove(key);
	}

	/** Loads the value anew and pushes it to the key's listeners. */
	public void refresh(String key, int flags) throws ConfigException {
		Object value = load(key);
		synchronized (this) {
			values.put(key, value);
		}
		notifyChanged(key);
	}

	public void notifyChanged(String key) {
		Object value;
		List targets;
		synchronized (this) {
			value = values.get(key);
			List registered = (List) listeners.get(key);
			targets = registered == null ? new ArrayList() : new ArrayList(registered);
		}
		for (Iterator i = targets.iterator(); i.hasNext();)
			((PushListener) i.next()).dataPushed(key, value);
	}

	public synchronized void addPushListener(String key, PushListener listener) {
		List registered = (List) listeners.get(key);
		if (registered == null)
			listeners.put(key, registered = new ArrayList());
		if (!registered.contains(listener))
			registered.add(listener);
	}

	public synchronized void removeListener(String key, PushListener listener) {
		List registered = (List) listeners.get(key);
		if (registered != null)
			registered.remove(listener);
	}

	/** Makes sure the key has a value, so its listeners get the pushes that follow. */
	public void startPush(String key) throws ConfigException {
		getData(key);
	}

	public Worker getWorker() {
		return worker;
	}

	public synchronized TaskQueue getTaskQueue() {
		if (taskQueue == null)
			taskQueue = new TaskQueue();
		return taskQueue;
	}

	protected Object load(String key) throws ConfigException {
		if (key.equals("clusterdata"))
			return ClusterData.load(connection);
		if (key.equals("clusterLED")) {
			Map leds = new LinkedHashMap();
			for (Iterator i = ((ClusterData) getData("clusterdata")).getMembers().iterator(); i.hasNext();) {
				CommonSwitch member = (CommonSwitch) i.next();
				leds.put(member, member.getLeds(connection));
			}
			return leds;
		}
		if (key.equals("actualspeed"))
			return ActualSpeedData.load(connection);
		if (key.equals("ipaddresses")) {
			AdapterResult ips = new IpAddressAdapter(connection).collectIpAddresses();
			if (ips == null)
				throw new ConfigException("IP addresses unavailable without cluster data");
			return ips;
		}
		throw new ConfigException("No data named " + key);
	}

	/** Runs queued tasks one after another off the event thread. */
	public static class Worker {
		private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
			Thread t = new Thread(r, "DataService worker");
			t.setDaemon(true);
			return t;
		});

		public void enqueue(Runnable task) {
			executor.execute(task);
		}
	}
}
