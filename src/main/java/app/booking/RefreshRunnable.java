/*
 * Runnable that asks the host fragment to update its location each time it runs.
 */
package app.booking;

public class RefreshRunnable implements Runnable {
    public final AgentListFragment host;

    public RefreshRunnable(AgentListFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        AgentListFragment.updateLocation(host);
    }
}
