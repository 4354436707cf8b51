// Stand-in for the maker's request callback: the result of a resource request, on the main thread.
package callback;

public interface ResultCallback {
    void onResult(boolean success, String msg, Object data);
}
