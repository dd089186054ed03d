package com.eltalin.xys.model.entry;

public class CalculateTotalPriceResult extends StatusResult {
}
