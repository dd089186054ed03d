package com.eltalin.xys.model.entry;

public class ClassifiFilterPriceResult extends StatusResult {
}
