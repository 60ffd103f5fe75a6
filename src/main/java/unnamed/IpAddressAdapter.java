/*
 * Collects IP addresses for the cluster devices whose "FPV Device" menu entry is enabled,
 * submitting one task per such device to the shared task queue and then blocking until notified or
 * timed out. Each task receives this adapter and the shared result set, and pendingCount is
 * changed under this adapter's monitor. Progress is reported only if setListeners has set a
 * progress listener before collection starts.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Adapter to get IP addresses from Fpv devices.
 */
public final class IpAddressAdapter implements AdapterInterface {
    private static Logger LOG = Logger.create(1);
    /**
     * Number of submitted tasks; incremented here under this object's lock.
     */
    protected int pendingCount = 0;
    protected OutputListener listener = null;

    protected ProgressListener progressListener = null;
    protected DeviceConnection context;

    /** Constructor. */
    public IpAddressAdapter(DeviceConnection context) {
        this.context = context;
    }

    static Logger getLogger() {
        return LOG;
    }

    /** Gets the IP addresses of all Fpv devices of current connection. */
    public AdapterResult collectIpAddresses() {
        IpResultSet results = new IpResultSet();
        TaskQueue queue = context.getServices().getTaskQueue();
        ClusterData cluster;
        try {
            // A lookup failure and a missing entry are treated alike, and both lead to a null
            // return.
            cluster = (ClusterData) context.getServices().lookup("clusterdata");
        } catch (ConfigException e) {
            cluster = null;
        }
        if (cluster == null) {
            LOG.log("IP_AddressAdapter: Unable to IP addresses because cluster data was unavailable.");
            return null;
        }

        List devices = cluster.getDevices();
        Iterator it = devices.iterator();

        if (progressListener != null) {
            progressListener.setValue(0, null);
            // The maximum is the count of all cluster devices, including those that get no task.
            progressListener.setMaximum(devices.size(), null);
            progressListener.setStep(0, null);
            progressListener.setStatus(null);
            progressListener.setMessage(
                "Determining the IP addresses for all devices...", null);
        }

        IpAddressTask task;
        while (it.hasNext()) {
            CommonSwitch dev = (CommonSwitch) it.next();
            if (dev.isMenuEnabled("FPV Device")) {
                task = new IpAddressTask(this, results, dev);
                // The count is raised before submit, so it already includes the task by the time
                // the queue may start it.
                synchronized (this) {
                    ++pendingCount;
                }
                queue.submit(task);
            }
        }

        synchronized (this) {
            try {
                // Waits at most 180000 ms, three minutes, for the last task's notify on this
                // object; when every task has already finished (or none was submitted) it does not wait.
                long end = System.currentTimeMillis() + 180000L;
                for (long left = 180000L; pendingCount > 0 && left > 0; left = end - System.currentTimeMillis())
                    this.wait(left);
            } catch (InterruptedException e) {
                LOG.log("IP_AddressAdapter: Interrupted while waiting for LED "
                    + "data - " + e);
            }
        }

        if (progressListener != null) {
            progressListener.setStep(0, null);
            progressListener.setMessage("", null);
            progressListener.clear(null);
        }

        // Whatever the tasks have put into results by now is returned; a timeout or an interrupt
        // still ends here.
        return results;
    }

    /**
     * Sets the output listener and the progress listener.
     */
    public void setListeners(OutputListener listener,
        ProgressListener progressListener) {
        this.listener = listener;
        this.progressListener = progressListener;
    }

}
