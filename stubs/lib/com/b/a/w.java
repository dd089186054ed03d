/*
 * Stand-in for an HTTP library's request error, under the hidden name that the app's code uses.
 */
package com.b.a;

public class w extends Exception {

    public w(Throwable cause) {
        super(cause);
    }
}
