/*
 * Reply whose only field is an int count; it is 0 when the reply omits it.
 */
package com.eltalin.xys.model.entry;

public class CartItemResult extends StatusResult {
    private int number;

    public int getNumber() {
        return number;
    }
}
