package com.eltalin.xys.model.entry;

public class AdvertiseResult extends StatusResult {
}
