/*
 * Posts the same fields as the config query, including force, plus a "strategies" array of the
 * names to fetch.
 */
package service;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import sdk.tasks.periodic.base.PeriodicTask;

/**
 * The strategy request: the query's fields and the names of the strategies to fetch.
 */
public final class StrategyRequest extends QueryRequest {
    public final List<DeviceInfo> strategies;

    public StrategyRequest(Context context, PeriodicTask task, PeriodicTask.Params param, List<DeviceInfo> strategies) {
        super(context, task, param);
        this.strategies = strategies;
    }

    @Override
    public JSONObject body() throws JSONException {
        JSONArray names = new JSONArray();
        // Only each record's id is sent, so records "a" and "b" give ["a","b"], and their ttl and
        // lastSeen stay local.
        for (DeviceInfo info : strategies) {
            names.put(info.id);
        }
        return super.body().put("strategies", names);
    }
}
