/*
 * Reply whose data reuses ClassifiFilterOtherResult's ClassifiFilterOther type rather than
 * defining its own.
 */
package com.eltalin.xys.model.entry;

public class CatHeaderResult extends StatusResult {
    private ClassifiFilterOtherResult.ClassifiFilterOther data;

    public ClassifiFilterOtherResult.ClassifiFilterOther getData() {
        return data;
    }
}
