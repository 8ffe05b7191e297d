/*
 * Persists strategy records in the private "strategy_records" preferences of the SDK's context,
 * one string per strategy name. saveAll writes the records, loadAll reads them back and clear
 * wipes the whole file.
 */
package service;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sdk.client.core.SdkFacade;

/**
 * The strategies the server last answered for, kept as "ttlMinutes,lastSeen" under each strategy's name.
 */
public final class DeviceInfoRepository {
    public static final DeviceInfoRepository INSTANCE = new DeviceInfoRepository();

    private DeviceInfoRepository() {
    }

    private static SharedPreferences prefs() {
        return SdkFacade.getContext().getSharedPreferences("strategy_records", Context.MODE_PRIVATE);
    }

    public void clear() {
        prefs().edit().clear().apply();
    }

    public List<DeviceInfo> loadAll() {
        List<DeviceInfo> list = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            // A value of "30,5000" gives a ttl of 30 and lastSeen 5000. A malformed "30" throws on
            // parts[1], and the catch still lists the record with a ttl of 30 and lastSeen 0.
            String[] parts = String.valueOf(entry.getValue()).split(",");
            DeviceInfo info = new DeviceInfo(entry.getKey());
            try {
                info.ttlMinutes = Long.parseLong(parts[0]);
                info.lastSeen = Long.parseLong(parts[1]);
            } catch (RuntimeException ignored) {
            }
            list.add(info);
        }
        return list;
    }

    public void saveAll(List<DeviceInfo> list) {
        SharedPreferences.Editor editor = prefs().edit();
        // Only the given names are written. Names already stored but absent from the list stay, so
        // clear is needed to drop them.
        for (DeviceInfo info : list) {
            editor.putString(info.id, info.ttlMinutes + "," + info.lastSeen);
        }
        editor.apply();
    }
}
