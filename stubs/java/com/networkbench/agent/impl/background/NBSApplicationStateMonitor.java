// Stand-in for the Tingyun (networkbench) APM agent, which no registry serves: the bytecode hooks the app was
// instrumented with. They record nothing; the wrapped calls (Gson, JSONObject, BitmapFactory) do their real work.
package com.networkbench.agent.impl.background;

public class NBSApplicationStateMonitor {
    private static final NBSApplicationStateMonitor INSTANCE = new NBSApplicationStateMonitor();

    public static NBSApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public void activityStarted(String name) {
    }

    public void activityStopped(String name) {
    }
}
