// Stand-in for Retrofit's Call.
package retrofit2;


public interface Call<T> {
    /** Sends the request and reports to the callback. */
    void enqueue(Callback<T> callback);
}
