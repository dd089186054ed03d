package com.eltalin.xys.model.entry;

public class RefundInfoResult extends StatusResult {
}
