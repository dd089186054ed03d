/*
 * Stand-in for an HTTP library's response types, under the hidden names that the app's code
 * uses: r.d is the response listener, r.b_2 the error listener. The app's requests themselves go
 * through Volley (net.RequestManager), which calls these.
 */
package com.b.a;

public class r {

    public interface d<T> {
        void a(T response);
    }

    public interface b_2 {
        void a(w error);
    }
}
