package core.net;

import draralin.Snm.TimedCallback;

/**
 * The client a request reports to (draralin.Snm.Call): its hook for the body's size and time.
 */
public interface HttpClient {

    TimedCallback getRetryHook();
}
