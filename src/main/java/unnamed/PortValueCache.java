/*
 * Caches per-vendor port data read from a device's CLI: the port values, the long-reach subset of
 * them, PSA values keyed by port value and VPR rates keyed by long-reach port value. Each kind is
 * fetched once per vendor, by the first call that finds its key missing from pendingKeys, and
 * later calls read only the cache. All methods lock this object, and the nested calls made by
 * getPsaValue and getVprValue re-enter that same lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

class PortValueCache {
    /**
     * Keys whose fetch has been attempted; a key stays here even when the fetch returned nothing,
     * so that fetch is never retried and later lookups return null.
     */
    private HashSet pendingKeys = new HashSet();
    /**
     * Maps a prefix key such as "OGAPI|vendor|" to a String array, or a prefix plus a port value
     * to a single String.
     */
    private HashMap cache = new HashMap();

    /**
     * The passed array is used only on the first call for a vendor and is ignored afterwards. A
     * portIndex at or past the cached array's end yields null.
     */
    public synchronized String getOgapiValue(CommonSwitch dev,
            int portIndex, String[] ogapi) {
        String value = null;
        String vendor = dev.getVendor();
        String key = new StringBuffer("OGAPI|").append(vendor).append(
                "|").toString();
        if (!pendingKeys.contains(key)) {
            pendingKeys.add(key);
            String[] ogapis = ogapi;
            if (ogapis == null && dev.getCli() != null)
                ogapis = dev.getCli().getPortValues(dev.getVendor());
            if (ogapis == null || ogapis.length == 0)
                return value;
            cache.put(key, ogapis);
        }
        String[] ogapis = (String[])cache.get(key);
        if (ogapis != null && portIndex < ogapis.length)
            value = ogapis[portIndex];

        return value;
    }

    public synchronized String getPsaValue(CommonSwitch dev,
            String ogapi, String[] psa) {
        String value = null;
        String vendor = dev.getVendor();
        String key = new StringBuffer("OGAPSA|").append(vendor).append(
                "|").toString();
        if (!pendingKeys.contains(key)) {
            pendingKeys.add(key);
            CliAccess cli = dev.getCli();
            String[] pSA = psa;
            if (pSA == null)
                pSA = cli != null ? cli.getPsaValues(vendor)
                        : null;
            if (pSA == null || pSA.length == 0)
                return value;
            // Entries equal to NA or 0, ignoring case and surrounding spaces, are skipped; each
            // other entry is stored under the port value at the same index. For example, psa
            // {"NA","5"} with port values {"p1","p2"} stores "5" under key plus "p2".
            for (int i = 0; i < pSA.length; ++i)
                if (!pSA[i].trim().equalsIgnoreCase("NA") &&
                        !pSA[i].trim().equalsIgnoreCase("0")) {
                    String ogap = getOgapiValue(dev, i, null);
                    if (ogap != null)
                        cache.put(new StringBuffer(key).append(ogap).
                                toString(), pSA[i]);
                }
        }
        if (ogapi != null)
            value = (String)cache.get(new StringBuffer(key).append(
                    ogapi).toString());

        return value;
    }

    public synchronized String getVprValue(CommonSwitch dev,
            String ogapi, String[] vprDS, String[] vprUS, String[] vprState) {
        String value = null;
        String vendor = dev.getVendor();
        String key = new StringBuffer("OGAVPR|").append(vendor).append(
                "|").toString();
        if (!pendingKeys.contains(key)) {
            pendingKeys.add(key);
            CliAccess cli = dev.getCli();
            String[] DS = vprDS;
            String[] US = vprUS;
            String[] State = vprState;
            if (DS == null)
                DS = cli != null ? cli.getVprDs(vendor) : null;
            if (US == null)
                US = cli != null ? cli.getVprUs(vendor) : null;
            if (State == null)
                State = cli != null ? cli.getVprStates(vendor)
                        : null;
            // All three arrays must be present, non-empty and of equal length, or nothing is
            // cached for this vendor.
            if (DS == null || US == null || State == null || DS.length == 0 ||
                    US.length == 0 || State.length == 0 ||
                    DS.length != US.length || US.length != State.length)
                return value;
            String ogap;
            // Index i counts long-reach ports only, because getVpiValue filters them. For example,
            // DS[0]="10", US[0]="2" and State[0]="UP" store "Ds10/Us2" under the first long-reach
            // port value, while ports whose state is not UP are not stored and read as null.
            for (int i = 0; i < State.length; ++i)
                if (State[i].trim().equalsIgnoreCase("UP")) {
                    ogap = getVpiValue(dev, i, null);
                    if (ogap != null)
                        cache.put(new StringBuffer(key).append(ogap).
                                toString(), new StringBuffer("Ds").append(
                                DS[i]).append("/").append("Us").append(
                                US[i]).toString());
                }
        }
        // A null ogapi is appended as the text "null", so the lookup normally finds nothing.
        return (String)cache.get(new StringBuffer(key).append(ogapi).toString
                ());
    }

    public synchronized String getVpiValue(CommonSwitch dev,
            int portIndex, String[] ogapi) {
        String value = null;
        String vendor = dev.getVendor();
        String key = new StringBuffer("OGAVPI|").append(vendor).append

                (
                        "|").toString();
        if (!pendingKeys.contains(key)) {
            pendingKeys.add(key);
            String[] ogapis = ogapi;
            if (ogapis == null && dev.getCli() != null)
                ogapis = dev.getCli().getPortValues(dev.getVendor());
            if (ogapis == null || ogapis.length == 0)
                return value;
            // keep only the long-reach ethernet ports
            ArrayList vpis = new ArrayList();
            // Keeps, in their original order, only the values starting with longreachethernet in
            // any case, so these indexes differ from getOgapiValue's and are cached under a
            // separate prefix.
            for (int i = 0; i < ogapis.length; ++i)
                if (ogapis[i].toLowerCase().startsWith("longreachethernet"))
                    vpis.add(ogapis[i]);
            ogapis = (String[])vpis.toArray(new String[0]);
            cache.put(key, ogapis);
        }
        String[] ogapis = (String[])cache.get(key);
        if (ogapis != null && portIndex < ogapis.length)
            value = ogapis[portIndex];

        return value;
    }
}
