/*
 * Stand-in for the Storo cache library (st.lowlevel:storo), which no registry here serves: only the members that the
 * app calls, written from its callers. Receives the value that Storo.get(...).async reads.
 */
package st.lowlevel.storo.model;

public interface Callback<T> {
    void onResult(T result);
}
