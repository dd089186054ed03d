package com.eltalin.xys.model.entry;

public class NewOrderPayResult extends StatusResult {
}
