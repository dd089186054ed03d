package com.eltalin.xys.model.entry;

public class MyMallVipRankResult extends StatusResult {
}
