/*
 * Declares a nested callback interface whose one method receives a Result of T.
 */
package app.callbacks;

public interface ResultCallbacks<T> {
    interface ResultCallback<T> {
        void onResult(Result<T> result);
    }
}
